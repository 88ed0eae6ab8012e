package app.ui.home.uncovered;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.uncovered.WhatIsNotPersonalCoveredFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Back button handler for WhatIsNotPersonalCoveredFragment. It has the same steps as
 * NotCoveredBackClickListener but a different target destination.
 */
public final class NotPersonalCoveredBackClickListener implements View.OnClickListener {
    public final WhatIsNotPersonalCoveredFragment fragment;

    public NotPersonalCoveredBackClickListener(WhatIsNotPersonalCoveredFragment whatIsNotPersonalCoveredFragment) {
        this.fragment = whatIsNotPersonalCoveredFragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NavController navController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
        // Inclusive false pops everything above norneRoFragment and keeps it on screen.
        // If it is not on the back stack, nothing is popped.
        navController.popBackStack(R.id.norneRoFragment, false);
    }
}
