/*
 * Turns each first-name value from the home view model into the greeting on the home screen. It
 * picks either the named greeting string or the no-name string through the fragment's resources.
 */
package app.home.observers;

import app.ui.binding.HomeBinding;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.HomeFragment;

import androidx.lifecycle.Observer;

/**
 * Greets the customer by first name. Without a stored name the greeting has no name.
 */
public final class FirstNameObserver implements Observer<String> {
    public final HomeFragment fragment;
    public final HomeBinding binding;

    public FirstNameObserver(HomeFragment homeFragment, HomeBinding homeBinding) {
        this.fragment = homeFragment;
        this.binding = homeBinding;
    }

    @Override
    public final void onChanged(String firstName) {
        if (firstName == null || firstName.isEmpty()) {
            this.binding.textUserGreetings.setText(this.fragment.getString(R.string.home_greeting_no_name));
        } else {
            // The name is passed as the format argument of home_greeting, so that string resource
            // must hold a placeholder for it.
            this.binding.textUserGreetings.setText(this.fragment.getString(R.string.home_greeting, firstName));
        }
    }
}
