package app.hotline;

import app.ui.binding.WebViewBinding;

import g.p.s;

/**
 * Shows the relatives hotline's content title under the heading.
 */
public final class HotlineSubtitleObserver implements s {
    public final WebViewBinding binding;

    public HotlineSubtitleObserver(WebViewBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void c(Object o) {
        String contentTitle = (String) o;
        n.a.a.a("parorende contentTitle : " + contentTitle);
        binding.subtitleText.setText(contentTitle);
    }
}
