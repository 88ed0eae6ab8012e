package app.message.callback;

import app.main.AppUtils;
import app.network.OAuthServiceProvider;
import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.MessagesInfo;

import g.p.a0;
import g.p.r;

import java.util.HashMap;

public final class ProfileViewModel extends a0 {
    public MessagesInfo messagesInfo;
    public final SundhedApplication application = SundhedApplication.Companion.getInstance();
    public final i.b_2 messagesJson;
    public final r<String> stringData;
    public final r<String> accessTokenData;
    public final r<String> idTokenData;
    public final r<Boolean> gotoLoginData;
    public MessagesInfo cachedMessages;

    public ProfileViewModel() {
        // Must be assigned before getMessagesJson is called below; the value is produced by
        // MessagesSupplier on first access.
        this.messagesJson = AppUtils.lazy(new MessagesSupplier(this));
        this.stringData = new r<>();
        this.accessTokenData = new r<>();
        this.idTokenData = new r<>();
        this.gotoLoginData = new r<>();
        // The stored messages are parsed from a second read of KeystorePrefs, not from the lazy
        // value.
        if (getMessagesJson() != null) {
            this.messagesInfo = (MessagesInfo) new h.c.d.l_2().a().b(new KeystorePrefs(this.application).getMessages(), MessagesInfo.class);
        }
        String customerPolicy = new KeystorePrefs(this.application).getCustomerPolicy();
        if (customerPolicy != null) {
            // Filled with the formatted customer policy number, not with a token.
            this.accessTokenData.i(TextHelper.INSTANCE.formatPolicyNumber(customerPolicy));
        }
        String customerPersonalPolicy = new KeystorePrefs(this.application).getCustomerPersonalPolicy();
        if (customerPersonalPolicy != null) {
            this.idTokenData.i(TextHelper.INSTANCE.formatPolicyNumber(customerPersonalPolicy));
        }
        String accessToken = new KeystorePrefs(this.application).getAccessToken();
        String idToken = new KeystorePrefs(this.application).getIdToken();
        // Messages are only requested when both tokens are stored; the request's result goes to
        // MessagesCallback.
        if (accessToken != null && idToken != null) {
            n.a.a.a("********    Getting Messages   **********");
            HashMap headers = h.a.a.a.a.r("Authorization", i.n.c.g_2.j("Bearer ", accessToken), "idtoken", idToken);
            OAuthServiceProvider.getOAuthService().getMessages(headers).x(new MessagesCallback(this));
        }
    }

    public final String getMessagesJson() {
        // The first call reads stored messages through MessagesSupplier; the result may be null.
        return (String) this.messagesJson.getValue();
    }

}
