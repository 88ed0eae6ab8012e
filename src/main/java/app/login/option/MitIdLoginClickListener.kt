package app.login.option

import android.net.Uri
import android.view.View
import android.content.Intent
import android.content.Context
import androidx.core.content.ContextCompat
import app.network.AppConfig
import dk.dalveno.sundhed.MainActivity
import dk.dalveno.sundhed.ui.login.loginoption.LoginOptionFragment

class MitIdLoginClickListener(private val fragment: LoginOptionFragment):
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Opens the MitID login page in the browser
        val intent = Intent(Intent.ACTION_VIEW)

        // Throws if the fragment is detached or hosted elsewhere.
        val activity = fragment.activity as MainActivity
        // A fresh state for each request, kept while the browser is in front; MainActivity takes
        // only the callback that carries it.
        val state = AppConfig.instance.generateState()
        activity.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).edit().putString("mitid_state", state).apply()
        val url =
            System.getProperty("sundhed.api.url", "https://api.insurer.example/insurer/dk/") + "security/common/v1/login?client_id=YOUR_CLIENT_ID&state=$state&redirect_uri=dk.insurer.sundhedsforsikring://callback&response_type=code&scope=openid businessdata&acr_values=urn:signicat:oidc:method:mitid-inapp-android"

        intent.data = Uri.parse(url)
        // Nothing returns to this listener; the login result arrives only through the redirect_uri
        // in the URL.
        ContextCompat.startActivity(activity, intent, null)
    }
}
