/*
 * Receives the result of fetchConsent and writes a usable body to preferences. It then either
 * hands control back to the view model through loadHotlineInfo or raises the model's errorDialog
 * flag.
 */
package app.hotline;

import android.content.Context;

import app.text.TextHelper;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.model.ConsentInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Handles the relatives hotline fetch started by ParorendeHotlineViewModel. On success it stores
 * the body as JSON under "paradata" and reloads the screen from that store.
 */
public final class ParorendeInfoCallback implements Callback<ConsentInfo> {
    public final ParorendeHotlineViewModel viewModel;

    public ParorendeInfoCallback(ParorendeHotlineViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<ConsentInfo> call, Throwable t) {
        Timber.d("We got error : + " + t);
        // progressVisible stays true here; the error observer hides the spinner itself.
        viewModel.errorDialog.setValue(Boolean.TRUE);
    }

    @Override
    public void onResponse(Call<ConsentInfo> call, Response<ConsentInfo> response) {
        ConsentInfo info = response.body();
        Timber.d("Code : " + response.code());
        // A non-empty content list is required because loadHotlineInfo reads entry 0 of it.
        if (response.isSuccessful() && info != null && !info.getContent().isEmpty()) {
            String jsonString = new GsonBuilder().create().toJson(info);
            TextHelper.app.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).edit()
                    .putString("paradata", jsonString).apply();
            // This is set before loading, so layoutTwo becomes visible as the texts fill in.
            viewModel.progressVisible.setValue(Boolean.FALSE);
            viewModel.loadHotlineInfo();
        } else {
            Timber.d("Response is not successful , code : " + response.code());
            viewModel.errorDialog.setValue(Boolean.TRUE);
        }
    }
}
