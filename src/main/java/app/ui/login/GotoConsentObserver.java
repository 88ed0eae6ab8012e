package app.ui.login;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.ui.login.LoginFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reacts to the gotoConsent value from LoginFragment by opening the consent screen.
 */
public final class GotoConsentObserver implements Observer<Boolean> {
    public final LoginFragment fragment;

    public GotoConsentObserver(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Boolean gotoConsent) {
        LoginFragment loginFragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(gotoConsent, "gotoConsent");
        if (gotoConsent.booleanValue()) {
            NavController navController = NavHostFragment.findNavController(loginFragment);
            Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
            // Only consentType must be non-null. Source and content go in as null, and the last
            // null fills the DefaultConstructorMarker slot, which is never read.
            navController.navigate(new ActionLoginFragmentToConsentFragment("GRANT", "APP_CONSENT", null, null, null));
            // Runs after navigate, so consentResult is only given FALSE once the consent screen
            // has been requested.
            loginFragment.getViewModel().consentResult.setValue(Boolean.FALSE);
        }
    }
}
