/*
 * Binds a fixed position to click handling, so one IndexedClickCallback can serve many views; on
 * each click it receives the position captured at construction and the clicked view.
 */
package app.ui.listener;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {

    public final int position;

    public final IndexedClickCallback callback;

    public ViewClickListener(IndexedClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onIndexedClick(position, view);
    }

    public interface IndexedClickCallback {
        void onIndexedClick(int position, View view);
    }
}
