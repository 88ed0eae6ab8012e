// Stand-in for the Tealium analytics library (com.tealium:library, not served by the registry),
// written from the app's calls.
package h.d.e;

import com.google.android.gms.location.LocationCallback;

/** The location callback handed to the client; results are not used here. */
public final class b extends LocationCallback {

	public final c module;

	public b(c module) {
		this.module = module;
	}
}
