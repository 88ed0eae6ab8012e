/*
 * Binds the login options layout without any data: the constructor locates 18 views, passes them
 * in the order the base constructor declares and tags the root with this binding. The only dirty
 * bit, 0x2, marks a full refresh set by the constructor and invalidateAll. executeBindings clears
 * it and touches no view, and setViewModel discards its argument. So setVariable returns true for
 * the viewModel id without changing anything shown.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.login.option.LoginOptionViewModel;
import dk.dalveno.sundhed.BR;
import dk.dalveno.sundhed.sund.R;

public class LoginOptionsBinding extends LoginOptionsBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_login_options, 1);
        sViewsWithIds.put(R.id.img_tryg_batch, 2);
        sViewsWithIds.put(R.id.txt_login_options, 3);
        sViewsWithIds.put(R.id.txt_login_options_warning, 4);
        sViewsWithIds.put(R.id.btn_nemid_login, 5);
        sViewsWithIds.put(R.id.img_nemid, 6);
        sViewsWithIds.put(R.id.txt_nemid_login, 7);
        sViewsWithIds.put(R.id.img_cheveron1, 8);
        sViewsWithIds.put(R.id.btn_mitid_login, 9);
        sViewsWithIds.put(R.id.img_mitid, 10);
        sViewsWithIds.put(R.id.txt_mitid_login, 11);
        sViewsWithIds.put(R.id.img_cheveron2, 12);
        sViewsWithIds.put(R.id.txt_login_help, 13);
        sViewsWithIds.put(R.id.underline, 14);
        sViewsWithIds.put(R.id.layout_web_view, 15);
        sViewsWithIds.put(R.id.progress_bar, 16);
        sViewsWithIds.put(R.id.txt_data_loading_message, 17);
    }

    public LoginOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is one more than the highest table index, 17. Slot 0 is not in the table, so it is
        // taken from the layout's binding tag and becomes layoutOptions.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private LoginOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is the slot sViewsWithIds gives that view's id, cast to the parameter's
        // type. For example, R.id.txt_login_help maps to 13, which fills txtLoginHelp and so
        // textTitle.
        super(bindingComponent, root, 0
                , (ImageView) bindings[9]
                , (ImageView) bindings[5]
                , (ImageView) bindings[8]
                , (ImageView) bindings[12]
                , (ImageView) bindings[10]
                , (ImageView) bindings[6]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[15]
                , (ProgressBar) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[13]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[11]
                , (TextView) bindings[7]
                , (ImageView) bindings[14]
        );
        // layoutOptions was found by its binding tag, so the tag is cleared now that the view has
        // been located.
        this.layoutOptions.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(LoginOptionViewModel viewModel) {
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((LoginOptionViewModel) variable);
            return true;
        }
        return false;
    }
}
