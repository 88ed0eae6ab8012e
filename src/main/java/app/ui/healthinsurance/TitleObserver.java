package app.ui.healthinsurance;

import android.text.SpannableString;

import app.text.TextHelper;
import app.ui.binding.RecyclerBaseBinding;

import g.p.s;

public final class TitleObserver implements s {
    public final RecyclerBaseBinding binding;
    public TitleObserver(RecyclerBaseBinding binding) {
        this.binding = binding;
    }
    @Override
    public final void c(Object o) {
        String title = (String) o;
        // The bold span goes to the view; the log line shows only the title text.
        SpannableString boldTitle = TextHelper.INSTANCE.createBoldSpan(title);
        n.a.a.a("healthInsuranceTitle :- " + boldTitle);
        binding.titleText.setText(boldTitle);
    }

}
