// Stand-in for the Tealium analytics library (com.tealium:library, not served by the registry),
// written from the app's calls.
package h.d.d;

import com.tealium.library.Tealium;

import java.util.Calendar;

/** Lifecycle session: when it started and the app version it started with. */
public final class c {

	public final Tealium.Config config;
	public final Calendar start;
	public final String versionName;

	public c(Tealium.Config config, Calendar start, String versionName) {
		this.config = config;
		this.start = start;
		this.versionName = versionName;
	}
}
