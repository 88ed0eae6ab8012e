/*
 * Stateless text helpers that style strings with spans, regroup policy numbers, strip HTML, read
 * the first link from HTML, compute today's start in millis and check connectivity. Most methods
 * stand alone. highlightSentence calls stripHtml when its input is HTML, so span offsets match the
 * visible text. It also reads the primary colour through the application singleton held in app.
 */
package app.text

import android.content.Context
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import dk.dalveno.sundhed.SundhedApplication
import dk.dalveno.sundhed.sund.R
import org.jsoup.Jsoup
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TextHelper {
    @JvmField val app: SundhedApplication = SundhedApplication.Companion.getInstance()
    fun createBoldSpan(inputString : String): SpannableString {
        Timber.d("inputString : $inputString")
        // Bolds only up to the first space; with no space the whole string is bolded.
        val firstWord = inputString.split(" ")[0]
        val firstWordLength = firstWord.length
        val outputString = SpannableString(inputString)
        outputString.setSpan(StyleSpan(Typeface.BOLD), 0, firstWordLength,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        Timber.d("outputString : $outputString")
        return outputString
    }

    fun createBoldSpanWrapped(inputString : String, isSpacesRemoved : Boolean): SpannableString {
        Timber.d("inputString : $inputString")
        // The first word's length is measured before spaces become newlines; the swap is one
        // character for one, so offsets still match and the bold covers the first line, e.g.
        // "Hello World" becomes "Hello\nWorld" with bold over 0..5.
        val firstWord = inputString.split(" ")[0]
        val firstWordLength = firstWord.length
        var input = inputString
        if(isSpacesRemoved) {
            input = inputString.replace(" ", "\n", true)
        }
        val outputString = SpannableString(input)
        outputString.setSpan(StyleSpan(Typeface.BOLD), 0, firstWordLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        Timber.d("outputString : $outputString")
        return outputString
    }

    // This method to transform the policy number
    fun formatPolicyNumber(inputString : String) : String {
        // Expects at least three characters, since substring(0,3) runs on the raw input.
        Timber.d("inputString : $inputString")
        val length = inputString.length
        Timber.d("inputStringLength : $length")
        // The first three characters are kept unchanged as a prefix, joined to the grouped digits
        // by one space.
        val initialFGR = inputString.substring(0,3)
        Timber.d("initialFGR : $initialFGR")
        val remainingPolicyNumber = inputString.substring(3,length)
        Timber.d("remainingPolicyNumber : $remainingPolicyNumber")
        val policyLength = remainingPolicyNumber.length
        Timber.d("remainingPolicyNumber Length: $policyLength")
        // Zeros right after the prefix are counted and dropped; if every remaining character is
        // zero, the grouped part is empty and only the prefix and a space are returned.
        var leadingZeros = 0
        for (char in remainingPolicyNumber) {
            if (char == '0') {
                Timber.d("Skipping the element")
                leadingZeros++
            } else {
                break
            }
        }
        val actualPolicyNumber = remainingPolicyNumber.substring(leadingZeros, policyLength)
        Timber.d("actualPolicyNumber: $actualPolicyNumber")
        val actualPolicyLength = actualPolicyNumber.length
        Timber.d("actualPolicyNumber Length: $actualPolicyLength")
        // The number is walked from the right so groups of three form from the end. count tracks
        // the position within a group, and counter is the 1-based position of the current
        // character. A dot goes before every third character unless that character is the leftmost
        // one. Example: "ABC0001234567" gives prefix "ABC", digits "1234567", then "67", ".567",
        // "34.567", ".234.567", "1.234.567", so the result is "ABC 1.234.567". With "123456",
        // counter equals the length at the last group, so no leading dot appears: "123.456".
        val reversePolicyNumber = actualPolicyNumber.reversed()
        Timber.d("reversePolicyNumber: $reversePolicyNumber")
        var counter = 1
        var count = 1
        var formatedPolicy = ""
        for(char in reversePolicyNumber) {
            if(count == 3) {
                Timber.d("counter $counter")
                Timber.d("actualPolicyLength $actualPolicyLength")
                formatedPolicy = if(counter < actualPolicyLength) {
                    ".$char$formatedPolicy"
                } else {
                    "$char$formatedPolicy"
                }
                counter++
                Timber.d("formatedPolicy $formatedPolicy")
                count = 1
            } else {
                formatedPolicy = "$char$formatedPolicy"
                count++
                counter++
                Timber.d("formatedPolicy $formatedPolicy")
            }
        }
        Timber.d("formatedPolicy: $formatedPolicy")
        val finalPolicyFormat = "$initialFGR $formatedPolicy"
        Timber.d("finalPolicyFormat: $finalPolicyFormat")

        return finalPolicyFormat
    }


    /**
     * fromHtml renders the markup, and toString keeps only the plain characters, which are then
     * trimmed. Below Android N the one-argument overload is the branch actually reached.
     */
    @Suppress("DEPRECATION")
    fun stripHtml(inputString: String) : String {
        Timber.d("inputString : $inputString")
        val outputString = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(inputString, Html.FROM_HTML_MODE_LEGACY).toString().trim()
        } else {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(inputString, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(inputString)
            }).toString().trim()
        }
        Timber.d("outputString : $outputString")
        return outputString
    }

    /**
     * Formats now as a day-only string and parses it back, dropping the time of day. The result is
     * the epoch millis of midnight at the start of today in the formatter's default time zone.
     */
    fun getCurrentDateMillis(): Long {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
        val currentDate = simpleDateFormat.format(Date())
        Timber.d("currentDate :- $currentDate")
        return simpleDateFormat.parse(currentDate).time
    }

    /**
     * This method will return List contains two elements in the two string format
     * first element is title and second element is link
     * */
    fun parseFirstLink(inputString: String): List<String> {
        val outputList = ArrayList<String>()
        Timber.d("inputString : $inputString")
        // Only the first <a> element is read, and later links are ignored. The href value is taken
        // as written.
        val element = Jsoup.parse(inputString).select("a").first()
        val link = element.attr("href")
        val title = element.text()
        outputList.add(title)
        outputList.add(link)

        Timber.d("outputList : $outputList")
        return outputList
    }

    /**
     * Before Android Q, the connected flag of the active NetworkInfo decides; an exception there
     * is logged and the method falls through to false. From Q on, the active network counts when
     * its capabilities include cellular, Wi-Fi or Ethernet transport. With no capabilities, for
     * example no active network, the result is false.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        var isNetworkAvailable = true
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                isNetworkAvailable = activeNetwork?.isConnected == true
                if (isNetworkAvailable) {
                    Timber.d("update_status : Network is available : true")
                } else {
                    Timber.d("update_status : Network is available : False")
                }
                return isNetworkAvailable
            } catch (e: Exception) {
                Timber.d("update_status : ${e.message}")
            }
        } else {
            val network = cm.activeNetwork
            val connection = cm.getNetworkCapabilities(network)
            if (connection != null) {
                isNetworkAvailable =
                    (connection.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || connection.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || connection.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                return isNetworkAvailable
            }
        }
        Timber.d("update_status : Network is available : False")
        return false
    }

    /**
     * Marks the first case-insensitive match of sentence with the primary colour, then optionally
     * adds bold, underline and the caller's click span over the same range. sentence must occur in
     * the text, whose HTML is first stripped when isHTML is set, because its index sets the range.
     * Example: "Read our terms" with "TERMS" gives start 9 and end 14.
     */
    fun highlightSentence(inputString: String, sentence: String, isBold: Boolean, isUnderLine : Boolean, isClickable : Boolean, clickableSpan : ClickableSpan?, isHTML : Boolean) : SpannableString {
        val splitInputString = if (isHTML) {
            stripHtml(inputString)
        } else {
            inputString
        }
        val spannableString = SpannableString(splitInputString)
        Timber.d("inputSpannableString : $spannableString")
        val start = spannableString.indexOf(sentence,0, true)
        val length = start + sentence.length
        spannableString.setSpan(ForegroundColorSpan(app.getColor(R.color.colorPrimary)), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (isBold) {
            spannableString.setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (isUnderLine) {
            spannableString.setSpan(UnderlineSpan(), start, length, 0)
        }
        if (isClickable) {
            // When isClickable is set but clickableSpan is null, no click span is added.
            if (clickableSpan != null) {
                spannableString.setSpan(clickableSpan, start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        Timber.d("outputString : $spannableString")
        return spannableString
    }
}
