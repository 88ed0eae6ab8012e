/*
 * Shows each emitted title in the binding's title view as a bold span built by
 * TextHelper.createBoldSpan, logging the span before setting it.
 */
package app.coverage;

import android.text.SpannableString;

import androidx.lifecycle.Observer;

import app.ui.binding.BaseHealthInsuranceBinding;
import app.text.TextHelper;


import timber.log.Timber;

public final class TitleObserver implements Observer<String> {
    public final BaseHealthInsuranceBinding binding;

    public TitleObserver(BaseHealthInsuranceBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChanged(String title) {
        TextHelper textHelper = TextHelper.INSTANCE;
        SpannableString string = textHelper.createBoldSpan(title);
        Timber.d("norneRoTitle :- " + string);
        binding.titleView.setText(string);
    }
}
