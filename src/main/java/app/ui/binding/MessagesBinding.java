/*
 * Binds the message list layout. Six view ids map to slots 1 to 6, and the constructor casts each
 * slot and passes it to MessagesBaseBinding, then tags the root with this binding and schedules a
 * first pass. setVariable accepts only BR.viewModel and setViewModel keeps nothing, so mDirtyFlags
 * only records whether a pass is still pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.message.list.MessagesViewModel;
import dk.dalveno.sundhed.BR;
import dk.dalveno.sundhed.sund.R;

public class MessagesBinding extends MessagesBaseBinding {

    /**
     * R.id.progress_bar is slot 5 here. Slot numbers are per class and must match the casts in the
     * private constructor.
     */
    public static final SparseIntArray indexByViewId = new SparseIntArray();
    static {
        indexByViewId.put(R.id.layout_parent1, 1);
        indexByViewId.put(R.id.txt_posts, 2);
        indexByViewId.put(R.id.img_close_posts, 3);
        indexByViewId.put(R.id.img_seperator_line, 4);
        indexByViewId.put(R.id.progress_bar, 5);
        indexByViewId.put(R.id.recycler_vw_messages, 6);
    }
    public long mDirtyFlags = -1L;

    public MessagesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for seven slots: six mapped ids plus slot 0, the root LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, indexByViewId));
    }

    private MessagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and becomes layoutParent, and recycler_vw_messages, slot 6, becomes
        // messagesRecycler.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's plain tag; the binding itself is stored next under R.id.dataBinding.
        layoutParent.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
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
     * Ignores its argument, so calling it neither changes a view nor marks bindings dirty.
     */
    @Override
    public void setViewModel(@Nullable MessagesViewModel ViewModel) {
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * A non-null object of another class under BR.viewModel fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((MessagesViewModel) variable);
            return true;
        }
        return false;
    }
}
