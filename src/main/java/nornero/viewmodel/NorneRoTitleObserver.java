package nornero.viewmodel;

import android.text.SpannableString;

import androidx.lifecycle.Observer;

import app.text.TextHelper;
import app.ui.binding.BaseMessagesBinding;

/**
 * Shows the formatted coverage title on the personal coverage details screen.
 */
public final class NorneRoTitleObserver implements Observer {

    public final BaseMessagesBinding binding;

    public NorneRoTitleObserver(BaseMessagesBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChanged(Object value) {
        String title = (String) value;
        SpannableString spannableTitle = TextHelper.INSTANCE.createBoldSpanWrapped(title, true);
        n.a.a.a("norneRoDetailsTitle :- " + spannableTitle);
        // dateView holds txt_insurance_details_title.
        binding.dateView.setText(spannableTitle);
    }
}
