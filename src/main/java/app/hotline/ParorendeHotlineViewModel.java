package app.hotline;

import android.content.Context;

import app.network.ContentServiceProvider;
import app.text.TextHelper;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.ConsentContent;
import dk.dalveno.sundhed.model.ConsentInfo;

import g.p.a0;
import g.p.r;

/**
 * Holds the relatives hotline texts, its phone number and the screen flags. Content comes from the
 * JSON stored under "paradata" and is fetched from the content host only when nothing is stored.
 */
public final class ParorendeHotlineViewModel extends a0 {

    public final r<Boolean> networkError = new r<>();
    public final r<Boolean> progressVisible = new r<>();
    public final r<Boolean> errorDialog = new r<>(Boolean.FALSE);
    public final r<Boolean> hotlineStatus = new r<>();
    public final r<String> infoTitle = new r<>("");
    public final r<String> contentTitle = new r<>("");
    public final r<String> content = new r<>();
    public final r<String> phoneNumber = new r<>("");

    public ParorendeHotlineViewModel() {
        SundhedApplication app = TextHelper.app;
        if (getStoredInfo() == null) {
            if (!TextHelper.INSTANCE.isNetworkAvailable(app)) {
                networkError.i(Boolean.TRUE);
            } else {
                progressVisible.i(Boolean.TRUE);
                n.a.a.a("********    getWebParorendeInfo   **********");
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
        infoTitle.i(info.getTitle());
        contentTitle.i(TextHelper.INSTANCE.stripHtml(entry.getField_title()));
        phoneNumber.i(entry.getField_phone_number());
        content.i(entry.getField_content());
    }
}
