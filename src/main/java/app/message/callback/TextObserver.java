package app.message.callback;

import android.view.View;

import app.ui.binding.ProfileBaseBinding;

import g.p.s;

public final class TextObserver implements s {
    public final ProfileBaseBinding binding;

    public TextObserver(ProfileBaseBinding profileBaseBinding) {
        this.binding = profileBaseBinding;
    }

    @Override // g.p.s
    public final void c(Object obj) {
        String text = (String) obj;
        // A null or empty value leaves the personal policy layout as it was; it is never hidden
        // here.
        if (text != null && text.length() != 0) {
            this.binding.personalLayout.setVisibility(View.VISIBLE);
            this.binding.personalPolicyNumberValue.setText(text);
        }
    }
}
