/*
 * On a true logout signal, cancels the application's tasks and calls the activity's
 * consentChangeYes. It then resets the signal so it is handled only once.
 */
package app.claims.api

import androidx.lifecycle.Observer
import dk.dalveno.sundhed.MainActivity
import dk.dalveno.sundhed.ui.webview.WebFragment

class WebLogoutObserver(private val fragment: WebFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        if (value == true) {
            fragment.application.cancelAllTasks()
            (fragment.activity as MainActivity).consentChangeYes()
            fragment.viewModel.logout.value = false
        }
    }
}
