/*
 * Handles a back tap on the web screen. It steps back through the web view's own page history
 * first, and leaves the screen only when no earlier page remains.
 */
package app.claims.api

import android.view.View
import dk.dalveno.sundhed.MainActivity
import dk.dalveno.sundhed.ui.webview.WebFragment
import timber.log.Timber

class WebBackPressClickListener(private val fragment: WebFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.webView.canGoBack()) {
            Timber.d("Going to previous webpage")
            fragment.webView.goBack()
        } else {
            // With no page history left, the tap falls through to the host activity's back
            // handling, which needs the host to be a MainActivity.
            Timber.d("Going to back screen")
            (fragment.activity as MainActivity).onBackPressed()
        }
    }
}
