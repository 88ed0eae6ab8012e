/*
 * Holds the screen's content as LiveData and fills it from one cached JSON string in
 * KeystorePrefs. The constructor picks the source: cached JSON loads at once. With no cache and no
 * network it raises showNetworkError; otherwise it sets loading and enqueues a request, whose
 * IxmeRexInfoCallback caches the response and then calls loadIxmeRexInfo. Values are posted with
 * setValue, so both paths must run on the main thread.
 */
package app.ixmerex.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.ContentServiceProvider;
import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.model.Content;
import dk.dalveno.sundhed.model.ExampleContent;
import dk.dalveno.sundhed.model.IxmeRexInfo;

import java.util.List;

import retrofit2.Call;

import timber.log.Timber;

public final class IxmeRexViewModel extends ViewModel {

    /**
     * loading gets no initial value; it is set only when a request is sent and after its response
     * is cached.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showError;
    public final MutableLiveData<Boolean> showNetworkError;
    public final MutableLiveData<String> description;
    public final MutableLiveData<String> title;
    public final MutableLiveData<String> prerequisite;
    public final MutableLiveData<String> phoneNumber;
    public final MutableLiveData<List<ExampleContent>> examples;

    public final void loadIxmeRexInfo() {
        Gson gson = new GsonBuilder().create();
        // Only the first Content entry is used. An empty content list throws
        // IndexOutOfBoundsException, and a null cached string makes fromJson return null, so
        // getContent throws.
        Content content = gson.fromJson(new KeystorePrefs(TextHelper.app).getStressstopline(), IxmeRexInfo.class).getContent().get(0);
        description.setValue(content.getFieldDescription());
        title.setValue(content.getExamples().getTitle());
        prerequisite.setValue(content.getFieldPrerequisite());
        Timber.d("_ixmeRexFooterText : " + prerequisite.getValue());
        // The action button field is the number that DialClickListener later dials.
        phoneNumber.setValue(content.getFieldActionButton());
        examples.setValue(content.getExamples().getContent());
    }

    // If the item is stored, it is shown from there, otherwise it will make a WebCall for this.

    public IxmeRexViewModel() {
        showError = new MutableLiveData<>(false);
        showNetworkError = new MutableLiveData<>();
        description = new MutableLiveData<>("");
        title = new MutableLiveData<>("");
        prerequisite = new MutableLiveData<>();
        phoneNumber = new MutableLiveData<>("");
        examples = new MutableLiveData<>();
        // A non-null cached string skips the network entirely, so cached content is not refreshed
        // by this constructor.
        if (new KeystorePrefs(TextHelper.app).getStressstopline() == null) {
            TextHelper textHelper = TextHelper.INSTANCE;
            if (!textHelper.isNetworkAvailable(TextHelper.app)) {
                showNetworkError.setValue(true);
            } else {
                // loading is set before the request is queued, so the progress state shows until
                // the callback answers.
                loading.setValue(true);
                Timber.d("********    getWebIxmeRexInfo   **********");
                IxmeRexInfoCallback callback = new IxmeRexInfoCallback(this);
                Call<IxmeRexInfo> contentInfoCall = ContentServiceProvider.getContentService().getIxmeRexInfo();
                contentInfoCall.enqueue(callback);
            }
        } else {
            loadIxmeRexInfo();
        }
    }
}
