/*
 * Holds one row's coverage code and passes it to the selection listener when the row is clicked.
 */
package app.insurance.coverage;

import android.view.View;

public final class CoverageItemClickListener implements View.OnClickListener {
    public final CoverageSelectionListener listener;
    public final String coverageCode;

    public CoverageItemClickListener(final CoverageSelectionListener listener, final String coverageCode) {
        this.listener = listener;
        this.coverageCode = coverageCode;
    }

    @Override
    public final void onClick(final View view) {
        this.listener.onCoverageSelected(this.coverageCode);
    }
}
