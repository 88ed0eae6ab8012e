// Stand-in for the Tealium analytics library (com.tealium:library, not served by the registry),
// written from the app's calls.
package h.d.d;

/** Lifecycle timer of one instance. */
public final class b {

	public final String instanceName;

	public b(String instanceName) {
		this.instanceName = instanceName;
	}
}
