package app.message.callback;

import android.view.View;

import app.ui.binding.ProfileBaseBinding;

import g.p.s;

public final class CountObserver implements s {
    public final ProfileBaseBinding binding;

    public CountObserver(ProfileBaseBinding profileBaseBinding) {
        this.binding = profileBaseBinding;
    }

    @Override // g.p.s
    public final void c(Object obj) {
        String count = (String) obj;
        // Badge and count text always change visibility together.
        if (i.n.c.g_2.a(count, "0")) {
            this.binding.postCountImage.setVisibility(View.GONE);
            this.binding.postCountText.setVisibility(View.GONE);
        } else {
            this.binding.postCountImage.setVisibility(View.VISIBLE);
            this.binding.postCountText.setVisibility(View.VISIBLE);
            // The text is only set while shown, so a hidden badge keeps its previous text.
            this.binding.postCountText.setText(count);
        }
    }
}
