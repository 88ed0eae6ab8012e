/*
 * Holds four Boolean LiveData flags that act as one-shot navigation events for the consent revoke
 * fragment. Each flag starts with no value, so no observer is called until one is set.
 */
package dk.dalveno.sundhed.ui.consent.revoke.support;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ConsentRevokeViewModel extends ViewModel {
    // Navigation events; the fragment's observers set them back to false once handled
    public final MutableLiveData<Boolean> appConsentEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> appRevokeDialogEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hotlineConsentEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hotlineRevokeDialogEvent = new MutableLiveData<>();

    /**
     * setValue must be called on the main thread.
     */
    public final void triggerAppConsent() {
        this.appConsentEvent.setValue(true);
    }

    public final void triggerHotlineConsent() {
        this.hotlineConsentEvent.setValue(true);
    }
}
