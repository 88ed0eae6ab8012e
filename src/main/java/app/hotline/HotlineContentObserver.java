/*
 * Takes the HTML string from the content LiveData and renders it in the binding's web view,
 * skipping null values.
 */
package app.hotline;

import androidx.lifecycle.Observer;

import app.ui.binding.WebViewBinding;

/**
 * Loads the relatives hotline's HTML content into the web view.
 */
public final class HotlineContentObserver implements Observer {
    public final WebViewBinding binding;

    public HotlineContentObserver(WebViewBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChanged(Object o) {
        String html = (String) o;
        if (html != null) {
            // With a null base URL the page loads with about:blank as its origin, so relative
            // links in the HTML do not resolve.
            binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }
}
