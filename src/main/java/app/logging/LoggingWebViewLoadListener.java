/*
 * Writes one debug log line for each WebView load callback, naming the view and saying whether it
 * loaded successfully or failed to load.
 */
package app.logging;

import android.webkit.WebView;

import h.d.c.j.w;

import timber.log.Timber;

public final class LoggingWebViewLoadListener implements w {

	@Override
	public void onWebViewLoad(WebView webView, boolean loaded) {
		StringBuilder sb = new StringBuilder();
		sb.append("WebView ");
		sb.append(webView);
		sb.append(' ');
		sb.append(loaded ? "loaded successfully " : "failed to load");
		Timber.d(sb.toString());
	}

	@Override
	public String toString() {
		return "LoggingWebViewLoadListener";
	}
}
