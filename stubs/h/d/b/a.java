// Stand-in for the Tealium analytics library (com.tealium:library, not served by the registry),
// written from the app's calls.
package h.d.b;

/** An add-on module's target, named by the application id. */
public final class a {

	public final String id;

	public a(String id) {
		this.id = id;
	}
}
