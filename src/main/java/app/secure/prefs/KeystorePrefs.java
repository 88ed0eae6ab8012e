/*
 * Stores each customer value encrypted under a fixed name. A setter calls write, which runs
 * encrypt and saves the IV and cipher text in one edit; a getter calls read, which loads both
 * strings and runs decrypt with the name as alias. secretKey makes the AES key on the first
 * encrypt only, and decrypt never creates one, so every getter returns null before the first write
 * or after clearAll. Plain values kept by other code in the same file are left untouched.
 */
package app.secure.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

/**
 * Encrypted values in the app's private "db_tryg_sundhed" file. Each value is stored AES/GCM
 * encrypted as two Base64 strings: the cipher text under its key and the IV under key + "_iv".
 * The alias names the value (callers pass its key) and is bound to the cipher text as associated
 * data, so a value only decrypts under the alias it was written with. The AES key is generated
 * once and kept Base64 in the same file under "keystore_secret_key".
 */
public final class KeystorePrefs {
    /**
     * This file is shared with plain entries such as banner_counter and paradata; with no "_iv"
     * partner, they survive clearAll.
     */
    private static final String PREFS_NAME = "db_tryg_sundhed";
    private static final String KEY_NAME = "keystore_secret_key";
    private static final String IV_SUFFIX = "_iv";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * 12 bytes is the usual GCM nonce length, and a fresh random one per write makes the same
     * value encrypt differently each time.
     */
    private static final int IV_LENGTH = 12;
    /**
     * The tag length is in bits; doFinal appends this 16-byte tag to the cipher text, and
     * decryption checks it.
     */
    private static final int TAG_LENGTH = 128;
    /**
     * Shared by IV generation and key generation.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    public final SharedPreferences prefs;
    /**
     * Refers to the same SharedPreferences object as prefs.
     */
    public final SharedPreferences preferences;

    public KeystorePrefs(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.preferences = this.prefs;
    }

    /**
     * Returns the IV at index 0 and the cipher text at index 1, both Base64. A null value has no
     * cipher text: both entries are null, so storing them removes the pair.
     */
    public ArrayList<String> encrypt(String value, String alias) {
        // The list always has two entries, so write can call get(0) and get(1) without checks.
        ArrayList<String> result = new ArrayList<>();
        if (value == null) {
            result.add(null);
            result.add(null);
            return result;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A GCM nonce must not repeat under one key, and random 12-byte IVs make a repeat very
            // unlikely.
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // Passing true creates and stores the key when none exists yet.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(true), new GCMParameterSpec(TAG_LENGTH, iv));
            // The alias enters as associated data before the value. It is not stored, so read must
            // pass the same name.
            cipher.updateAAD(alias.getBytes(StandardCharsets.UTF_8));
            // Example: a 5-byte value gives 5 + 16 = 21 bytes, which Base64 writes as 28
            // characters.
            byte[] data = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps each string free of line breaks and matches the NO_WRAP decode in
            // decrypt.
            result.add(Base64.encodeToString(iv, Base64.NO_WRAP));
            result.add(Base64.encodeToString(data, Base64.NO_WRAP));
            return result;
        } catch (GeneralSecurityException e) {
            // Thrown before write edits anything, so a failed encryption leaves the old pair in
            // place.
            throw new IllegalStateException("Encryption failed for " + alias, e);
        }
    }

