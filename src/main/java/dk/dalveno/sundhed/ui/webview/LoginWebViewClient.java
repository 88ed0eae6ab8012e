/*
 * Connects WebFragment's WebView to the fragment. Both forms of shouldOverrideUrlLoading go to
 * handleRedirect. Page starts and ends drive the progress bar and the static
 * WebFragment.currentWebPage, and a failed main-frame load sets the view model's pageLoaded to
 * false. The client reads the fragment's binding and view model directly, so it must only be
 * attached after onCreateView has set the binding.
 */
package dk.dalveno.sundhed.ui.webview;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import timber.log.Timber;

/**
 * WebFragment's client: hands every address to WebFragment.handleRedirect, which keeps the login
 * redirect out of the web view, records the page being loaded and reports a page that failed.
 */
public final class LoginWebViewClient extends WebViewClient {
    public final WebFragment fragment;

    public LoginWebViewClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning true stops the WebView from loading the address and false lets it load;
        // handleRedirect returns true only for the callback scheme.
        return this.fragment.handleRedirect(request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Older Android versions call this String overload; it answers the same way as the request
        // overload.
        return this.fragment.handleRedirect(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Timber.d("Page started :-> " + url);
        // Written when the page starts, not when it finishes, so the value can name a page that is
        // still loading or that later fails.
        WebFragment.currentWebPage = url;
        this.fragment.binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Timber.d("Page finished :-> " + url);
        // While the view model's loading flag is TRUE, showLoading owns the bar, so the end of a
        // page load must not hide it.
        if (!Boolean.TRUE.equals(this.fragment.getViewModel().loading.getValue())) {
            this.fragment.binding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Timber.d("Page error :-> " + error.getDescription());
        // Failures of images, scripts and other sub-resources are ignored; only the main document
        // marks the page as not loaded.
        if (request.isForMainFrame()) {
            this.fragment.getViewModel().pageLoaded.setValue(Boolean.FALSE);
        }
    }
}
