/*
 * Holds the message details layout's views as typed final fields and leaves setViewModel to
 * subclasses. MessageDetailsBinding finds the views, passes them to this constructor and
 * implements the setter.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.messagedetails.listeners.MessageDetailsViewModel;

public abstract class DetailsBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.TextView detailsText;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Of the four views received, layoutMessageDetails is not stored, so callers can reach only
     * the back button and the two text views.
     */
    public DetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , androidx.constraintlayout.widget.ConstraintLayout layoutMessageDetails
        , android.widget.TextView detailsText
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.detailsText = detailsText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable MessageDetailsViewModel viewModel);
}
