/*
 * Binds a layout to a PersonalCoverageViewModel: mapBindings finds 13 views, they go to
 * BaseHealthInsuranceBinding, and the first binding pass puts one click listener on subtitleView.
 * A click reaches onIndexedClick, which sets the model's unavailable value to true when a model is
 * present. Because the model is read at click time, setViewModel needs no view updates, and
 * dirtyFlags, guarded by the instance lock, only decides whether the listener is attached again.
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

import app.coverage.PersonalCoverageViewModel;
import app.ui.listener.ViewClickListener;
import dk.dalveno.sundhed.BR;
import dk.dalveno.sundhed.sund.R;

public class HealthInsuranceBinding extends BaseHealthInsuranceBinding implements ViewClickListener.IndexedClickCallback {
    /**
     * Ids fill slots 2 to 12; slots 0 and 1 are the views found by binding tag and the two whose
     * tags the constructor clears.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.img_main_menu_go_back, 2);
        VIEW_IDS.put(R.id.layout_parent_health_insurance, 3);
        VIEW_IDS.put(R.id.progress_bar, 4);
        VIEW_IDS.put(R.id.layout_top_grey, 5);
        VIEW_IDS.put(R.id.txt_health_insurance_title, 6);
        VIEW_IDS.put(R.id.txt_who_is_covered, 7);
        VIEW_IDS.put(R.id.txt_who_is_covered_subtext, 8);
        VIEW_IDS.put(R.id.txt_when_ur_covered_subtext, 9);
        VIEW_IDS.put(R.id.layout_coverages, 10);
        VIEW_IDS.put(R.id.txt_insurance_coverage, 11);
        VIEW_IDS.put(R.id.recycler_vw_health_insurance, 12);
    }

    public final LinearLayout rootLayout;
    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1;

    public HealthInsuranceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
    }

    // receives the mapped views so they can be handed to the super constructor
    private HealthInsuranceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the subtitle argument and so becomes subtitleView, the view that receives
        // clicks; titleView is slot 6, found by R.id.txt_health_insurance_title, and topContainer
        // is slot 10, found by R.id.layout_coverages.
        super(bindingComponent, root, 0, (ImageView) bindings[2],
                (ConstraintLayout) bindings[10], (LinearLayout) bindings[3],
                (ConstraintLayout) bindings[5], (ProgressBar) bindings[4],
                (RecyclerView) bindings[12],
                (TextView) bindings[6], (TextView) bindings[11],
                (TextView) bindings[1], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[8]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Id 1 is passed, but onIndexedClick never reads the id, so any click from this listener
        // has the same effect.
        this.clickListener = new ViewClickListener(this, 1);

        synchronized (this) {
            // executeBindings() tests only 0x2, so the listener is attached on the first pass. The view
            // model bit 0x1 causes no further work.
            this.dirtyFlags = 0x2L;
        }

        requestRebind();

    }

    @Override
    public final void onIndexedClick(int id, View view) {
        PersonalCoverageViewModel theViewModel = this.viewModel;
        boolean hasViewModel = (theViewModel != null);
        if (hasViewModel) {
            theViewModel.unavailable.setValue(true);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are cleared under the lock before views are touched, so bits set during the pass
        // survive for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            this.subtitleView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(PersonalCoverageViewModel theViewModel) {
        // Assigning the field is all a click needs, since onIndexedClick reads it directly each
        // time.
        this.viewModel = theViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Notifies property observers of the binding under BR.viewModel.
        this.notifyPropertyChanged(BR.viewModel);
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs the flags, so a pending 0x1 is lost and the next pass
        // reattaches the listener.
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A non-null argument of another type fails the cast; any other variable id is reported as
        // not handled.
        if (BR.viewModel == variableId) {
            setViewModel((PersonalCoverageViewModel) variable);
            return true;
        }
        return false;
    }
}
