/*
 * Binds the welcome layout with nothing to update: the constructor finds three views, tags the
 * root with this binding and sets the single full-refresh bit, and executeBindings only clears it.
 * hasPendingBindings therefore reports true from construction or from invalidateAll until the next
 * pass.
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

public class WelcomeBinding extends WelcomeBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_tryg_batch, 1);
        sViewsWithIds.put(R.id.txt_tryg_welcome, 2);
    }
    public final ConstraintLayout mboundView0;

    public WelcomeBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the image and text at 1 and 2 come from sViewsWithIds, and the root at slot 0
        // is found by its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private WelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // 0x1 replaces the all-ones field initializer, which runs before this body. Being
                // the only bit, it also serves invalidateAll.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // The layout declares no variable.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
