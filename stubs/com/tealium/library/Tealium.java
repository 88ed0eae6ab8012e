// Stand-in for the Tealium analytics library (com.tealium:library, not served by the registry),
// written from the app's calls.
package com.tealium.library;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps its instances by name and records each tracked view and event in {@link #dispatches};
 * nothing is sent anywhere.
 */
public final class Tealium {

	private static final Map<String, Tealium> instances = new HashMap<>();

	public final String name;
	public final Config config;
	/** Every view and event tracked on this instance, oldest first. */
	public final List<h.d.c.f.b_2> dispatches = Collections.synchronizedList(new ArrayList<h.d.c.f.b_2>());
	/** The remote commands added, in the order they were added. */
	public final List<h.d.c.k.a> remoteCommands = Collections.synchronizedList(new ArrayList<h.d.c.k.a>());

	private Tealium(String name, Config config) {
		this.name = name;
		this.config = config;
	}

	/** Creates an instance and keeps it under the name, replacing any earlier one. */
	public static synchronized Tealium createInstance(String name, Config config) {
		Tealium instance = new Tealium(name, config);
		instances.put(name, instance);
		return instance;
	}

	/** The instance kept under the name, or null. */
	public static synchronized Tealium getInstance(String name) {
		return instances.get(name);
	}

	public void addRemoteCommand(h.d.c.k.a command) {
		remoteCommands.add(command);
	}

	/**
	 * The public library also runs dispatches through its DispatchValidators and event listeners
	 * and sends them on; here trackView and trackEvent only append to the list, and the validators
	 * and listeners in the config are never called.
	 */
	public void trackView(String viewName, Map<String, ?> data) {
		dispatches.add(new h.d.c.f.b_2(h.d.c.f.b_2.VIEW, viewName, data));
	}

	public void trackEvent(String eventName, Map<String, ?> data) {
		dispatches.add(new h.d.c.f.b_2(h.d.c.f.b_2.EVENT, eventName, data));
	}

	/** The settings an instance is created with; the listeners and validators are only kept. */
	public static final class Config {

		private final Application application;
		private final String account;
		private final String profile;
		private final String environment;
		private final Collection<h.d.c.j.w> eventListeners = new ArrayList<>();
		private final Collection<DispatchValidator> dispatchValidators = new ArrayList<>();

		private Config(Application application, String account, String profile, String environment) {
			this.application = application;
			this.account = account;
			this.profile = profile;
			this.environment = environment;
		}

		public static Config create(Application application, String account, String profile, String environment) {
			return new Config(application, account, profile, environment);
		}

		public Application getApplication() {
			return application;
		}

		public Collection<h.d.c.j.w> getEventListeners() {
			return eventListeners;
		}

		public Collection<DispatchValidator> getDispatchValidators() {
			return dispatchValidators;
		}
	}
}
