package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.dalveno.sundhed.BR;
import dk.dalveno.sundhed.sund.R;

/**
 * Binding for the health insurance screen. Its only runtime work is attaching one click listener
 * to subtitleText, which forwards clicks to the view model.
 */
public class HealthInsuranceBindingImpl extends RecyclerBaseBinding implements app.ui.listener.ViewClickListener.IndexedClickCallback {

    /**
     * Maps layout view ids to slots in the bindings array. Slot 0 (the root ScrollView) and slot 1
     * (subtitleText) are not listed; the constructor still reads them by index.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_parent_health_insurance, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.layout_top_grey, 4);
        sViewsWithIds.put(R.id.img_go_back, 5);
        sViewsWithIds.put(R.id.txt_health_insurance_title, 6);
        sViewsWithIds.put(R.id.txt_who_is_covered, 7);
        sViewsWithIds.put(R.id.txt_who_is_covered_subtext, 8);
        sViewsWithIds.put(R.id.txt_when_ur_covered, 9);
        sViewsWithIds.put(R.id.txt_when_ur_covered_subtext, 10);
        sViewsWithIds.put(R.id.layout_coverages, 11);
        sViewsWithIds.put(R.id.txt_insurance_coverage, 12);
        sViewsWithIds.put(R.id.recycler_vw_health_insurance, 13);
    }

    @NonNull
    public final android.widget.ScrollView scrollView;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Bit 0x1 means the view model was replaced, and 0x2 means a full rebind. The value starts as
     * -1 (all bits set) until the constructor narrows it to 0x2.
     */
    public long dirtyFlags = -1L;

    public HealthInsuranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 14 is the size of the bindings array. It must exceed the highest slot in sViewsWithIds,
        // which is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private HealthInsuranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order exactly. The 0 means no
        // observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.ProgressBar) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
        );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.subtitleText.setTag(null);
        // Tagging the root with this binding lets it be looked up again from the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new app.ui.listener.ViewClickListener(this, 1);
        synchronized (this) {
            // Only 0x2 is set, so the first executeBindings attaches the listener. Nothing here is
            // bound from the view model itself.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x1 from setViewModel, even though
            // executeBindings acts on 0x2 only.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.viewModel is the viewModel variable id, as in notifyPropertyChanged below. Any other
        // id is reported as not set. A value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((app.ui.healthinsurance.InsuranceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.ui.healthinsurance.InsuranceViewModel ViewModel) {
        // The model is stored before the dirty bit is set, so a rebind triggered by the flag reads
        // the new model.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads viewModel once into a local so a concurrent setViewModel cannot null it between the
     * check and the call. With no view model the click does nothing.
     */
    @Override
    public final void onIndexedClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        app.ui.healthinsurance.InsuranceViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.gotoWhatIsNotCovered.setValue(Boolean.TRUE);
        }
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. Changes that arrive during this pass set
        // bits again and cause another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listener is attached only on a full rebind. Replacing the model does not need it,
        // because the callback reads the model at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.subtitleText.setOnClickListener(mCallback1);
        }
    }
}
