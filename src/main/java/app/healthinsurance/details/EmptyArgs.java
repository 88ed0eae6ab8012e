package app.healthinsurance.details;

/**
 * Marker type taken as the last constructor argument of {@link ActionToConsentFragment}.
 */
public class EmptyArgs {

}
