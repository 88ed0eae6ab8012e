/*
 * Handles the response for the consent text already saved, filling the saved title, text, date and
 * JSON fields of ConsentViewModel from the first content entry. It also hands the entry's changed
 * date to KeystorePrefs as the hotline consent date, then sets consentSaved and calls checkStatus.
 * Unsuccessful status codes and transport failures call showNetworkError.
 */
package app.consent;

import app.log.AppLog;
import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.model.ConsentContent;
import dk.dalveno.sundhed.model.ConsentInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ConsentInfoSaveCallback implements Callback<ConsentInfo> {
    public final ConsentViewModel viewModel;

    public ConsentInfoSaveCallback(ConsentViewModel consentViewModel) {
        this.viewModel = consentViewModel;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<ConsentInfo> call, Response<ConsentInfo> response) {
        if (response.isSuccessful()) {
            ConsentInfo body = response.body();
            AppLog.log("Code : " + response.raw().code());
            AppLog.log(String.valueOf(body));
            if (body != null && body.getContent() != null && !body.getContent().isEmpty()) {
                ConsentViewModel consentViewModel = this.viewModel;
                // Only the first content entry counts; the title loses its HTML and the text stays
                // raw.
                ConsentContent content = body.getContent().get(0);
                AppLog.log("Raw Consent text :- " + content.getField_content());
                consentViewModel.savedTitle.setValue(TextHelper.INSTANCE.stripHtml(content.getField_title()));
                consentViewModel.savedText.setValue(content.getField_content());
                consentViewModel.savedDate = content.getChanged();
                // Besides savedDate, the same changed value is passed to KeystorePrefs as the
                // hotline consent date.
                new KeystorePrefs(consentViewModel.app).setHotlineConsentDate(content.getChanged());
                String json = new GsonBuilder().create().toJson(body);
                consentViewModel.savedJson = json;
                // Set before checkStatus so that call sees it and hides progress.
                consentViewModel.consentSaved = true;
                consentViewModel.checkStatus();
            }
            // A successful response without a body or content entries leaves progress showing and
            // raises no error.
            return;
        }
        AppLog.log("Response is not successful , code : " + response.raw().code());
        this.viewModel.showNetworkError();
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<ConsentInfo> call, Throwable th) {
        AppLog.log("We got error : + " + th.getMessage());
        this.viewModel.showNetworkError();
    }
}
