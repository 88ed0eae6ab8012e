package app.claims.api;

/**
 * Empty type taken as the extra constructor parameter of WebFragmentArgs. It carries no data.
 */
public class WebFragmentArgsMarker {
}
