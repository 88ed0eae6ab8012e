package app.logging;

import com.tealium.library.DispatchValidator;

import java.util.Arrays;
import java.util.Locale;

/**
 * Logs every dispatch together with whether it is queued or sent, then leaves the decision
 * to the default validator.
 */
public final class LoggingDispatchValidator extends DispatchValidator {

	@Override
	public boolean shouldQueue(h.d.c.f.b_2 dispatch, boolean networkAvailable) {
		// Locale.ROOT keeps the log line independent of the device locale.
		String format = String.format(Locale.ROOT, "%s dispatch : %s",
				Arrays.copyOf(new Object[]{networkAvailable ? "Queueing" : "Sending", dispatch}, 2));
		n.a.a.a(format);
		// Logging never changes the outcome; the decision stays with the default validator.
		return super.shouldQueue(dispatch, networkAvailable);
	}

	@Override
	public String toString() {
		return "CustomDispatchValidator";
	}
}
