/*
 * Merges a freshly fetched message list with the encrypted cache in KeystorePrefs. Ids marked read
 * in the old cache are collected first, matching messages in the new body are marked read, and the
 * new body then replaces the cache. session.checkDone runs on failure, on an unsuccessful response
 * and after the write, so the session proceeds in every case.
 */
package app.login.biometric.callbacks;

import app.secure.prefs.KeystorePrefs;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.model.MessageContent;
import dk.dalveno.sundhed.model.MessagesInfo;

import helpers.Outline;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Caches the messages fetched at a biometric re-login, keeping the read flag of every message the
 * cache already marked read. Whatever the outcome, the messages step of the re-login is done.
 */
public final class MessagesResponseCallback implements Callback<MessagesInfo> {
    public final SessionViewModel session;

    public MessagesResponseCallback(SessionViewModel session) {
        this.session = session;
    }

    @Override
    public void onFailure(Call<MessagesInfo> call, Throwable t) {
        Timber.d(Outline.errorMessage(call, "call", t, "t", "We got error : + "));
        session.checkDone();
    }

    @Override
    public void onResponse(Call<MessagesInfo> call, Response<MessagesInfo> response) {
        if (Outline.isSuccessful(call, "call", response, "response")) {
            MessagesInfo body = response.body();
            Timber.d(Intrinsics.stringPlus("Code : ", response.code()));
            if (body != null && body.getMsgContent() != null) {
                KeystorePrefs prefs = new KeystorePrefs(session.application);
                // A set, so an id marked read several times in the cache counts once and the
                // lookups below take constant time.
                Set<Integer> readIds = new HashSet<>();
                String cachedJson = prefs.getMessages();
                if (cachedJson != null) {
                    MessagesInfo cached = new GsonBuilder().create().fromJson(cachedJson, MessagesInfo.class);
                    if (cached != null && cached.getMsgContent() != null) {
                        for (MessageContent message : cached.getMsgContent()) {
                            if (message.getReadStatus()) {
                                readIds.add(message.getId());
                            }
                        }
                    }
                }
                // This only ever sets true. A message the server already reports as read stays
                // read, and one absent from the old cache keeps the server's flag. Example: cached
                // id 7 is read and fetched id 7 is unread, so it is stored as read.
                for (MessageContent message : body.getMsgContent()) {
                    if (readIds.contains(message.getId())) {
                        message.setReadStatus(true);
                    }
                }
                // Messages that were only in the old cache are dropped, because the new body is
                // written whole.
                prefs.setMessages(new GsonBuilder().create().toJson(body));
            }
        } else {
            Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", response.code()));
        }
        session.checkDone();
    }
}
