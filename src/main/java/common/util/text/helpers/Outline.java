/*
 * Forwards to app.util.Outline and common.util.Outline for the toString and hashCode pieces of
 * navigation actions, and to h.a.a.a.a for the class-name message; it keeps no state.
 */
package common.util.text.helpers;

/**
 * Outlined helper of the app; hands on to h.a.a.a.a and the
 * Outline classes of common.util and app.util.
 */
public final class Outline {

    private Outline() {
    }

    public static StringBuilder newBuilder(String prefix, int actionId, String suffix) {
        return app.util.Outline.buildToStringPrefix(prefix, actionId, suffix);
    }

    public static String buildClassMessage(Class<?> type, StringBuilder builder, String suffix) {
        return h.a.a.a.a.classNameMessage(type, builder, suffix);
    }

    /**
     * Gives the same result as combineHash: (partial + lastHash) * multiplier + actionId.
     */
    public static int mixHash(int partial, int lastHash, int multiplier, int actionId) {
        return common.util.Outline.combineHash(partial, lastHash, multiplier, actionId);
    }
}
