/*
 * For each consent text the LiveData emits, TextHelper.highlightSentence marks the privacy-policy
 * link text with a PrivacyPolicySpan bound to the fragment. The resulting span is then shown in
 * the consent text view. This mirrors ConsentTextObserver, which uses PrivacyPolicyLinkSpan
 * instead.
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

public final class ConsentLinkTextObserver implements Observer<String> {
    public final ConsentBinding binding;
    public final ConsentFragment fragment;

    public ConsentLinkTextObserver(ConsentBinding consentBinding, ConsentFragment consentFragment) {
        this.binding = consentBinding;
        this.fragment = consentFragment;
    }

    @Override
    public final void onChanged(String consentText) {
        ConsentBinding consentBinding = this.binding;
        ConsentFragment consentFragment = this.fragment;
        // A new span is made on every emission, so each text update gets its own span instance.
        PrivacyPolicySpan span = new PrivacyPolicySpan(consentFragment);
        TextHelper textHelper = TextHelper.INSTANCE;
        SpannableString linkedText = textHelper.highlightSentence(consentText, "privacy.example/personoplysninger", false, false, true, span, true);
        Timber.d(Intrinsics.stringPlus("consent_text :- ", linkedText));
        consentBinding.consentText.setText(linkedText);
        // LinkMovementMethod is what lets clickable spans in a TextView receive taps; without it
        // the marked text would be styled but not respond.
        consentBinding.consentText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
