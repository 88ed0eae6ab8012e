/*
 * Watches gotoLogin and, on true, clears the navigation stack back through any login screen and
 * opens a fresh login screen. It then writes false back, so a later redelivery of the flag does
 * not repeat the jump.
 */
package ui.more.observers;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.more.MoreFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GotoLoginObserver implements Observer {
    public final MoreFragment fragment;

    @Override
    public final void onChanged(Object value) {
        MoreFragment moreFragment = this.fragment;
        Boolean gotoLogin = (Boolean) value;
        Intrinsics.checkNotNullParameter(moreFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(gotoLogin, "gotoLogin");
        if (!gotoLogin.booleanValue()) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(moreFragment, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController(moreFragment);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        // Pops back to and including a login entry already on the stack. If there is none, nothing
        // is popped and the navigate below still adds login.
        controller.popBackStack(R.id.loginFragment, true);
        Intrinsics.checkParameterIsNotNull(moreFragment, "$this$findNavController");
        NavController loginController = NavHostFragment.findNavController(moreFragment);
        Intrinsics.checkExpressionValueIsNotNull(loginController, "NavHostFragment.findNavController(this)");
        loginController.navigate(R.id.loginFragment, null, null);
        // The false written here comes back to onChanged, which returns at the early check.
        moreFragment.getViewModel().gotoLogin.setValue(Boolean.FALSE);
    }

    public GotoLoginObserver(MoreFragment moreFragment) {
        this.fragment = moreFragment;
    }
}
