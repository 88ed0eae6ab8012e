/*
 * Loads the stored first name once, at construction, and exposes it with the other home-screen
 * values as LiveData. The unread count is recounted from the encrypted message cache each time
 * updateUnreadCount runs. The banner number advances and is saved on each loadBannerCounter call.
 * Callers write the navigation flags true, the matching observers write them false, and the
 * fragment reaches this model through getHomeViewModel.
 */
package app.home.observers;

import android.content.Context;
import android.content.SharedPreferences;

import app.secure.prefs.KeystorePrefs;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.MessageContent;
import dk.dalveno.sundhed.model.MessagesInfo;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;


import timber.log.Timber;

/**
 * Holds the home screen's texts and its navigation flags. Each navigation observer resets its flag
 * to false once it has navigated, so a re-created view does not navigate again.
 */
public final class HomeViewModel extends ViewModel {
    /** The image banners BANNER1 to BANNER3 are shown in turn. */
    public static final int BANNER_COUNT = 3;

    /**
     * Taken once at construction; both KeystorePrefs and the banner preferences are opened with
     * it.
     */
    public final SundhedApplication appContext = SundhedApplication.Companion.getInstance();
    public final MutableLiveData<String> userName = new MutableLiveData<>();
    public final MutableLiveData<String> unreadCount = new MutableLiveData<>();
    /** True shows the book-claim card, false the image banners. */
    public final MutableLiveData<Boolean> showBookClaim = new MutableLiveData<>();
    public final MutableLiveData<Integer> bannerCounter = new MutableLiveData<>();
    public final MutableLiveData<Boolean> navigateToProfile = new MutableLiveData<>();
    public final MutableLiveData<Boolean> navigateToBanner = new MutableLiveData<>();
    public final MutableLiveData<Boolean> navigateToInsurance = new MutableLiveData<>();
    public final MutableLiveData<Boolean> navigateToBookClaim = new MutableLiveData<>();
    public final MutableLiveData<Boolean> navigateToHotline = new MutableLiveData<>();
    public final MutableLiveData<Boolean> navigateToFnolWeb = new MutableLiveData<>();
    public final MutableLiveData<Boolean> navigateToParorende = new MutableLiveData<>();

    public HomeViewModel() {
        // KeystorePrefs returns null when no name is stored or the stored value does not decrypt,
        // and the greeting then shows no name.
        this.userName.setValue(new KeystorePrefs(this.appContext).getCustomerFirstName());
    }

    /**
     * Counts the unread messages in the cached message list. No cached list gives "0".
     */
    public final void updateUnreadCount() {
        String json = new KeystorePrefs(this.appContext).getMessages();
        int unread = 0;
        if (json != null) {
            // Gson returns null for empty or "null" JSON text, so both the parsed object and its
            // list are checked.
            MessagesInfo messagesInfo = new GsonBuilder().create().fromJson(json, MessagesInfo.class);
            if (messagesInfo != null && messagesInfo.getMsgContent() != null) {
                for (MessageContent message : messagesInfo.getMsgContent()) {
                    if (!message.getReadStatus()) {
                        // Example: three cached messages with one read give unread 2 and the text
                        // "2".
                        unread++;
                    }
                }
            }
        }
        Timber.d("Unread Message count :- %d", unread);
        this.unreadCount.setValue(String.valueOf(unread));
    }

    /**
     * Moves on to the next banner (1, 2, 3, then 1 again). The last one shown is kept in the
     * preferences, so each return to home shows the next banner.
     */
    public final void loadBannerCounter() {
        SharedPreferences prefs = this.appContext.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE);
        // Examples: nothing stored reads as 0 and gives 1, a stored 2 gives 3, and a stored 3
        // gives 3 % 3 + 1 = 1.
        int counter = prefs.getInt("banner_counter", 0) % BANNER_COUNT + 1;
        // This is a plain, unencrypted int in the same file KeystorePrefs uses; since it has no
        // "_iv" partner, it survives clearAll.
        prefs.edit().putInt("banner_counter", counter).apply();
        this.bannerCounter.setValue(counter);
    }

    public final void requestBookClaimNavigation() {
        this.navigateToBookClaim.setValue(Boolean.TRUE);
    }
}
