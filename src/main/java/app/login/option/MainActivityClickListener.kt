/*
 * Clicking the bound view calls showLoginHelp on the fragment's hosting activity, which must be a
 * MainActivity or the cast throws.
 */
package app.login.option

import android.view.View
import dk.dalveno.sundhed.MainActivity
import dk.dalveno.sundhed.ui.login.loginoption.LoginOptionFragment

class MainActivityClickListener(private val fragment: LoginOptionFragment):
    View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.activity as MainActivity).showLoginHelp()
    }
}
