/*
 * Ties one Content to a row's click, so a tap hands exactly that item to the coverage click
 * handler.
 */
package app.ui.healthinsurance;

import android.view.View;

import dk.dalveno.sundhed.model.Content;

public final class CoverageItemClickListener implements View.OnClickListener {
    public final OnCoverageClickListener handler;
    /**
     * Captured when the row is bound.
     */
    public final Content content;
    public CoverageItemClickListener(OnCoverageClickListener handler, Content content) {
        this.handler = handler;
        this.content = content;
    }
    @Override
    public final void onClick(View it) {
        handler.onCoverageClick(content);
    }
    }
