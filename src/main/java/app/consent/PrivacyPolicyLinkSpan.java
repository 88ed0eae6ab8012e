/*
 * Turns a span of text into a link: a click makes the consent fragment's navigation controller
 * navigate to whatever AppUtils.getLink returns for PRIVACY_POLICY, exactly as PrivacyPolicySpan
 * does.
 */
package app.consent;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.main.AppUtils;

import dk.dalveno.sundhed.ui.consent.ConsentFragment;

public final class PrivacyPolicyLinkSpan extends ClickableSpan {
    public final ConsentFragment fragment;

    public PrivacyPolicyLinkSpan(ConsentFragment consentFragment) {
        this.fragment = consentFragment;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        NavHostFragment.findNavController(this.fragment).navigate(AppUtils.getLink("PRIVACY_POLICY"));
    }
}
