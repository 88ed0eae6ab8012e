package ui.more.observers;

import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;

import dk.dalveno.sundhed.SundhedApplication;

import g.p.a0;
import g.p.r;

/**
 * Holds the more screen's display texts and its navigation flags. The observers reset each flag to
 * false once they have acted on it.
 */
public final class MoreViewModel extends a0 {
    public final SundhedApplication application = SundhedApplication.companion.getInstance();
    public final r<String> fullName = new r<>();
    public final r<String> firstStoredValue = new r<>();
    public final r<String> secondStoredValue = new r<>();
    public final r<Boolean> gotoProfile = new r<>();
    public final r<Boolean> gotoConsent;
    public final r<Boolean> gotoLogin;
    public final r<Boolean> gotoHotlineLink;
    public final r<Boolean> gotoIxmeRex;

    public MoreViewModel() {
        new r();
        this.gotoConsent = new r<>();
        this.gotoLogin = new r<>();
        this.gotoHotlineLink = new r<>();
        this.gotoIxmeRex = new r<>();
        TextHelper textHelper = TextHelper.INSTANCE;
        SundhedApplication app = TextHelper.app;
        // The full name is the first name, a space and the last name. It is read once at
        // construction.
        this.fullName.i(new KeystorePrefs(app).getCustomerFirstName() + " " + new KeystorePrefs(app).getCustomerLastName());
        String policyNumber = new KeystorePrefs(this.application).getCustomerPolicy();
        // A missing policy number leaves the value unset, so its observer receives nothing.
        if (policyNumber != null) {
            this.firstStoredValue.i(textHelper.formatPolicyNumber(policyNumber));
        }
        String personalPolicyNumber = new KeystorePrefs(this.application).getCustomerPersonalPolicy();
        // Handled the same way: a missing personal number leaves secondStoredValue unset.
        if (personalPolicyNumber != null) {
            this.secondStoredValue.i(textHelper.formatPolicyNumber(personalPolicyNumber));
        }
    }
}
