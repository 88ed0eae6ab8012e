package app.claims.api;

import androidx.navigation.fragment.NavHostFragment;

import common.util.AesDecryptor;

import dk.dalveno.sundhed.ui.webview.WebFragment;

import i.n.c.g_2;

import java.util.Objects;

/**
 * Reacts to the invalid CPR flag. A false value returns before any navigation.
 */
public final class InvalidCprDialogObserver implements g.p.s {
    public final WebFragment fragment;

    public InvalidCprDialogObserver(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void c(Object obj) {
        WebFragment webFragment = this.fragment;
        Boolean gotoDialog = (Boolean) obj;
        String str = WebFragment.currentWebPage;
        if (!AesDecryptor.checkedBooleanValue(webFragment, "this$0", gotoDialog, "gotoDialog")) {
            return;
        }
        NavHostFragment.findNavController(webFragment);
        // A null view model fails here with a NullPointerException before the later throw is
        // reached.
        Objects.requireNonNull(webFragment.getViewModel());
        // invalidCPR is unset at this point, so this path always throws
        g_2.l("invalidCPR");
        throw null;
    }
}
