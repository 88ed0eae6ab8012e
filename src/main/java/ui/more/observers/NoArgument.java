/*
 * Empty type used as the type of MoreToConsentAction's last constructor parameter.
 */
package ui.more.observers;

public class NoArgument {
}
