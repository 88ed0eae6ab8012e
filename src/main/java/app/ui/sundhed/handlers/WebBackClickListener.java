package app.ui.sundhed.handlers;

import android.view.View;
import android.webkit.WebView;

import dk.dalveno.sundhed.ui.sundhed.SundhedFragment;

/**
 * The {@link View.OnClickListener} for the back button, which goes back in the webView's history when it can
 */
public final class WebBackClickListener implements View.OnClickListener {
    public final SundhedFragment fragment;

    @Override
    public final void onClick(View view) {
        WebView webView = fragment.webView;
        // A press on the first page does nothing; goBack is only called when there is history to
        // return to.
        if (webView.canGoBack()) {
            fragment.webView.goBack();
        }
    }

    public WebBackClickListener(SundhedFragment fragment) {
        this.fragment = fragment;
    }
}
