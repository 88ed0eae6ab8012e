package ui.more.observers;

import androidx.lifecycle.Observer;

import app.ui.binding.MoreScreenBinding;

import dk.dalveno.sundhed.ui.more.MoreFragment;

/**
 * Writes each received name into the header. Unlike the policy observers, it does not filter out
 * null or empty values.
 */
public final class HeaderTextObserver implements Observer {
    public final MoreScreenBinding binding;

    @Override
    public final void onChanged(Object obj) {
        MoreScreenBinding moreScreenBinding = this.binding;
        String str = (String) obj;
        moreScreenBinding.userNameText.setText(str);
    }

    public HeaderTextObserver(MoreScreenBinding moreScreenBinding) {
        this.binding = moreScreenBinding;
    }
}
