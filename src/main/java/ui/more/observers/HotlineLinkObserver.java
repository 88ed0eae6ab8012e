package ui.more.observers;

import android.content.Context;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.logging.TealiumTracker;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.more.MoreFragment;

import g.p.s;

import java.util.HashMap;

/**
 * Handles a tap on the hotline link. It tracks the tap, then opens the hotline web page if consent
 * is stored, or starts the consent flow if not.
 */
public final class HotlineLinkObserver implements s {
    public final MoreFragment fragment;

    @Override // g.p.s
    public final void c(Object obj) {
        MoreFragment moreFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        int ignored = MoreFragment.UNSET;
        i.n.c.g_2.e(moreFragment, "this$0");
        i.n.c.g_2.d(bool, "gotoHotlineLink");
        if (!bool.booleanValue()) {
            return;
        }
        HashMap hashMap = new HashMap();
        // The tracking label is fixed and does not depend on the received value.
        hashMap.put("link_anchor_or_label", "test dig selv");
        TealiumTracker tealiumTracker = TealiumTracker.INSTANCE;
        TealiumTracker.trackScreen("more screen", hashMap);
        Context context = moreFragment.sundhedApp;
        i.n.c.g_2.e(context, "context");
        // Consent comes from the private "db_tryg_sundhed" preferences. A missing key counts as
        // not granted.
        boolean consentGranted = context.getSharedPreferences("db_tryg_sundhed", 0).getBoolean("hotline_consent_accepted", false);
        n.a.a.a(i.n.c.g_2.j("isHotlineConsentGranted : ", consentGranted));
        // Open the hotline only once consent was given; otherwise ask for consent first.
        if (consentGranted) {
            i.n.c.g_2.f(moreFragment, "$this$findNavController");
            NavController controller = NavHostFragment.findNavController(moreFragment);
            i.n.c.g_2.b(controller, "NavHostFragment.findNavController(this)");
            HashMap hashMap2 = new HashMap();
            hashMap2.put("Web_Url", "HOTLINE");
            Bundle bundle = new Bundle();
            // This is always true, because the key was put just above.
            if (hashMap2.containsKey("Web_Url")) {
                bundle.putString("Web_Url", (String) hashMap2.get("Web_Url"));
            }
            controller.navigate(R.id.action_navigation_more_to_webFragment, bundle, null);
            // Both branches reset gotoHotlineLink, so a return to More does not act on it again.
            // Without consent gotoConsent is raised instead.
            moreFragment.getViewModel().gotoHotlineLink.i(Boolean.FALSE);
            return;
        }
        // ConsentNavObserver acts on this value and resets gotoConsent after it navigates.
        moreFragment.getViewModel().gotoHotlineLink.i(Boolean.FALSE);
        moreFragment.getViewModel().gotoConsent.i(Boolean.TRUE);
    }

    public HotlineLinkObserver(MoreFragment moreFragment) {
        this.fragment = moreFragment;
    }
}
