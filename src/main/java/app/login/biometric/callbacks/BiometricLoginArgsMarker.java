package app.login.biometric.callbacks;

/**
 * Empty type taken as the extra constructor parameter of BiometricLoginArgs. It carries no data.
 */
public class BiometricLoginArgsMarker {
}
