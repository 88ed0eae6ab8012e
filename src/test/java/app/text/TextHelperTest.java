/*
 * Pins TextHelper's policy-number formatting, HTML stripping, first-link parsing and sentence
 * highlighting with fixed inputs, including the inputs on which each rule throws.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.text.style.ForegroundColorSpan;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The text rules the screens format policy numbers, message texts and links with. */
@RunWith(RobolectricTestRunner.class)
public class TextHelperTest {
    private final TextHelper text = TextHelper.INSTANCE;

    @Test
    public void policyNumbersKeepTheirPrefixAndGroupDigitsInThrees() {
        // The first three characters stay as a prefix followed by a space. Leading zeros after the
        // prefix are dropped, and the remaining digits are grouped in threes with dots: 6520012345
        // gives 652 and 12.345.
        assertEquals("652 12.345", text.formatPolicyNumber("6520012345"));
        assertEquals("ABC 1.234.567", text.formatPolicyNumber("ABC0001234567"));
        // When only zeros follow the prefix, the result is just the prefix and its space.
        assertEquals("680 ", text.formatPolicyNumber("680000"));
        // Input shorter than three characters throws, because there is no full prefix.
        assertThrows(StringIndexOutOfBoundsException.class, () -> text.formatPolicyNumber("65"));
    }

    @Test
    public void htmlIsStrippedAndTheFirstLinkParsed() {
        assertEquals("Ring til os nu", text.stripHtml("<p>Ring <b>til</b> os nu</p>").trim());
        // parseFirstLink returns the link text first and the URL second, and ignores every link
        // after the first.
        assertEquals(Arrays.asList("persondata", "https://privacy.example/personoplysninger"),
                text.parseFirstLink("Læs om <a href=\"https://privacy.example/personoplysninger\">persondata</a> og <a href=\"x\">y</a>"));
    }

    @Test
    public void highlightMarksTheSentenceAndFailsWhenItIsMissing() {
        CharSequence marked = text.highlightSentence("Se privacy.example/personoplysninger her", "privacy.example/personoplysninger", true, true, false, null, false);
        ForegroundColorSpan[] spans = ((android.text.Spanned) marked).getSpans(0, marked.length(), ForegroundColorSpan.class);
        // The first colour span must start at index 3, where the marked sentence begins after "Se
        // ".
        assertEquals(3, ((android.text.Spanned) marked).getSpanStart(spans[0]));
        // A sentence that does not occur in the text throws instead of returning the text
        // unmarked.
        assertThrows(IndexOutOfBoundsException.class,
                () -> text.highlightSentence("Ingen link her", "privacy.example", false, false, false, null, false));
    }
}
