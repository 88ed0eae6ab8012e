// Stand-in for the Tealium analytics library (com.tealium:library, not served by the registry),
// written from the app's calls.
package h.d.d;

import com.tealium.library.Tealium;

import java.util.HashMap;
import java.util.Map;

/** Lifecycle tracking of one instance; the app keeps each in {@link #a} by instance name. */
public final class a {

	public static final Map<String, a> a = new HashMap<>();

	public final c session;
	public final b timer;
	public final String instanceName;
	public final Tealium.Config config;
	public final boolean autoTracking;

	public a(c session, b timer, String instanceName, Tealium.Config config, boolean autoTracking) {
		this.session = session;
		this.timer = timer;
		this.instanceName = instanceName;
		this.config = config;
		this.autoTracking = autoTracking;
	}
}
