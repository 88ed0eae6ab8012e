/*
 * Handles the asynchronous content request started by IxmeRexViewModel. A successful response with
 * a body is turned back into JSON with Gson and stored in KeystorePrefs. Then loadIxmeRexInfo
 * fills the view model's LiveData from that stored copy. Network failures and non-2xx responses
 * set showError to true instead.
 */
package app.ixmerex.ui;

import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.model.IxmeRexInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class IxmeRexInfoCallback implements Callback<IxmeRexInfo> {

    public final IxmeRexViewModel viewModel;

    @Override
    public void onFailure(Call<IxmeRexInfo> call, Throwable t) {
        Timber.d("We got error : + " + t);
        viewModel.showError.setValue(true);
    }

    @Override
    public void onResponse(Call<IxmeRexInfo> call, Response<IxmeRexInfo> response) {
        // isSuccessful is true only for HTTP codes 200 to 299.
        if (response.isSuccessful()) {
            IxmeRexInfo body = response.body();
            Timber.d("Code : " + response.code());
            Timber.d(String.valueOf(body));
            // A successful response with a null body does nothing, so loading stays true and no
            // error is raised.
            if (body != null) {
                // Caching must come first because loadIxmeRexInfo reads only KeystorePrefs and
                // never the response.
                String jsonString = new GsonBuilder().create().toJson(body);
                KeystorePrefs prefs = new KeystorePrefs(TextHelper.app);
                prefs.setStressstopline(jsonString);
                // For ProgressObserver, false hides the spinner and shows both content layouts.
                viewModel.loading.setValue(Boolean.FALSE);
                viewModel.loadIxmeRexInfo();
            }
        } else {
            Timber.d("Response is not successful , code : " + response.code());
            viewModel.showError.setValue(true);
        }
    }

    /**
     * @param viewModel [IxmeRexViewModel]
     */
    public IxmeRexInfoCallback(IxmeRexViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
