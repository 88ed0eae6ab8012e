package app.ixmerex.ui;

import app.network.ContentServiceProvider;
import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;

import dk.dalveno.sundhed.model.Content;
import dk.dalveno.sundhed.model.ExampleContent;
import dk.dalveno.sundhed.model.IxmeRexInfo;

import g.p.a0;
import g.p.r;

import h.c.d.l_2;

import java.util.List;

import m.d;

/**
 * State for the stress stop screen. Content comes from the cached JSON in KeystorePrefs and is
 * fetched over the network only when no cache exists.
 */
public final class IxmeRexViewModel extends a0 {

    public final r<Boolean> loading = new r<>();
    public final r<Boolean> showError;
    public final r<Boolean> showNetworkError;
    public final r<String> description;
    public final r<String> title;
    public final r<String> prerequisite;
    public final r<String> phoneNumber;
    public final r<List<ExampleContent>> examples;

    public final void loadIxmeRexInfo() {
        h.c.d.k_2 gson = new l_2().a();
        TextHelper textHelper = TextHelper.INSTANCE;
        // Only the first Content entry is used. The cache must hold JSON with at least one entry,
        // or get(0) throws.
        Content content = gson.b(new KeystorePrefs(TextHelper.app).getStressstopline(), IxmeRexInfo.class).getContent().get(0);
        description.i(content.getFieldDescription());
        title.i(content.getExamples().getTitle());
        prerequisite.i(content.getFieldPrerequisite());
        n.a.a.a("_ixmeRexFooterText : " + prerequisite.d());
        phoneNumber.i(content.getFieldActionButton());
        examples.i(content.getExamples().getContent());
    }

    // If the item is stored, it is shown from there, otherwise it will make a WebCall for this.

    public IxmeRexViewModel() {
        // showError starts false, so its observer first sees a value that opens nothing. loading
        // and showNetworkError start unset.
        showError = new r<>(false);
        showNetworkError = new r<>();
        description = new r<>("");
        title = new r<>("");
        prerequisite = new r<>();
        phoneNumber = new r<>("");
        examples = new r<>();
        TextHelper textHelper = TextHelper.INSTANCE;
        // Any cached content is used as it is. If there is no cache and no network,
        // showNetworkError is raised and no request is made.
        if (new KeystorePrefs(TextHelper.app).getStressstopline() == null) {
            TextHelper textHelper2 = TextHelper.INSTANCE;
            if (!textHelper2.isNetworkAvailable(TextHelper.app)) {
                showNetworkError.i(true);
            } else {
                // loading is set true before the request. The callback sets it back to false only
                // after a successful response with a body.
                loading.i(true);
                n.a.a.a("********    getWebIxmeRexInfo   **********");
                IxmeRexInfoCallback callback = new IxmeRexInfoCallback(this);
                ContentServiceProvider contentServiceProvider = ContentServiceProvider.instance;
                d<IxmeRexInfo> contentInfoCall = ContentServiceProvider.getContentService().getIxmeRexInfo();
                contentInfoCall.x(callback);
            }
        } else {
            loadIxmeRexInfo();
        }
    }
}
