/*
 * Click handler for the web screen that pops the top destination off the fragment's navigation
 * back stack; checkNotNullParameter throws if the fragment is null.
 */
package app.claims.api;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.ui.webview.WebFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final WebFragment fragment;

    public BackClickListener(WebFragment webFragment) {
        this.fragment = webFragment;
    }

    @Override
    public final void onClick(View view) {
        WebFragment webFragment = this.fragment;
        Intrinsics.checkNotNullParameter(webFragment, "this$0");
        NavHostFragment.findNavController(webFragment).popBackStack();
    }
}
