/*
 * Supplies the messages screen with its list and its loading, error and no-internet flags. The
 * constructor serves the messages stored in KeystorePrefs when there are any; otherwise it either
 * raises noInternetState or raises loadingState and sends an authorised request whose
 * MessagesCallback stores the reply and calls publishCachedMessages. In this code that method is
 * the only one that sets messageContents, and it always parses the stored JSON rather than a reply
 * held in memory.
 */
package app.message.list;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.OAuthServiceProvider;
import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.MessageContent;
import dk.dalveno.sundhed.model.MessagesInfo;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class MessagesViewModel
        extends ViewModel
{
    /**
     * Filled only by publishCachedMessages from the stored JSON.
     */
    public MessagesInfo messagesInfo;
    
    public final SundhedApplication sundhedApplication = SundhedApplication.Companion.getInstance();

    /**
     * Starts without a value, like noInternetState; errorState alone starts at FALSE.
     */
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData();

    public final MutableLiveData<Boolean> errorState = new MutableLiveData(Boolean.FALSE);

    public final MutableLiveData<Boolean> noInternetState = new MutableLiveData();

    public final MutableLiveData<List<MessageContent>> messageContents = new MutableLiveData();

    public MessagesViewModel()
    {
        TextHelper textHelper = TextHelper.INSTANCE;
        SundhedApplication application = TextHelper.app;

        // Stored messages are used as they are, with no network request, whenever the prefs hold
        // any.
        if((new KeystorePrefs(application)).getMessages() == null )
        {
            if(!textHelper.isNetworkAvailable(application))
            {
                noInternetState.setValue(Boolean.TRUE);
                // Returning here leaves loadingState unset and sends no request.
                return;
            }

            loadingState.setValue(Boolean.TRUE);
            Timber.d("********    getWebMessageInfo   **********");
            String accessToken = new KeystorePrefs(sundhedApplication).getAccessToken();
            String idToken = new KeystorePrefs(sundhedApplication).getIdToken();
            HashMap<String, String> messagesHeaders = new HashMap<>();
            // Both tokens are needed for the headers; if either is missing, the request is sent
            // with an empty header map.
            if(accessToken!=null && idToken!=null)
            {
                messagesHeaders.put("Authorization", Intrinsics.stringPlus("Bearer ", accessToken));
                messagesHeaders.put("idtoken", idToken);
                // Only the header names are logged, never the tokens
                Timber.d(Intrinsics.stringPlus("messagesHeaders : ", messagesHeaders.keySet()));
            }


            MessagesCallback messagesCallback = new MessagesCallback(this);

            // enqueue is asynchronous, so the constructor returns with loadingState still TRUE
            // until MessagesCallback reports.
            OAuthServiceProvider.getOAuthService().getMessages(messagesHeaders).enqueue(messagesCallback);

        }
        else
        {
            publishCachedMessages();
        }

    }

    public final void publishCachedMessages()
    {
        String jsonString = (new KeystorePrefs(this.sundhedApplication)).getMessages();
        // Parses the JSON held in prefs, which MessagesCallback writes before calling here; a null
        // result fails at the next check.
        MessagesInfo fromJson = (new GsonBuilder()).create().fromJson(jsonString, MessagesInfo.class);
        Intrinsics.checkNotNullExpressionValue(fromJson, "GsonBuilder().create().fromJson(\n            SharedPreferenceHelper(sundhedApplication).getMessages(),\n            MessagesInfo::class.java\n        )");
        this.messagesInfo = fromJson;
        if(messagesInfo == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("messagesInfo");
        }
        StringBuilder builder = new StringBuilder();
        StringBuilder prefix = builder.append("messagesInfo : ");
        MessagesInfo loggedInfo = this.messagesInfo;
        if(messagesInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messagesInfo");
        }

        String infoText = loggedInfo.toString();
        StringBuilder message = prefix.append(infoText);
        Timber.d(message.toString());
        MutableLiveData contents = this.messageContents;
        MessagesInfo currentInfo = this.messagesInfo;
        if(messagesInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messagesInfo");
        }

        List msgContent = currentInfo.getMsgContent();
        contents.setValue(msgContent);
    }
}
