/*
 * Abstract holder for the views of a dialog layout with consent, error, not-insured and message
 * sections. A subclass maps the layout and passes the views in. The constructor stores most of
 * them under section-based field names, and the subclass supplies setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.DialogViewModel;

public abstract class DialogBaseBinding extends ViewDataBinding {
  
  public final TextView consentRevokeConfirm;
  
  public final ImageView nonInsuranceButton;
  
  /**
   * Holds the informationCloseImage parameter, while nonInsuranceButton takes closeImage.
   */
  public final ImageView messageButton;
  
  public final LinearLayoutCompat rootLayout;
  
  public final ConstraintLayout errorLayout;
  
  public final TextView errorText;
  
  public final TextView errorTitle;
  
  public final TextView errorButton;
  
  public final TextView consentRevokeUndo;
  
  public final RelativeLayout messageLayout;
  
  public final TextView messageText;
  
  /**
   * Holds the dialogLeftLayout parameter; consentActionButton below holds dialogRightLayout.
   */
  public final ConstraintLayout consentCloseButton;
  
  public final ConstraintLayout consentActionButton;
  
  public final ConstraintLayout nonInsuranceLayout;
  
  public final ConstraintLayout consentLayout;
  
  public final TextView consentRevokeText;
  
  public final TextView consentRevokeTitle;
  
  /**
   * Field names differ from parameter names: fields are named for the section DialogFragment
   * shows (yesNoLayout becomes consentLayout, okDialogLayout errorLayout, differentUserInsuranceLayout
   * messageLayout, layoutNonHealthInsuranceUser nonInsuranceLayout, closeImage nonInsuranceButton).
   */
  public DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeImage, ImageView horizontal_seperator, ImageView information, ImageView informationCloseImage, ImageView okHorizontalSeperator, View verticalSeperator, ImageView ynHorizontalSeperator, LinearLayoutCompat rootLayout, ConstraintLayout dialogLeftLayout, ConstraintLayout dialogRightLayout, RelativeLayout differentUserInsuranceLayout, ConstraintLayout layoutNonHealthInsuranceUser, ConstraintLayout okDialogLayout, ConstraintLayout yesNoLayout, TextView txtConfirm, TextView txtDifferentUserMsg, TextView txtOk, TextView txtOkDialogText, TextView txtOkDialogTitle, TextView txtText, TextView txtTitle, TextView txtUndo, TextView txtYnDialogText, TextView txtYnDialogTitle) {
    // _localFieldCount is the number of observable slots the base ViewDataBinding reserves;
    // DialogBinding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.nonInsuranceButton = closeImage;
    this.messageButton = informationCloseImage;
    this.rootLayout = rootLayout;
    this.consentCloseButton = dialogLeftLayout;
    this.consentActionButton = dialogRightLayout;
    this.messageLayout = differentUserInsuranceLayout;
    this.nonInsuranceLayout = layoutNonHealthInsuranceUser;
    this.errorLayout = okDialogLayout;
    this.consentLayout = yesNoLayout;
    // The consentRevoke fields take the texts of the yes/no section: txtConfirm, txtUndo,
    // txtYnDialogText and txtYnDialogTitle.
    this.consentRevokeConfirm = txtConfirm;
    this.messageText = txtDifferentUserMsg;
    // The error fields take the texts of the ok section: txtOk for the button, plus
    // txtOkDialogText and txtOkDialogTitle.
    this.errorButton = txtOk;
    this.errorText = txtOkDialogText;
    this.errorTitle = txtOkDialogTitle;
    this.consentRevokeUndo = txtUndo;
    this.consentRevokeText = txtYnDialogText;
    this.consentRevokeTitle = txtYnDialogTitle;
  }
  
  /**
   * DialogBinding implements this as a no-op, so a view model passed through setVariable is
   * accepted but never kept.
   */
  public abstract void setViewModel(DialogViewModel paramDialogViewModel);
}
