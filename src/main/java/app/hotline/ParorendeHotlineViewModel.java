/*
 * Decides at construction where the relatives hotline content comes from. Stored JSON loads at
 * once. Without it, a missing network raises networkError, while a reachable network shows
 * progress and starts the fetch; the fetch's callback stores the JSON and calls loadHotlineInfo.
 * Observers in the fragment turn these LiveData fields into views and dialogs.
 */
package app.hotline;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.ContentServiceProvider;
import app.text.TextHelper;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.ConsentContent;
import dk.dalveno.sundhed.model.ConsentInfo;

import timber.log.Timber;

/**
 * Holds the relatives hotline texts, its phone number and the screen flags. Content comes from the
 * JSON stored under "paradata" and is fetched from the content host only when nothing is stored.
 */
public final class ParorendeHotlineViewModel extends ViewModel {

    public final MutableLiveData<Boolean> networkError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> progressVisible = new MutableLiveData<>();
    /**
     * Starts false, so the error observer's first delivery does nothing.
     */
    public final MutableLiveData<Boolean> errorDialog = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> hotlineStatus = new MutableLiveData<>();
    /**
     * These empty-string starting values give the title and phone observers something to show
     * before loading.
     */
    public final MutableLiveData<String> infoTitle = new MutableLiveData<>("");
    public final MutableLiveData<String> contentTitle = new MutableLiveData<>("");
    /**
     * This has no initial value, so the web view is not loaded until content is set.
     */
    public final MutableLiveData<String> content = new MutableLiveData<>();
    public final MutableLiveData<String> phoneNumber = new MutableLiveData<>("");

    public ParorendeHotlineViewModel() {
        SundhedApplication app = TextHelper.app;
        // Once stored, the JSON is used as it is and is never fetched again from here.
        if (getStoredInfo() == null) {
            if (!TextHelper.INSTANCE.isNetworkAvailable(app)) {
                networkError.setValue(Boolean.TRUE);
            } else {
                progressVisible.setValue(Boolean.TRUE);
                Timber.d("********    getWebParorendeInfo   **********");
                // The callback holds this model and writes its flags when the call completes.
                ContentServiceProvider.getContentService().fetchConsent().enqueue(new ParorendeInfoCallback(this));
            }
        } else {
            loadHotlineInfo();
        }
    }

    /**
     * The JSON that ParadataCallback and ParorendeInfoCallback store, or null.
     */
    private static String getStoredInfo() {
        return TextHelper.app.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).getString("paradata", null);
    }

    /**
     * Must run only after the JSON is stored. It reads the first content entry.
     */
    public final void loadHotlineInfo() {
        ConsentInfo info = new GsonBuilder().create().fromJson(getStoredInfo(), ConsentInfo.class);
        ConsentContent entry = info.getContent().get(0);
        infoTitle.setValue(info.getTitle());
        // Only the title has its HTML stripped; field_content stays HTML for the web view.
        contentTitle.setValue(TextHelper.INSTANCE.stripHtml(entry.getField_title()));
        phoneNumber.setValue(entry.getField_phone_number());
        content.setValue(entry.getField_content());
    }
}
