package app.claims.api;

import android.content.Context;
import android.content.SharedPreferences;

import app.text.TextHelper;

import common.util.AesDecryptor;

import dk.dalveno.sundhed.model.ConsentInfo;

import i.n.c.g_2;

/**
 * Stores the consent info as JSON under "paradata" in the "db_tryg_sundhed" preferences. Failures
 * are only logged.
 */
public final class ParadataCallback implements m.f_2<ConsentInfo> {
    @Override
    public void a(m.d<ConsentInfo> call, Throwable t) {
        n.a.a.a(AesDecryptor.checkedConcat(call, "call", t, "t", "We got error : + "));
    }

    @Override
    public void b(m.d<ConsentInfo> call, m.a0<ConsentInfo> response) {
        if (AesDecryptor.checkedIsSuccessful(call, "call", response, "response")) {
            ConsentInfo ConsentInfo = response.b;
            n.a.a.a(g_2.j("Code : ", Integer.valueOf(response.a.h_4)));
            n.a.a.a(String.valueOf(ConsentInfo));
            // There is no null check here, so a null body is still serialized and its result
            // stored.
            String jsonString = new h.c.d.l_2().a().g(ConsentInfo);
            n.a.a.a(g_2.j("JsonString : ", jsonString));
            TextHelper textHelper = TextHelper.INSTANCE;
            Context context = TextHelper.app;
            g_2.e(context, "context");
            SharedPreferences.Editor edit = context.getSharedPreferences("db_tryg_sundhed", 0).edit();
            edit.putString("paradata", jsonString);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            edit.apply();
        } else {
            n.a.a.a(g_2.j("Response is not successful , code : ", Integer.valueOf(response.a.h_4)));
        }
    }
}
