/*
 * Concrete consent-screen binding. A static table maps layout view ids to array slots, and the
 * constructor resolves the views through mapBindings and hands them to ConsentBinding. A
 * dirtyFlags word tracks whether a binding pass is pending: the constructor sets bit 0x2 and calls
 * requestRebind, executeBindings clears the flags without updating any view, and
 * hasPendingBindings reports whether any bit is still set. setVariable is the generic entry point
 * that forwards a viewModel value to setViewModel.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.consent.ConsentViewModel;

import com.google.android.material.checkbox.MaterialCheckBox;

import dk.dalveno.sundhed.BR;
import dk.dalveno.sundhed.sund.R;

public class ConsentBindingImpl extends ConsentBinding {

    /**
     * Slot numbers must match the casts in the private constructor: slot 8 is read as the Button,
     * 7 as the checkbox and 1 as the ProgressBar. Slot 0 has no entry here and is read as the root
     * ScrollView.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.progress_bar, 1);
        viewIds.put(R.id.layout_consent, 2);
        viewIds.put(R.id.img_go_back, 3);
        viewIds.put(R.id.txt_consent_title, 4);
        viewIds.put(R.id.txt_consent_text, 5);
        viewIds.put(R.id.layout_checkbox, 6);
        viewIds.put(R.id.chkbx_consent_accept, 7);
        viewIds.put(R.id.btn_next, 8);
    }

    public long dirtyFlags;
    // views
    public final ScrollView rootScroll;

    public ConsentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 9 slots: one for each mapped index from 1 to 8, plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private ConsentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[8],
                (MaterialCheckBox) bindings[7], (ImageView) bindings[3],
                (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[2],
                (ProgressBar) bindings[1], (TextView) bindings[5],
                (TextView) bindings[4]);
        // -1 sets every bit while the fields are being set up; the value is narrowed to 2, the
        // full-invalidate bit, below.
        this.dirtyFlags = -1L;
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        // Tags the root with this object under R.id.dataBinding so the binding can be found again
        // from its view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so right after construction (flags 2) this returns true until
            // executeBindings has run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ConsentViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted, and a value that is not a ConsentViewModel fails the cast
        // with ClassCastException. Any other id returns false so the caller knows the variable was
        // not handled.
        if (BR.viewModel == variableId) {
            setViewModel((ConsentViewModel) variable);
            return true;
        }
        return false;
    }
}
