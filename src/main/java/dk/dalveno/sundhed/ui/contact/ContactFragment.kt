/*
 * Shows a contact list bound to ContactViewModel, reports to TealiumTracker which screen opened
 * it, and opens the phone dialer for a chosen contact. onCreateView inflates the layout, attaches
 * the view model to the binding and connects its four LiveData streams (network error, loading,
 * error state, contacts) to observer classes. The fragment implements ContactSelectListener and is
 * handed to ContactsObserver. selectContact builds the number to dial from the device locale and a
 * country-code resource, launches the dialer, then records the contact's title.
 */
package dk.dalveno.sundhed.ui.contact

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.BaseProgressListBinding
import app.logging.TealiumTracker
import app.ui.contact.ContactFragmentArgs
import app.ui.contact.ContactSelectListener
import app.ui.contact.ContactViewModel
import app.ui.contact.ContactsObserver
import app.ui.contact.NetworkErrorObserver
import app.ui.contact.ProgressObserver
import app.ui.contact.ShowErrorObserver
import dk.dalveno.sundhed.model.ContactContent
import dk.dalveno.sundhed.sund.R
import timber.log.Timber
import java.util.HashMap

class ContactFragment : Fragment(),
    ContactSelectListener {

    /**
     * Written only in selectContact, just before it is read, so it is never accessed
     * uninitialized.
     */
    private lateinit var dialNumber: String

    @JvmField var self: ContactFragment = this

    /**
     * Created on first access, which happens in onCreateView when it is attached to the binding.
     * ViewModelProvider(this) scopes it to the fragment, so it outlives view recreation.
     */
    val viewModel: ContactViewModel by lazy {
        ViewModelProvider(this).get(ContactViewModel::class.java)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val dataBinding = DataBindingUtil.inflate<BaseProgressListBinding>(
            inflater,
            R.layout.fragment_contact,
            null,
            false
        )

        dataBinding.lifecycleOwner = this
        dataBinding.setViewModel(viewModel)

        // Throws if the fragment was created without an arguments bundle.
        val contactFragmentArgs = ContactFragmentArgs.fromBundle(arguments!!)
        val source = contactFragmentArgs.source
        Timber.d("Incoming Source :-> $source")
        val dataMap = HashMap<String, String>()
        dataMap["link_anchor_or_label"] = "contact screen"
        if (source == "more") {
            TealiumTracker.trackScreen("more screen", dataMap)
        } else {    // Any other source is tracked as the home screen
            TealiumTracker.trackScreen("home screen", dataMap)
        }

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed even
        // if the fragment itself remains.
        viewModel.noInternet.observe(viewLifecycleOwner, NetworkErrorObserver(dataBinding, this))
        viewModel.loading.observe(viewLifecycleOwner, ProgressObserver(dataBinding))
        viewModel.errorState.observe(viewLifecycleOwner, ShowErrorObserver(dataBinding, this))
        viewModel.contacts.observe(viewLifecycleOwner, ContactsObserver(this))

        return dataBinding.root
    }


    override fun selectContact(contactContent: ContactContent) {

        val fieldPhoneNumber = contactContent.field_phone_number

        // The decision below uses only the configured locale's country, not the SIM or network
        // values.
        val country = context!!.resources.configuration.locale.country
        Timber.d("printing country : $country")
        // The TelephonyManager values are only logged and have no effect on the number dialed.
        val telephonyManager: TelephonyManager =
            context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        Timber.d("printing country countryIso: ${telephonyManager.simCountryIso}")
        Timber.d("printing country countryIso1: ${telephonyManager.networkCountryIso}")
        Timber.d("printing country countryMnc: ${telephonyManager.networkOperator}")

        val countryCode = resources.getString(R.string.denmark_country_code)
        // Example: locale country "DK" with number "12345678" dials "12345678"; "SE" dials the
        // denmark_country_code string followed by "12345678".
        if (country == "DK" || country == "DNK") {
            dialNumber = fieldPhoneNumber
        } else {
            dialNumber = countryCode + fieldPhoneNumber
        }
        val intent = Intent()
        // ACTION_DIAL only fills in the dialer and does not place the call, so no call permission
        // is needed.
        intent.action = Intent.ACTION_DIAL
        intent.data = Uri.parse("tel://$dialNumber")
        startActivity(intent)
        // Tracking happens after the dialer is started, labelled with the contact's title.
        val dataMap = HashMap<String, String>()
        dataMap["link_anchor_or_label"] = contactContent.field_title
        TealiumTracker.trackScreen("contact screen",dataMap)

    }
}
