/*
 * Registers under the name "logger" and debug-logs the "message" field of each response payload,
 * logging "No_message" when the key is absent and null when there is no payload.
 */
package app.logging;

import org.json.JSONObject;

import timber.log.Timber;

public final class LoggerRemoteCommand extends h.d.c.k.a {
	public LoggerRemoteCommand() {
		super("logger", "Logs dispatches");
	}

	@Override
	public void b(h.d.c.k.a.a_2 response) {
		JSONObject payload;
		String message = null;
		if (!(response == null || (payload = response.c) == null)) {
			message = payload.optString("message", "No_message");
		}
		Timber.d("RemoteCommand Message : " + message);
	}

	@Override
	public String toString() {
		return "LoggerRemoteCommand";
	}
}
