/*
 * Restyles the next button each time the consent checkbox changes, based on the option in the
 * shared holder. Under GRANT the button follows the checkbox. Checked gives the enabled
 * background, size and state; unchecked gives the disabled background and size and turns the
 * button off. Any other option ignores the checkbox, uses the disabled text size, leaves the
 * background as it was and keeps the button enabled.
 */
package app.consent;

import android.util.TypedValue;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import app.ui.binding.ConsentBinding;
import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.consent.ConsentFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ConsentCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ConsentBinding binding;
    public final ConsentFragment fragment;
    public final Ref.ObjectRef options;

    public ConsentCheckListener(Ref.ObjectRef options, ConsentBinding consentBinding, ConsentFragment consentFragment) {
        this.options = options;
        this.binding = consentBinding;
        this.fragment = consentFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Ref.ObjectRef options = this.options;
        ConsentBinding consentBinding = this.binding;
        Fragment fragment = this.fragment;
        // The option is read on every change, so switching the option later changes how the next
        // checkbox toggle is handled.
        if (Intrinsics.areEqual(options.element, "GRANT")) {
            if (isChecked) {
                consentBinding.nextButton.setBackgroundResource(R.drawable.bg_button_enabled_consent_next);
                // getDimension returns pixels, so the size is set in pixels.
                consentBinding.nextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.getResources().getDimension(R.dimen.consent_next_button_enabled_size));
                consentBinding.nextButton.setEnabled(true);
                return;
            }
            consentBinding.nextButton.setBackgroundResource(R.drawable.bg_button_disabled_consent_next);
            consentBinding.nextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.getResources().getDimension(R.dimen.consent_next_button_disabled_size));
            consentBinding.nextButton.setEnabled(false);
            return;
        }
        // This path does not look at isChecked, so toggling the checkbox under a non-GRANT option
        // gives the same result each time.
        consentBinding.nextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.getResources().getDimension(R.dimen.consent_next_button_disabled_size));
        consentBinding.nextButton.setEnabled(true);
    }
}
