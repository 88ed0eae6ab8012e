package app.claims.api;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.binding.LoginOptionsBaseBinding2;

import dk.dalveno.sundhed.ui.webview.WebFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Acts only on false: it hides the web view and passes TRUE to noInternet. A true value
 * changes nothing, so the view is never shown again here.
 */
public final class FragmentVisibilityObserver implements Observer<Boolean> {
    public final LoginOptionsBaseBinding2 binding;
    public final WebFragment fragment;

    public FragmentVisibilityObserver(LoginOptionsBaseBinding2 binding, WebFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean pageLoaded) {
        LoginOptionsBaseBinding2 binding = this.binding;
        WebFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null value throws NullPointerException when it is unboxed.
        if (!pageLoaded) {
            // View.INVISIBLE, so the layout keeps its space.
            binding.layoutWebView.setVisibility(View.INVISIBLE);
            fragment.getViewModel().noInternet.setValue(Boolean.TRUE);
        }
    }
}
