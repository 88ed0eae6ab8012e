/*
 * Handles a true gotoHotlineLink by first logging a more screen event and then reading the stored
 * hotline consent flag. With consent it opens the web screen with the HOTLINE target. Without
 * consent it sets gotoConsent to true, which ConsentNavObserver turns into the consent screen. In
 * both cases gotoHotlineLink goes back to false.
 */
package ui.more.observers;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.logging.TealiumTracker;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.more.MoreFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class HotlineLinkObserver implements Observer {
    public final MoreFragment fragment;

    @Override
    public final void onChanged(Object value) {
        MoreFragment moreFragment = this.fragment;
        Boolean gotoHotlineLink = (Boolean) value;
        Intrinsics.checkNotNullParameter(moreFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(gotoHotlineLink, "gotoHotlineLink");
        if (!gotoHotlineLink.booleanValue()) {
            return;
        }
        // The tap is tracked before consent is checked, so it is logged whether or not consent was
        // given.
        HashMap trackingParams = new HashMap();
        trackingParams.put("link_anchor_or_label", "test dig selv");
        TealiumTracker.trackScreen("more screen", trackingParams);
        Context context = moreFragment.sundhedApp;
        Intrinsics.checkNotNullParameter(context, "context");
        // Consent is read from private shared preferences on every call, and a missing key counts
        // as not granted.
        boolean consentGranted = context.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).getBoolean("hotline_consent_accepted", false);
        Timber.d(Intrinsics.stringPlus("isHotlineConsentGranted : ", consentGranted));
        // Open the hotline only once consent was given; otherwise ask for consent first.
        if (consentGranted) {
            Intrinsics.checkParameterIsNotNull(moreFragment, "$this$findNavController");
            NavController controller = NavHostFragment.findNavController(moreFragment);
            Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
            HashMap webArgs = new HashMap();
            webArgs.put("Web_Url", "HOTLINE");
            Bundle bundle = new Bundle();
            // The key was just put, so this check always passes and the bundle always carries
            // Web_Url.
            if (webArgs.containsKey("Web_Url")) {
                bundle.putString("Web_Url", (String) webArgs.get("Web_Url"));
            }
            controller.navigate(R.id.action_navigation_more_to_webFragment, bundle, null);
            // Both branches reset gotoHotlineLink, so a return to More does not act on it again.
            // Without consent gotoConsent is raised instead.
            moreFragment.getViewModel().gotoHotlineLink.setValue(Boolean.FALSE);
            return;
        }
        moreFragment.getViewModel().gotoHotlineLink.setValue(Boolean.FALSE);
        // Set after the reset, so ConsentNavObserver sees true and shows the consent screen.
        moreFragment.getViewModel().gotoConsent.setValue(Boolean.TRUE);
    }

    public HotlineLinkObserver(MoreFragment moreFragment) {
        this.fragment = moreFragment;
    }
}
