/*
 * Shows the health policy number: a non-empty value makes healthLayout visible, writes the number
 * to policyNumberValue and labels it with a fixed text.
 */
package app.message.callback;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.binding.ProfileBaseBinding;

/**
 * A raw Observer, so the value is cast to String; the binding has the same ProfileBaseBinding type
 * that the personal policy observer uses.
 */
public final class PolicyNumberObserver implements Observer {
    public final ProfileBaseBinding binding;

    public PolicyNumberObserver(ProfileBaseBinding profileBaseBinding) {
        this.binding = profileBaseBinding;
    }

    @Override
    public final void onChanged(Object value) {
        String text = (String) value;
        // A null or empty value leaves the policy layout as it was; this observer never hides it
        // again.
        if (text != null && text.length() != 0) {
            this.binding.healthLayout.setVisibility(View.VISIBLE);
            this.binding.policyNumberValue.setText(text);
            // The policy type label is always the fixed text "Sundhed".
            this.binding.policyNumberText.setText("Sundhed");
        }
    }
}
