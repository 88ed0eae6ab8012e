/*
 * Works like the back-press listener on the web screen, except that with no web history left it
 * calls showNemIdLogin(false) on the activity instead of its back handling.
 */
package app.claims.api

import android.view.View
import dk.dalveno.sundhed.MainActivity
import dk.dalveno.sundhed.ui.webview.WebFragment
import timber.log.Timber

class WebNavigateBackClickListener(private val fragment: WebFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.webView.canGoBack()) {
            Timber.d("Going to previous webpage")
            fragment.webView.goBack()
        } else {
            Timber.d("Going to back screen")
            (fragment.activity as MainActivity).showNemIdLogin(false)
        }
    }
}
