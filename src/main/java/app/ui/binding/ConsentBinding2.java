/*
 * Binds the consent layout: mapBindings finds 17 views, they go to BaseConsentBinding, and the
 * first binding pass attaches ten click listeners whose clicks all end in the
 * ConsentRevokeViewModel. The constructor seeds dirtyFlags and calls requestRebind so
 * executeBindings runs later; setViewModel only swaps the model that onIndexedClick reads at click
 * time. Flags are read and written under the instance lock, and no observable is registered, so
 * onFieldChange never causes work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.dalveno.sundhed.ui.consent.revoke.support.ConsentRevokeViewModel;
import app.ui.listener.ViewClickListener;
import dk.dalveno.sundhed.BR;
import dk.dalveno.sundhed.sund.R;

public class ConsentBinding2 extends BaseConsentBinding implements ViewClickListener.IndexedClickCallback {
    /**
     * Layout ids fill slots 11 to 16; slots 0 to 10 hold views found by binding tag, which are
     * exactly the eleven whose tags the constructor clears.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.txt_revoke_consent_header, 11);
        VIEW_IDS.put(R.id.img_close_consent, 12);
        VIEW_IDS.put(R.id.img_seperator_line, 13);
        VIEW_IDS.put(R.id.layout_app_consent, 14);
        VIEW_IDS.put(R.id.img_seperator_line1, 15);
        VIEW_IDS.put(R.id.layout_hotline_consent, 16);
    }

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener closeClickListener;
    public final View.OnClickListener revokeClickListener;
    public final View.OnClickListener appClickListener;
    public final View.OnClickListener hotlineClickListener;
    public final View.OnClickListener headerClickListener;
    public final View.OnClickListener revokeSwitchListener;
    public final View.OnClickListener appSwitchListener;
    public final View.OnClickListener hotlineSwitchListener;
    public final View.OnClickListener appConsentClickListener;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full rebind; the -1 is replaced in the constructor.
     */
    public long dirtyFlags = -1;

    public ConsentBinding2(DataBindingComponent bindingComponent, View root) {
        // 17 is the length of the array mapBindings returns, one more than the highest slot used,
        // 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, VIEW_IDS));
    }

    // receives the mapped views so they can be handed to the super constructor
    private ConsentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go by position, so slot and field name can differ: consentHotlineLayout
        // receives slot 4, consentRevokeLayout slot 16, found by R.id.layout_hotline_consent, and
        // closeImage slot 12, found by R.id.img_close_consent.
        super(bindingComponent, root, 0, (ImageView) bindings[12],
                (ImageView) bindings[13], (ImageView) bindings[15],
                (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[16],
                (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[9],
                (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2],
                (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[7],
                (TextView) bindings[11]
        );

        this.consentAppLayout.setTag(null);
        this.consentHotlineLayout.setTag(null);
        this.consentHeaderLayout.setTag(null);
        this.consentContainer.setTag(null);
        // Slot 0 is the layout root; the base receives slot 14 as its rootLayout argument, so this
        // class stores slot 0 itself.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.headerText.setTag(null);
        this.appText.setTag(null);
        this.hotlineText.setTag(null);
        this.revokeText.setTag(null);
        this.closeText.setTag(null);
        this.descriptionText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Each listener carries the id that onIndexedClick switches on: ids 1 to 3 lead to
        // triggerAppConsent, 4 and 5 to appRevokeDialogEvent, 6 to 8 to triggerHotlineConsent, and
        // 9 and 10 to hotlineRevokeDialogEvent.
        this.revokeClickListener = new ViewClickListener(this, 10);
        this.hotlineClickListener = new ViewClickListener(this, 8);
        this.appClickListener = new ViewClickListener(this, 6);
        this.appSwitchListener = new ViewClickListener(this, 4);
        this.closeClickListener = new ViewClickListener(this, 1);
        this.hotlineSwitchListener = new ViewClickListener(this, 9);
        this.headerClickListener = new ViewClickListener(this, 7);
        this.revokeSwitchListener = new ViewClickListener(this, 5);
        this.backClickListener = new ViewClickListener(this, 3);
        this.appConsentClickListener = new ViewClickListener(this, 2);
        synchronized (this) {
            // executeBindings() tests only 0x2, so all listeners are attached once, on the first pass.
            this.dirtyFlags = 0x2L;
        }

        // Schedules executeBindings rather than running it here; until it runs, hasPendingBindings
        // reports true because of the 0x2 bit.
        requestRebind();
    }

    @Override
    public final void onIndexedClick(int id, View view) {
        boolean hasViewModel;
        switch (id) {
            case 1: {
                ConsentRevokeViewModel theViewModel = this.viewModel;
                if (hasViewModel = (theViewModel != null)) {
                    theViewModel.triggerAppConsent();
                }
                break;
            }
            case 10: {
                ConsentRevokeViewModel theViewModel = this.viewModel;
                if (hasViewModel = (theViewModel != null)) {
                    theViewModel.hotlineRevokeDialogEvent.setValue(true);
                }
                break;
            }
            case 3: {
                ConsentRevokeViewModel theViewModel = this.viewModel;
                if (hasViewModel = (theViewModel != null)) {
                    theViewModel.triggerAppConsent();
                }
                break;
            }
            case 6: {
                ConsentRevokeViewModel theViewModel = this.viewModel;
                if (hasViewModel = (theViewModel != null)) {
                    theViewModel.triggerHotlineConsent();
                }
                break;
            }
            case 5: {
                ConsentRevokeViewModel theViewModel = this.viewModel;
                if (hasViewModel = (theViewModel != null)) {
                    theViewModel.appRevokeDialogEvent.setValue(true);
                }
                break;
            }
            case 7: {
                ConsentRevokeViewModel theViewModel = this.viewModel;
                if (hasViewModel = (theViewModel != null)) {
                    theViewModel.triggerHotlineConsent();
                }
                break;
            }
            case 2: {
                ConsentRevokeViewModel theViewModel = this.viewModel;
                if (hasViewModel = (theViewModel != null)) {
                    theViewModel.triggerAppConsent();
                }
                break;
            }
            case 9: {
                ConsentRevokeViewModel theViewModel = this.viewModel;
                if (hasViewModel = (theViewModel != null)) {
                    theViewModel.hotlineRevokeDialogEvent.setValue(true);
                }
                break;
            }
            case 8: {
                ConsentRevokeViewModel theViewModel = this.viewModel;
                if (hasViewModel = (theViewModel != null)) {
                    theViewModel.triggerHotlineConsent();
                }
                break;
            }
            case 4: {
                ConsentRevokeViewModel theViewModel = this.viewModel;
                if (hasViewModel = (theViewModel != null)) {
                    theViewModel.appRevokeDialogEvent.setValue(true);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Flags are taken and zeroed inside the lock, then views are touched outside it, so a
        // change landing during the pass sets new bits for the next pass instead of being wiped.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // This pairing fixes which view sends which id: appText gets backClickListener, so a tap
        // on it sends 3, and closeText gets hotlineClickListener, which sends 8.
        if ((dirtyFlags & 0x2L) != 0) {
            this.consentAppLayout.setOnClickListener(this.closeClickListener);
            this.consentHotlineLayout.setOnClickListener(this.appSwitchListener);
            this.consentHeaderLayout.setOnClickListener(this.appClickListener);
            this.consentContainer.setOnClickListener(this.hotlineSwitchListener);
            this.headerText.setOnClickListener(this.revokeSwitchListener);
            this.appText.setOnClickListener(this.backClickListener);
            this.hotlineText.setOnClickListener(this.appConsentClickListener);
            this.revokeText.setOnClickListener(this.revokeClickListener);
            this.closeText.setOnClickListener(this.hotlineClickListener);
            this.descriptionText.setOnClickListener(this.headerClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(ConsentRevokeViewModel theViewModel) {
        // Written before the lock is taken; a null argument is accepted and turns later clicks
        // into no-ops.
        this.viewModel = theViewModel;
        synchronized (this) {
            // executeBindings() never tests 0x1, so a new model rebinds nothing. Listeners pick it up on the
            // next click.
            this.dirtyFlags |= 0x1L;
        }

        // Reports the change to property observers of this binding under BR.viewModel before
        // scheduling the pass.
        this.notifyPropertyChanged(BR.viewModel);
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than OR-ing, so a pending 0x1 is dropped and 0x2 alone makes
        // the next pass reattach all ten listeners.
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; a value of another type fails the cast with
        // ClassCastException, while null passes and clears the model.
        if (BR.viewModel == variableId) {
            setViewModel((ConsentRevokeViewModel) variable);
            return true;
        }
        return false;
    }
}
