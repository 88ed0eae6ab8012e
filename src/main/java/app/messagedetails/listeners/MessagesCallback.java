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

/**
 * Handles web messages fetched for a message opened from a notification. It finds copies of the
 * opened message and marks them read. It then carries over read flags from the stored messages and
 * saves the merged list to KeystorePrefs.
 */
public final class MessagesCallback implements Callback<MessagesInfo> {
    public final MessageDetailsViewModel viewModel;

    public MessagesCallback(MessageDetailsViewModel messageDetailsViewModel) {
        this.viewModel = messageDetailsViewModel;
    }

    @Override
    public void onResponse(Call<MessagesInfo> call, Response<MessagesInfo> response) {
        if (h.a.a.a.a.B(call, "call", response, "response")) {
            MessagesInfo msgContent2 = response.body();
            Timber.d(Intrinsics.stringPlus("Code : ", response.code()));
            Timber.d(String.valueOf(msgContent2));
            if (msgContent2 != null) {
                MessageDetailsViewModel viewModel2 = this.viewModel;
                Timber.d(Intrinsics.stringPlus("Incoming message title: ", viewModel2.messageContent.getTitle()));
                Timber.d(Intrinsics.stringPlus("Incoming message description : ", viewModel2.messageContent.getMsgContent()));
                // Keep the web messages whose title and content match the incoming message
                Iterable messages = msgContent2.getMsgContent();
                ArrayList titleMatches = new ArrayList<>();
                for (Object item : messages) {
                    if (Intrinsics.areEqual(((MessageContent) item).getTitle(), viewModel2.messageContent.getTitle())) {
                        titleMatches.add(item);
                    }
                }
                ArrayList contentMatches = new ArrayList<>();
                for (Object item : titleMatches) {
                    if (Intrinsics.areEqual(((MessageContent) item).getMsgContent(), viewModel2.messageContent.getMsgContent())) {
                        contentMatches.add(item);
                    }
                }
                // Matches pass through MessageComparator key 0 (date) and then key 1 (id), both
                // newest first.
                viewModel2.sortedMessageContent = CollectionsKt.sortedWith(CollectionsKt.sortedWith(contentMatches, new MessageComparator<>(0)), new MessageComparator<>(1));
                Timber.d(Intrinsics.stringPlus("sortedMessageContent: ", viewModel2.sortedMessageContent));
                Collection sorted = viewModel2.sortedMessageContent;
                if (sorted == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sortedMessageContent");
                    throw null;
                }
                // With no match, nothing is marked read and the stored messages are not rewritten.
                if (sorted.isEmpty()) {
                    Timber.d("No match found :(");
                    return;
                }
                Timber.d("We got a Match");
                List<MessageContent> sortedMessages = viewModel2.sortedMessageContent;
                if (sortedMessages == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sortedMessageContent");
                    throw null;
                }
                // Mark every matching message as read in the received messages
                for (MessageContent next : sortedMessages) {
                    viewModel2.matchMessageContent = next;
                    if (next == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("matchMessageContent");
                        throw null;
                    }
                    Timber.d(Intrinsics.stringPlus("We got a Match ", next));
                    MessageContent messageContent = viewModel2.matchMessageContent;
                    if (messageContent == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("matchMessageContent");
                        throw null;
                    }
                    viewModel2.updatedWebMessages = MessageDetailsViewModel.updateMessageReadStatus(viewModel2, msgContent2, messageContent);
                }
                // If the stored messages read back as null, the marked web result is never saved.
                MessagesInfo messagesInfo = new GsonBuilder().create().fromJson(new KeystorePrefs(viewModel2.application).getMessages(), MessagesInfo.class);
                if (messagesInfo != null) {
                    MessagesInfo messagesInfo2 = viewModel2.updatedWebMessages;
                    if (messagesInfo2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("updatedWebMessages");
                        throw null;
                    }
                    Timber.d(Intrinsics.stringPlus("updatedWebMessages : ", messagesInfo2));
                    // Carry over the read state of the stored messages
                    ArrayList<MessageContent> readMessages = new ArrayList<>();
                    for (Object item : (Iterable) messagesInfo.getMsgContent()) {
                        if (((MessageContent) item).getMessageRead()) {
                            readMessages.add((MessageContent) item);
                        }
                    }
                    Timber.d(Intrinsics.stringPlus("messages : ", readMessages));
                    // A stored message flagged read is applied only when its id is present in
                    // updatedWebMessages. Others are skipped, so stored messages never add new
                    // entries.
                    for (MessageContent next2 : readMessages) {
                        Timber.d(Intrinsics.stringPlus("element : ", next2));
                        MessagesInfo messagesInfo3 = viewModel2.updatedWebMessages;
                        if (messagesInfo3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("updatedWebMessages");
                            throw null;
                        }
                        Iterable iterable3 = messagesInfo3.getMsgContent();
                        ArrayList collection = new ArrayList<>(AppUtils.collectionSizeOrDefault(iterable3, 10));
                        for (MessageContent content : (Iterable<MessageContent>) iterable3) {
                            collection.add(Integer.valueOf(content.getId()));
                        }
                        if (collection.contains(next2.getId())) {
                            Timber.d("Engaging element");
                            MessagesInfo messagesInfo4 = viewModel2.updatedWebMessages;
                            if (messagesInfo4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("updatedWebMessages");
                                throw null;
                            }
                            // The stored copy, now flagged read, replaces the web entry at the
                            // index of the first entry with the same id.
                            viewModel2.updatedWebMessages = MessageDetailsViewModel.updateMessageReadStatus(viewModel2, messagesInfo4, next2);
                        } else {
                            Timber.d("Skipping element");
                        }
                    }
                    Gson gson = new GsonBuilder().create();
                    MessagesInfo messagesInfo5 = viewModel2.updatedWebMessages;
                    if (messagesInfo5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("updatedWebMessages");
                        throw null;
                    }
                    String jsonString = gson.toJson(messagesInfo5);
                    MessagesInfo messagesInfo6 = viewModel2.updatedWebMessages;
                    if (messagesInfo6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("updatedWebMessages");
                        throw null;
                    }
                    Timber.d(Intrinsics.stringPlus("Updated MessageContent : ", messagesInfo6.getMsgContent()));
                    Timber.d(Intrinsics.stringPlus("JsonString : ", jsonString));
                    KeystorePrefs keystorePrefs = new KeystorePrefs(viewModel2.application);
                    Intrinsics.checkNotNullExpressionValue(jsonString, "jsonString");
                    // The merged list overwrites the stored messages in full.
                    keystorePrefs.setMessages(jsonString);
                }
            }
            return;
        }
        // Failures log the code and the whole response; stored messages are left as they were.
        Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", response.code()));
        Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", response));
    }

    @Override
    public void onFailure(Call<MessagesInfo> call, Throwable t) {
        Timber.d(h.a.a.a.a.l(call, "call", t, "t", "We got error : + "));
    }
}
