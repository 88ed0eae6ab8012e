/*
 * Binds the dialog layout's views to the fields of DialogBaseBinding and sets no view content at
 * bind time. The public constructor maps the view tree into a 24-slot array. The private one casts
 * each slot into the base constructor's parameter order and schedules one rebind. Each
 * executeBindings pass only clears dirtyFlags, and setViewModel drops any view model handed in
 * through setVariable, so nothing a view shows is set by this class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.dalveno.sundhed.BR;
import dk.dalveno.sundhed.sund.R;
import app.ui.dialog.DialogViewModel;

/**
 * There are no observed values: the local field count is 0 and onFieldChange returns false. dirtyFlags
 * is only ever set by the constructor and cleared by executeBindings().
 */
public class DialogBinding extends DialogBaseBinding {
  /**
   * Slots 1 to 23 come from these ids; slot 0 is the root, which the private constructor casts to
   * LinearLayoutCompat.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.layout_yes_no_dialog, 1);
    sViewsWithIds.put(R.id.txt_yn_dialog_title, 2);
    sViewsWithIds.put(R.id.txt_yn_dialog_text, 3);
    sViewsWithIds.put(R.id.img_yn_horizontal_seperator, 4);
    sViewsWithIds.put(R.id.img_vertical_seperator, 5);
    sViewsWithIds.put(R.id.layout_dialog_left, 6);
    sViewsWithIds.put(R.id.txt_undo, 7);
    sViewsWithIds.put(R.id.layout_dialog_right, 8);
    sViewsWithIds.put(R.id.txt_confirm, 9);
    sViewsWithIds.put(R.id.layout_ok_dialog, 10);
    sViewsWithIds.put(R.id.txt_ok_dialog_title, 11);
    sViewsWithIds.put(R.id.txt_ok_dialog_text, 12);
    sViewsWithIds.put(R.id.img_ok_horizontal_seperator, 13);
    sViewsWithIds.put(R.id.txt_ok, 14);
    sViewsWithIds.put(R.id.layout_non_health_insurance_user, 15);
    sViewsWithIds.put(R.id.img_close, 16);
    sViewsWithIds.put(R.id.txt_title, 17);
    sViewsWithIds.put(R.id.img_horizontal_seperator, 18);
    sViewsWithIds.put(R.id.txt_text, 19);
    sViewsWithIds.put(R.id.layout_different_user, 20);
    sViewsWithIds.put(R.id.img_information, 21);
    sViewsWithIds.put(R.id.txt_different_user_msg, 22);
    sViewsWithIds.put(R.id.img_information_close, 23);
  }
  
  public long dirtyFlags = -1L;
  
  public DialogBinding(DataBindingComponent bindingComponent, View root) {
    // 24 is the slot count: the highest listed slot, 23, plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
  }
  
  private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow DialogBaseBinding's parameter order, not slot order. Slot 16 is
    // closeImage, slot 23 is informationCloseImage and slot 0 is rootLayout. A mismatch fails with
    // ClassCastException or stores the wrong view.
    super(bindingComponent, root, 0, (ImageView)bindings[16], (ImageView)bindings[18], (ImageView)bindings[21], (ImageView)bindings[23], (ImageView)bindings[13], (View)bindings[5], (ImageView)bindings[4], (LinearLayoutCompat)bindings[0], (ConstraintLayout)bindings[6], (ConstraintLayout)bindings[8], (RelativeLayout)bindings[20], (ConstraintLayout)bindings[15], (ConstraintLayout)bindings[10], (ConstraintLayout)bindings[1], (TextView)bindings[9], (TextView)bindings[22], (TextView)bindings[14], (TextView)bindings[12], (TextView)bindings[11], (TextView)bindings[19], (TextView)bindings[17], (TextView)bindings[7], (TextView)bindings[3], (TextView)bindings[2]);
    // Clears the root's binding tag once mapping is done.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // The bit keeps hasPendingBindings() true until the first pass, which clears it and sets no view.
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public void setViewModel(DialogViewModel viewModel) {}

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Same bit as the constructor sets; the next pass only clears it.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports true for BR.viewModel although setViewModel keeps nothing, so a caller cannot tell
    // the value was discarded.
    if (BR.viewModel == variableId) {
      setViewModel((DialogViewModel) variable);
      return true;
    }
    return false;
  }
}
