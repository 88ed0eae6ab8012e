/*
 * Receives the code of a tapped coverage row from CoverageClickListener.
 */
package app.coverage;

public interface CoverageClickHandler {
    void onCoverageClicked(String coverageCode);
}
