/*
 * Puts each new title into the coverage text view of the details binding, wrapped in a bold span
 * by TextHelper, and logs the result at debug level.
 */
package app.healthinsurance.details;

import android.text.SpannableString;

import app.text.TextHelper;
import app.ui.binding.InsuranceDetailsBinding2;

import androidx.lifecycle.Observer;
import timber.log.Timber;

/**
 * Shows the formatted insurance title on the details screen.
 * */
public final class InsuranceTitleObserver implements Observer<String> {

    public final InsuranceDetailsBinding2 binding;

    public  InsuranceTitleObserver(InsuranceDetailsBinding2 insuranceDetailsBinding2) {
        this.binding = insuranceDetailsBinding2;
    }

    @Override
    public final void onChanged(String title) {
        TextHelper textHelper = TextHelper.INSTANCE;
        // The view model has already stripped HTML from the title, so this step only adds span
        // formatting.
        SpannableString spannableTitle = textHelper.createBoldSpanWrapped(title, true);
        Timber.d("insuranceDetailsTitle :- " + spannableTitle);
        binding.coverageText.setText(spannableTitle);
    }

}
