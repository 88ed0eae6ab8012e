/*
 * Closes the message details screen and clears the notification state tied to it. If the profile
 * screen is left on top afterwards, it sends the user to the messages screen.
 */
package app.messagedetails.listeners

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import dk.dalveno.sundhed.MainActivity
import dk.dalveno.sundhed.sund.R
import dk.dalveno.sundhed.ui.messagedetails.MessageDetailsFragment
import app.logging.NotificationHelper

class MessageDetailsBackClickListener(private val fragment: MessageDetailsFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        NotificationHelper.isMessageDetailsShown = false
        var currentScreenID: Int? = null
        (fragment.activity as MainActivity).foregroundNotification = null
        NavHostFragment.findNavController(fragment)
            .popBackStack(R.id.messageDetailsFragment, true)
        // Because the pop above is inclusive, it removes the details entry itself, so this reads
        // the screen that was beneath it.
        currentScreenID = NavHostFragment.findNavController(fragment).currentDestination?.id
        if (currentScreenID != null) {
            // For example, if details sat above profile, the user lands on messages, while any
            // other screen left beneath stays shown.
            if (currentScreenID == R.id.profileFragment) {
                NavHostFragment.findNavController(fragment)
                    .navigate(R.id.messagesFragment, null, null)
            }
        }
    }
}
