/*
 * Turns taps on the root layout and on the start button into one view-model result. The
 * constructor finds 13 views, builds two ViewClickListener objects with ids 1 and 2 and sets the
 * full-refresh bit. executeBindings attaches both listeners on that bit alone. Clicks arrive at
 * onIndexedClick, which reads mViewModel at tap time, so setViewModel only stores and flags the
 * model and the listeners need no rebinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.ViewClickListener;
import app.ui.login.StartViewModel;
import dk.dalveno.sundhed.BR;
import dk.dalveno.sundhed.sund.R;

public class StartBinding extends StartBaseBinding implements ViewClickListener.IndexedClickCallback {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_tryg_batch, 2);
        sViewsWithIds.put(R.id.txt_tryg_welcome, 3);
        sViewsWithIds.put(R.id.start_options, 4);
        sViewsWithIds.put(R.id.guideline_vertical, 5);
        sViewsWithIds.put(R.id.txt_start_options_title, 6);
        sViewsWithIds.put(R.id.img_cover_check, 7);
        sViewsWithIds.put(R.id.txt_cover_check, 8);
        sViewsWithIds.put(R.id.img_start_treatment, 9);
        sViewsWithIds.put(R.id.txt_start_treatment, 10);
        sViewsWithIds.put(R.id.img_telemedicine, 11);
        sViewsWithIds.put(R.id.txt_telemedicine, 12);
    }
    public final ConstraintLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback18;
    public final View.OnClickListener mCallback19;

    public StartBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots cover index 12. Slots 0 and 1 are absent from sViewsWithIds and come from
        // binding tags: the root layout and the start button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private StartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (Guideline) bindings[5]
                , (ImageView) bindings[7]
                , (ImageView) bindings[9]
                , (ImageView) bindings[11]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[3]
        );
        this.startButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback18 = new ViewClickListener(this, 1);
        mCallback19 = new ViewClickListener(this, 2);
        synchronized(this) {
                // 0x2 is the invalidate-all bit that attaches the listeners. It replaces the
                // all-ones field initializer, which has already run because field initializers run
                // before this body.
                mDirtyFlags = 0x2L;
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
    public void setViewModel(StartViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x1 is in no mask in executeBindings, so the rebind this requests changes no view;
            // the next click sees the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full refresh, from the constructor or invalidateAll, reaches this. A pass started
        // by setViewModel alone leaves the listeners as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.startButton.setOnClickListener(mCallback19);
            this.mboundView0.setOnClickListener(mCallback18);
        }
    }

    // both click sources report the same result to the view model
    @Override
    public final void onIndexedClick(int sourceId , View callbackArg_0) {
        // Ids other than 1 and 2 do nothing, and a click before any view model is set is dropped.
        switch(sourceId)
        {
            case 2: {
                StartViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.consentResult.setValue(true);
                }
                break;
            }
            case 1: {
                StartViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.consentResult.setValue(true);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/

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
            // The cast throws ClassCastException if a value of another type is given for the
            // viewModel id.
            setViewModel((StartViewModel) variable);
            return true;
        }
        return false;
    }
}
