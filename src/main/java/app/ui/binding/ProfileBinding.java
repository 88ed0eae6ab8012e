/*
 * Wires the logout text of the profile screen to a logout action and keeps the current
 * ProfileViewModel for that action. The constructor maps the tree into 25 slots, creates one click
 * listener, sets the start bit and requests a rebind. The first executeBindings pass attaches the
 * listener. A click then reaches onIndexedClick, which reads the view model at that moment,
 * records a tracking event, logs out through the view model's application and requests the login
 * screen.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.dalveno.sundhed.BR;
import dk.dalveno.sundhed.sund.R;
import app.ui.listener.ViewClickListener;
import app.message.callback.ProfileViewModel;
import java.util.HashMap;
import java.util.Objects;
import app.logging.TealiumTracker;

/**
 * dirtyFlags bits: 0x1 view model replaced, 0x2 set only by the constructor. executeBindings() acts on 0x2
 * alone, so the logout listener is attached once and a new view model triggers no view update.
 */
public class ProfileBinding extends ProfileBaseBinding implements ViewClickListener.IndexedClickCallback {


  /**
   * Slots 2 to 24 come from these ids. Slot 0 is the root ConstraintLayout and slot 1 is the
   * logout text; neither is listed here.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_user_greetings, 2);
    sViewsWithIds.put(R.id.img_user_profile_close, 3);
    sViewsWithIds.put(R.id.health_insurance_layout, 4);
    sViewsWithIds.put(R.id.txt_policy_number, 5);
    sViewsWithIds.put(R.id.txt_policy_number_value, 6);
    sViewsWithIds.put(R.id.personal_insurance_layout, 7);
    sViewsWithIds.put(R.id.txt_personal_policy_number, 8);
    sViewsWithIds.put(R.id.txt_personal_policy_number_value, 9);
    sViewsWithIds.put(R.id.layout_coverage_check, 10);
    sViewsWithIds.put(R.id.txt_coverage_check, 11);
    sViewsWithIds.put(R.id.img_proceed_arrow, 12);
    sViewsWithIds.put(R.id.layout_posts, 13);
    sViewsWithIds.put(R.id.img_line_seperator1, 14);
    sViewsWithIds.put(R.id.txt_posts, 15);
    sViewsWithIds.put(R.id.img_post_count, 16);
    sViewsWithIds.put(R.id.txt_post_count, 17);
    sViewsWithIds.put(R.id.img_line_seperator2, 18);
    sViewsWithIds.put(R.id.layout_consent, 19);
    sViewsWithIds.put(R.id.txt_consent, 20);
    sViewsWithIds.put(R.id.img_line_seperator3, 21);
    sViewsWithIds.put(R.id.layout_settings, 22);
    sViewsWithIds.put(R.id.txt_settings, 23);
    sViewsWithIds.put(R.id.img_line_seperator4, 24);
  }

  
  public final View.OnClickListener logoutListener;
  public ProfileBinding(DataBindingComponent bindingComponent, View root) {
    // 25 slots, 0 to 24: one more than the highest listed slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
  }
  
  /**
   * Declared after the constructors, but it is still initialized before the constructor body runs,
   * so the 2L set there replaces this -1.
   */
  public long dirtyFlags = -1L;
  
  
  private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow ProfileBaseBinding's parameter order. For example, slot 4 is
    // healthInsuranceLayout, slot 1 is txtLogout and slot 2 is txtUserGreetings.
    super(bindingComponent, root, 0, (ConstraintLayout)bindings[4], (ImageView)bindings[14], (ImageView)bindings[18], (ImageView)bindings[21], (ImageView)bindings[24], (ImageView)bindings[16], (ImageView)bindings[12], (ImageView)bindings[3], (ConstraintLayout)bindings[19], (ConstraintLayout)bindings[10], (ConstraintLayout)bindings[13], (ConstraintLayout)bindings[0], (ConstraintLayout)bindings[22], (ConstraintLayout)bindings[7], (TextView)bindings[20], (TextView)bindings[11], (TextView)bindings[1], (TextView)bindings[8], (TextView)bindings[9], (TextView)bindings[5], (TextView)bindings[6], (TextView)bindings[17], (TextView)bindings[15], (TextView)bindings[23], (TextView)bindings[2]);
    this.rootLayout.setTag(null);
    this.logoutText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.logoutListener = new ViewClickListener(this, 1);
    synchronized (this) {
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    // Example: after setViewModel, dirtyFlags is 0x1 and 0x1 & 0x2 is 0, so the listener is not
    // set again. Since the field was zeroed above, hasPendingBindings turns false after this pass.
    if ((dirtyFlags & 0x2L) != 0L)
      this.logoutText.setOnClickListener(this.logoutListener); 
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
  public final void onIndexedClick(int id, View v) {
    ProfileViewModel viewModel = this.viewModel;
    boolean isNotNull = (viewModel != null);
    // With no view model the click does nothing, not even tracking.
    if (isNotNull) {
      Objects.requireNonNull(viewModel);
      // Track the logout before the session is cleared
      HashMap<String, String> params = new HashMap<>();
      params.put("custom_event", "logout");
      TealiumTracker.trackEvent("my profile screen", params);
      // application.logout() returns before gotoLoginData is set, so whatever observes
      // gotoLoginData reacts after the logout call.
      viewModel.application.logout();
      viewModel.gotoLoginData.setValue(Boolean.TRUE);
    }
  }
  
  @Override
  public void setViewModel(ProfileViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces all pending bits; with 0x2, the next pass sets the same listener object again.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((ProfileViewModel) variable);
      return true;
    }
    return false;
  }
}
