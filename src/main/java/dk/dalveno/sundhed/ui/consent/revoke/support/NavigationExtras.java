package dk.dalveno.sundhed.ui.consent.revoke.support;

/** Type of the unused last argument of the ActionConsentRevokeFragmentToConsentFragment constructor. */
public class NavigationExtras {
    /**
     * Has no state. The action constructor accepts one but never stores it.
     */
    public NavigationExtras() {
    }
}
