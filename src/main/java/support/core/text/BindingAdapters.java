package support.core.text;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The text binding adapter the bindings call for their bound strings.
 */
public class BindingAdapters {
    /**
     * TextViewBindingAdapter.setText: sets the text unless it is unchanged.
     */
    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
