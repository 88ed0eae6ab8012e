/*
 * Keeps one text view in step with the title LiveData of a ContactViewModel, and gives the other
 * contacts views to its base binding. setViewModel, invalidateAll and onFieldChange each set a
 * dirtyFlags bit under the object lock and request a rebind. executeBindings then takes and clears
 * all bits at once, moves the single observer to the current title source and writes its value
 * into emptyText. That value is null when there is no view model or no title.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.dalveno.sundhed.BR;
import dk.dalveno.sundhed.sund.R;
import app.ui.contact.ContactViewModel;

public class ContactsBinding extends BaseProgressListBinding {
  /**
   * Maps layout ids to slots of the array that mapBindings fills. Slots 0 and 1 are not listed
   * here, and the size of 5 passed in the public constructor covers slots 0 to 4.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.progress_bar, 2);
    sViewsWithIds.put(R.id.layout_contact, 3);
    sViewsWithIds.put(R.id.recycler_vw_contacts, 4);
  }
  
  // Bit flags of the bindings that still need to be refreshed
  public long dirtyFlags = -1L;
  
  public final ScrollView scrollRoot;
  
  public ContactsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  
  private ContactsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 matches the single index 0 registered and read in onFieldChange.
    super(bindingComponent, root, 1, (ConstraintLayout)bindings[3], (ProgressBar)bindings[2], (RecyclerView)bindings[4], (TextView)bindings[1]);
    this.scrollRoot = (ScrollView)bindings[0];
    this.scrollRoot.setTag(null);
    this.emptyText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // 0x4 lies inside the 0x7 mask of executeBindings, so the first pass registers the title
      // observer and sets the text before any view model is given.
      this.dirtyFlags = 4L;
    } 
    requestRebind();
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      // Reading and zeroing the bits in one locked step means a change that arrives during the
      // pass sets a fresh bit and gets its own later pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    String emptyTextContactViewModelTitle = null;
    ContactViewModel viewModel = this.viewModel;
    if ((dirtyFlags & 0x7L) != 0L) {
      LiveData<String> contactViewModelTitle = (viewModel != null) ? viewModel.title : null;
      // Re-registering on each pass moves the observer off an old view model's title; with a null
      // source, slot 0 observes nothing.
      updateLiveDataRegistration(0, contactViewModelTitle);
      if (contactViewModelTitle != null)
        emptyTextContactViewModelTitle = (String)contactViewModelTitle.getValue(); 
    } 
    if ((dirtyFlags & 0x7L) != 0L)
      TextViewBindingAdapter.setText(this.emptyText, emptyTextContactViewModelTitle); 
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
    if (localFieldId != 0)
      return false; 
    return onChangeViewModelTitle((LiveData)object, fieldId);
  }
  
  private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
    // Only fieldId 0, a change of the whole LiveData value, marks the title stale; other ids
    // return false.
    if (fieldId != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
      return true;
    } 
  }
  
  @Override
  public void setViewModel(ContactViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((ContactViewModel) variable);
      return true;
    }
    return false;
  }
}
