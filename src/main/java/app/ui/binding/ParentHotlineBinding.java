/*
 * Binds a layout to a ParorendeHotlineViewModel, showing three LiveData strings in four text views
 * and forwarding taps on one layout to the model. executeBindings registers each LiveData in its
 * own observer slot; when one changes, onFieldChange maps the slot to a dirty bit and the next
 * pass re-reads and sets only the texts that depend on it. setViewModel marks every text stale,
 * and a click sets hotlineStatus to true on the current model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.hotline.ParorendeHotlineViewModel;
import app.ui.listener.ViewClickListener;
import dk.dalveno.sundhed.BR;
import dk.dalveno.sundhed.sund.R;

public class ParentHotlineBinding extends WebViewBinding implements ViewClickListener.IndexedClickCallback {
    /**
     * Ids fill slots 6 to 10, leaving slots 0 to 5 for the root and the views found by binding
     * tag.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.img_go_back, 6);
        VIEW_IDS.put(R.id.progress_bar, 7);
        VIEW_IDS.put(R.id.layout_parorende_hotline, 8);
        VIEW_IDS.put(R.id.webview_parorende_hotline, 9);
        VIEW_IDS.put(R.id.img_helpline_dial, 10);
    }

    public final LinearLayout rootLayout;
    public final View.OnClickListener clickListener;
    /**
     * Dirty bits: 0x1 infoTitle, 0x2 contentTitle, 0x4 phoneNumber, 0x8 view model, 0x10 first
     * pass. The constructor overwrites the -1 before requestRebind() runs.
     */
    public long dirtyFlags = -1;

    public ParentHotlineBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    // receives the mapped views so they can be handed to the super constructor
    private ParentHotlineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observer slots, one per LiveData registered in executeBindings under
        // slots 0, 1 and 2.
        super(bindingComponent, root, 3, (ImageView) bindings[6],
                (ImageView) bindings[10], (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[8], (ProgressBar) bindings[7],
                (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2],
                (TextView) bindings[1], (WebView) bindings[9]
        );

        this.layoutOne.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.bodyText.setTag(null);
        this.footerText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ViewClickListener(this, 1);

        synchronized (this) {
            // 0x10 is in every mask that executeBindings() tests, so the first pass attaches the listener
            // and fills all four texts.
            this.dirtyFlags = 0x10L;
        }

        requestRebind();
    }

    @Override
    public final void onIndexedClick(int id, View view) {
        // Reads mViewModel when tapped, so a model set after binding takes effect without
        // rebinding; with none set the tap is dropped.
        ParorendeHotlineViewModel theViewModel = this.mViewModel;
        boolean hasViewModel = (theViewModel != null);

        if (hasViewModel) {
            theViewModel.hotlineStatus.setValue(true);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are taken and zeroed under the lock; a LiveData change during the pass sets
            // its bit again and asks for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ParorendeHotlineViewModel viewModel = this.mViewModel;

        String viewModelPhoneNumber = null;
        String viewModelInfoTitle = null;
        String viewModelContentTitle = null;

        // 0x1f covers every bit; each inner test pairs one value bit with 0x8 and 0x10. For
        // example, flags 0x2 after a contentTitle change match only 0x1a, so just subtitleText and
        // bodyText are set.
        if ((dirtyFlags & 0x1fL) != 0) {
            {
                if ((0x19L & dirtyFlags) != 0) {
                    LiveData<String> infoTitleLiveData = (viewModel != null) ? viewModel.infoTitle : null;
                    // Moves the slot 0 observer to the current LiveData; with no model a null
                    // registration removes it and the text becomes null.
                    this.updateLiveDataRegistration(0, infoTitleLiveData);
                    viewModelInfoTitle = infoTitleLiveData != null ? infoTitleLiveData.getValue() : null;
                }
                if ((0x1aL & dirtyFlags) != 0) {
                    LiveData<String> contentTitleLiveData = (viewModel != null) ? viewModel.contentTitle : null;
                    this.updateLiveDataRegistration(1, contentTitleLiveData);
                    viewModelContentTitle = contentTitleLiveData != null ? contentTitleLiveData.getValue() : null;
                }
                if ((0x1cL & dirtyFlags) != 0) {
                    LiveData<String> phoneNumberLiveData = (viewModel != null) ? viewModel.phoneNumber : null;
                    this.updateLiveDataRegistration(2, phoneNumberLiveData);
                    if (phoneNumberLiveData != null) {
                        viewModelPhoneNumber = phoneNumberLiveData.getValue();
                    }
                }
            }
        }

        // Only construction and invalidateAll set 0x10, so setViewModel never reattaches the
        // listener.
        if ((0x10L & dirtyFlags) != 0) {
            this.layoutOne.setOnClickListener(this.clickListener);
        }

        if ((0x1cL & dirtyFlags) != 0) {
            // titleText shows the phone number; TextViewBindingAdapter.setText skips the update
            // when the text is unchanged.
            TextViewBindingAdapter.setText(this.titleText, viewModelPhoneNumber);
        }

        if ((0x1aL & dirtyFlags) != 0) {
            // Both views show contentTitle, so after a pass they carry the same text.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelContentTitle);
            TextViewBindingAdapter.setText(this.bodyText, viewModelContentTitle);
        }

        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, viewModelInfoTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. Other slots return
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelInfoTitle((LiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelContentTitle((LiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelPhoneNumber((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelInfoTitle(LiveData<String> viewModel, int fieldId) {
        // fieldId 0 is what a LiveData change reports; the bit set matches the mask under which
        // its text is updated, and returning true makes the base request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContentTitle(LiveData<String> viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhoneNumber(LiveData<String> viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ParorendeHotlineViewModel theViewModel) {
        this.mViewModel = theViewModel;
        synchronized (this) {
            // 0x8 is in all three value masks, so the next pass re-reads every LiveData and moves
            // each observer to the new model.
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting rather than OR-ing drops any single pending bits, which 0x10 covers
            // anyway.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is handled; a value of another type fails the cast, while null clears
        // the model and empties all four texts on the next pass.
        if (BR.viewModel == variableId) {
            setViewModel((ParorendeHotlineViewModel) variable);
            return true;
        }
        return false;
    }
}
