package app.logging;

import com.tealium.library.Tealium;

import dk.dalveno.sundhed.SundhedApplication;

import app.secure.prefs.KeystorePrefs;

import java.util.HashMap;

import timber.log.Timber;

/**
 * Sends screen views to the main Tealium instance, tagged with the customer's policy number.
 */
public final class TealiumTracker {

	public static final SundhedApplication application = SundhedApplication.Companion.getInstance();
	public static final TealiumTracker INSTANCE = null;

	public static final void trackScreen(String screenName, HashMap<String, String> dataMap) {

		String policyNumber = new KeystorePrefs(SundhedApplication.Companion.getInstance()).getCustomerPolicy();
		Timber.d("policyNumber : " + policyNumber);

		// With a null map the view is still tracked, but without the policy number.
		if (dataMap != null) {
			dataMap.put("policy_number", policyNumber);
		}
		// Get access to the (main) Tealium library.
		Tealium library = Tealium.getInstance("main");
		// Send the screen name and the map of additional parameters as a view.
		if (library != null) {
			// If no "main" instance exists, the screen view is dropped without notice.
			library.trackView(screenName, dataMap);
		}
	}

	/**
	 * Sends an event to the main Tealium instance, tagged with the customer's policy number as
	 * trackScreen does.
	 */
	public static final void trackEvent(String eventName, HashMap<String, String> dataMap) {
		String policyNumber = new KeystorePrefs(SundhedApplication.Companion.getInstance()).getCustomerPolicy();
		if (dataMap != null) {
			dataMap.put("policy_number", policyNumber);
		}
		Tealium library = Tealium.getInstance("main");
		if (library != null) {
			library.trackEvent(eventName, dataMap);
		}
	}
}
