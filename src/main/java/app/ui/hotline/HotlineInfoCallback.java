/*
 * Receives the result of the hotline request that HotlineViewModel enqueues. Failures and
 * non-success codes raise showError, while a successful body is cached as JSON and then loaded
 * back into the view model.
 */
package app.ui.hotline;

import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.HotlineInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class HotlineInfoCallback implements Callback<HotlineInfo> {
    public final HotlineViewModel viewModel;

    public HotlineInfoCallback(HotlineViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<HotlineInfo> call, Throwable t) {
        Timber.d("We got error : + " + t);
        // setValue needs the main thread, and Retrofit's enqueue delivers callbacks there on
        // Android.
        viewModel.showError.setValue(Boolean.TRUE);
    }

    @Override
    public void onResponse(Call<HotlineInfo> call, Response<HotlineInfo> response) {
        if (response.isSuccessful()) {
            HotlineInfo webPageInfo = response.body();
            Timber.d("Code : " + response.code());
            Timber.d(String.valueOf(webPageInfo));
            if (webPageInfo != null) {
                // Saving must come first, because loadHotlineInfo reads the hotline info back from
                // KeystorePrefs rather than using webPageInfo. A successful response with a null
                // body changes no LiveData.
                saveHotlineInfoInPref(webPageInfo);
                viewModel.loading.setValue(Boolean.FALSE);
                viewModel.loadHotlineInfo();
            }
        } else {
            Timber.d("Response is not successful , code : " + response.code());
            viewModel.showError.setValue(Boolean.TRUE);
        }
    }

    /**
     * The stored JSON is what HotlineViewModel's constructor checks, so later view models load
     * from it without a request.
     */
    private void saveHotlineInfoInPref(HotlineInfo webPageInfo) {
        String jsonString = new GsonBuilder().create().toJson(webPageInfo);
        SundhedApplication app = TextHelper.app;
        KeystorePrefs prefs = new KeystorePrefs(app);
        prefs.setHotline(jsonString);
    }
}
