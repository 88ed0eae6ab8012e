/*
 * Two static forwards to h.a.a.a.a: each null-checks the call and its second argument, then builds
 * an error string or reads the response's success.
 */
package helpers;

/**
 * Outlined helper of the app: the argument checks of a Retrofit callback, handing on to
 * h.a.a.a.a.
 */
public final class ParamChecks {

    private ParamChecks() {
    }

    public static String checkArgsAndConcat(Object call, String callName, Throwable t, String tName, String prefix) {
        return h.a.a.a.a.errorMessage(call, callName, t, tName, prefix);
    }

    public static boolean checkArgsAndIsSuccessful(Object call, String callName, Object response, String responseName) {
        return h.a.a.a.a.isSuccessful(call, callName, response, responseName);
    }
}
