/*
 * Holds the hotline screen's state as LiveData: text fields and the example list, a loading flag,
 * and two error flags and two navigation flags that the observers in this package act on and
 * reset. The constructor chooses the data source once. It uses cached hotline JSON from
 * KeystorePrefs if present; otherwise it makes a network request whose callback caches and then
 * loads the data; without network it sets the no-internet flag.
 */
package app.ui.hotline;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.ContentServiceProvider;
import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.Content;
import dk.dalveno.sundhed.model.ExampleContent;
import dk.dalveno.sundhed.model.HotlineInfo;

import java.util.List;

import timber.log.Timber;

public final class HotlineViewModel extends ViewModel {

    /**
     * Starts without a value, so its observer is not called until a request is started or
     * finished.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showNoInternet;
    public final MutableLiveData<Boolean> showError;
    public final MutableLiveData<String> fieldDescription;
    public final MutableLiveData<String> examplesTitle;
    public final MutableLiveData<String> footerText;
    public final MutableLiveData<String> actionButtonText;
    public final MutableLiveData<List<ExampleContent>> examples;
    public final MutableLiveData<Boolean> gotoHotlineLink;
    public final MutableLiveData<Boolean> gotoConsent;

    public HotlineViewModel() {
        showError = new MutableLiveData<>(Boolean.FALSE);
        showNoInternet = new MutableLiveData<>();
        fieldDescription = new MutableLiveData<>("");
        examplesTitle = new MutableLiveData<>("");
        footerText = new MutableLiveData<>();
        actionButtonText = new MutableLiveData<>("");
        examples = new MutableLiveData<>();
        gotoHotlineLink = new MutableLiveData<>();
        gotoConsent = new MutableLiveData<>();
        TextHelper textHelper = TextHelper.INSTANCE;
        SundhedApplication app = TextHelper.app;
        // Only a missing cache leads to a request. With no cache and no network, showNoInternet
        // becomes TRUE. With no cache but a network, loading becomes TRUE and the call is
        // enqueued. With a cache present, the fields are filled at once.
        if (new KeystorePrefs(app).getHotline() == null) {
            if (!textHelper.isNetworkAvailable(app)) {
                showNoInternet.setValue(Boolean.TRUE);
            } else {
                loading.setValue(Boolean.TRUE);
                Timber.d("********    getWebHotlineInfo   **********");

                HotlineInfoCallback callback = new HotlineInfoCallback(this);
                ContentServiceProvider.getContentService().getWebHotlineInfo().enqueue(callback);
            }
        } else {
            loadHotlineInfo();
        }
    }

    public final void loadHotlineInfo() {
        Gson gson = new GsonBuilder().create();
        TextHelper textHelper = TextHelper.INSTANCE;
        SundhedApplication app = TextHelper.app;
        // Assumes the stored JSON is present and holds at least one content entry; only the first
        // entry is shown.
        HotlineInfo hotlineInfo = gson.fromJson(new KeystorePrefs(app).getHotline(), HotlineInfo.class);
        Content content = hotlineInfo.getContent().get(0);
        fieldDescription.setValue(content.getFieldDescription());
        examplesTitle.setValue(content.getExamples().getTitle());
        // The prerequisite text is stripped of HTML before it is published.
        footerText.setValue(textHelper.stripHtml(content.getFieldPrerequisite()));
        Timber.d("_hotLineLineFooterText : " + footerText);
        actionButtonText.setValue(content.getFieldActionButton());
        examples.setValue(content.getExamples().getContent());
    }
}
