/*
 * Processes the web-messages reply that MessageDetailsViewModel requests for a message opened from
 * a notification: it finds which fetched messages correspond to the incoming one and persists
 * their read state. The work runs in one pass. It filters the fetched list by equal title and then
 * by equal content, sorts the matches, and marks each match read with updateMessageReadStatus. It
 * then merges in the read marks of messages already saved in KeystorePrefs and stores the result
 * as JSON. Intermediate results live in the view model's fields sortedMessageContent,
 * matchMessageContent and updatedWebMessages, and each is assigned before it is read here.
 */
package app.messagedetails.listeners;

import app.main.AppUtils;
import app.secure.prefs.KeystorePrefs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.model.MessageContent;
import dk.dalveno.sundhed.model.MessagesInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class MessagesCallback implements Callback<MessagesInfo> {
    public final MessageDetailsViewModel viewModel;

    public MessagesCallback(MessageDetailsViewModel messageDetailsViewModel) {
        this.viewModel = messageDetailsViewModel;
    }

    @Override
    public void onResponse(Call<MessagesInfo> call, Response<MessagesInfo> response) {
        if (h.a.a.a.a.isSuccessful(call, "call", response, "response")) {
            MessagesInfo webMessages = response.body();
            Timber.d(Intrinsics.stringPlus("Code : ", response.code()));
            Timber.d(String.valueOf(webMessages));
            if (webMessages != null) {
                Timber.d(Intrinsics.stringPlus("Incoming message title: ", viewModel.messageContent.getTitle()));
                Timber.d(Intrinsics.stringPlus("Incoming message description : ", viewModel.messageContent.getMsgContent()));
                // Keep the web messages whose title and content match the incoming message
                Iterable messages = webMessages.getMsgContent();
                ArrayList titleMatches = new ArrayList<>();
                for (Object item : messages) {
                    // Intrinsics.areEqual compares with null-safe equals, so two null titles count
                    // as a match and differing case does not.
                    if (Intrinsics.areEqual(((MessageContent) item).getTitle(), viewModel.messageContent.getTitle())) {
                        titleMatches.add(item);
                    }
                }
                ArrayList contentMatches = new ArrayList<>();
                for (Object item : titleMatches) {
                    if (Intrinsics.areEqual(((MessageContent) item).getMsgContent(), viewModel.messageContent.getMsgContent())) {
                        contentMatches.add(item);
                    }
                }
                // The matches are sorted by date with MessageComparator key 0 and then by id with
                // key 1. Because sortedWith is stable, the id order decides, and matches that
                // share an id keep the order the date sort gave them.
                viewModel.sortedMessageContent = CollectionsKt.sortedWith(CollectionsKt.sortedWith(contentMatches, new MessageComparator<>(0)), new MessageComparator<>(1));
                Timber.d(Intrinsics.stringPlus("sortedMessageContent: ", viewModel.sortedMessageContent));
                Collection sorted = viewModel.sortedMessageContent;
                // Each null test of this form throws an uninitialized-property exception naming
                // the field; here the field was assigned on the line above.
                if (sorted == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sortedMessageContent");
                    throw null;
                }
                // With no match, nothing is marked or saved, and updatedWebMessages keeps whatever
                // value it had before.
                if (sorted.isEmpty()) {
                    Timber.d("No match found :(");
                    return;
                }
                Timber.d("We got a Match");
                List<MessageContent> sortedMessages = viewModel.sortedMessageContent;
                if (sortedMessages == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sortedMessageContent");
                    throw null;
                }
                // Mark every matching message as read in the received messages
                for (MessageContent next : sortedMessages) {
                    viewModel.matchMessageContent = next;
                    if (next == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("matchMessageContent");
                        throw null;
                    }
                    Timber.d(Intrinsics.stringPlus("We got a Match ", next));
                    MessageContent messageContent = viewModel.matchMessageContent;
                    if (messageContent == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("matchMessageContent");
                        throw null;
                    }
                    // Each pass starts from webMessages and overwrites updatedWebMessages, so
                    // afterwards the field holds the MessagesInfo returned for the last match in
                    // sorted order.
                    viewModel.updatedWebMessages = MessageDetailsViewModel.updateMessageReadStatus(viewModel, webMessages, messageContent);
                }
                // When fromJson gives null, the whole merge-and-save block below is skipped, so
                // the read marks set above are not persisted on that path.
                MessagesInfo storedMessages = new GsonBuilder().create().fromJson(new KeystorePrefs(viewModel.application).getMessages(), MessagesInfo.class);
                if (storedMessages != null) {
                    MessagesInfo updatedMessages = viewModel.updatedWebMessages;
                    if (updatedMessages == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("updatedWebMessages");
                        throw null;
                    }
                    Timber.d(Intrinsics.stringPlus("updatedWebMessages : ", updatedMessages));
                    // Carry over the read state of the stored messages
                    ArrayList<MessageContent> readMessages = new ArrayList<>();
                    for (Object item : (Iterable) storedMessages.getMsgContent()) {
                        if (((MessageContent) item).getMessageRead()) {
                            readMessages.add((MessageContent) item);
                        }
                    }
                    Timber.d(Intrinsics.stringPlus("messages : ", readMessages));
                    // For each stored read message whose id also appears in the current list, the
                    // stored object itself, with its read status set, replaces the fetched entry
                    // at that id's first position. The contains test keeps set from ever receiving
                    // index -1.
                    for (MessageContent readMessage : readMessages) {
                        Timber.d(Intrinsics.stringPlus("element : ", readMessage));
                        MessagesInfo currentMessages = viewModel.updatedWebMessages;
                        if (currentMessages == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("updatedWebMessages");
                            throw null;
                        }
                        Iterable currentContent = currentMessages.getMsgContent();
                        ArrayList collection = new ArrayList<>(AppUtils.collectionSizeOrDefault(currentContent, 10));
                        for (MessageContent content : (Iterable<MessageContent>) currentContent) {
                            collection.add(Integer.valueOf(content.getId()));
                        }
                        // Example: with fetched ids [12, 8, 5], a stored read message with id 8 is
                        // engaged and one with id 3 is skipped.
                        if (collection.contains(readMessage.getId())) {
                            Timber.d("Engaging element");
                            MessagesInfo messagesToMark = viewModel.updatedWebMessages;
                            if (messagesToMark == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("updatedWebMessages");
                                throw null;
                            }
                            viewModel.updatedWebMessages = MessageDetailsViewModel.updateMessageReadStatus(viewModel, messagesToMark, readMessage);
                        } else {
                            Timber.d("Skipping element");
                        }
                    }
                    Gson gson = new GsonBuilder().create();
                    MessagesInfo messagesToSave = viewModel.updatedWebMessages;
                    if (messagesToSave == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("updatedWebMessages");
                        throw null;
                    }
                    // The saved JSON is built only from the fetched list, so a stored message
                    // whose id was not fetched is not part of what setMessages receives.
                    String jsonString = gson.toJson(messagesToSave);
                    MessagesInfo savedMessages = viewModel.updatedWebMessages;
                    if (savedMessages == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("updatedWebMessages");
                        throw null;
                    }
                    Timber.d(Intrinsics.stringPlus("Updated MessageContent : ", savedMessages.getMsgContent()));
                    Timber.d(Intrinsics.stringPlus("JsonString : ", jsonString));
                    KeystorePrefs keystorePrefs = new KeystorePrefs(viewModel.application);
                    Intrinsics.checkNotNullExpressionValue(jsonString, "jsonString");
                    keystorePrefs.setMessages(jsonString);
                }
            }
            return;
        }
        // A non-success reply logs the code and the response, and changes neither the view model
        // nor storage.
        Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", response.code()));
        Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", response));
    }

    @Override
    public void onFailure(Call<MessagesInfo> call, Throwable t) {
        Timber.d(h.a.a.a.a.errorMessage(call, "call", t, "t", "We got error : + "));
    }
}
