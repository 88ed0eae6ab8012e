// Stand-in for the Tealium analytics library (com.tealium:library, not served by the registry),
// written from the app's calls.
package h.d.c.f;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A dispatch: one tracked view or event with a copy of its data. */
public final class b_2 {

	public static final String VIEW = "view";
	public static final String EVENT = "event";

	/** {@link #VIEW} or {@link #EVENT}. */
	public final String type;
	public final String name;
	/** A copy of the data given, empty when none was given. */
	public final Map<String, Object> data;

	public b_2(String type, String name, Map<String, ?> data) {
		this.type = type;
		this.name = name;
		this.data = data == null ? Collections.<String, Object>emptyMap()
				: Collections.unmodifiableMap(new HashMap<String, Object>(data));
	}

	@Override
	public String toString() {
		return type + " " + name + " " + data;
	}
}
