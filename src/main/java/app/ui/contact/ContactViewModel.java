/*
 * Supplies the contact screen's title and list, plus flags for loading, missing network and
 * errors, all as LiveData that the fragment observes. Contacts come from JSON stored in
 * KeystorePrefs. When nothing is stored, the constructor starts a network request, and its
 * ContactInfoCallback stores the result and calls loadLocalInfo back on this object.
 */
package app.ui.contact;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.model.ContactContent;
import dk.dalveno.sundhed.model.ContactInfo;

import app.network.ContentServiceProvider;
import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;

import java.util.List;

import timber.log.Timber;

public final class ContactViewModel extends ViewModel {

    /**
     * Starts at FALSE, and the error observer sets it back to FALSE after showing the dialog, so
     * each TRUE acts as a one-shot signal.
     */
    public final MutableLiveData<Boolean> errorState = new MutableLiveData(Boolean.FALSE);

    public final MutableLiveData<List<ContactContent>> contacts = new MutableLiveData();

    /**
     * loading and noInternet start with no value, so their observers run only once something sets
     * them.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData();

    public final MutableLiveData<Boolean> noInternet = new MutableLiveData();

    public final MutableLiveData<String> title = new MutableLiveData("");

    /**
     * Once contacts are stored, this constructor never fetches them again. With nothing stored and
     * no network, it only raises noInternet. Otherwise it sets loading and starts the request.
     */
    public ContactViewModel() {
        TextHelper textHelper = TextHelper.INSTANCE;
        if (new KeystorePrefs(TextHelper.app).getContacts() == null) {
            if (!textHelper.isNetworkAvailable(TextHelper.app)) {
                this.noInternet.setValue(Boolean.TRUE);
                return;
            }
            this.loading.setValue(Boolean.TRUE);
            Timber.d("********    getWebContactInfo   **********");
            // The callback keeps a reference to this view model and writes loading, errorState and
            // the stored contacts back into it.
            ContentServiceProvider.getContentService().getContactInfo().enqueue(new ContactInfoCallback(this));
            return;
        }
        loadLocalInfo();
    }

    /**
     * Requires stored contacts: with none, Gson returns null for the null string and getTitle
     * would throw.
     */
    public final void loadLocalInfo() {
        ContactInfo contactInfo = new GsonBuilder().create().fromJson(
                new KeystorePrefs(TextHelper.app).getContacts(), ContactInfo.class);
        this.title.setValue(contactInfo.getTitle());
        this.contacts.setValue(contactInfo.getContent());
    }

    @Override
    public void onCleared() {
    }
}
