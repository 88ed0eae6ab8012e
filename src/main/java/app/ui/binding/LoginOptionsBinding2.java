/*
 * Binds the login options layout. The constructor maps view ids to array slots, casts each slot to
 * its view class for LoginOptionsBaseBinding2, tags the root with this binding and schedules a
 * first binding pass. mDirtyFlags records whether that pass is pending: the constructor and
 * invalidateAll set it, and executeBindings clears it. setVariable routes BR.viewModel to a setter
 * that keeps nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.claims.api.LoginViewModel;
import dk.dalveno.sundhed.BR;
import dk.dalveno.sundhed.sund.R;

public class LoginOptionsBinding2 extends LoginOptionsBaseBinding2 {

    /**
     * Maps 24 view ids to slots 1 to 24 and leaves slot 0 for the root. Indices are per class, so
     * R.id.img_go_back is 16 here but 2 in MessageDetailsBinding.
     */
    public static final SparseIntArray indexByViewId = new SparseIntArray();
    static {
        indexByViewId.put(R.id.layout_login_options, 1);
        indexByViewId.put(R.id.img_tryg_batch, 2);
        indexByViewId.put(R.id.txt_login_options, 3);
        indexByViewId.put(R.id.txt_login_options_warning, 4);
        indexByViewId.put(R.id.btn_nemid_login, 5);
        indexByViewId.put(R.id.img_nemid, 6);
        indexByViewId.put(R.id.txt_nemid_login, 7);
        indexByViewId.put(R.id.img_cheveron1, 8);
        indexByViewId.put(R.id.btn_mitid_login, 9);
        indexByViewId.put(R.id.img_mitid, 10);
        indexByViewId.put(R.id.txt_mitid_login, 11);
        indexByViewId.put(R.id.img_cheveron2, 12);
        indexByViewId.put(R.id.txt_login_help, 13);
        indexByViewId.put(R.id.underline, 14);
        indexByViewId.put(R.id.layout_web_view, 15);
        indexByViewId.put(R.id.img_go_back, 16);
        indexByViewId.put(R.id.img_go_back_help, 17);
        indexByViewId.put(R.id.img_close, 18);
        indexByViewId.put(R.id.txt_title, 19);
        indexByViewId.put(R.id.txt_sundhed_title, 20);
        indexByViewId.put(R.id.img_seperator, 21);
        indexByViewId.put(R.id.progress_bar, 22);
        indexByViewId.put(R.id.txt_data_loading_message, 23);
        indexByViewId.put(R.id.web_view, 24);
    }
    public long mDirtyFlags = -1L;

    public LoginOptionsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 25 slots: 24 mapped ids plus slot 0. The largest index in indexByViewId must
        // stay below this size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, indexByViewId));
    }

    private LoginOptionsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. btn_mitid_login
        // is slot 9 and goes first, so it becomes btnMitidLogin, while slot 0 becomes
        // layoutParent. A view of another class at a mapped id makes its cast throw
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.webkit.WebView) bindings[24]
            );
        layoutParent.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Every later write of mDirtyFlags takes this monitor, so hasPendingBindings on any thread
        // sees the value set here or by invalidateAll. From here until the scheduled pass runs, it
        // returns true.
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
     * Ignores its argument, so nothing is stored and no rebind is requested.
     */
    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
    }

    /**
     * Sets the same flag value as the constructor and schedules another pass, so
     * hasPendingBindings reads true until executeBindings runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true only for BR.viewModel and false for any other id. A non-null object of another
     * class under that id fails the cast with ClassCastException, while null passes through to
     * setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }
}
