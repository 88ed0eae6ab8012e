/*
 * Drives fingerprint authentication in one of two modes read from the navigation arguments, and
 * turns the prompt's outcome into view-model values. Success sets authenticated and then either
 * enables fingerprint login or refreshes the session; errors store a dialog option in typeError
 * and then fire sessionExpired. Observers registered in onCreateView turn those LiveData values
 * into navigation. onCreateView must run before onResume, since the mode it stores decides whether
 * onResume opens the prompt by itself. loginFailed and consentMismatch share the model's stopped
 * flag, so only the first of them acts.
 */
package dk.dalveno.sundhed.ui.login.biometric;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.login.biometric.callbacks.BiometricDialogObserver;
import app.login.biometric.callbacks.BiometricLoginArgs;
import app.login.biometric.callbacks.DisableBiometricClickListener;
import app.login.biometric.callbacks.ErrorDialogObserver;
import app.login.biometric.callbacks.GotoHomeObserver;
import app.login.biometric.callbacks.NemIdFallbackObserver;
import app.login.biometric.callbacks.NemIdLoginObserver;
import app.login.biometric.callbacks.SessionViewModel;
import app.ui.binding.FingerprintBindingBase;

import dk.dalveno.sundhed.MainActivity;
import dk.dalveno.sundhed.sund.R;

import java.util.concurrent.Executor;

import timber.log.Timber;

/**
 * Fingerprint screen, in two modes (biometricLoginOptions):
 * FIRST_TIME_LOGIN offers to switch fingerprint login on after a login: the button opens the
 * prompt, success enables it and goes home, "skip" declines and goes home.
 * INTERMEDIATE_LOGIN asks for the fingerprint at a later start: success refreshes the session
 * (SessionViewModel.refreshSession) and goes home; the prompt's other button leads to the web
 * login.
 * Prompt failures open the fingerprint error dialogs.
 */
public final class BiometricLoginFragment extends Fragment {
    /**
     * Any value other than FIRST_TIME_LOGIN, null included, is treated as the later-start mode.
     */
    public String biometricOptions;
    /** dialogOptions of the error dialog that sessionExpired opens. */
    public String typeError = "fingerprint_something_went_wrong";
    public boolean hideFingerprintLayouts;
    /**
     * Kept only in this field, not in saved state, so a recreated fragment opens the prompt again
     * on its first resume.
     */
    private boolean promptShown;
    private SessionViewModel viewModel;

