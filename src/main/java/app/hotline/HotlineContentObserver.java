package app.hotline;

import app.ui.binding.WebViewBinding;

import g.p.s;

/**
 * Loads the relatives hotline's HTML content into the web view.
 */
public final class HotlineContentObserver implements s {
    public final WebViewBinding binding;

    public HotlineContentObserver(WebViewBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void c(Object o) {
        String html = (String) o;
        if (html != null) {
            binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }
}
