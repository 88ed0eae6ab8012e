/*
 * Shows three strings of a NorneRoViewModel in three text views and turns a click on the container
 * view into a navigation request on that view model. Each string is a LiveData held in its own
 * observer slot, 0 to 2. When one emits, onFieldChange routes the slot to a handler that sets its
 * dirty bit, and the next executeBindings pass re-reads only the sources whose mask that bit hits.
 * The constructor creates the click listener once, and it is attached only on the first pass or
 * after invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.dalveno.sundhed.BR;
import dk.dalveno.sundhed.sund.R;
import app.ui.listener.ViewClickListener;
import nornero.viewmodel.NorneRoViewModel;

/**
 * dirtyFlags bits: 0x1 description, 0x2 examplesTitle, 0x4 prerequisite, 0x8 view model replaced,
 * 0x10 set only by the constructor. Each text mask in executeBindings is its bit plus 0x8 and 0x10, e.g.
 * 0x19 = 0x10 | 0x8 | 0x1.
 */
public class InsuranceDetailsBinding extends BaseMessagesBinding implements ViewClickListener.IndexedClickCallback {
  /**
   * Slots 5 to 15 come from these ids; slots 0 to 4 are not listed, and the size of 16 in the
   * public constructor covers slots 0 to 15.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.img_details_go_back, 5);
    sViewsWithIds.put(R.id.progress_bar, 6);
    sViewsWithIds.put(R.id.layout_insurance_details, 7);
    sViewsWithIds.put(R.id.txt_insurance_details_title, 8);
    sViewsWithIds.put(R.id.txt_what_covers_ur_insurance, 9);
    sViewsWithIds.put(R.id.txt_important_to_know, 10);
    sViewsWithIds.put(R.id.recycler_vw_insurance_details, 11);
    sViewsWithIds.put(R.id.layout_bottom_grey, 12);
    sViewsWithIds.put(R.id.txt_before_u_report_ur_injury, 13);
    sViewsWithIds.put(R.id.txt_start_treatment, 14);
    sViewsWithIds.put(R.id.img_start_treatment, 15);
  }
  
  public final View.OnClickListener containerClickListener;
  
  // Bit flags of the bindings that still need to be refreshed
  public long dirtyFlags = -1L;
  
  public final LinearLayout rootLayout;
  
  public InsuranceDetailsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }
  
  private InsuranceDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3, (ImageView)bindings[5], (ImageView)bindings[15], (ConstraintLayout)bindings[12], (ConstraintLayout)bindings[7], (ConstraintLayout)bindings[4], (ProgressBar)bindings[6], (RecyclerView)bindings[11], (TextView)bindings[13], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[10], (TextView)bindings[1], (TextView)bindings[8], (TextView)bindings[14], (TextView)bindings[9]);
    this.container.setTag(null);
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.bodyView.setTag(null);
    this.phoneView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Built with this binding as its IndexedClickCallback and an id of 1, which onIndexedClick
    // does not read.
    this.containerClickListener = new ViewClickListener(this, 1);
    synchronized (this) {
      // 0x10 is in every mask in executeBindings, so the first refresh attaches the listener and reads
      // all three texts.
      this.dirtyFlags = 16L;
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
    // All three start as null, so a missing view model or source clears the matching text view
    // instead of leaving its old text.
    String prerequisiteValue = null;
    NorneRoViewModel viewModel = this.viewModel;
    String examplesTitleValue = null;
    String descriptionValue = null;
    // Example: when only description emits, dirtyFlags is 0x1. 0x1 & 0x19 is nonzero, but 0x1 &
    // 0x1A and 0x1 & 0x1C are 0, so only slot 0 is re-registered and only phoneView is rewritten.
    // After setViewModel the value is 0x8, which hits all three masks and refreshes every text.
    if ((0x1FL & dirtyFlags) != 0L) {
      if ((dirtyFlags & 0x19L) != 0L) {
        LiveData<String> descriptionData = (viewModel != null) ? viewModel.description : null;
        // Index 0 here must match case 0 in onFieldChange, which sets bit 0x1. Indices 1 and 2 pair the same
        // way with 0x2 and 0x4, within the local field count of 3.
        updateLiveDataRegistration(0, descriptionData);
        if (descriptionData != null)
          descriptionValue = (String)descriptionData.getValue(); 
      } 
      if ((dirtyFlags & 0x1AL) != 0L) {
        LiveData<String> examplesTitleData = (viewModel != null) ? viewModel.examplesTitle : null;
        updateLiveDataRegistration(1, examplesTitleData);
        if (examplesTitleData != null)
          examplesTitleValue = (String)examplesTitleData.getValue(); 
      } 
      if ((dirtyFlags & 0x1CL) != 0L) {
        LiveData liveData = (viewModel != null) ? viewModel.prerequisite : null;
        updateLiveDataRegistration(2, liveData);
        if (liveData != null)
          prerequisiteValue = (String)liveData.getValue(); 
      } 
    } 
    if ((dirtyFlags & 0x10L) != 0L)
      this.container.setOnClickListener(this.containerClickListener); 
    // The texts cross over: prerequisite goes to titleView, examplesTitle to bodyView and
    // description to phoneView.
    if ((dirtyFlags & 0x1CL) != 0L)
      TextViewBindingAdapter.setText(this.titleView, prerequisiteValue); 
    if ((dirtyFlags & 0x1AL) != 0L)
      TextViewBindingAdapter.setText(this.bodyView, examplesTitleValue); 
    if ((dirtyFlags & 0x19L) != 0L)
      TextViewBindingAdapter.setText(this.phoneView, descriptionValue); 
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
    // The id is ignored, and with no view model the click does nothing.
    NorneRoViewModel viewModel = this.viewModel;
    boolean isNotNull = (viewModel != null);
    if (isNotNull)
      viewModel.gotoBookClaim.setValue(Boolean.valueOf(true)); 
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any id other than 0, 1 or 2 returns false, so no rebind is requested for it.
    switch (localFieldId) {
      case 2:
        return onChangeViewModelPrerequisite((LiveData)object, fieldId);
      case 1:
        return onChangeViewModelExamplesTitle((LiveData)object, fieldId);
      case 0:
        return onChangeViewModelDescription((LiveData)object, fieldId);
    } 
    return false;
  }
  
  private boolean onChangeViewModelDescription(LiveData<String> ViewModelDescription, int fieldId) {
    // Only fieldId 0, a change of the LiveData's whole value, sets bit 0x1. The two handlers below
    // follow the same rule for 0x2 and 0x4.
    if (fieldId != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
      return true;
    } 
  }
  
  private boolean onChangeViewModelExamplesTitle(LiveData<String> ViewModelExamplesTitle, int fieldId) {
    if (fieldId != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
      return true;
    } 
  }
  
  private boolean onChangeViewModelPrerequisite(LiveData<String> ViewModelPrerequisite, int fieldId) {
    if (fieldId != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x4L;
      return true;
    } 
  }
  
  @Override
  public void setViewModel(NorneRoViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigned, not OR-ed; nothing is lost, because 0x10 is in every mask and re-reads all three
      // sources.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((NorneRoViewModel) variable);
      return true;
    }
    return false;
  }
}
