// Stand-in for the Tealium analytics library (com.tealium:library, not served by the registry),
// written from the app's calls.
package h.d.e;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.tealium.library.Tealium;

import java.util.Set;

/**
 * The location module, one per process in {@link #a}. The app fills in the client, request
 * and callback itself; {@link #k} names the instances that geofence events are tracked on.
 */
public final class c {

	public static c a;

	public final Context j;
	public final Set<String> k;
	public FusedLocationProviderClient b;
	public LocationRequest c;
	public b d;
	public boolean f;

	/** The third argument is passed as null by the app and is not kept. */
	public c(Context context, Set<String> instanceNames, Object unused) {
		this.j = context;
		this.k = instanceNames;
	}

	/** Called before an event is tracked on the instance; nothing to add here. */
	public void a(Tealium instance) {
	}
}
