/*
 * Concrete fingerprint-screen binding that wires one click listener and turns a click into a
 * request to show the biometric prompt. The constructor maps 9 view slots, builds callback with
 * this binding and id 1, sets dirty bit 0x2 and requests a rebind. executeBindings then attaches
 * callback to skipButton while that bit is set. setViewModel stores the SessionViewModel and sets
 * bit 0x1, and because onIndexedClick reads the stored model at click time, a model set after the
 * first pass still takes effect without reattaching the listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.login.biometric.callbacks.SessionViewModel;
import app.ui.listener.ViewClickListener;

import dk.dalveno.sundhed.BR;
import dk.dalveno.sundhed.sund.R;

public class FingerprintBindingImpl extends FingerprintBindingBase implements app.ui.listener.ViewClickListener.IndexedClickCallback {

    /**
     * Slots 0 and 1 have no entry here; the constructor reads them as the root ConstraintLayout
     * and as skipButton.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layout_finger_print_img, 2);
        viewIds.put(R.id.img_finger_print, 3);
        viewIds.put(R.id.txt_img_finger_print_icon_text, 4);
        viewIds.put(R.id.layout_finger_print_registration, 5);
        viewIds.put(R.id.txt_finger_print_title, 6);
        viewIds.put(R.id.txt_finger_print_subtitle, 7);
        viewIds.put(R.id.txt_skip_over, 8);
    }

    public long dirtyFlags;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.view.View.OnClickListener callback;

    public FingerprintBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private FingerprintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows FingerprintBindingBase: bindings[1] becomes skipButton, and
        // bindings[8], passed last, ends up as titleText.
        super(bindingComponent, root, 0, (Button) bindings[1],
                (ImageView) bindings[3], (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[5], (TextView) bindings[7],
                (TextView) bindings[6], (TextView) bindings[4],
                (TextView) bindings[8]);
        this.dirtyFlags = -1L;
        this.skipButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.callback = new app.ui.listener.ViewClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onIndexedClick(int sourceId, View callbackArg_0) {

        // With no view model set, the click is ignored instead of throwing.
        boolean viewModelJavaLangObjectNull = (FingerprintBindingImpl.this.mViewModel) != null;

        if (viewModelJavaLangObjectNull) {
            SessionViewModel viewModel = FingerprintBindingImpl.this.mViewModel;
            // setValue must run on the main thread, which is where view click callbacks arrive.
            viewModel.showBiometricPrompt.setValue(Boolean.TRUE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full-invalidate bit 0x2 attaches the listener. A later setViewModel alone
        // leaves flags at 1, and 1 & 2 = 0, so this block is skipped; that is harmless because the
        // same callback object is already attached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.skipButton.setOnClickListener(callback);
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
    public void setViewModel(SessionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // OR keeps a pending 0x2 bit, so setting a model before the first pass does not cancel
            // listener attachment: 2 | 1 = 3, and 3 & 2 is nonzero.
            dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners on this binding that viewModel changed, and
        // requestRebind schedules the pass that consumes the new bit.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
        // Only BR.viewModel is handled; a value of another type fails the cast, and any other id
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((SessionViewModel) variable);
            return true;
        }
        return false;
    }
}
