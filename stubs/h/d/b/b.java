// Stand-in for the Tealium analytics library (com.tealium:library, not served by the registry),
// written from the app's calls.
package h.d.b;

import com.tealium.library.Tealium;

/** An add-on module set up with the config and its target; it does nothing here. */
public final class b {

	public final Tealium.Config config;
	public final a target;
	public final boolean enabled;

	public b(Tealium.Config config, a target, boolean enabled) {
		this.config = config;
		this.target = target;
		this.enabled = enabled;
	}

	/** Called once after setup; nothing to do here. */
	public static void a() {
	}
}
