/*
 * Watches gotoProfile and, on true, opens the profile screen with a source argument of more. It
 * then writes false back so the flag fires only once.
 */
package ui.more.observers;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.more.MoreFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileNavObserver implements Observer {
    public final MoreFragment fragment;

    @Override
    public final void onChanged(Object value) {
        MoreFragment moreFragment = this.fragment;
        Boolean gotoProfile = (Boolean) value;
        Intrinsics.checkNotNullParameter(moreFragment, "this$0");
        // A null value throws here, and false, including the reset below, returns early.
        Intrinsics.checkNotNullExpressionValue(gotoProfile, "gotoProfile");
        if (!gotoProfile.booleanValue()) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(moreFragment, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController(moreFragment);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        // The argument map is built and then copied key by key into the bundle. The containsKey
        // check always passes because source was just put.
        HashMap hashMap = new HashMap();
        hashMap.put("source", "more");
        Bundle bundle = new Bundle();
        if (hashMap.containsKey("source")) {
            bundle.putString("source", (String) hashMap.get("source"));
        }
        controller.navigate(R.id.action_navigation_more_to_profileFragment, bundle, null);
        // Without this reset, LiveData would redeliver true to the next observer and open the
        // profile again.
        moreFragment.getViewModel().gotoProfile.setValue(Boolean.FALSE);
    }

    public ProfileNavObserver(MoreFragment moreFragment) {
        this.fragment = moreFragment;
    }
}
