package app.healthinsurance.details;

import android.text.SpannableString;

import app.text.TextHelper;
import app.ui.binding.InsuranceDetailsBinding2;

import androidx.lifecycle.Observer;

/**
 * Shows the formatted insurance title on the details screen.
 * */
public final class InsuranceTitleObserver implements Observer {

    public final InsuranceDetailsBinding2 binding;

    public  InsuranceTitleObserver(InsuranceDetailsBinding2 insuranceDetailsBinding2) {
        this.binding = insuranceDetailsBinding2;
    }

    /**
     * Each new title replaces the whole text of coverageText. The value must be a String or null,
     * or the cast fails.
     */
    @Override
    public final void onChanged(Object value) {
        InsuranceDetailsBinding2 binding = this.binding;
        String title = (String) value;
        TextHelper textHelper = TextHelper.INSTANCE;
        SpannableString spannableTitle = textHelper.createBoldSpanWrapped(title, true);
        n.a.a.a("insuranceDetailsTitle :- " + spannableTitle);
        binding.coverageText.setText(spannableTitle);
    }

}
