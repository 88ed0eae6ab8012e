package app.messagedetails.listeners;

import app.main.AppUtils;
import app.network.OAuthServiceProvider;
import app.secure.prefs.KeystorePrefs;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.MessageContent;
import dk.dalveno.sundhed.model.MessagesInfo;

import g.p.a0;
import g.p.r;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Holds title and content for the details screen. For a message with id 0 it also fetches web
 * messages, and MessagesCallback writes its working state into the public fields.
 */
public final class MessageDetailsViewModel extends a0 {
    public final SundhedApplication application;
    public final r<String> contentLiveData;
    public MessageContent matchMessageContent;
    public final MessageContent messageContent;
    public List<MessageContent> sortedMessageContent;
    public final r<String> titleLiveData;
    public MessagesInfo updatedWebMessages;

    public MessageDetailsViewModel(MessageContent messageContent2) {
        i.n.c.g_2.e(messageContent2, "messageContent");
        this.messageContent = messageContent2;
        this.application = SundhedApplication.Companion.getInstance();
        this.titleLiveData = new r<>();
        this.contentLiveData = new r<>();
        this.titleLiveData.i(messageContent2.getTitle());
        this.contentLiveData.i(messageContent2.getMsgContent());
        // A message opened from a notification has no id yet, so load the web messages
        if (messageContent2.getId() == 0) {
            n.a.a.a("Message coming from Notifications");
            n.a.a.a("********    getWebMessageInfo   **********");
            String accessToken = new KeystorePrefs(this.application).getAccessToken();
            String idToken = new KeystorePrefs(this.application).getIdToken();
            HashMap<String, String> messagesHeaders = new HashMap<>();
            // Without both tokens the request is still sent, with no headers.
            if (accessToken != null && idToken != null) {
                messagesHeaders.put("Authorization", i.n.c.g_2.j("Bearer ", accessToken));
                messagesHeaders.put("idtoken", idToken);
                // Only header names are logged, not the token values.
                n.a.a.a(i.n.c.g_2.j("messagesHeaders : ", messagesHeaders.keySet()));
            }
            OAuthServiceProvider provider = OAuthServiceProvider.INSTANCE;
            OAuthServiceProvider.getOAuthService().getMessages(messagesHeaders).x(new MessagesCallback(this));
        }
    }

    /**
     * Marks matchedMessageContent read and puts it at the index of the first entry with the same
     * id. The list from messagesInfo must be an ArrayList; it is changed in place and wrapped in a
     * new MessagesInfo.
     */
    public static final MessagesInfo updateMessageReadStatus(MessageDetailsViewModel messageDetailsViewModel, MessagesInfo messagesInfo, MessageContent matchedMessageContent) {
        n.a.a.a("Updating message status");
        ArrayList<MessageContent> mutableMessages = (ArrayList) messagesInfo.getMsgContent();
        ArrayList collection = new ArrayList<>(AppUtils.collectionSizeOrDefault(mutableMessages, 10));
        Iterator<MessageContent> it = mutableMessages.iterator();
        while (it.hasNext()) {
            collection.add(Integer.valueOf(it.next().getId()));
        }
        // The id must be present. Otherwise indexOf gives -1 and set throws
        // IndexOutOfBoundsException.
        int index = collection.indexOf(matchedMessageContent.getId());
        n.a.a.a(i.n.c.g_2.j("index : ", index));
        matchedMessageContent.setReadStatus(true);
        mutableMessages.set(index, matchedMessageContent);
        return new MessagesInfo(mutableMessages);
    }
}
