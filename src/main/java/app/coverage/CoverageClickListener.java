/*
 * Row click listener holding one coverage code, fixed when the row is bound, which it passes to
 * the handler on each click, ignoring the clicked view.
 */
package app.coverage;

import android.view.View;

public final class CoverageClickListener implements View.OnClickListener {
    public final CoverageClickHandler coverageClickListener;
    public final String coverageCode;

    public CoverageClickListener(CoverageClickHandler coverageClickListener, String coverageCode) {
        this.coverageClickListener = coverageClickListener;
        this.coverageCode = coverageCode;
    }

    @Override
    public final void onClick(View view) {

        coverageClickListener.onCoverageClicked(coverageCode);
    }
}
