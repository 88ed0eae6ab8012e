/*
 * Click handler that opens the consent revocation screen from the profile screen through its
 * navigation action, with an empty argument bundle and no navigation options.
 */
package app.message.callback;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.profile.ProfileFragment;

public final class OpenConsentRevokeListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    /**
     * The fragment is kept only to look up its NavController at click time.
     */
    public OpenConsentRevokeListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NavController controller = NavHostFragment.findNavController(this.fragment);
        controller.navigate(R.id.action_profileFragment_to_consentRevokeFragment, new Bundle(), null);
    }
}
