/*
 * Profile screen state that, when constructed, loads stored messages, formatted policy numbers and
 * tokens from KeystorePrefs and, if both tokens exist, starts an asynchronous messages request
 * handled by MessagesCallback. Policy numbers and the login flag are exposed as LiveData for the
 * fragment to observe, and GoToLoginObserver resets gotoLoginData after acting on it.
 */
package app.message.callback;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.main.AppUtils;
import app.network.OAuthServiceProvider;
import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.MessagesInfo;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class ProfileViewModel extends ViewModel {
    public MessagesInfo messagesInfo;
    public final SundhedApplication application = SundhedApplication.Companion.getInstance();
    public final Lazy messagesJson;
    public final MutableLiveData<String> unreadCountData;
    public final MutableLiveData<String> policyNumberData;
    public final MutableLiveData<String> personalPolicyNumberData;
    public final MutableLiveData<Boolean> gotoLoginData;
    public MessagesInfo cachedMessages;

    public ProfileViewModel() {
        this.messagesJson = AppUtils.lazy(new MessagesSupplier(this));
        this.unreadCountData = new MutableLiveData<>();
        this.policyNumberData = new MutableLiveData<>();
        this.personalPolicyNumberData = new MutableLiveData<>();
        this.gotoLoginData = new MutableLiveData<>();
        // The stored string is read again for parsing, so messagesInfo stays null when nothing is
        // stored.
        if (getMessagesJson() != null) {
            this.messagesInfo = new GsonBuilder().create().fromJson(new KeystorePrefs(this.application).getMessages(), MessagesInfo.class);
        }
        String customerPolicy = new KeystorePrefs(this.application).getCustomerPolicy();
        if (customerPolicy != null) {
            // setValue has to run on the main thread, so this view model must be created there.
            this.policyNumberData.setValue(TextHelper.INSTANCE.formatPolicyNumber(customerPolicy));
        }
        String customerPersonalPolicy = new KeystorePrefs(this.application).getCustomerPersonalPolicy();
        if (customerPersonalPolicy != null) {
            this.personalPolicyNumberData.setValue(TextHelper.INSTANCE.formatPolicyNumber(customerPersonalPolicy));
        }
        String accessToken = new KeystorePrefs(this.application).getAccessToken();
        String idToken = new KeystorePrefs(this.application).getIdToken();
        if (accessToken != null && idToken != null) {
            Timber.d("********    Getting Messages   **********");
            // The headers carry the access token as "Bearer <token>" and the id token under
            // "idtoken".
            HashMap headers = h.a.a.a.a.mapOf("Authorization", Intrinsics.stringPlus("Bearer ", accessToken), "idtoken", idToken);
            // enqueue returns at once; the response arrives later on MessagesCallback, which is
            // given this view model.
            OAuthServiceProvider.getOAuthService().getMessages(headers).enqueue(new MessagesCallback(this));
        }
    }

    public final String getMessagesJson() {
        return (String) this.messagesJson.getValue();
    }

}
