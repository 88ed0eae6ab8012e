package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.DialogViewModel;

/**
 * Holds the dialog views for the yes/no, ok, non-health and different-user layouts. Subclasses
 * pass every view positionally, and most are ImageView or TextView. A swapped argument therefore
 * compiles and silently binds the wrong view.
 */
public abstract class DialogBaseBinding extends ViewDataBinding {
  
  public final TextView confirmText;
  
  public final ImageView closeImage;
  
  public final ImageView informationCloseImage;
  
  public final LinearLayoutCompat rootLayout;
  
  public final ConstraintLayout okDialogLayout;
  
  public final TextView okDialogText;
  
  public final TextView okDialogTitle;
  
  public final TextView okText;
  
  public final TextView undoText;
  
  public final RelativeLayout differentUserLayout;
  
  public final TextView differentUserMsgText;
  
  public final ConstraintLayout dialogLeftLayout;
  
  public final ConstraintLayout dialogRightLayout;
  
  public final ConstraintLayout nonHealthLayout;
  
  public final ConstraintLayout yesNoDialogLayout;
  
  public final TextView yesNoText;
  
  public final TextView yesNoTitle;
  
  /**
   * Field names differ from parameter names: yesNoLayout becomes yesNoDialogLayout,
   * txtYnDialogText becomes yesNoText, differentUserInsuranceLayout becomes differentUserLayout
   * and layoutNonHealthInsuranceUser becomes nonHealthLayout.
   */
  public DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeImage, ImageView horizontal_seperator, ImageView information, ImageView informationCloseImage, ImageView okHorizontalSeperator, View verticalSeperator, ImageView ynHorizontalSeperator, LinearLayoutCompat rootLayout, ConstraintLayout dialogLeftLayout, ConstraintLayout dialogRightLayout, RelativeLayout differentUserInsuranceLayout, ConstraintLayout layoutNonHealthInsuranceUser, ConstraintLayout okDialogLayout, ConstraintLayout yesNoLayout, TextView txtConfirm, TextView txtDifferentUserMsg, TextView txtOk, TextView txtOkDialogText, TextView txtOkDialogTitle, TextView txtText, TextView txtTitle, TextView txtUndo, TextView txtYnDialogText, TextView txtYnDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.informationCloseImage = informationCloseImage;
    this.rootLayout = rootLayout;
    this.dialogLeftLayout = dialogLeftLayout;
    this.dialogRightLayout = dialogRightLayout;
    this.differentUserLayout = differentUserInsuranceLayout;
    this.nonHealthLayout = layoutNonHealthInsuranceUser;
    this.okDialogLayout = okDialogLayout;
    this.yesNoDialogLayout = yesNoLayout;
    this.confirmText = txtConfirm;
    this.differentUserMsgText = txtDifferentUserMsg;
    this.okText = txtOk;
    this.okDialogText = txtOkDialogText;
    this.okDialogTitle = txtOkDialogTitle;
    this.undoText = txtUndo;
    this.yesNoText = txtYnDialogText;
    this.yesNoTitle = txtYnDialogTitle;
  }
  
  public abstract void setViewModel(DialogViewModel paramDialogViewModel);
}
