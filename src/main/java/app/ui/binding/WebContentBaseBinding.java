/*
 * Keeps the back image, progress bar and web view of the web content layout in public final fields
 * for other code. The subclass passes all five views in a fixed order and implements setViewModel;
 * no view model field is kept here.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.sundhed.handlers.SundhedViewModel;

public abstract class WebContentBaseBinding extends ViewDataBinding {
    public final ImageView imageBack;
    public final ProgressBar progressBar;
    public final WebView webView;

    public WebContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgGoBack
        , ImageView imgHelpline
        , ProgressBar progressBar
        , TextView txtSubtitle
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imgGoBack;
        this.progressBar = progressBar;
        this.webView = webView;
    }
    public abstract void setViewModel(SundhedViewModel viewModel);

}
