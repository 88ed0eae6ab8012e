/*
 * When the view model's gotoHome signal turns true, clears the activity's appForcedClosedBefore
 * mark and navigates from the web screen to home with an empty bundle. It then resets the signal
 * so the same value is not acted on twice.
 */
package app.claims.api

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import dk.dalveno.sundhed.MainActivity
import dk.dalveno.sundhed.sund.R
import dk.dalveno.sundhed.ui.webview.WebFragment
import timber.log.Timber

class WebGoToHomeObserver(private val fragment: WebFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        if (value == true) {
            (fragment.activity as MainActivity).appForcedClosedBefore = false
            Timber.d(" Setting appForcedClosedBefore : " + (fragment.activity as MainActivity).appForcedClosedBefore)
            NavHostFragment.findNavController(fragment)
                .navigate(R.id.action_webFragment_to_navigation_home, Bundle(), null)
            fragment.viewModel.gotoHome.value = false
            fragment.setReloginFlag()
        }
    }
}
