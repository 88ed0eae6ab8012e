/*
 * Checks three things about KeystorePrefs. It writes each value to the db_tryg_sundhed preferences
 * file in encrypted form, with the IV under a separate key, and any new instance can read the
 * value back. clearAll removes the values from both the instance and the file. A ciphertext only
 * decrypts under the alias it was encrypted with.
 */
package app.secure.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeystorePrefsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesAreStoredEncryptedAndClearedTogether() {
        KeystorePrefs keystore = new KeystorePrefs(context);
        keystore.setAccessToken("secret-access-token");
        SharedPreferences file = context.getSharedPreferences("db_tryg_sundhed", 0);
        String stored = file.getString("access_token", null);
        // The stored string must not contain the plain token. Its IV is stored under the same key
        // with _iv appended.
        assertFalse(stored.contains("secret-access-token"));
        assertEquals("secret-access-token",
                keystore.decrypt(file.getString("access_token_iv", null), stored, "access_token"));
        // A fresh instance decrypts the value as well, so reading does not depend on the first
        // instance's memory.
        assertEquals("secret-access-token", new KeystorePrefs(context).getAccessToken());

        // After clearAll, both a new instance and the raw file show no value.
        keystore.clearAll();
        assertNull(new KeystorePrefs(context).getAccessToken());
        assertNull(file.getString("access_token", null));
    }

    @Test
    public void aValueDoesNotDecryptUnderAnotherAlias() {
        KeystorePrefs keystore = new KeystorePrefs(context);
        // encrypt returns the IV first and the ciphertext second, which is the order decrypt takes
        // them in.
        java.util.List<String> sealed = keystore.encrypt("6520012345", "customer_policy");
        assertEquals("6520012345", keystore.decrypt(sealed.get(0), sealed.get(1), "customer_policy"));
        // Decrypting under a different alias returns null rather than throwing.
        assertNull(keystore.decrypt(sealed.get(0), sealed.get(1), "access_token"));
    }
}
