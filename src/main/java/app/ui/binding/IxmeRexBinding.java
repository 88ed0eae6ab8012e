/*
 * Keeps three text views in step with the view model's LiveData through a bitmask of dirty flags.
 * Setting the view model, a LiveData change reported to onFieldChange, or invalidateAll each sets
 * a bit and requests a rebind. executeBindings then takes and clears the mask, re-reads only the
 * LiveData whose bits apply, re-registers the observer for each one and writes the text. Observer
 * slot n sets bit n, so slot 0 is title, 1 description and 2 phone number.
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

import app.ixmerex.ui.IxmeRexViewModel;
import dk.dalveno.sundhed.BR;
import dk.dalveno.sundhed.sund.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds three LiveData strings of IxmeRexViewModel into text views. title goes to textTitle,
 * phoneNumber to textSubtitle, and description to textDial.
 */
public class IxmeRexBinding extends IxmeRexBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.layout_stress_stop_line, 5);
        sViewsWithIds.put(R.id.img_go_back, 6);
        sViewsWithIds.put(R.id.txt_stress_stop_line_title, 7);
        sViewsWithIds.put(R.id.recycler_vw_stress_stop, 8);
        sViewsWithIds.put(R.id.layout_bottom_grey, 9);
        sViewsWithIds.put(R.id.txt_privacy_policy_text, 10);
        sViewsWithIds.put(R.id.layout_stress_stop_dial, 11);
        sViewsWithIds.put(R.id.img_helpline_dial, 12);
    }
    public final ScrollView mboundView0;

    public IxmeRexBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is one more than the highest index, 12, in sViewsWithIds. Slots 0 to 3 are absent
        // from the table and come from binding tags: the root and the three text views that take
        // values.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private IxmeRexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 gives the superclass one observer slot for each of title, description and phone
        // number, matching ids 0 to 2 in updateLiveDataRegistration.
        super(bindingComponent, root, 3
                , (ImageView) bindings[6]
                , (ImageView) bindings[12]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[5]
                , (ProgressBar) bindings[4]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
                , (TextView) bindings[1]
                , (TextView) bindings[7]
        );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.textTitle.setTag(null);
        this.textSubtitle.setTag(null);
        this.textDial.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up again from
        // the view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Only the invalidate-all bit is set at first. Every mask in executeBindings
                // includes 0x10, so the first pass reads and writes all three texts.
                mDirtyFlags = 0x10L;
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
    public void setViewModel(IxmeRexViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // OR-ing keeps bits already set by pending LiveData changes. 0x8 is in all three
            // masks, so a new view model refreshes every text and moves the observers to its
            // LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. A slot other than 0, 1 or
        // 2 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelDescription((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneNumber((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
        // fieldId 0 is the whole-value id that a LiveData change carries. Only then is 0x1 set,
        // and returning true makes the superclass schedule a rebind.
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
    private boolean onChangeViewModelDescription(LiveData<String> ViewModelDescription, int fieldId) {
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
    private boolean onChangeViewModelPhoneNumber(LiveData<String> ViewModelPhoneNumber, int fieldId) {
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

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock before any view work. A change arriving
        // during the pass then sets a fresh bit and is handled by the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        IxmeRexViewModel viewModel = mViewModel;
        String viewModelPhoneNumber = null;
        String viewModelDescription = null;
        LiveData<String> viewModelTitleJavaLangObjectNull = null;
        LiveData<String> viewModelPhoneNumberJavaLangObjectNull = null;
        LiveData<String> viewModelDescriptionJavaLangObjectNull = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 covers title (0x1), view model (0x8) and invalidate all (0x10). Example: a
            // title change alone gives 0x1, which passes this test but fails 0x1c and 0x1a, so
            // only textTitle is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitleJavaLangObjectNull = viewModel.title;
                }
                // Registering even when the LiveData is null drops any observer left on slot 0
                // from an earlier view model. LiveData is only observed once a lifecycle owner is
                // set on the binding.
                updateLiveDataRegistration(0, viewModelTitleJavaLangObjectNull);


                if (viewModelTitleJavaLangObjectNull != null) {
                    // read viewModel.title.getValue()
                    viewModelTitle = viewModelTitleJavaLangObjectNull.getValue();
                }
            }
        }
        // 0x1c selects phone number (0x4), view model (0x8) and invalidate all (0x10).
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumberJavaLangObjectNull = viewModel.phoneNumber;
                }
                updateLiveDataRegistration(2, viewModelPhoneNumberJavaLangObjectNull);


                if (viewModelPhoneNumberJavaLangObjectNull != null) {
                    // read viewModel.phoneNumber.getValue()
                    viewModelPhoneNumber = viewModelPhoneNumberJavaLangObjectNull.getValue();
                }
        }
        // 0x1a selects description (0x2), view model and invalidate all. The value read here goes
        // to textDial.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescriptionJavaLangObjectNull = viewModel.description;
                }
                updateLiveDataRegistration(1, viewModelDescriptionJavaLangObjectNull);


                if (viewModelDescriptionJavaLangObjectNull != null) {
                    // read viewModel.description.getValue()
                    viewModelDescription = viewModelDescriptionJavaLangObjectNull.getValue();
                }
        }
        // Each write uses the same mask as its read, so a view is only touched when its value was
        // just re-read. With a null view model or null LiveData, null is passed to the view.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.textTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.textSubtitle, viewModelPhoneNumber);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.textDial, viewModelDescription);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.description
        flag 2 (0x4L): viewModel.phoneNumber
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((IxmeRexViewModel) variable);
            return true;
        }
        return false;
    }
}
