/*
 * Binds the message details layout. It maps four view ids to slots 1 to 4, casts them into
 * DetailsBaseBinding, keeps the root ScrollView itself and tags the root with this binding.
 * mDirtyFlags tracks a pending pass: the constructor and invalidateAll set it under the instance
 * monitor, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.messagedetails.listeners.MessageDetailsViewModel;
import dk.dalveno.sundhed.BR;
import dk.dalveno.sundhed.sund.R;

public class MessageDetailsBinding extends DetailsBaseBinding {

    public static final SparseIntArray indexByViewId = new SparseIntArray();
    static {
        indexByViewId.put(R.id.layout_message_details, 1);
        indexByViewId.put(R.id.img_go_back, 2);
        indexByViewId.put(R.id.txt_message_details_title, 3);
        indexByViewId.put(R.id.txt_message_details_text, 4);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.ScrollView scrollView;

    public MessageDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for five slots: the four mapped ids plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, indexByViewId));
    }

    private MessageDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 trade places in the call. txt_message_details_text (slot 4) becomes
        // detailsText and txt_message_details_title (slot 3) becomes titleText, matching the base
        // parameter order. Slot 1, the layout, is not kept by the base.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root view, and this subclass keeps it because the base class has no field
        // for it.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Nonzero, so hasPendingBindings() reports pending work until the first pass runs.
                mDirtyFlags = 0x2L;
        }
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
     * Ignores its argument, so nothing is stored or rescheduled.
     */
    @Override
    public void setViewModel(@Nullable MessageDetailsViewModel ViewModel) {
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only BR.viewModel is accepted; other ids return false and leave the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((MessageDetailsViewModel) variable);
            return true;
        }
        return false;
    }
}
