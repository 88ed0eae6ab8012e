package app.hotline;

import app.ui.binding.WebViewBinding;

import g.p.s;

/**
 * Shows the relatives hotline's info title (footerText, the screen heading).
 */
public final class HotlineTitleObserver implements s {
    public final WebViewBinding binding;

    public HotlineTitleObserver(WebViewBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void c(Object o) {
        String infoTitle = (String) o;
        n.a.a.a("parorende infoTitle : " + infoTitle);
        binding.footerText.setText(infoTitle);
    }
}
