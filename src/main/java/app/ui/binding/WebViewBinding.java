/*
 * Abstract binding for the ParorendeHotline screen. It keeps the back image, two layouts, a
 * progress bar, four texts and the WebView as fields, plus the ParorendeHotlineViewModel that a
 * subclass stores through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.hotline.ParorendeHotlineViewModel;

public abstract class WebViewBinding extends ViewDataBinding {
    /**
     * Public and not assigned here; it stays null until a subclass sets it.
     */
    public ParorendeHotlineViewModel mViewModel;
    public final ImageView goBackImage;
    public final ConstraintLayout layoutOne;
    public final ConstraintLayout layoutTwo;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView bodyText;
    public final TextView footerText;
    public final WebView webView;

    public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          ImageView imgGoBack, ImageView imgPiGoBack,
                          ConstraintLayout layoutPiGoBack, ConstraintLayout layoutProfile,
                          ProgressBar progressBar, TextView txtParorendeHotline,
                          TextView txtParorendeHotlineSubtext, TextView txtParorendeOverTime,
                          TextView txtParorendeIxmeRex, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field names differ from the parameter names: layoutOne holds layoutPiGoBack and
        // layoutTwo holds layoutProfile. The hotline title, hotline subtext, over-time and
        // ixme-rex texts become titleText, subtitleText, bodyText and footerText.
        this.goBackImage = imgGoBack;
        this.layoutOne = layoutPiGoBack;
        this.layoutTwo = layoutProfile;
        this.progressBar = progressBar;
        this.titleText = txtParorendeHotline;
        this.subtitleText = txtParorendeHotlineSubtext;
        this.bodyText = txtParorendeOverTime;
        this.footerText = txtParorendeIxmeRex;
        this.webView = webView;
    }

    public abstract void setViewModel(ParorendeHotlineViewModel viewModel);
}
