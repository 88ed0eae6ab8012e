/*
 * Reacts to a Boolean hotline flag from the fragment's view model. When the flag turns true, it
 * opens the phone dialer with the hotline number, prepending the country code string resource
 * unless the locale country is Denmark, and then resets the flag to false.
 */
package app.hotline

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.TelephonyManager
import androidx.lifecycle.Observer
import dk.dalveno.sundhed.sund.R
import dk.dalveno.sundhed.ui.home.parorendehotline.ParorendeHotlineFragment
import timber.log.Timber

class HotlineCallListener(private val fragment: ParorendeHotlineFragment) : Observer<Any> {
    override fun onChanged(value: Any) {
        // A non-Boolean value makes this cast throw, and a false value does nothing.
        if (value as Boolean) {
            val phoneNumber: String =
                fragment.viewModel.phoneNumber.value.toString()
            val locale: String =
                fragment.activity!!.resources.configuration.locale.country
            Timber.d("printing country : $locale")
            val manager =
                fragment.activity!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            Timber.d("printing country countryIso: " + manager.simCountryIso)
            Timber.d("printing country countryIso1: " + manager.networkCountryIso)
            Timber.d("printing country countryMnc: " + manager.networkOperator)
            val CountryId: String =
                fragment.requireContext().getString(R.string.denmark_country_code)
            // DK and DNK keep the number as is, while any other country, for example SE, gets the
            // country code prepended.
            val phoneNumber1: String =
                if (locale != "DK" && locale != "DNK") {
                    //calling to number with denmark country code
                    CountryId + phoneNumber
                } else {
                    //calling with denmark area code
                    phoneNumber
                }
            val callIntent = Intent()
            // ACTION_DIAL only fills in the dialer and the user still starts the call, so no call
            // permission is needed.
            callIntent.action = Intent.ACTION_DIAL
            callIntent.data = Uri.parse("tel://$phoneNumber1")
            fragment.startActivity(callIntent)
            // Resetting the flag keeps a later re-delivery of true from opening the dialer again.
            fragment.viewModel.hotlineStatus.value = false
        }
    }
}
