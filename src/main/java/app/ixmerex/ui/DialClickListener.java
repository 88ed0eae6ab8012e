/*
 * Builds a dial request from the fragment's view-model phone number when the button is clicked. It
 * reads the device locale's country and prefixes the Danish country-code string resource unless
 * the country is DK or DNK. The result is stored in the fragment's lineNumber, and the system
 * dialer opens with a tel URI, which fills in the number without calling it.
 */
package app.ixmerex.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.stressstopline.IxmeRexLineFragment;

import timber.log.Timber;

/**
 * Defines a dial event when user click on dial button.
 */
public final class DialClickListener implements View.OnClickListener {

    public final IxmeRexLineFragment fragment;

    @Override
    public final void onClick(View view) {
        IxmeRexLineFragment fragment = this.fragment;
        // String.valueOf turns a null LiveData value into the text "null", so the dial string is
        // never null.
        String phoneNumber = String.valueOf(fragment.getViewModel().phoneNumber.getValue());
        Context context = fragment.getActivity();
        String country = context.getResources().getConfiguration().locale.getCountry();
        Timber.d("printing country : " + country);
        String denmarkCountryCode = fragment.requireContext().getString(R.string.denmark_country_code);
        // Example: country "SE" and number "12345678" give the resource prefix followed by
        // "12345678", while country "DK" leaves "12345678" unchanged.
        fragment.lineNumber = !"DK".equals(country) && !"DNK".equals(country) ? denmarkCountryCode + phoneNumber : phoneNumber;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        String dialNumber = fragment.lineNumber;
        intent.setData(Uri.parse("tel://" + dialNumber));
        fragment.startActivity(intent);
    }

    /**
     * @param fragment {@link IxmeRexLineFragment}
     */
    public DialClickListener(IxmeRexLineFragment fragment) {
        this.fragment = fragment;
    }
}
