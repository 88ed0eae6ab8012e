/*
 * Receives the coverage code of the row the user tapped.
 */
package app.insurance.coverage;

public interface CoverageSelectionListener {
    void onCoverageSelected(final String coverageCode);
}
