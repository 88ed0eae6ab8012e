/*
 * Declares no members; it is the type of the last constructor parameter of
 * ActionHotlineToConsentArgs.
 */
package app.ui.hotline;

public class HotlineNavPlaceholder {
}
