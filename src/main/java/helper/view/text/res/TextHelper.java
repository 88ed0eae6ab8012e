/*
 * Looks up a string resource through the fragment and shows it in the given TextView.
 */
package helper.view.text.res;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Outlined helper of the app: shows a string resource of the fragment in a text view. Not the
 * same class as app.text.TextHelper.
 */
public final class TextHelper {

    private TextHelper() {
    }

    /**
     * getString needs the fragment attached to a context and throws IllegalStateException
     * otherwise.
     */
    public static void setText(Fragment fragment, int stringId, TextView view) {
        view.setText(fragment.getString(stringId));
    }
}
