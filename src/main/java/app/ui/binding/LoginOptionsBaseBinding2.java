/*
 * Exposes the login options layout's views as public final fields typed by view class, and
 * declares setViewModel for subclasses to implement. LoginOptionsBinding2 finds 25 views in an
 * inflated tree, casts them and hands them to this constructor in a fixed order. This class only
 * stores them, so which field gets which view depends entirely on that argument order.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.claims.api.LoginViewModel;

public abstract class LoginOptionsBaseBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnMitidLogin;
    @NonNull
    public final android.widget.ImageView btnNemidLogin;
    @NonNull
    public final android.widget.ImageView imgCloseButton;
    @NonNull
    public final android.widget.ImageView imgGoBackButton;
    @NonNull
    public final android.widget.ImageView imgGoBackButtonHelp;
    @NonNull
    public final android.widget.ImageView imgSeperator;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutLoginOptions;
    /**
     * Holds the root view, because LoginOptionsBinding2 passes slot 0 of its mapped array here.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutParent;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutWebView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView txtDataLoadingMessage;
    @NonNull
    public final android.widget.TextView txtLoginHelp;
    @NonNull
    public final android.widget.TextView txtSundhedTitle;
    @NonNull
    public final android.widget.TextView txtTitle;
    @NonNull
    public final android.webkit.WebView webView;

    /**
     * Receives 25 views but keeps 15. imgCheveron1, imgCheveron2, imgMitid, imgNemid,
     * imgTrygBatch, txtLoginOptions, txtLoginOptionsWarning, txtMitidLogin, txtNemidLogin and
     * underline are not stored and stay reachable only through the view tree. The first eleven
     * parameters are all ImageViews, so a swap of two in the caller still compiles and silently
     * stores a view under the wrong field.
     */
    public LoginOptionsBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnMitidLogin
        , android.widget.ImageView btnNemidLogin
        , android.widget.ImageView imgCheveron1
        , android.widget.ImageView imgCheveron2
        , android.widget.ImageView imgCloseButton
        , android.widget.ImageView imgGoBackButton
        , android.widget.ImageView imgGoBackButtonHelp
        , android.widget.ImageView imgMitid
        , android.widget.ImageView imgNemid
        , android.widget.ImageView imgSeperator
        , android.widget.ImageView imgTrygBatch
        , androidx.constraintlayout.widget.ConstraintLayout layoutLoginOptions
        , androidx.constraintlayout.widget.ConstraintLayout layoutParent
        , androidx.constraintlayout.widget.ConstraintLayout layoutWebView
        , android.widget.ProgressBar progressBar
        , android.widget.TextView txtDataLoadingMessage
        , android.widget.TextView txtLoginHelp
        , android.widget.TextView txtLoginOptions
        , android.widget.TextView txtLoginOptionsWarning
        , android.widget.TextView txtMitidLogin
        , android.widget.TextView txtNemidLogin
        , android.widget.TextView txtSundhedTitle
        , android.widget.TextView txtTitle
        , android.widget.ImageView underline
        , android.webkit.WebView webView
    ) {
        // The subclass passes 0 as the local field count, so no observable fields have slots,
        // which matches its onFieldChange watching nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMitidLogin = btnMitidLogin;
        this.btnNemidLogin = btnNemidLogin;
        this.imgCloseButton = imgCloseButton;
        this.imgGoBackButton = imgGoBackButton;
        this.imgGoBackButtonHelp = imgGoBackButtonHelp;
        this.imgSeperator = imgSeperator;
        this.layoutLoginOptions = layoutLoginOptions;
        this.layoutParent = layoutParent;
        this.layoutWebView = layoutWebView;
        this.progressBar = progressBar;
        this.txtDataLoadingMessage = txtDataLoadingMessage;
        this.txtLoginHelp = txtLoginHelp;
        this.txtSundhedTitle = txtSundhedTitle;
        this.txtTitle = txtTitle;
        this.webView = webView;
    }

    /**
     * Implementations receive the model through setVariable when the variable id is BR.viewModel,
     * and the annotation allows null.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
