/*
 * On a click, sets the activity's showLoginPage mark and then reopens the web screen with a
 * MITID_LOGIN argument.
 */
package app.claims.api

import android.view.View
import dk.dalveno.sundhed.MainActivity
import dk.dalveno.sundhed.sund.R
import dk.dalveno.sundhed.ui.webview.WebFragment
import timber.log.Timber

class WebMitIdLoginClickListener(private val fragment: WebFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.activity as MainActivity).showLoginPage = true
        Timber.d("Set ShowLoginPage :-> " + (fragment.activity as MainActivity).showLoginPage)
        // With null navigation options, this adds a new web fragment entry that receives
        // MITID_LOGIN as its argument, rather than reusing the current one.
        Timber.d("Showing MITID Login page")
        (fragment.activity as MainActivity).getNavController()
            .navigate(
                R.id.webFragment,
                WebFragmentArgs.Builder("MITID_LOGIN").build().toBundle(),
                null
            )
    }
}
