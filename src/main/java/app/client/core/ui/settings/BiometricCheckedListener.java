/*
 * Switching on goes through a capability check and then a fingerprint prompt whose callback runs
 * on the main thread. The preference is written only from that callback, so a switch that shows
 * "on" is not yet stored as on until the prompt succeeds. Every failure goes through showError,
 * which turns the switch off and opens the dialog through the fragment's navigation controller.
 */
package app.client.core.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.NavHostFragment;

import app.insurance.BiometricPrefs;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.settings.SettingsFragment;

import timber.log.Timber;

/**
 * The biometric switch of the settings screen. Switching off clears is_biometric_enabled at once;
 * switching on asks for the fingerprint first and stores is_biometric_enabled only when the prompt
 * succeeds. A failure turns the switch back off and opens the matching dialog with AT_SETTINGS,
 * whose button rebuilds the settings screen.
 */
public final class BiometricCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public BiometricCheckedListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (!isChecked) {
            // This also runs when showError or a cancel turns the switch off, so every failed
            // activation leaves biometrics disabled.
            new BiometricPrefs().disableBiometric();
            return;
        }
        Context context = fragment.requireContext();
        // Any result other than BIOMETRIC_SUCCESS, such as no enrolled fingerprint or no sensor,
        // is reported before a prompt is shown.
        int canAuthenticate = BiometricManager.from(context).canAuthenticate();
        Timber.d("Settings canAuthenticate : " + canAuthenticate);
        if (canAuthenticate != BiometricManager.BIOMETRIC_SUCCESS) {
            showError(button, "fingerprint_activation_failed");
            return;
        }
        // The prompt runs on the main executor, so the callback can change the switch and navigate
        // directly.
        BiometricPrompt.AuthenticationCallback callback = new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                Timber.d("putIsBiometricEnabled");
                // The switch is already on, so success only writes the preference.
                context.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).edit()
                        .putBoolean("is_biometric_enabled", true).apply();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                Timber.d("Settings biometric error " + errorCode + " : " + errString);
                // A permanent lockout gets its own dialog, because trying again will not work.
                if (errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
                    showError(button, "fingerprint_permanent_lock");
                } else if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON
                        || errorCode == BiometricPrompt.ERROR_USER_CANCELED
                        || errorCode == BiometricPrompt.ERROR_CANCELED) {
                    // The user left the prompt: nothing was turned on.
                    button.setChecked(false);
                } else {
                    // Any other error is reported as a failed activation.
                    showError(button, "fingerprint_activation_failed");
                }
            }
        };
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(fragment.getString(R.string.biometric_prompt_title))
                .setSubtitle(fragment.getString(R.string.biometric_prompt_subtitle))
                .setNegativeButtonText(fragment.getString(R.string.biometric_prompt_cancel))
                .build();
        // The prompt is tied to the fragment, so it goes away with the settings screen.
        new BiometricPrompt(fragment, ContextCompat.getMainExecutor(context), callback).authenticate(promptInfo);
    }

    private void showError(CompoundButton button, String dialogOptions) {
        // Turning the switch off calls onCheckedChanged again with false, which disables
        // biometrics.
        button.setChecked(false);
        Bundle bundle = new Bundle();
        bundle.putString("dialogOptions", dialogOptions);
        bundle.putString("invalidCpr", "AT_SETTINGS");
        bundle.putString("source", null);
        NavHostFragment.findNavController(fragment).navigate(R.id.dialogFragment, bundle, null);
    }
}
