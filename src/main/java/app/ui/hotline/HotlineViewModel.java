package app.ui.hotline;

import app.network.ContentServiceProvider;
import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.Content;
import dk.dalveno.sundhed.model.ExampleContent;
import dk.dalveno.sundhed.model.HotlineInfo;

import g.p.a0;
import g.p.r;

import java.util.List;

/**
 * Holds the hotline screen texts and navigation flags. Content comes from the JSON stored in
 * KeystorePrefs and is fetched from the network only when nothing is stored.
 */
public final class HotlineViewModel extends a0 {

    public final r<Boolean> loading = new r<>();
    public final r<Boolean> showNoInternet;
    public final r<Boolean> progressBarVisible;
    public final r<String> fieldDescription;
    public final r<String> examplesTitle;
    public final r<String> footerText;
    public final r<String> actionButtonText;
    public final r<List<ExampleContent>> examples;
    public final r<Boolean> gotoHotlineLink;
    public final r<Boolean> gotoConsent;

    public HotlineViewModel() {
        progressBarVisible = new r<>(Boolean.FALSE);
        showNoInternet = new r<>();
        // created but never kept
        new r<>("");
        fieldDescription = new r<>("");
        examplesTitle = new r<>("");
        footerText = new r<>();
        actionButtonText = new r<>("");
        examples = new r<>();
        gotoHotlineLink = new r<>();
        gotoConsent = new r<>();
        TextHelper textHelper = TextHelper.INSTANCE;
        SundhedApplication app = TextHelper.app;
        // A stored copy always wins and no request is made, so this class never refetches while a
        // value is stored.
        if (new KeystorePrefs(app).getHotline() == null) {
            // When offline with no stored copy, only showNoInternet is raised and nothing is
            // retried here.
            if (!textHelper.isNetworkAvailable(app)) {
                showNoInternet.i(Boolean.TRUE);
            } else {
                loading.i(Boolean.TRUE);
                n.a.a.a("********    getWebHotlineInfo   **********");

                HotlineInfoCallback callback = new HotlineInfoCallback(this);
                ContentServiceProvider.getContentService().getWebHotlineInfo().enqueue(callback);
            }
        } else {
            loadHotlineInfo();
        }
    }

    /**
     * Must run only after hotline JSON is stored. It reads the first content entry, so the stored
     * info needs at least one entry with examples.
     */
    public final void loadHotlineInfo() {
        Gson gson = new GsonBuilder().create();
        TextHelper textHelper = TextHelper.INSTANCE;
        SundhedApplication app = TextHelper.app;
        HotlineInfo hotlineInfo = gson.fromJson(new KeystorePrefs(app).getHotline(), HotlineInfo.class);
        Content content = hotlineInfo.getContent().get(0);
        fieldDescription.i(content.getFieldDescription());
        examplesTitle.i(content.getExamples().getTitle());
        footerText.i(textHelper.stripHtml(content.getFieldPrerequisite()));
        n.a.a.a("_hotLineLineFooterText : " + footerText);
        actionButtonText.i(content.getFieldActionButton());
        examples.i(content.getExamples().getContent());
    }
}
