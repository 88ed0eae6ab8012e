/*
 * Shows the observed title in binding.titleText after TextHelper.stripHtml removes its HTML; a
 * null value is ignored and the previous title stays on screen.
 */
package app.messagedetails.listeners;

import app.ui.binding.DetailsBaseBinding;
import app.text.TextHelper;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class TitleObserver implements Observer {
    public final DetailsBaseBinding binding;

    public TitleObserver(DetailsBaseBinding detailsBaseBinding) {
        this.binding = detailsBaseBinding;
    }

    @Override
    public final void onChanged(Object value) {
        DetailsBaseBinding binding = this.binding;
        // The cast assumes the observed LiveData carries String values; any other type fails with
        // a ClassCastException.
        String title = (String) value;
        if (title != null) {
            TextHelper textHelper = TextHelper.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(title, "title");
            String text = textHelper.stripHtml(title);
            binding.titleText.setText(text);
        }
    }
}
