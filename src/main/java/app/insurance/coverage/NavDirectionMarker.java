package app.insurance.coverage;

/**
 * Empty type taken by the directions constructor; ContentNavigationObserver passes null.
 */
public class NavDirectionMarker {}
