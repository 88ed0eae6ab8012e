package app.messagedetails.listeners;

import app.main.AppUtils;
import app.secure.prefs.KeystorePrefs;

import dk.dalveno.sundhed.model.MessageContent;
import dk.dalveno.sundhed.model.MessagesInfo;

import h.c.d.k_2;
import h.c.d.l_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import m.a0;

/**
 * Handles web messages fetched for a message opened from a notification. It finds copies of the
 * opened message and marks them read. It then carries over read flags from the stored messages and
 * saves the merged list to KeystorePrefs.
 */
public final class MessagesCallback implements m.f_2<MessagesInfo> {
    public final MessageDetailsViewModel viewModel;

    public MessagesCallback(MessageDetailsViewModel messageDetailsViewModel) {
        this.viewModel = messageDetailsViewModel;
    }

    @Override
    public void b(m.d<MessagesInfo> call, a0<MessagesInfo> response) {
        if (h.a.a.a.a.B(call, "call", response, "response")) {
            MessagesInfo msgContent2 = response.b;
            n.a.a.a(i.n.c.g_2.j("Code : ", response.a.h_4));
            n.a.a.a(String.valueOf(msgContent2));
            if (msgContent2 != null) {
                MessageDetailsViewModel viewModel2 = this.viewModel;
                n.a.a.a(i.n.c.g_2.j("Incoming message title: ", viewModel2.messageContent.getTitle()));
                n.a.a.a(i.n.c.g_2.j("Incoming message description : ", viewModel2.messageContent.getMsgContent()));
                // Keep the web messages whose title and content match the incoming message
                Iterable messages = msgContent2.getMsgContent();
                ArrayList titleMatches = new ArrayList<>();
                for (Object item : messages) {
                    if (i.n.c.g_2.a(((MessageContent) item).getTitle(), viewModel2.messageContent.getTitle())) {
                        titleMatches.add(item);
                    }
                }
                ArrayList contentMatches = new ArrayList<>();
                for (Object item : titleMatches) {
                    if (i.n.c.g_2.a(((MessageContent) item).getMsgContent(), viewModel2.messageContent.getMsgContent())) {
                        contentMatches.add(item);
                    }
                }
                // Matches pass through MessageComparator key 0 (date) and then key 1 (id), both
                // newest first.
                viewModel2.sortedMessageContent = i.j.e_2.m(i.j.e_2.m(contentMatches, new MessageComparator<>(0)), new MessageComparator<>(1));
                n.a.a.a(i.n.c.g_2.j("sortedMessageContent: ", viewModel2.sortedMessageContent));
                Collection sorted = viewModel2.sortedMessageContent;
                if (sorted == null) {
                    i.n.c.g_2.l("sortedMessageContent");
                    throw null;
                }
                // With no match, nothing is marked read and the stored messages are not rewritten.
                if (sorted.isEmpty()) {
                    n.a.a.a("No match found :(");
                    return;
                }
                n.a.a.a("We got a Match");
                List<MessageContent> sortedMessages = viewModel2.sortedMessageContent;
                if (sortedMessages == null) {
                    i.n.c.g_2.l("sortedMessageContent");
                    throw null;
                }
                // Mark every matching message as read in the received messages
                for (MessageContent next : sortedMessages) {
                    viewModel2.matchMessageContent = next;
                    if (next == null) {
                        i.n.c.g_2.l("matchMessageContent");
                        throw null;
                    }
                    n.a.a.a(i.n.c.g_2.j("We got a Match ", next));
                    MessageContent messageContent = viewModel2.matchMessageContent;
                    if (messageContent == null) {
                        i.n.c.g_2.l("matchMessageContent");
                        throw null;
                    }
                    viewModel2.updatedWebMessages = MessageDetailsViewModel.updateMessageReadStatus(viewModel2, msgContent2, messageContent);
                }
                // If the stored messages read back as null, the marked web result is never saved.
                MessagesInfo messagesInfo = new l_2().a().b(new KeystorePrefs(viewModel2.application).getMessages(), MessagesInfo.class);
                if (messagesInfo != null) {
                    MessagesInfo messagesInfo2 = viewModel2.updatedWebMessages;
                    if (messagesInfo2 == null) {
                        i.n.c.g_2.l("updatedWebMessages");
                        throw null;
                    }
                    n.a.a.a(i.n.c.g_2.j("updatedWebMessages : ", messagesInfo2));
                    // Carry over the read state of the stored messages
                    ArrayList<MessageContent> readMessages = new ArrayList<>();
                    for (Object item : (Iterable) messagesInfo.getMsgContent()) {
                        if (((MessageContent) item).getMessageRead()) {
                            readMessages.add((MessageContent) item);
                        }
                    }
                    n.a.a.a(i.n.c.g_2.j("messages : ", readMessages));
                    // A stored message flagged read is applied only when its id is present in
                    // updatedWebMessages. Others are skipped, so stored messages never add new
                    // entries.
                    for (MessageContent next2 : readMessages) {
                        n.a.a.a(i.n.c.g_2.j("element : ", next2));
                        MessagesInfo messagesInfo3 = viewModel2.updatedWebMessages;
                        if (messagesInfo3 == null) {
                            i.n.c.g_2.l("updatedWebMessages");
                            throw null;
                        }
                        Iterable iterable3 = messagesInfo3.getMsgContent();
                        ArrayList collection = new ArrayList<>(AppUtils.collectionSizeOrDefault(iterable3, 10));
                        for (MessageContent content : (Iterable<MessageContent>) iterable3) {
                            collection.add(Integer.valueOf(content.getId()));
                        }
                        if (collection.contains(next2.getId())) {
                            n.a.a.a("Engaging element");
                            MessagesInfo messagesInfo4 = viewModel2.updatedWebMessages;
                            if (messagesInfo4 == null) {
                                i.n.c.g_2.l("updatedWebMessages");
                                throw null;
                            }
                            // The stored copy, now flagged read, replaces the web entry at the
                            // index of the first entry with the same id.
                            viewModel2.updatedWebMessages = MessageDetailsViewModel.updateMessageReadStatus(viewModel2, messagesInfo4, next2);
                        } else {
                            n.a.a.a("Skipping element");
                        }
                    }
                    k_2 gson = new l_2().a();
                    MessagesInfo messagesInfo5 = viewModel2.updatedWebMessages;
                    if (messagesInfo5 == null) {
                        i.n.c.g_2.l("updatedWebMessages");
                        throw null;
                    }
                    String jsonString = gson.g(messagesInfo5);
                    MessagesInfo messagesInfo6 = viewModel2.updatedWebMessages;
                    if (messagesInfo6 == null) {
                        i.n.c.g_2.l("updatedWebMessages");
                        throw null;
                    }
                    n.a.a.a(i.n.c.g_2.j("Updated MessageContent : ", messagesInfo6.getMsgContent()));
                    n.a.a.a(i.n.c.g_2.j("JsonString : ", jsonString));
                    KeystorePrefs keystorePrefs = new KeystorePrefs(viewModel2.application);
                    i.n.c.g_2.d(jsonString, "jsonString");
                    // The merged list overwrites the stored messages in full.
                    keystorePrefs.setMessages(jsonString);
                }
            }
            return;
        }
        // Failures log the code and the whole response; stored messages are left as they were.
        n.a.a.a(i.n.c.g_2.j("Response is not successful , code : ", response.a.h_4));
        n.a.a.a(i.n.c.g_2.j("Response is not successful , code : ", response));
    }

    @Override
    public void a(m.d<MessagesInfo> call, Throwable t) {
        n.a.a.a(h.a.a.a.a.l(call, "call", t, "t", "We got error : + "));
    }
}
