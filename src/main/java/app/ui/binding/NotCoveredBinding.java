/*
 * Binds the not-covered layout. The constructor maps 19 view ids to slots 1 to 19, casts each slot
 * and passes it up to NotCoveredBaseBinding, keeps the root ScrollView itself, tags the root with
 * this binding and schedules a first pass. mDirtyFlags, read and written under the instance
 * monitor, only tracks whether that pass is pending, because setViewModel stores nothing and
 * onFieldChange watches nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.home.uncovered.NotCoveredModel;
import dk.dalveno.sundhed.BR;
import dk.dalveno.sundhed.sund.R;

public class NotCoveredBinding extends NotCoveredBaseBinding {

    /**
     * R.id.progress_bar takes slot 1 here, while the other bindings give it other numbers. Each
     * index must match the cast that reads it in the private constructor.
     */
    public static final SparseIntArray indexByViewId = new SparseIntArray();
    static {
        indexByViewId.put(R.id.progress_bar, 1);
        indexByViewId.put(R.id.layout_what_is_not_covered, 2);
        indexByViewId.put(R.id.img_go_back, 3);
        indexByViewId.put(R.id.txt_what_is_not_covered_title, 4);
        indexByViewId.put(R.id.txt_what_is_not_covered, 5);
        indexByViewId.put(R.id.txt_it_can_be_eg, 6);
        indexByViewId.put(R.id.layout_chronic_diseases, 7);
        indexByViewId.put(R.id.guideline_vertical1, 8);
        indexByViewId.put(R.id.img_cross_mark1, 9);
        indexByViewId.put(R.id.txt_chronic_diseases, 10);
        indexByViewId.put(R.id.txt_chronic_diseases_subtext, 11);
        indexByViewId.put(R.id.layout_sexuality_fertility_pregnancy, 12);
        indexByViewId.put(R.id.guideline_vertical2, 13);
        indexByViewId.put(R.id.img_cross_mark2, 14);
        indexByViewId.put(R.id.txt_sexuality_fertility_pregnancy, 15);
        indexByViewId.put(R.id.txt_sexuality_fertility_pregnancy_subtext, 16);
        indexByViewId.put(R.id.layout_bottom_grey, 17);
        indexByViewId.put(R.id.txt_you_can_still_help, 18);
        indexByViewId.put(R.id.txt_you_can_still_help_text, 19);
    }
    /**
     * Holds -1L once the super constructor returns, and the constructor body then replaces it with
     * 0x2L.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.ScrollView scrollView;

    public NotCoveredBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 20 slots: 19 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, indexByViewId));
    }

    private NotCoveredBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order. img_go_back (slot 3) is the
        // fifth argument and becomes backButton, and txt_you_can_still_help_text (slot 19) is the
        // last and becomes txtYouCanStillHelpText. A view of another class at any mapped id makes
        // its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        // Slot 0 is the root, kept here because the base class has no field for it.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) returns it.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Nonzero, so hasPendingBindings() reports pending work until the first pass clears it.
                mDirtyFlags = 0x2L;
        }
        // Schedules a pass that runs executeBindings, which resets the flags to 0.
        requestRebind();
    }

    // Clears the pending flags; the layout binds no expressions.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    // No observable fields are registered.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Ignores its argument, so the model changes neither the views nor mDirtyFlags.
     */
    @Override
    public void setViewModel(@Nullable NotCoveredModel ViewModel) {
    }

    /**
     * Restores the constructor's pending state, so hasPendingBindings returns true until the next
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true for BR.viewModel although the model is not kept; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((NotCoveredModel) variable);
            return true;
        }
        return false;
    }
}
