/*
 * Abstract data-binding holder for the consent screen. It keeps final references to the next
 * button, the acceptance checkbox, the back image, the checkbox container, the progress bar and
 * the two texts, and it declares setViewModel for a ConsentViewModel. ConsentBindingImpl resolves
 * the concrete views from its mapped array and runs the binding lifecycle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.consent.ConsentViewModel;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class ConsentBinding extends ViewDataBinding {
    public final Button nextButton;
    public final MaterialCheckBox consentCheckBox;
    public final ImageView goBackImage;
    public final ConstraintLayout checkboxLayout;
    public final ProgressBar progressBar;
    public final TextView consentText;
    public final TextView consentTitle;

    /**
     * Calls the ViewDataBinding constructor first, then copies each view argument into its field;
     * chkbxConsentAccept becomes consentCheckBox and imgGoBack becomes goBackImage.
     */
    public ConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          Button nextButton, MaterialCheckBox chkbxConsentAccept,
                          ImageView imgGoBack, ConstraintLayout checkboxLayout,
                          ConstraintLayout consentLayout, ProgressBar progressBar,
                          TextView consentText, TextView consentTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.consentCheckBox = chkbxConsentAccept;
        this.goBackImage = imgGoBack;
        this.checkboxLayout = checkboxLayout;
        this.progressBar = progressBar;
        this.consentText = consentText;
        this.consentTitle = consentTitle;
    }

    /**
     * The subclass implements this, and its setVariable forwards BR.viewModel values here.
     */
    public abstract void setViewModel(ConsentViewModel viewModel);
}
