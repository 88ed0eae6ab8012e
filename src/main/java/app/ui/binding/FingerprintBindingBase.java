/*
 * Abstract binding for the fingerprint registration screen. It keeps the skip button, two
 * container layouts and one text view as fields, plus the mViewModel that FingerprintBindingImpl
 * reads when the skip button is clicked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.login.biometric.callbacks.SessionViewModel;

public abstract class FingerprintBindingBase extends ViewDataBinding {
    public final Button skipButton;
    public final ConstraintLayout fingerprintLayout;
    public final ConstraintLayout registrationLayout;
    public final TextView titleText;
    /**
     * Assigned by the subclass's setViewModel and null until then; the click handler checks for
     * null before use.
     */
    public SessionViewModel mViewModel;

    public FingerprintBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                  Button skipButton, ImageView imgFingerPrint,
                                  ConstraintLayout fingerprintLayout,
                                  ConstraintLayout registrationLayout, TextView titleText,
                                  TextView fingerPrintSubtitle, TextView fingerPrintTitle,
                                  TextView imgFingerPrintIconText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.skipButton = skipButton;
        this.fingerprintLayout = fingerprintLayout;
        this.registrationLayout = registrationLayout;
        // titleText is filled from the imgFingerPrintIconText argument, which the subclass passes
        // as slot 8; the titleText argument is only passed on to nothing here.
        this.titleText = imgFingerPrintIconText;
    }

    public abstract void setViewModel(SessionViewModel viewModel);
}
