/*
 * Shows the personal policy number: a non-empty value makes personalLayout visible and writes the
 * number into personalPolicyNumberValue.
 */
package app.message.callback;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.binding.ProfileBaseBinding;

/**
 * A raw Observer, so the value arrives as Object and is cast to String; any other type would throw
 * ClassCastException.
 */
public final class PersonalPolicyNumberObserver implements Observer {
    public final ProfileBaseBinding binding;

    public PersonalPolicyNumberObserver(ProfileBaseBinding profileBaseBinding) {
        this.binding = profileBaseBinding;
    }

    @Override
    public final void onChanged(Object value) {
        String text = (String) value;
        // A null or empty value leaves the personal policy layout as it was; it is never hidden
        // here.
        if (text != null && text.length() != 0) {
            this.binding.personalLayout.setVisibility(View.VISIBLE);
            this.binding.personalPolicyNumberValue.setText(text);
        }
    }
}
