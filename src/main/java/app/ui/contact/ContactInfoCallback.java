/*
 * Receives the contact-info request's result for a ContactViewModel. A response that passes the
 * check and has a body is stored as JSON and then reloaded through the view model. A failed call,
 * a response that fails the check, or an empty body each set errorState to TRUE.
 */
package app.ui.contact;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.model.ContactInfo;

import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;

import com.shared.util.outline.Outline;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class ContactInfoCallback implements Callback<ContactInfo> {

    public final ContactViewModel viewModel;

    public ContactInfoCallback(ContactViewModel contactViewModel) {
        this.viewModel = contactViewModel;
    }

    @Override
    public void onFailure(Call<ContactInfo> call, Throwable t) {
        Timber.d(Outline.buildFailureMessage(call, "call", t, "t", "We got error : + "));
        this.viewModel.errorState.setValue(Boolean.TRUE);
    }

    @Override
    public void onResponse(Call<ContactInfo> call, Response<ContactInfo> response) {
        if (Outline.isSuccessful(call, "call", response, "response")) {
            ContactInfo body = response.body();
            Timber.d(Intrinsics.stringPlus("Code : ", response.raw().code()));
            Timber.d(String.valueOf(body));
            if (body != null) {
                // The body is turned back into JSON and stored first, because loadLocalInfo reads
                // it from KeystorePrefs and parses it again; calling loadLocalInfo earlier would
                // read nothing or older data.
                String json = new GsonBuilder().create().toJson(body);
                KeystorePrefs keystorePrefs = new KeystorePrefs(TextHelper.app);
                keystorePrefs.setContacts(json);
                // loading is cleared only on this path; the error paths leave it as it is, and the
                // error observer hides the progress bar itself.
                viewModel.loading.setValue(Boolean.FALSE);
                viewModel.loadLocalInfo();
                return;
            }
            // An empty body counts as an error too.
            this.viewModel.errorState.setValue(Boolean.TRUE);
            return;
        }
        Timber.d(Intrinsics.stringPlus("Response is not successful :( , code : ", response.raw().code()));
        Timber.d(Intrinsics.stringPlus("Response is not successful , response : ", response));
        this.viewModel.errorState.setValue(Boolean.TRUE);
    }
}
