/*
 * For each consent text the LiveData emits, TextHelper.highlightSentence marks the privacy-policy
 * link text with a PrivacyPolicyLinkSpan bound to the fragment. The resulting span is then shown
 * in the consent text view. This is the same flow as ConsentLinkTextObserver, differing only in
 * the span class.
 */
package app.consent;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;

import androidx.lifecycle.Observer;

import app.text.TextHelper;
import app.ui.binding.ConsentBinding;
import dk.dalveno.sundhed.ui.consent.ConsentFragment;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class ConsentTextObserver implements Observer<String> {
    public final ConsentBinding binding;
    public final ConsentFragment fragment;

    public ConsentTextObserver(ConsentBinding consentBinding, ConsentFragment consentFragment) {
        this.binding = consentBinding;
        this.fragment = consentFragment;
    }

    @Override
    public final void onChanged(String savedText) {
        ConsentBinding consentBinding = this.binding;
        ConsentFragment consentFragment = this.fragment;
        // A new span is made on every emission, so each text update gets its own span instance.
        PrivacyPolicyLinkSpan linkSpan = new PrivacyPolicyLinkSpan(consentFragment);
        TextHelper textHelper = TextHelper.INSTANCE;
        SpannableString linkedText = textHelper.highlightSentence(savedText, "privacy.example/personoplysninger", false, false, true, linkSpan, true);
        Timber.d(Intrinsics.stringPlus("consent_text :- ", linkedText));
        consentBinding.consentText.setText(linkedText);
        // Set after the text so the view handles taps on clickable spans; without it the link
        // would not respond.
        consentBinding.consentText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
