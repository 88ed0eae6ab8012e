package app.login.biometric.callbacks;

import app.secure.prefs.KeystorePrefs;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.model.MessageContent;
import dk.dalveno.sundhed.model.MessagesInfo;

import helpers.AesDecryptor;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import m.a0;
import m.d;
import m.f_2;

import timber.log.Timber;

/**
 * Caches the messages fetched at a biometric re-login, keeping the read flag of every message the
 * cache already marked read. Whatever the outcome, the messages step of the re-login is done.
 */
public final class MessagesResponseCallback implements f_2<MessagesInfo> {
    public final SessionViewModel session;

    public MessagesResponseCallback(SessionViewModel session) {
        this.session = session;
    }

    @Override
    public void a(d<MessagesInfo> call, Throwable t) {
        Timber.d(AesDecryptor.errorMessage(call, "call", t, "t", "We got error : + "));
        session.checkDone();
    }

    @Override
    public void b(d<MessagesInfo> call, a0<MessagesInfo> response) {
        if (AesDecryptor.isSuccessful(call, "call", response, "response")) {
            MessagesInfo body = response.b;
            Timber.d(Intrinsics.stringPlus("Code : ", response.a.h_4));
            if (body != null && body.getMsgContent() != null) {
                KeystorePrefs prefs = new KeystorePrefs(session.application);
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
                for (MessageContent message : body.getMsgContent()) {
                    if (readIds.contains(message.getId())) {
                        message.setReadStatus(true);
                    }
                }
                prefs.setMessages(new GsonBuilder().create().toJson(body));
            }
        } else {
            Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", response.a.h_4));
        }
        session.checkDone();
    }
}
