package shared.util.text.helper;

/**
 * Outlined helper of the app (no cryptography despite the name): the key string of an inlined
 * ViewModelProvider lookup.
 */
public final class AesDecryptor {

    private AesDecryptor() {
    }

    public static String buildKey(String prefix, String name) {
        return prefix + name;
    }
}
