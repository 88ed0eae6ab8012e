package app.message.callback;

import app.secure.prefs.KeystorePrefs;

/**
 * Supplies the stored messages string for ProfileViewModel's lazy field.
 */
public final class MessagesSupplier extends i.n.c.h_2 implements i.n.b.a {
    public final ProfileViewModel viewModel;

    public MessagesSupplier(ProfileViewModel profileViewModel) {
        super(0);
        this.viewModel = profileViewModel;
    }

    @Override // i.n.b.a
    public final Object invoke() {
        // Reads KeystorePrefs again on every call.
        return new KeystorePrefs(this.viewModel.application).getMessages();
    }
}