    public final SessionViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(SessionViewModel.class);
        }
        return viewModel;
    }

    /**
     * The constant comes first, so a null biometricOptions yields false instead of throwing.
     */
    private boolean isFirstTimeLogin() {
        return "FIRST_TIME_LOGIN".equals(biometricOptions);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when the fragment was opened without
        // arguments.
        biometricOptions = BiometricLoginArgs.fromBundle(requireArguments()).getBiometricLoginOptions();
        Timber.d("biometricOptions : " + biometricOptions);
        FingerprintBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.fragment_biometric_login, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        SessionViewModel model = getViewModel();
        binding.setViewModel(model);
        // The main-thread executor makes the prompt callbacks run on the main thread, where
        // LiveData.setValue may be called.
        Executor executor = ContextCompat.getMainExecutor(requireContext());
        BiometricManager biometricManager = BiometricManager.from(requireContext());
        model.showBiometricPrompt.observe(getViewLifecycleOwner(), new BiometricDialogObserver(this, executor, biometricManager, binding));
        model.sessionExpired.observe(getViewLifecycleOwner(), new ErrorDialogObserver(this));
        model.gotoHome.observe(getViewLifecycleOwner(), new GotoHomeObserver(this));
        model.gotoWebLogin.observe(getViewLifecycleOwner(), new NemIdLoginObserver(this));
        model.authenticated.observe(getViewLifecycleOwner(), new NemIdFallbackObserver(this));
        model.loginFailed.observe(getViewLifecycleOwner(), this::onLoginFailed);
        model.consentMismatch.observe(getViewLifecycleOwner(), this::onConsentMismatch);
        model.isLoading.observe(getViewLifecycleOwner(), this::onLoading);
        binding.titleText.setOnClickListener(new DisableBiometricClickListener(this));
        if (!isFirstTimeLogin()) {
            // A re-login shows only the fingerprint; the offer texts and "skip" do not apply.
            hideFingerprintLayouts = true;
            binding.registrationLayout.setVisibility(View.INVISIBLE);
            binding.skipButton.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
            // Lets the user reopen the prompt after dismissing it, since onResume shows it by
            // itself only once.
            binding.fingerprintLayout.setOnClickListener(v -> showBiometricDialog(executor, biometricManager));
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: a later-start launch resumes, finds promptShown false, sets it and prompts;
        // coming back from the background resumes again but no longer prompts.
        if (!isFirstTimeLogin() && !promptShown) {
            promptShown = true;
            showBiometricDialog(ContextCompat.getMainExecutor(requireContext()), BiometricManager.from(requireContext()));
        }
    }

    /**
     * Shows the fingerprint prompt, or the error dialog when the hardware cannot authenticate.
     */
    public final void showBiometricDialog(Executor executor, BiometricManager biometricManager) {
        int canAuthenticate = biometricManager.canAuthenticate();
        Timber.d("canAuthenticate : " + canAuthenticate);
        // Every result but success ends here. The later-start mode always gets the generic dialog,
        // while first-time mode tells a device with no enrolled fingerprint apart from every other
        // failure.
        if (canAuthenticate != BiometricManager.BIOMETRIC_SUCCESS) {
            if (!isFirstTimeLogin()) {
                showError("fingerprint_something_went_wrong");
            } else if (canAuthenticate == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                showError("fingerprint_not_enrolled");
            } else {
                showError("fingerprint_activation_failed");
            }
            return;
        }
        // PromptInfo.Builder.build() requires a negative button text when device credentials are
        // not allowed, so both modes set one; the mode only picks the label.
        int negativeText = isFirstTimeLogin() ? R.string.biometric_prompt_cancel : R.string.biometric_something_wrong_error_btn_text;
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometric_prompt_title))
                .setSubtitle(getString(R.string.biometric_prompt_subtitle))
                .setNegativeButtonText(getString(negativeText))
                .build();
        // Only success and error are overridden; an unrecognised finger leaves the prompt open and
        // reaches neither method.
        new BiometricPrompt(this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                onFingerprintAccepted();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                onFingerprintError(errorCode, errString);
            }
        }).authenticate(promptInfo);
    }

    private void onFingerprintAccepted() {
        Timber.d("Fingerprint accepted");
        SessionViewModel model = getViewModel();
        // authenticated is set before the mode-specific step, so its observer runs before the
        // enable or refresh begins.
        model.authenticated.setValue(Boolean.TRUE);
        if (isFirstTimeLogin()) {
            model.setBiometricEnabled(true);
        } else {
            model.refreshSession();
        }
    }

    private void onFingerprintError(int errorCode, CharSequence errString) {
        Timber.d("Fingerprint error " + errorCode + " : " + errString);
        if (errorCode == BiometricPrompt.ERROR_CANCELED) {
            // Cancelled by the system (e.g. the app left the screen): the next start asks again.
            return;
        }
        // Example: in the later-start mode a tap on the negative button gives
        // ERROR_NEGATIVE_BUTTON, so leftPrompt is true and authenticated becomes false; the same
        // tap in first-time mode only logs.
        boolean leftPrompt = errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON || errorCode == BiometricPrompt.ERROR_USER_CANCELED;
        // Permanent lockout is checked first, so it wins in both modes; a temporary lockout falls
        // through to the mode's general failure dialog.
        if (errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
            showError("fingerprint_permanent_lock");
        } else if (leftPrompt && isFirstTimeLogin()) {
            // The offer stays on screen: the user may try again or skip.
            Timber.d("Biometric offer prompt closed");
        } else if (leftPrompt) {
            getViewModel().authenticated.setValue(Boolean.FALSE);
        } else if (isFirstTimeLogin() && errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS) {
            showError("fingerprint_not_enrolled");
        } else if (isFirstTimeLogin()) {
            showError("fingerprint_activation_failed");
        } else {
            showError("fingerprint_something_went_wrong");
        }
    }

    private void showError(String dialogOptions) {
        // typeError must be set before sessionExpired fires, because setValue notifies the
        // observer at once; repeated TRUE values still reach it, as LiveData does not compare
        // values.
        typeError = dialogOptions;
        getViewModel().sessionExpired.setValue(Boolean.TRUE);
    }

    /** The refresh token was refused: the session is over. */
    private void onLoginFailed(Boolean failed) {
        SessionViewModel model = getViewModel();
        // Null and FALSE are ignored, and stopped keeps this method and onConsentMismatch from
        // both acting, whichever arrives first.
        if (!Boolean.TRUE.equals(failed) || model.stopped) {
            return;
        }
        model.stopped = true;
        // Resetting to FALSE stops a later observer from receiving the stale TRUE, since LiveData
        // hands its latest value to each new observer.
        model.loginFailed.setValue(Boolean.FALSE);
        Timber.d("Biometric re-login refused: logging out");
        model.application.forcedLogout = false;
        ((MainActivity) requireActivity()).forceLogout();
        model.application.logout();
    }

    /** The app consent changed since it was given: log out and say so. */
    private void onConsentMismatch(Boolean mismatch) {
        SessionViewModel model = getViewModel();
        if (!Boolean.TRUE.equals(mismatch) || model.stopped) {
            return;
        }
        model.stopped = true;
        model.consentMismatch.setValue(Boolean.FALSE);
        ((MainActivity) requireActivity()).consentChangeYes();
        // The dialog's arguments go in a plain Bundle, with invalidCpr and source explicitly null.
        Bundle bundle = new Bundle();
        bundle.putString("dialogOptions", "consent_change_logout");
        bundle.putString("invalidCpr", null);
        bundle.putString("source", null);
        NavHostFragment.findNavController(this).navigate(R.id.dialogFragment, bundle, null);
    }

    /** The re-login is complete: the session counts as live again. */
    private void onLoading(Boolean loading) {
        // Only the end of loading acts; the equals check ignores null and TRUE.
        if (Boolean.FALSE.equals(loading)) {
            ((MainActivity) requireActivity()).appForcedClosedBefore = false;
        }
    }
}
