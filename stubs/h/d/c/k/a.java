// Stand-in for the Tealium analytics library (com.tealium:library, not served by the registry),
// written from the app's calls.
package h.d.c.k;

import org.json.JSONObject;

/** A remote command: invoked by name with a payload through {@link #b(a_2)}. */
public abstract class a {

	public final String commandName;
	public final String description;

	public a(String commandName, String description) {
		this.commandName = commandName;
		this.description = description;
	}

	public abstract void b(a_2 response);

	/** What an invoked command is handed: the payload in {@link #c}. */
	public static class a_2 {

		public JSONObject c;
	}
}
