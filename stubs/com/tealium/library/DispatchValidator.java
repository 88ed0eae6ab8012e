// Stand-in for the Tealium analytics library (com.tealium:library, not served by the registry),
// written from the app's calls.
package com.tealium.library;

/** Asked whether a dispatch is queued; kept by Tealium.Config. */
public class DispatchValidator {

	/** By default the dispatch is queued exactly when it was going to be. */
	public boolean shouldQueue(h.d.c.f.b_2 dispatch, boolean queue) {
		return queue;
	}
}
