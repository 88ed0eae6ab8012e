package app.ui.healthinsurance;

/**
 * Empty type, used only as a constructor parameter type in HealthInsuranceDetailsAction.
 */
public class DefaultArgsMarker {
}
