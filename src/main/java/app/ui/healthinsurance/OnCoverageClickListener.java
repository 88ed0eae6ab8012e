/*
 * Receives the Content of a tapped coverage row.
 */
package app.ui.healthinsurance;

import dk.dalveno.sundhed.model.Content;

public interface OnCoverageClickListener {
    void onCoverageClick(Content content);
}
