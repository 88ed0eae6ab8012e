/*
 * Shows each title the observed LiveData emits as a bold span, built by TextHelper.createBoldSpan,
 * in the consent title view.
 */
package app.consent;

import android.text.SpannableString;

import androidx.lifecycle.Observer;

import app.text.TextHelper;
import app.ui.binding.ConsentBinding;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class ConsentHeadingObserver implements Observer<String> {
    public final ConsentBinding binding;

    public ConsentHeadingObserver(ConsentBinding consentBinding) {
        this.binding = consentBinding;
    }

    @Override
    public final void onChanged(String savedTitle) {
        ConsentBinding consentBinding = this.binding;
        TextHelper textHelper = TextHelper.INSTANCE;
        SpannableString boldTitle = textHelper.createBoldSpan(savedTitle);
        Timber.d(Intrinsics.stringPlus("consent_title :- ", boldTitle));
        // Each emission replaces the whole title text; nothing from an earlier value is kept.
        consentBinding.consentTitle.setText(boldTitle);
    }
}
