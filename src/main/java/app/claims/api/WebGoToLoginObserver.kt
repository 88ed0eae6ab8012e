/*
 * On a true gotoLogin signal, cancels the application's running tasks before forcing a logout
 * through the activity. It then resets the signal so it is handled once.
 */
package app.claims.api

import androidx.lifecycle.Observer
import dk.dalveno.sundhed.MainActivity
import dk.dalveno.sundhed.ui.webview.WebFragment

class WebGoToLoginObserver(private val fragment: WebFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        if (value == true) {
            fragment.application.cancelAllTasks()
            (fragment.activity as MainActivity).forceLogout()
            fragment.viewModel.gotoLogin.value = false
        }
    }
}
