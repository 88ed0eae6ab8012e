/*
 * Zero-argument function that reads the stored messages string from KeystorePrefs, using the view
 * model's application, and is handed to the view model's lazy holder.
 */
package app.message.callback;

import app.secure.prefs.KeystorePrefs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MessagesSupplier extends Lambda implements Function0 {
    public final ProfileViewModel viewModel;

    public MessagesSupplier(ProfileViewModel profileViewModel) {
        // Arity 0 matches Function0.
        super(0);
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object invoke() {
        return new KeystorePrefs(this.viewModel.application).getMessages();
    }
}
