// Stand-in for the Tealium analytics library (com.tealium:library, not served by the registry),
// written from the app's calls.
package h.d.c.j;

import android.webkit.WebView;

/** Told when the tag web view has loaded or failed to load. */
public interface w {

	void onWebViewLoad(WebView webView, boolean success);
}
