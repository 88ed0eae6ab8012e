/*
 * Renders a message description into binding.detailsText each time the observed value changes,
 * choosing between a clickable-link layout and plain text. When the text holds an anchor tag,
 * TextHelper splits out the first link, its address goes into the static AppConfig.redirectUrl,
 * and its visible text is highlighted with a LinkClickableSpan bound to the fragment. Otherwise
 * the HTML is stripped and the result is shown as plain text, and a null value leaves the view
 * unchanged.
 */
package app.messagedetails.listeners;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;

import app.ui.binding.DetailsBaseBinding;
import app.network.AppConfig;
import app.text.TextHelper;

import dk.dalveno.sundhed.ui.messagedetails.MessageDetailsFragment;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class DescriptionObserver implements Observer {
    public final DetailsBaseBinding binding;
    public final MessageDetailsFragment fragment;

    public DescriptionObserver(DetailsBaseBinding detailsBaseBinding, MessageDetailsFragment messageDetailsFragment) {
        this.binding = detailsBaseBinding;
        this.fragment = messageDetailsFragment;
    }

    @Override
    public final void onChanged(Object value) {
        DetailsBaseBinding binding = this.binding;
        MessageDetailsFragment fragment = this.fragment;
        String text = (String) value;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (text != null) {
            Intrinsics.checkNotNullExpressionValue(text, "text");
            // The match is case-sensitive, so a tag written as <A HREF= takes the plain-text path
            // and is stripped.
            if (StringsKt.contains(text, "<a href=", false)) {
                Timber.d("Its a text with hyperlink");
                TextHelper textHelper = TextHelper.INSTANCE;
                List<String> links = textHelper.parseFirstLink(text);
                // The cast requires parseFirstLink to return an ArrayList. Index 0 is used as the
                // visible link text and index 1 as the address, so only that first link becomes
                // clickable.
                ArrayList<String> linkParts = (ArrayList) links;
                // The link target is kept for the web screen opened on click
                String url = linkParts.get(1);
                Intrinsics.checkNotNullParameter(url, "<set-?>");
                // Because this is a single static field, every description that carries a link
                // overwrites it, and it ends up holding the latest address.
                AppConfig.redirectUrl = url;
                LinkClickableSpan span = new LinkClickableSpan(fragment);
                String linkText = linkParts.get(0);
                SpannableString spannableString = textHelper.highlightSentence(text, linkText, false, true, true, span, true);
                Timber.d(Intrinsics.stringPlus("Message Details description final string : ", spannableString));
                binding.detailsText.setText(spannableString);
                // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the
                // highlighted text would still show but would not respond.
                binding.detailsText.setMovementMethod(LinkMovementMethod.getInstance());
                return;
            }
            Timber.d("Its a normal text, without link");
            binding.detailsText.setText(TextHelper.INSTANCE.stripHtml(text));
        }
    }
}
