/*
 * Turns a privacy text into clickable text. TextHelper.parseFirstLink returns a list: element 1 is
 * stored as AppConfig.GDPR_POLICY_URL, and element 0 is highlighted by
 * TextHelper.highlightSentence with a PrivacyPolicySpan attached. LinkMovementMethod is then set
 * so that taps reach the span, whose onClick opens the web fragment.
 */
package app.ixmerex.ui;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;

import app.ui.binding.IxmeRexBaseBinding;
import app.network.AppConfig;
import app.text.TextHelper;

import dk.dalveno.sundhed.ui.home.stressstopline.IxmeRexLineFragment;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;

import timber.log.Timber;

/**
 * Makes the privacy text clickable so that its first link opens the privacy policy in the app.
 */
public final class PrivacyPolicyObserver implements Observer {

    public final IxmeRexBaseBinding binding;

    public final IxmeRexLineFragment fragment;

    @Override
    public final void onChanged(Object o) {
        IxmeRexBaseBinding binding = this.binding;
        IxmeRexLineFragment fragment = this.fragment;
        String string = (String) o;
        TextHelper textHelper = TextHelper.INSTANCE;
        List<String> links = textHelper.parseFirstLink(string);

        // The cast needs parseFirstLink to return an ArrayList, and the list needs at least two
        // entries; otherwise a ClassCastException or IndexOutOfBoundsException is thrown.
        String gdprUrl = ((ArrayList<String>) links).get(1);
        // This is a static field, so the value outlives this observer and is seen by any code that
        // reads AppConfig.GDPR_POLICY_URL.
        AppConfig.GDPR_POLICY_URL = gdprUrl;

        PrivacyPolicySpan span = new PrivacyPolicySpan(fragment);

        String firstLink = ((ArrayList<String>) links).get(0);

        String secondLink = ((ArrayList<String>) links).get(1);
        SpannableString spantext = textHelper.highlightSentence(string, firstLink, false, true, true, span, true);

        Timber.d("privacy policy final string : " + spantext);

        binding.textPrivacyPolicy.setText(spantext);
        // A TextView passes touches to a ClickableSpan only with LinkMovementMethod set, so
        // without this the link would not react.
        binding.textPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * @param binding {@link app.ui.binding.IxmeRexBaseBinding}
     * @param fragment {@link IxmeRexLineFragment}
     */
    public PrivacyPolicyObserver(IxmeRexBaseBinding binding, IxmeRexLineFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
}
