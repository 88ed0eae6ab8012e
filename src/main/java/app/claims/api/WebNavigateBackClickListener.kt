package app.claims.api

import android.view.View
import dk.dalveno.sundhed.MainActivity
import dk.dalveno.sundhed.ui.webview.WebFragment

class WebNavigateBackClickListener(private val fragment: WebFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Web history is unwound first. When none remains, showNemIdLogin(false) runs instead of
        // normal back handling.
        if (fragment.webView.canGoBack()) {
            n.a.a.a("Going to previous webpage")
            fragment.webView.goBack()
        } else {
            n.a.a.a("Going to back screen")
            (fragment.activity as MainActivity).showNemIdLogin(false)
        }
    }
}
