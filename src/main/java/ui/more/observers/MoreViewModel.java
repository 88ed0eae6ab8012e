/*
 * Holds the More screen's display texts and its navigation flags. The constructor fills the name
 * and policy texts once from KeystorePrefs. The five goto flags start with no value, so their
 * observers receive nothing until one is set, and each observer in this package writes false back
 * after it navigates.
 */
package ui.more.observers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;

import dk.dalveno.sundhed.SundhedApplication;

public final class MoreViewModel extends ViewModel {
    public final SundhedApplication application = SundhedApplication.companion.getInstance();
    public final MutableLiveData<String> fullName = new MutableLiveData<>();
    public final MutableLiveData<String> policyNumberText = new MutableLiveData<>();
    public final MutableLiveData<String> personalPolicyNumberText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> gotoProfile = new MutableLiveData<>();
    public final MutableLiveData<Boolean> gotoConsent;
    public final MutableLiveData<Boolean> gotoLogin;
    public final MutableLiveData<Boolean> gotoHotlineLink;
    public final MutableLiveData<Boolean> gotoIxmeRex;

    public MoreViewModel() {
        this.gotoConsent = new MutableLiveData<>();
        this.gotoLogin = new MutableLiveData<>();
        this.gotoHotlineLink = new MutableLiveData<>();
        this.gotoIxmeRex = new MutableLiveData<>();
        TextHelper textHelper = TextHelper.INSTANCE;
        SundhedApplication app = TextHelper.app;
        // The name is the first and last name joined by one space, read through two separate
        // KeystorePrefs instances on TextHelper's app.
        this.fullName.setValue(new KeystorePrefs(app).getCustomerFirstName() + " " + new KeystorePrefs(app).getCustomerLastName());
        String policyNumber = new KeystorePrefs(this.application).getCustomerPolicy();
        // Without a stored policy number, policyNumberText keeps no value and its observers get no
        // update.
        if (policyNumber != null) {
            this.policyNumberText.setValue(textHelper.formatPolicyNumber(policyNumber));
        }
        String personalPolicyNumber = new KeystorePrefs(this.application).getCustomerPersonalPolicy();
        // Handled the same way: a missing personal number leaves personalPolicyNumberText unset.
        if (personalPolicyNumber != null) {
            this.personalPolicyNumberText.setValue(textHelper.formatPolicyNumber(personalPolicyNumber));
        }
    }
}
