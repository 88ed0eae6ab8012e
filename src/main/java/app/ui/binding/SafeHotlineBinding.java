/*
 * Fills four text views from four LiveData strings of HotlineViewModel and turns a tap on one
 * container into a request on that view model. setViewModel, onFieldChange and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears the mask, then
 * re-reads each LiveData whose bits apply, re-registers its observer and writes its text. Observer
 * slot n sets bit n: 0 is examplesTitle, 1 actionButtonText, 2 fieldDescription and 3 footerText.
 * The click listener is attached on a full refresh and looks up the view model only when tapped.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.ViewClickListener;
import app.ui.hotline.HotlineViewModel;
import dk.dalveno.sundhed.BR;
import dk.dalveno.sundhed.sund.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SafeHotlineBinding extends SafeHotlineBaseBinding implements ViewClickListener.IndexedClickCallback {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.layout_hotline, 7);
        sViewsWithIds.put(R.id.img_go_back, 8);
        sViewsWithIds.put(R.id.txt_safe_medical_hotline_title, 9);
        sViewsWithIds.put(R.id.recycler_vw_hotline, 10);
        sViewsWithIds.put(R.id.layout_bottom_grey, 11);
        sViewsWithIds.put(R.id.img_helpline_dial, 12);
    }
    public final ScrollView mboundView0;
    /**
     * This is taken from slot 4 by its binding tag, and executeBindings gives it mCallback4.
     */
    public final ConstraintLayout mboundView4;
    // listeners
    public final View.OnClickListener mCallback4;

    public SafeHotlineBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots cover the table's highest index, 12. Slots 1, 2, 3 and 5 come from binding tags
        // and are the four text views that receive strings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private SafeHotlineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 gives the superclass one observer slot for each LiveData read in executeBindings, ids
        // 0 to 3.
        super(bindingComponent, root, 4
                , (ImageView) bindings[8]
                , (ImageView) bindings[12]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[7]
                , (ProgressBar) bindings[6]
                , (RecyclerView) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.textTitle.setTag(null);
        this.textSubtitle.setTag(null);
        this.textPhone.setTag(null);
        this.textDial.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback4 = new ViewClickListener(this, 1);
        synchronized(this) {
                // 0x20 is the invalidate-all bit and is in every mask below, so the first pass
                // attaches the listener and fills all four texts.
                mDirtyFlags = 0x20L;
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
    public void setViewModel(HotlineViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 is in the four read masks but is not 0x20. A new view model therefore re-reads
            // every string without reattaching the click listener, which reads mViewModel itself.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Each handler marks its
        // bit only for fieldId 0, the id a LiveData value change carries, and returns true so a
        // rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneNumber((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDescription((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelFooterText((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(LiveData<String> ViewModelPhoneNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDescription(LiveData<String> ViewModelDescription, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFooterText(LiveData<String> ViewModelFooterText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        String viewModelPhoneNumber = null;
        String viewModelDescription = null;
        HotlineViewModel viewModel = mViewModel;
        String viewModelFooterText = null;
        LiveData<String> viewModelTitleJavaLangObjectNull = null;
        LiveData<String> viewModelPhoneNumberJavaLangObjectNull = null;
        LiveData<String> viewModelDescriptionJavaLangObjectNull = null;
        LiveData<String> viewModelFooterTextJavaLangObjectNull = null;

        // 0x3f is all six bits. Any set bit enters this block, and each inner test then picks its
        // own LiveData.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is bit 0 (examplesTitle) plus view model and invalidate all. Example: a
            // footerText change sets 0x8, which fails 0x31, 0x32 and 0x34 and passes only 0x38. So
            // only that value is re-read and only textTitle is written.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.examplesTitle
                        viewModelTitleJavaLangObjectNull = viewModel.examplesTitle;
                    }
                    // Calling this even with null unregisters whatever slot 0 observed before, so
                    // an old view model's LiveData stops triggering rebinds. Observation needs a
                    // lifecycle owner set on the binding.
                    updateLiveDataRegistration(0, viewModelTitleJavaLangObjectNull);


                    if (viewModelTitleJavaLangObjectNull != null) {
                        // read viewModel.title.getValue()
                        viewModelTitle = viewModelTitleJavaLangObjectNull.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionButtonText
                        viewModelPhoneNumberJavaLangObjectNull = viewModel.actionButtonText;
                    }
                    updateLiveDataRegistration(1, viewModelPhoneNumberJavaLangObjectNull);


                    if (viewModelPhoneNumberJavaLangObjectNull != null) {
                        // read viewModel.phoneNumber.getValue()
                        viewModelPhoneNumber = viewModelPhoneNumberJavaLangObjectNull.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fieldDescription
                        viewModelDescriptionJavaLangObjectNull = viewModel.fieldDescription;
                    }
                    updateLiveDataRegistration(2, viewModelDescriptionJavaLangObjectNull);


                    if (viewModelDescriptionJavaLangObjectNull != null) {
                        // read viewModel.description.getValue()
                        viewModelDescription = viewModelDescriptionJavaLangObjectNull.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.footerText
                        viewModelFooterTextJavaLangObjectNull = viewModel.footerText;
                    }
                    updateLiveDataRegistration(3, viewModelFooterTextJavaLangObjectNull);


                    if (viewModelFooterTextJavaLangObjectNull != null) {
                        // read viewModel.footerText.getValue()
                        viewModelFooterText = viewModelFooterTextJavaLangObjectNull.getValue();
                    }
            }
        }
        // Only a full refresh attaches the listener; later passes leave it in place.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView4.setOnClickListener(mCallback4);
        }
        // Views and values are crossed: textTitle shows footerText, textSubtitle fieldDescription,
        // textPhone actionButtonText and textDial examplesTitle. A null view model or LiveData
        // sends null to the view.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.textTitle, viewModelFooterText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.textSubtitle, viewModelDescription);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.textPhone, viewModelPhoneNumber);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.textDial, viewModelTitle);
        }
    }

    @Override
    public final void onIndexedClick(int sourceId , View callbackArg_0) {
        HotlineViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.gotoHotlineLink.setValue(true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.phoneNumber
        flag 2 (0x4L): viewModel.description
        flag 3 (0x8L): viewModel.footerText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((HotlineViewModel) variable);
            return true;
        }
        return false;
    }
}
