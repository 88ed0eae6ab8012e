/*
 * Watches gotoIxmeRex and, on true, navigates from More along the IxmeRex action. It then writes
 * false back so that the value LiveData replays cannot repeat the jump.
 */
package ui.more.observers;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.more.MoreFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the stress stop screen with an empty argument bundle when gotoIxmeRex turns true.
 */
public final class IxmeRexNavObserver implements Observer {
    public final MoreFragment fragment;

    @Override
    public final void onChanged(Object value) {
        MoreFragment moreFragment = this.fragment;
        Boolean gotoIxmeRex = (Boolean) value;
        Intrinsics.checkNotNullParameter(moreFragment, "this$0");
        // A null value makes this check throw before the unboxing below is reached.
        Intrinsics.checkNotNullExpressionValue(gotoIxmeRex, "it");
        if (!gotoIxmeRex.booleanValue()) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(moreFragment, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController(moreFragment);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        controller.navigate(R.id.action_navigation_more_to_ixmerexFragment, new Bundle(), null);
        // The false written here is delivered back to onChanged, which returns at the early check.
        moreFragment.getViewModel().gotoIxmeRex.setValue(Boolean.FALSE);
    }

    public IxmeRexNavObserver(MoreFragment moreFragment) {
        this.fragment = moreFragment;
    }
}
