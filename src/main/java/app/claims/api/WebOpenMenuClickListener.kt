/*
 * A click calls showLoginHelp on the host activity, which must be a MainActivity or the cast
 * throws.
 */
package app.claims.api

import android.view.View
import dk.dalveno.sundhed.MainActivity
import dk.dalveno.sundhed.ui.webview.WebFragment

class WebOpenMenuClickListener(private val fragment: WebFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.activity as MainActivity).showLoginHelp()
    }
}
