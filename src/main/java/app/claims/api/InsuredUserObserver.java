/*
 * Reacts to a Boolean value for the web screen. When the value passes the check, the web view is
 * hidden, the page background is recolored, and the non_health_insurance_user dialog is opened
 * through the shared dialog action builder.
 */
package app.claims.api;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.main.AppUtils;
import app.ui.binding.LoginOptionsBaseBinding2;

import common.util.Outline;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.webview.WebFragment;

public final class InsuredUserObserver implements Observer<Boolean> {
    public final LoginOptionsBaseBinding2 binding;
    public final WebFragment fragment;

    public InsuredUserObserver(LoginOptionsBaseBinding2 binding, WebFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean isInsuredUser) {
        WebFragment webFragment = this.fragment;
        LoginOptionsBaseBinding2 binding = this.binding;
        if (Outline.checkedBooleanValue(webFragment, "this$0", isInsuredUser, "isTrygUser")) {
            // INVISIBLE keeps the web view's layout space, unlike the GONE used by
            // the other observers.
            binding.layoutWebView.setVisibility(View.INVISIBLE);
            binding.layoutParent.setBackgroundColor(webFragment.requireContext().getColor(R.color.color_bg_no_tryg_user));
            // Both extra dialog arguments are null. Unlike the other dialog observers, no view
            // model value is set back to false after navigating.
            NavHostFragment.findNavController(webFragment).navigate(AppUtils.dialogAction("non_health_insurance_user", null, null));
        }
    }
}
