/*
 * Binds a layout of one container and three text views that declares no variables, passing the
 * text views to TitleBinding and keeping the root container itself. The rebind cycle carries no
 * data: construction and invalidateAll mark a pass as pending and request it, and the pass only
 * settles that pending state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.dalveno.sundhed.sund.R;

public class ContactCardBinding extends TitleBinding {
    /**
     * Layout ids fill slots 1 to 3, so the array of 4 keeps slot 0 for the root container, the
     * only view whose tag the constructor clears.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.txt_title, 1);
        VIEW_IDS.put(R.id.txt_text, 2);
        VIEW_IDS.put(R.id.txt_phone_number, 3);
    }

    public final ConstraintLayout container;
    public long dirtyFlags = -1;

    public ContactCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    // receives the mapped views so they can be handed to the super constructor
    private ContactCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views reach TitleBinding in the order slot 3, R.id.txt_phone_number, then slot
        // 2, R.id.txt_text, then slot 1, R.id.txt_title.
        super(bindingComponent, root, 0, (TextView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[1]
        );

        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // executeBindings() tests no bit. It only clears the flags, which turns hasPendingBindings
            // false.
            this.dirtyFlags = 0x2L;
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
            return dirtyFlags != 0;
        }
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

    // The layout declares no variable.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
