/*
 * Exposes four views of the login options layout to other code. A subclass passes every view it
 * found in a fixed order. The constructor keeps two image views, the options container and one
 * text view in public final fields. setViewModel is left to the subclass, and no view model field
 * is kept here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.login.option.LoginOptionViewModel;

public abstract class LoginOptionsBaseBinding extends ViewDataBinding {
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ConstraintLayout layoutOptions;
    public final TextView textTitle;

    public LoginOptionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnMitidLogin
        , ImageView btnNemidLogin
        , ImageView imgCheveron1
        , ImageView imgCheveron2
        , ImageView imgMitid
        , ImageView imgNemid
        , ImageView imgTrygBatch
        , ConstraintLayout layoutLoginOptions
        , ConstraintLayout layoutOptions
        , ConstraintLayout layoutWebView
        , ProgressBar progressBar
        , TextView txtDataLoadingMessage
        , TextView txtLoginHelp
        , TextView txtLoginOptions
        , TextView txtLoginOptionsWarning
        , TextView txtMitidLogin
        , TextView txtNemidLogin
        , ImageView underline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // imageFirst and imageSecond take the first two view parameters, and textTitle takes
        // txtLoginHelp. The subclass's argument order therefore decides which view each field
        // holds.
        this.imageFirst = btnMitidLogin;
        this.imageSecond = btnNemidLogin;
        this.layoutOptions = layoutOptions;
        this.textTitle = txtLoginHelp;
    }
    public abstract void setViewModel(LoginOptionViewModel viewModel);

}
