/*
 * Holds the state of the message-details screen. As soon as it is built, it publishes the message
 * title and body through two MutableLiveData fields. For a message whose id is 0, it also starts a
 * request for the user's web messages, and MessagesCallback handles the reply. MessagesCallback
 * writes its results back into sortedMessageContent, matchMessageContent and updatedWebMessages,
 * and calls updateMessageReadStatus to mark matched messages read.
 */
package app.messagedetails.listeners;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.main.AppUtils;
import app.network.OAuthServiceProvider;
import app.secure.prefs.KeystorePrefs;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.MessageContent;
import dk.dalveno.sundhed.model.MessagesInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class MessageDetailsViewModel extends ViewModel {
    public final SundhedApplication application;
    public final MutableLiveData<String> contentLiveData;
    public MessageContent matchMessageContent;
    public final MessageContent messageContent;
    public List<MessageContent> sortedMessageContent;
    public final MutableLiveData<String> titleLiveData;
    public MessagesInfo updatedWebMessages;

    public MessageDetailsViewModel(MessageContent messageContent) {
        Intrinsics.checkNotNullParameter(messageContent, "messageContent");
        this.messageContent = messageContent;
        this.application = SundhedApplication.Companion.getInstance();
        this.titleLiveData = new MutableLiveData<>();
        this.contentLiveData = new MutableLiveData<>();
        this.titleLiveData.setValue(messageContent.getTitle());
        this.contentLiveData.setValue(messageContent.getMsgContent());
        // A message opened from a notification has no id yet, so load the web messages
        if (messageContent.getId() == 0) {
            Timber.d("Message coming from Notifications");
            Timber.d("********    getWebMessageInfo   **********");
            String accessToken = new KeystorePrefs(this.application).getAccessToken();
            String idToken = new KeystorePrefs(this.application).getIdToken();
            HashMap<String, String> messagesHeaders = new HashMap<>();
            // The auth headers are added only when both tokens are stored. If either is missing,
            // the request still goes out with an empty header map.
            if (accessToken != null && idToken != null) {
                messagesHeaders.put("Authorization", Intrinsics.stringPlus("Bearer ", accessToken));
                messagesHeaders.put("idtoken", idToken);
                Timber.d(Intrinsics.stringPlus("messagesHeaders : ", messagesHeaders.keySet()));
            }
            OAuthServiceProvider.getOAuthService().getMessages(messagesHeaders).enqueue(new MessagesCallback(this));
        }
    }

    /**
     * Builds a list of ids from messagesInfo, finds the position of matchedMessageContent's id,
     * sets its read status, stores it at that position, and wraps the list in a new MessagesInfo.
     * Example: for ids [7, 3, 9] and a match with id 9, the index is 2 and element 2 is replaced.
     * The list must be an ArrayList for the cast, and the id must be present, or set receives -1
     * and throws IndexOutOfBoundsException. With duplicate ids, only the first occurrence is
     * replaced.
     */
    public static final MessagesInfo updateMessageReadStatus(MessageDetailsViewModel messageDetailsViewModel, MessagesInfo messagesInfo, MessageContent matchedMessageContent) {
        Timber.d("Updating message status");
        ArrayList<MessageContent> mutableMessages = (ArrayList) messagesInfo.getMsgContent();
        ArrayList collection = new ArrayList<>(AppUtils.collectionSizeOrDefault(mutableMessages, 10));
        Iterator<MessageContent> it = mutableMessages.iterator();
        while (it.hasNext()) {
            collection.add(Integer.valueOf(it.next().getId()));
        }
        int index = collection.indexOf(matchedMessageContent.getId());
        Timber.d(Intrinsics.stringPlus("index : ", index));
        matchedMessageContent.setReadStatus(true);
        mutableMessages.set(index, matchedMessageContent);
        return new MessagesInfo(mutableMessages);
    }
}
