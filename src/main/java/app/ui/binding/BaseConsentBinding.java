/*
 * Holds the views of a layout bound to a ConsentRevokeViewModel as public final fields, so a
 * subclass that finds the views passes them up once and callers reach them without lookups. The
 * constructor hands the binding component, root and observable slot count to ViewDataBinding and
 * stores a subset of its view arguments. The model field is filled through the abstract
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import dk.dalveno.sundhed.ui.consent.revoke.support.ConsentRevokeViewModel;

public abstract class BaseConsentBinding extends ViewDataBinding {
    public final ImageView closeImage;
    public final ConstraintLayout consentAppLayout;
    public final ConstraintLayout consentHotlineLayout;
    public final ConstraintLayout consentRevokeLayout;
    public final ConstraintLayout consentHeaderLayout;
    public final ConstraintLayout consentContainer;

    public final TextView headerText;

    public final TextView appText;

    public final TextView hotlineText;

    public final TextView revokeText;

    public final TextView closeText;

    public final TextView descriptionText;

    /**
     * Public and not final; it stays null until setViewModel or a direct assignment sets it.
     */
    public ConsentRevokeViewModel viewModel;

    /**
     * Fields take arguments by position, not always by matching name: consentAppLayout holds
     * consentAppImage, appText holds consentAppText, closeText holds consentAppToDisableText and
     * descriptionText holds consentHotlineToDisableText.
     */
    public BaseConsentBinding(Object bindingComponent, View root, int localFieldCount, ImageView closeImage,
                              ImageView seperatorImg, ImageView seperatorLineImg,
                              ConstraintLayout rootLayout, ConstraintLayout consentAppImage,
                              ConstraintLayout consentHotlineLayout, ConstraintLayout consentRevokeLayout,
                              ConstraintLayout consentHeaderLayout, ConstraintLayout consentContainer,
                              TextView headerText, TextView consentAppText,
                              TextView consentHotlineText, TextView consentRevokeText,
                              TextView consentAppToDisableText, TextView consentHotlineToDisableText,
                              TextView consentRevokeToDisableText) {
        super(bindingComponent, root, localFieldCount);

        this.closeImage = closeImage;
        this.consentAppLayout = consentAppImage;
        this.consentHotlineLayout = consentHotlineLayout;
        this.consentRevokeLayout = consentRevokeLayout;
        this.consentHeaderLayout = consentHeaderLayout;
        this.consentContainer = consentContainer;
        this.headerText = headerText;
        this.appText = consentAppText;
        this.hotlineText = consentHotlineText;
        this.revokeText = consentRevokeText;
        this.closeText = consentAppToDisableText;
        this.descriptionText = consentHotlineToDisableText;
    }

    /**
     * In ConsentBinding2 this assigns viewModel, reports the change under BR.viewModel and
     * requests a rebind.
     */
    public abstract void setViewModel(ConsentRevokeViewModel theViewModel);
}
