/*
 * Binding for the insurance selection layout that only resolves views and schedules one empty bind
 * pass. mapBindings fills a ten-slot array from the ids in sViewsWithIds, and the private
 * constructor casts the slots into the base-class fields. The 0x2 flag it sets is later cleared by
 * executeBindings without touching any view. No variable is accepted, so nothing is observed,
 * listened to or rebound.
 */
package app.ui.binding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.dalveno.sundhed.sund.R;

public class HealthInsuranceSelectionBindingImpl extends HealthInsuranceSelectionBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0, the root ScrollView, is not in this map, yet the constructor still reads it by
        // index. The highest slot is 9, so the array size passed to mapBindings must stay at 10 or
        // more.
        sViewsWithIds.put(R.id.layout_parent_health_insurance, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.layout_top_grey, 3);
        sViewsWithIds.put(R.id.img_selection_go_back, 4);
        sViewsWithIds.put(R.id.txt_selection_title, 5);
        sViewsWithIds.put(R.id.txt_who_is_covered_subtext, 6);
        sViewsWithIds.put(R.id.layout_coverages, 7);
        sViewsWithIds.put(R.id.txt_insurance_coverage, 8);
        sViewsWithIds.put(R.id.recycler_vw_health_insurance, 9);
    }

    // views
    @NonNull
    public final android.widget.ScrollView scrollView;

    /**
     * Starts with every bit set; the constructor replaces this with 0x2 before the first rebind
     * request.
     */
    public long mDirtyFlags = -1L;

    public HealthInsuranceSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private HealthInsuranceSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ProgressBar) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x2 is the only bit this class ever sets; it keeps hasPendingBindings true until the
            // scheduled executeBindings zeroes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as not set, so binding a viewModel through this method
        // returns false.
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.ui.insurance.selection.SelectionViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags and binds nothing, since no bit drives any view update in this class.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
