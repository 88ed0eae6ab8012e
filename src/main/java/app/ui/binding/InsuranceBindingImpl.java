/*
 * Concrete binding for the not-covered screen, whose views are static. The id table maps 19 layout
 * views to slots 1 to 19, mapBindings fills a 20-slot array with slot 0 as the root LinearLayout,
 * and the constructor passes those views to InsuranceBinding. The dirty flags follow the same
 * pattern as the other bindings here: they start at 0x2 with a rebind request, but executeBindings
 * only clears them and changes no view. setVariable still accepts a viewModel value and forwards
 * it to setViewModel.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.home.uncovered.InsuranceViewModel;

import dk.dalveno.sundhed.BR;
import dk.dalveno.sundhed.sund.R;

public class InsuranceBindingImpl extends InsuranceBinding {

    /**
     * Each index is the array slot the constructor casts. For example, R.id.img_pi_go_back maps to
     * 1, which becomes backButton, and R.id.progress_bar maps to 2, which is cast to ProgressBar.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.img_pi_go_back, 1);
        viewIds.put(R.id.progress_bar, 2);
        viewIds.put(R.id.layout_what_is_not_covered, 3);
        viewIds.put(R.id.txt_what_is_not_covered_title, 4);
        viewIds.put(R.id.txt_what_is_not_covered, 5);
        viewIds.put(R.id.txt_it_can_be_eg, 6);
        viewIds.put(R.id.layout_chronic_diseases, 7);
        viewIds.put(R.id.guideline_vertical1, 8);
        viewIds.put(R.id.img_cross_mark1, 9);
        viewIds.put(R.id.txt_chronic_diseases, 10);
        viewIds.put(R.id.txt_chronic_diseases_subtext, 11);
        viewIds.put(R.id.layout_sexuality_fertility_pregnancy, 12);
        viewIds.put(R.id.guideline_vertical2, 13);
        viewIds.put(R.id.img_cross_mark2, 14);
        viewIds.put(R.id.txt_sexuality_fertility_pregnancy, 15);
        viewIds.put(R.id.txt_sexuality_fertility_pregnancy_subtext, 16);
        viewIds.put(R.id.layout_bottom_grey, 17);
        viewIds.put(R.id.txt_you_can_still_help, 18);
        viewIds.put(R.id.txt_you_can_still_help_text, 19);
    }

    // views
    public final LinearLayout rootLayout;
    public long dirtyFlags;

    public InsuranceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIds));
    }

    private InsuranceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must stay in the order of InsuranceBinding's parameters. Slot 4 is passed
        // twice, as txtWhatIsNotCoveredTitle and as the final titleText, so titleText refers to
        // the what-is-not-covered title view.
        super(bindingComponent, root, 0, (Guideline) bindings[8],
                (Guideline) bindings[13], (ImageView) bindings[9],
                (ImageView) bindings[14], (ImageView) bindings[1],
                (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[3],
                (ProgressBar) bindings[2], (TextView) bindings[10],
                (TextView) bindings[11], (TextView) bindings[6],
                (TextView) bindings[15], (TextView) bindings[16],
                (TextView) bindings[5], (TextView) bindings[4],
                (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[4]);
        // -1 marks every bit during construction and is narrowed to 2, the full-invalidate bit,
        // below.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so it can be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from a view model, so the pass only marks the binding clean, after
        // which hasPendingBindings returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(InsuranceViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll assigns rather than ORs, so any other pending bit is replaced by 0x2.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; a value of the wrong type fails the cast, and any other
        // id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((InsuranceViewModel) variable);
            return true;
        }
        return false;
    }
}
