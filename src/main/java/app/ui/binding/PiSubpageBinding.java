/*
 * Binds the sub-page layout's views to the fields of PiSubpageBaseBinding plus its own
 * LinearLayout root, and sets no view content at bind time. The constructor maps the tree into 10
 * slots, passes slots 1 to 9 to the base constructor in its parameter order and schedules one
 * rebind. executeBindings only clears dirtyFlags, and setViewModel ignores its argument.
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
import androidx.recyclerview.widget.RecyclerView;

import dk.dalveno.sundhed.BR;
import dk.dalveno.sundhed.sund.R;
import app.insurance.coverage.NorneRoSubViewModel;

/**
 * The local field count is 0 and onFieldChange returns false, so no observed value can mark this
 * binding stale. Only the constructor sets a bit.
 */
public class PiSubpageBinding extends PiSubpageBaseBinding {
  /**
   * Slots 1 to 9 come from these ids; slot 0 is the root, cast to LinearLayout and kept as
   * rootLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.img_subpage_go_back, 1);
    sViewsWithIds.put(R.id.layout_parent_pi, 2);
    sViewsWithIds.put(R.id.progress_bar, 3);
    sViewsWithIds.put(R.id.layout_top_grey, 4);
    sViewsWithIds.put(R.id.txt_pi_subpage_title, 5);
    sViewsWithIds.put(R.id.txt_pi_subpage_info, 6);
    sViewsWithIds.put(R.id.layout_coverages, 7);
    sViewsWithIds.put(R.id.txt_insurance_coverage, 8);
    sViewsWithIds.put(R.id.recycler_vw_pi_subcoverges_insurance, 9);
  }
  
  /**
   * The -1 lasts only until the constructor body overwrites it with 2.
   */
  public long dirtyFlags = -1L;
  
  public final LinearLayout rootLayout;
  
  public PiSubpageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  
  private PiSubpageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's parameter order, not slot order. Slot 2,
    // layout_parent_pi, is passed as insurancesLayout, and slot 9 as the RecyclerView.
    super(bindingComponent, root, 0, (ImageView)bindings[1], (ConstraintLayout)bindings[7], (LinearLayout)bindings[2], (ConstraintLayout)bindings[4], (ProgressBar)bindings[3], (RecyclerView)bindings[9], (TextView)bindings[8], (TextView)bindings[6], (TextView)bindings[5]);
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // 2L keeps hasPendingBindings() true until the first pass, which sets no view and clears the bits.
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
  
  /**
   * Left empty, so setVariable below returns true for BR.viewModel even though the value is
   * discarded.
   */
  @Override
  public void setViewModel(NorneRoSubViewModel viewModel) {}

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Same bit the constructor sets; the next pass just clears it.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((NorneRoSubViewModel) variable);
      return true;
    }
    return false;
  }
}
