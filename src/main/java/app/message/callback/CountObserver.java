/*
 * Observes a count string and toggles a binding's count badge: "0" hides both the image and the
 * text, and any other value shows both and writes the value into the text.
 */
package app.message.callback;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.binding.ProfileBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CountObserver implements Observer {
    public final ProfileBaseBinding binding;

    public CountObserver(ProfileBaseBinding profileBaseBinding) {
        this.binding = profileBaseBinding;
    }

    @Override
    public final void onChanged(Object value) {
        String count = (String) value;
        // areEqual compares null-safely, so a null count takes the visible branch.
        if (Intrinsics.areEqual(count, "0")) {
            this.binding.postCountImage.setVisibility(View.GONE);
            this.binding.postCountText.setVisibility(View.GONE);
        } else {
            this.binding.postCountImage.setVisibility(View.VISIBLE);
            this.binding.postCountText.setVisibility(View.VISIBLE);
            this.binding.postCountText.setText(count);
        }
    }
}
