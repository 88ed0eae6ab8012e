/*
 * Shows each title the observed LiveData emits as a bold span from TextHelper.createBoldSpan in
 * the consent title view, the same steps as ConsentHeadingObserver.
 */
package app.consent;

import android.text.SpannableString;

import androidx.lifecycle.Observer;

import app.text.TextHelper;
import app.ui.binding.ConsentBinding;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class ConsentTitleObserver implements Observer<String> {
    public final ConsentBinding binding;

    public ConsentTitleObserver(ConsentBinding consentBinding) {
        this.binding = consentBinding;
    }

    @Override
    public final void onChanged(String title) {
        ConsentBinding consentBinding = this.binding;
        TextHelper textHelper = TextHelper.INSTANCE;
        SpannableString boldTitle = textHelper.createBoldSpan(title);
        Timber.d(Intrinsics.stringPlus("consent_title :- ", boldTitle));
        // Each emission replaces the whole title; nothing from an earlier value is kept.
        consentBinding.consentTitle.setText(boldTitle);
    }
}
