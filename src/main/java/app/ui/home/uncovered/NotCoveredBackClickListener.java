/*
 * A click handler that pops the fragment's navigation back stack down to healthInsuranceFragment
 * and keeps that destination.
 */
package app.ui.home.uncovered;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.uncovered.WhatIsNotCoveredFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NotCoveredBackClickListener implements View.OnClickListener {
    public final WhatIsNotCoveredFragment fragment;

    public NotCoveredBackClickListener(WhatIsNotCoveredFragment whatIsNotCoveredFragment) {
        this.fragment = whatIsNotCoveredFragment;
    }

    @Override
    public final void onClick(View view) {
        // A null fragment throws NullPointerException before navigation is attempted.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NavController navController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
        // With inclusive false, healthInsuranceFragment stays on screen. If it is not on the back
        // stack, nothing is popped, and the false result is ignored.
        navController.popBackStack(R.id.healthInsuranceFragment, false);
    }
}
