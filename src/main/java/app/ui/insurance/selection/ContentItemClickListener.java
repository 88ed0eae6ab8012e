/*
 * Forwards a row click to ContentAdapter's listener with the string captured when the row was
 * bound, so the callback gets the content rather than a position.
 */
package app.ui.insurance.selection;

import android.view.View;

public final class ContentItemClickListener implements View.OnClickListener {
    public final ContentAdapter.ContentClickListener listener;
    public final String content;

    public ContentItemClickListener(ContentAdapter.ContentClickListener listener, String content) {
        this.listener = listener;
        this.content = content;
    }

    @Override
    public final void onClick(View v) {
        listener.onContentClick(content);
    }
}
