/*
 * A static pass-through to KeystorePrefs.decrypt, so it returns null in the same cases: a missing
 * IV or data, no stored key, or a failed decryption.
 */
package app.secure.crypto;

import app.secure.prefs.KeystorePrefs;

/**
 * Decrypts a value stored by KeystorePrefs from its Base64 IV and cipher text under the given
 * alias, with the key that KeystorePrefs keeps.
 */
public final class AesDecryptor {
    private AesDecryptor() {
    }

    public static String decrypt(String iv, String data, KeystorePrefs prefs, String alias) {
        return prefs.decrypt(iv, data, alias);
    }
}
