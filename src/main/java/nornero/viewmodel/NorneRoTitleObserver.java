/*
 * Turns each emitted title into a span-wrapped text through TextHelper, logs it at debug level and
 * writes it into the title view of the bound layout.
 */
package nornero.viewmodel;

import android.text.SpannableString;

import androidx.lifecycle.Observer;

import app.text.TextHelper;
import app.ui.binding.BaseMessagesBinding;
import timber.log.Timber;

/**
 * Shows the formatted coverage title on the personal coverage details screen.
 */
public final class NorneRoTitleObserver implements Observer<String> {

    public final BaseMessagesBinding binding;

    public NorneRoTitleObserver(BaseMessagesBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChanged(String title) {
        // Formatting runs again on every emission, so the view always shows the latest title in
        // its wrapped form and never the plain string.
        SpannableString spannableTitle = TextHelper.INSTANCE.createBoldSpanWrapped(title, true);
        Timber.d("norneRoDetailsTitle :- " + spannableTitle);
        // detailsTitleView holds txt_insurance_details_title.
        binding.detailsTitleView.setText(spannableTitle);
    }
}
