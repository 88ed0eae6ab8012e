package common.util.text.helpers;

/**
 * Outlined helper of the app (no cryptography despite the name); hands on to h.a.a.a.a and the
 * AesDecryptor classes of common.util and app.util.
 */
public final class AesDecryptor {

    private AesDecryptor() {
    }

    public static StringBuilder newBuilder(String prefix, int actionId, String suffix) {
        return app.util.AesDecryptor.buildToStringPrefix(prefix, actionId, suffix);
    }

    public static String buildClassMessage(Class<?> type, StringBuilder builder, String suffix) {
        return h.a.a.a.a.E(type, builder, suffix);
    }

    public static int mixHash(int partial, int lastHash, int multiplier, int actionId) {
        return common.util.AesDecryptor.combineHash(partial, lastHash, multiplier, actionId);
    }
}
