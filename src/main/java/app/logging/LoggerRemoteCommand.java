package app.logging;

import org.json.JSONObject;

public final class LoggerRemoteCommand extends h.d.c.k.a {
	public LoggerRemoteCommand() {
		super("logger", "Logs dispatches");
	}

	@Override
	public void b(h.d.c.k.a.a_2 response) {
		JSONObject jSONObject;
		String str = null;
		// A null response or payload logs "null"; a payload without message logs No_message.
		if (!(response == null || (jSONObject = response.c) == null)) {
			str = jSONObject.optString("message", "No_message");
		}
		n.a.a.a("RemoteCommand Message : " + str);
	}

	@Override
	public String toString() {
		return "LoggerRemoteCommand";
	}
}
