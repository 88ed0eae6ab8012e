/*
 * Binds a layout of six views that declares no variables, handing the root as container and the
 * five mapped views to BaseMessageItemBinding. No data flows through it: a binding pass only
 * clears the pending state, and field-change callbacks are ignored.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.dalveno.sundhed.sund.R;

public class MessageItemBinding extends BaseMessageItemBinding {
    /**
     * Ids fill slots 1 to 5; slot 0 is the root, passed as container, and is the only view whose
     * tag the constructor clears.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.img_message_indicator, 1);
        VIEW_IDS.put(R.id.txt_message_title, 2);
        VIEW_IDS.put(R.id.txt_message_date, 3);
        VIEW_IDS.put(R.id.txt_message_subtitle, 4);
        VIEW_IDS.put(R.id.img_seperator_line, 5);
    }

    /**
     * The constructor overwrites this with 0x2 before requestRebind() runs.
     */
    public long dirtyFlags = -1;

    public MessageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    // receives the mapped views so they can be handed to the super constructor
    private MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Text views go in by position: txtMessageDate receives slot 3, R.id.txt_message_date, and
        // txtMessageTitle slot 2, R.id.txt_message_title.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[5],
                (ConstraintLayout) bindings[0], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[2]
        );

        this.container.setTag(null);

        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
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
        // Both paths return false, so a change callback never requests a rebind; the base was
        // given 0 observer slots.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Makes hasPendingBindings true until the requested pass zeroes the flags.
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