    /**
     * Returns null when the IV or the cipher text is missing, when no key is stored, or when the
     * value does not decrypt under this key and alias.
     */
    public String decrypt(String iv, String data, String alias) {
        // Both are missing for a name that was never written or was written as null.
        if (iv == null || data == null) {
            return null;
        }
        // Passing false means reading never creates a key, since a new key could not open older
        // data anyway.
        SecretKey key = secretKey(false);
        if (key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_LENGTH, Base64.decode(iv, Base64.NO_WRAP)));
            // Example: cipher text written under "customer_cpr" but read with "customer_policy"
            // fails the tag check, and the method returns null.
            cipher.updateAAD(alias.getBytes(StandardCharsets.UTF_8));
            byte[] plain = cipher.doFinal(Base64.decode(data, Base64.NO_WRAP));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Timber.e(e, "Decryption failed for %s", alias);
            return null;
        }
    }

    /**
     * Removes every encrypted value (each key that has a "_iv" partner, and the partner) and the
     * AES key. Plain values in the file stay.
     */
    public void clearAll() {
        SharedPreferences.Editor editor = prefs.edit();
        // Removals are only queued in the editor until apply, so iterating the current key set is
        // not disturbed.
        for (String name : prefs.getAll().keySet()) {
            if (name.endsWith(IV_SUFFIX)) {
                editor.remove(name);
                // Example: "access_token_iv" removes itself and "access_token".
                editor.remove(name.substring(0, name.length() - IV_SUFFIX.length()));
            }
        }
        // The next encrypt then generates a new key.
        editor.remove(KEY_NAME);
        editor.apply();
    }

    /**
     * Each getter returns null when its pair is missing, no key is stored or decryption fails, and
     * each setter called with null removes the pair.
     */
    public String getAccessToken() {
        return read("access_token");
    }

    public void setAccessToken(String value) {
        write("access_token", value);
    }

    public String getIdToken() {
        return read("id_token");
    }

    public void setIdToken(String value) {
        write("id_token", value);
    }

    public String getRefreshToken() {
        return read("refresh_token");
    }

    public void setRefreshToken(String value) {
        write("refresh_token", value);
    }

    public String getCustomerPolicy() {
        return read("customer_policy");
    }

    public void setCustomerPolicy(String value) {
        write("customer_policy", value);
    }

    public String getCustomerPersonalPolicy() {
        return read("customer_personal_policy");
    }

    public void setCustomerPersonalPolicy(String value) {
        write("customer_personal_policy", value);
    }

    public String getCustomerFirstName() {
        return read("customer_first_name");
    }

    public void setCustomerFirstName(String value) {
        write("customer_first_name", value);
    }

    public String getCustomerLastName() {
        return read("customer_last_name");
    }

    public void setCustomerLastName(String value) {
        write("customer_last_name", value);
    }

    public String getCustomerCpr() {
        return read("customer_cpr");
    }

    public void setCustomerCpr(String value) {
        write("customer_cpr", value);
    }

    public String getPersonalPolicyCategory() {
        return read("personal_policy_category");
    }

    public void setPersonalPolicyCategory(String value) {
        write("personal_policy_category", value);
    }

    public void setPersonalPolicyStartdate(String value) {
        write("personal_policy_startdate", value);
    }

    public void setPolicySearchKey(String value) {
        write("policy_search_key", value);
    }

    public void setPolicyStartDate(String value) {
        write("policy_start_date", value);
    }

    public String getContacts() {
        return read("contacts");
    }

    public void setContacts(String value) {
        write("contacts", value);
    }

    public String getCoverages() {
        return read("coverages");
    }

    public void setCoverages(String value) {
        write("coverages", value);
    }

    public String getPersonalCoverages() {
        return read("personal_coverages");
    }

    public void setPersonalCoverages(String value) {
        write("personal_coverages", value);
    }

    public String getHotline() {
        return read("hotline");
    }

    public void setHotline(String value) {
        write("hotline", value);
    }

    public String getStressstopline() {
        return read("stressstopline");
    }

    public void setStressstopline(String value) {
        write("stressstopline", value);
    }

    public String getInsuranceDetails() {
        return read("insurance_details");
    }

    public void setInsuranceDetails(String value) {
        write("insurance_details", value);
    }

    public String getNorneRoDetails() {
        return read("norne_ro_details");
    }

    public void setNorneRoDetails(String value) {
        write("norne_ro_details", value);
    }

    public String getMessages() {
        return read("messages");
    }

    public void setMessages(String value) {
        write("messages", value);
    }

    public String getAppConsentInfo() {
        return read("app_consent");
    }

    public String getAppConsentDate() {
        return read("app_consent_date");
    }

    public String getHotlineConsentInfo() {
        return read("hotline_consent");
    }

    public String getHotlineConsentDate() {
        return read("hotline_consent_date");
    }

    public void setHotlineConsentDate(String value) {
        write("hotline_consent_date", value);
    }

    /**
     * The name is both the preference key and the alias, so values cannot be swapped between
     * names.
     */
    private String read(String name) {
        return decrypt(prefs.getString(name + IV_SUFFIX, null), prefs.getString(name, null), name);
    }

    private void write(String name, String value) {
        ArrayList<String> encrypted = encrypt(value, name);
        // Both strings go through one editor and one apply; with a null value, putString of null
        // removes each key.
        prefs.edit().putString(name + IV_SUFFIX, encrypted.get(0)).putString(name, encrypted.get(1)).apply();
    }

    private SecretKey secretKey(boolean create) {
        // The key is kept as the Base64 of its raw 32 bytes.
        String stored = prefs.getString(KEY_NAME, null);
        if (stored == null) {
            if (!create) {
                return null;
            }
            try {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                // 256-bit AES, taking its randomness from the shared SecureRandom.
                generator.init(256, RANDOM);
                stored = Base64.encodeToString(generator.generateKey().getEncoded(), Base64.NO_WRAP);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException("AES key generation failed", e);
            }
            // Stored before returning so that later calls decode the same key; apply makes it
            // visible in memory at once.
            prefs.edit().putString(KEY_NAME, stored).apply();
        }
        // Rebuilt from the stored bytes on each call rather than cached in a field.
        return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
    }
}
