/*
 * Reacts to the web view model's gotoBiometric signal by moving from the web screen to the
 * biometric login screen with the FIRST_TIME_LOGIN option. On a relogin that move happens only
 * when biometrics are enabled, and otherwise it happens on every true signal. In each true case
 * the signal is reset and the relogin flag updated afterwards, so one signal triggers at most one
 * navigation.
 */
package app.claims.api

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import dk.dalveno.sundhed.MainActivity
import dk.dalveno.sundhed.sund.R
import dk.dalveno.sundhed.ui.webview.WebFragment
import java.util.HashMap
import timber.log.Timber

class WebGoToBiometricObserver(private val fragment: WebFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        // Null and false are ignored, so writing false back below does not start another round.
        if (value == true) {
            (fragment.activity as MainActivity).appForcedClosedBefore = false
            Timber.d(" Setting appForcedClosedBefore : " + (fragment.activity as MainActivity).appForcedClosedBefore)
            if (fragment.isRelogin) {
                // On relogin the offer screen (no fingerprint asked: the user just signed in) only when enabled
                if (fragment.isBiometricEnabled) {
                    val map = HashMap<String, Any?>()
                    map["biometricLoginOptions"] = "FIRST_TIME_LOGIN"
                    val bundle = Bundle()
                    if (map.containsKey("biometricLoginOptions")) {
                        bundle.putString("biometricLoginOptions", map["biometricLoginOptions"] as String?)
                    }
                    NavHostFragment.findNavController(fragment).navigate(
                        R.id.action_webFragment_to_biometricLoginFragment, bundle, null
                    )
                }
            } else {
                val map = HashMap<String, Any?>()
                map["biometricLoginOptions"] = "FIRST_TIME_LOGIN"
                val bundle = Bundle()
                if (map.containsKey("biometricLoginOptions")) {
                    bundle.putString("biometricLoginOptions", map["biometricLoginOptions"] as String?)
                }
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_webFragment_to_biometricLoginFragment, bundle, null
                )
            }
            // Clearing the signal keeps a later observer, which LiveData hands the last value,
            // from navigating to this screen again.
            fragment.viewModel.gotoBiometric.value = false
            fragment.setReloginFlag()
        }
    }
}
