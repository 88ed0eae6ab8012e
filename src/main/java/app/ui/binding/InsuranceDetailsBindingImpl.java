/*
 * Binds the insurance details screen to HealthInsuranceDetailsViewModel. Three LiveData<String>
 * fields of the model are observed and copied into three text views. A click on the coverage
 * layout sets the model's gotoWeb to TRUE. onFieldChange marks one dirty bit per LiveData, while
 * setViewModel and invalidateAll mark broader bits. executeBindings then reloads and re-registers
 * what the bits select and updates only the affected views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.healthinsurance.details.HealthInsuranceDetailsViewModel;

import dk.dalveno.sundhed.BR;
import dk.dalveno.sundhed.sund.R;

public class InsuranceDetailsBindingImpl extends InsuranceDetailsBinding2 implements app.ui.listener.ViewClickListener.IndexedClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 0 to 4 are not mapped here and are read by index instead. Slot 0 is the root
        // ScrollView; slots 1 to 4 are bodyText, subtitleText, titleText and layoutCoverage.
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.layout_insurance_details, 6);
        sViewsWithIds.put(R.id.img_go_back, 7);
        sViewsWithIds.put(R.id.txt_insurance_details_title, 8);
        sViewsWithIds.put(R.id.txt_what_covers_ur_insurance, 9);
        sViewsWithIds.put(R.id.txt_important_to_know, 10);
        sViewsWithIds.put(R.id.recycler_vw_insurance_details, 11);
        sViewsWithIds.put(R.id.layout_bottom_grey, 12);
        sViewsWithIds.put(R.id.txt_before_u_report_ur_injury, 13);
        sViewsWithIds.put(R.id.txt_start_treatment, 14);
        sViewsWithIds.put(R.id.img_start_treatment, 15);
    }

    // views
    @NonNull
    public final android.widget.ScrollView scrollView;

    @Nullable
    public final android.view.View.OnClickListener clickListener;

    /**
     * Bits: 0x1 description changed, 0x2 examplesTitle changed, 0x4 prerequisite changed, 0x8 view
     * model replaced, 0x10 full rebind including the click listener. The value -1 sets them all
     * until the constructor assigns 0x10.
     */
    public long dirtyFlags = -1L;

    public InsuranceDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private InsuranceDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields. The local ids 0, 1 and 2 used in onFieldChange
        // and updateLiveDataRegistration must stay below it.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.ProgressBar) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[9]
        );
        this.layoutCoverage.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.bodyText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickListener = new app.ui.listener.ViewClickListener(this, 1);
        synchronized (this) {
            // Every mask in executeBindings includes 0x10, so this single bit makes the first pass
            // set the listener and all three texts.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.viewModel is the viewModel variable id, as in notifyPropertyChanged.
        if (BR.viewModel == variableId) {
            setViewModel((HealthInsuranceDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HealthInsuranceDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of each text mask (0x19, 0x1a, 0x1c) but not the 0x10 listener test. A
            // new model therefore reloads and re-registers all three texts without reattaching the
            // listener.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration: 0 is description, 1 is
        // examplesTitle, 2 is prerequisite. The casts hold because only LiveData<String> is
        // registered in those slots.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDescription((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelExamplesTitle((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPrerequisite((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDescription(LiveData<String> viewModelDescription, int fieldId) {
        // field id 0 stands for a change of every property
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Returning true reports that the change needs a rebind; only the 0x19 block then
            // runs, updating bodyText.
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelExamplesTitle(LiveData<String> viewModelExamplesTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Marks only subtitleText's block, mask 0x1a.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPrerequisite(LiveData<String> viewModelPrerequisite, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Marks only titleText's block, mask 0x1c.
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onIndexedClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        HealthInsuranceDetailsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        // With no model set the click is ignored; the local copy keeps the null check and setValue
        // on the same reference.
        if (viewModelJavaLangObjectNull) {
            viewModel.gotoWeb.setValue(Boolean.TRUE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock; changes reported during this pass set new bits for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String viewModelExamplesTitle = null;
        String viewModelPrerequisite = null;
        // These null defaults reach setText whenever the model or its LiveData is null.
        String viewModelDescription = null;
        // model
        HealthInsuranceDetailsViewModel viewModel = this.viewModel;
        // observables
        LiveData<String> descriptionLiveData;
        LiveData<String> examplesTitleLiveData;
        LiveData<String> prerequisiteLiveData;

        // 0x1f is the union of every bit, so this outer test only skips work when nothing is
        // dirty. Example: a prerequisite change gives flags 0x4. Here 0x4 & 0x19 and 0x4 & 0x1a
        // are 0 while 0x4 & 0x1c is not, so only prerequisite is re-read and only titleText is
        // set.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                descriptionLiveData = viewModel != null ? viewModel.description : null;
                // Registering in slot 0 is what routes later description changes to case 0 of
                // onFieldChange.
                updateLiveDataRegistration(0, descriptionLiveData);
                // read viewModel.description.getValue()
                viewModelDescription = descriptionLiveData != null ? descriptionLiveData.getValue()
                        : null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                examplesTitleLiveData = viewModel != null ? viewModel.examplesTitle : null;
                updateLiveDataRegistration(1, examplesTitleLiveData);
                // read viewModel.examplesTitle.getValue()
                viewModelExamplesTitle = examplesTitleLiveData != null ? examplesTitleLiveData.getValue()
                        : null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                prerequisiteLiveData = viewModel != null ? viewModel.prerequisite : null;
                updateLiveDataRegistration(2, prerequisiteLiveData);
                // read viewModel.prerequisite.getValue()
                viewModelPrerequisite = prerequisiteLiveData != null ? prerequisiteLiveData.getValue()
                        : null;
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only a full rebind (0x10) attaches the listener; clickListener itself is built once
            // in the constructor.
            this.layoutCoverage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // titleText shows prerequisite, subtitleText shows examplesTitle and bodyText shows
            // description. coverageText and footerText are not set by this method.
            TextViewBindingAdapter.setText(this.titleText, viewModelPrerequisite);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelExamplesTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.bodyText, viewModelDescription);
        }
    }
}
