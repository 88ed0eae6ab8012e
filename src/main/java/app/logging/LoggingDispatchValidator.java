package app.logging;

import com.tealium.library.DispatchValidator;

import java.util.Locale;

import timber.log.Timber;

/**
 * Logs every dispatch together with whether it is queued or sent, then leaves the decision
 * to the default validator.
 */
public final class LoggingDispatchValidator extends DispatchValidator {

	@Override
	public boolean shouldQueue(h.d.c.f.b_2 dispatch, boolean networkAvailable) {
		// Locale.ROOT keeps the log line independent of the device locale.
		String message = String.format(Locale.ROOT, "%s dispatch : %s",
				networkAvailable ? "Queueing" : "Sending", dispatch);
		Timber.d(message);
		// Logging never changes the outcome; the decision stays with the default validator.
		return super.shouldQueue(dispatch, networkAvailable);
	}

	@Override
	public String toString() {
		return "CustomDispatchValidator";
	}
}
