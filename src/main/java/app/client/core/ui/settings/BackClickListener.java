/*
 * Click handler of the settings screen's back arrow.
 */
package app.client.core.ui.settings;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.ui.settings.SettingsFragment;

/**
 * Back arrow of the settings screen: returns to the screen that opened it.
 */
public final class BackClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public BackClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // navigateUp pops the settings screen from the back stack.
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
