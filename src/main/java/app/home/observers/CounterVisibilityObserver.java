/*
 * Observes the unread-message count of the home view model as a string; any other text, "3" for
 * example, is shown as it is.
 */
package app.home.observers;

import android.view.View;

import app.ui.binding.HomeBinding;

import androidx.lifecycle.Observer;

/**
 * Shows the unread-message badge with its count, or hides it when the count is "0".
 */
public final class CounterVisibilityObserver implements Observer<String> {
    public final HomeBinding binding;

    public CounterVisibilityObserver(HomeBinding homeBinding) {
        this.binding = homeBinding;
    }

    @Override
    public final void onChanged(String count) {
        // Badge and count text always change visibility together.
        if (count == null || count.equals("0")) {
            this.binding.imgBgMessageCounter.setVisibility(View.GONE);
            this.binding.textMessageCounter.setVisibility(View.GONE);
        } else {
            this.binding.imgBgMessageCounter.setVisibility(View.VISIBLE);
            this.binding.textMessageCounter.setVisibility(View.VISIBLE);
            // The count is written only when it is shown, so a hidden badge keeps its last text.
            this.binding.textMessageCounter.setText(count);
        }
    }
}
