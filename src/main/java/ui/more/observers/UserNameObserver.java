/*
 * Mirrors each emitted user name into the name text view on the More screen, through the binding
 * given at construction.
 */
package ui.more.observers;

import androidx.lifecycle.Observer;

import app.ui.binding.MoreScreenBinding;

/**
 * Writes each received name into the header. Unlike the policy observers, it does not filter out
 * null or empty values.
 */
public final class UserNameObserver implements Observer {
    public final MoreScreenBinding binding;

    @Override
    public final void onChanged(Object value) {
        MoreScreenBinding moreScreenBinding = this.binding;
        String userName = (String) value;
        // Each emission overwrites the previous text, so the header always shows the latest value
        // received.
        moreScreenBinding.userNameText.setText(userName);
    }

    public UserNameObserver(MoreScreenBinding moreScreenBinding) {
        this.binding = moreScreenBinding;
    }
}
