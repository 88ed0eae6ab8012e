/*
 * Renders each new title as a bold span through TextHelper, logs it, and puts it into the
 * binding's title text.
 */
package app.ui.healthinsurance;

import android.text.SpannableString;

import app.text.TextHelper;
import app.ui.binding.RecyclerBaseBinding;

import androidx.lifecycle.Observer;
import timber.log.Timber;

public final class TitleObserver implements Observer<String> {
    public final RecyclerBaseBinding binding;
    public TitleObserver(RecyclerBaseBinding binding) {
        this.binding = binding;
    }
    @Override
    public final void onChanged(String title) {
        SpannableString boldTitle = TextHelper.INSTANCE.createBoldSpan(title);
        Timber.d("healthInsuranceTitle :- " + boldTitle);
        binding.titleText.setText(boldTitle);
    }

}
