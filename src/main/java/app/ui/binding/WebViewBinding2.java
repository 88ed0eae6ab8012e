/*
 * Binds a layout made of the views at img_go_back, txt_sundhed_title, img_seperator, progress_bar
 * and web_view. Five view ids map to slots 1 to 5, and the constructor casts them into
 * WebContentBaseBinding, keeps the root ConstraintLayout itself and tags the root with this
 * binding. mDirtyFlags marks a pending pass: it is set by the constructor and invalidateAll and
 * cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.sundhed.handlers.SundhedViewModel;
import dk.dalveno.sundhed.BR;
import dk.dalveno.sundhed.sund.R;

public class WebViewBinding2 extends WebContentBaseBinding {

    public static final SparseIntArray indexByViewId = new SparseIntArray();
    static {
        indexByViewId.put(R.id.img_go_back, 1);
        indexByViewId.put(R.id.txt_sundhed_title, 2);
        indexByViewId.put(R.id.img_seperator, 3);
        indexByViewId.put(R.id.progress_bar, 4);
        indexByViewId.put(R.id.web_view, 5);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WebViewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for six slots: five mapped ids plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, indexByViewId));
    }

    private WebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the base parameter order, not slot order: slots 1, 3, 4, 2, 5. Two
        // ImageViews lead, so passing slots 1 and 3 the other way round would still compile.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[5]
            );
        // Slot 0 is the root, held here rather than in the base class.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings() report pending work until the next pass resets it.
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
    public void setViewModel(@Nullable SundhedViewModel ViewModel) {
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * A non-null object under BR.viewModel that is not a SundhedViewModel fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((SundhedViewModel) variable);
            return true;
        }
        return false;
    }
}
