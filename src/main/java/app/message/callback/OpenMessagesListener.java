/*
 * Click handler that opens the messages screen from the profile screen via its navigation action,
 * passing an empty bundle and no navigation options.
 */
package app.message.callback;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.profile.ProfileFragment;

public final class OpenMessagesListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    /**
     * The fragment is stored so its NavController is found when the click happens.
     */
    public OpenMessagesListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NavController controller = NavHostFragment.findNavController(this.fragment);
        controller.navigate(R.id.action_profileFragment_to_messagesFragment, new Bundle(), null);
    }
}
