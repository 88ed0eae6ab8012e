/*
 * Sets up the process-wide Application. onCreate publishes the instance, configures and starts a
 * Tealium "main" instance with hourly location updates, then compares the stored version name with
 * the installed one and wipes KeystorePrefs after an update. Other code reaches the instance
 * through the static field, the sundhedContext lazy value or Companion.getInstance, and each of
 * these depends on onCreate having run. logout reads the stored tokens, enqueues a device-token
 * delete, marks the user as logged out in the db_tryg_sundhed preferences and clears
 * KeystorePrefs. setBookableClaim and setAppForcedLogout each update a field and then notify a
 * static listener.
 */
package dk.dalveno.sundhed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import app.main.AppUtils;
import app.main.LoggingCallback;
import app.main.SundhedApplicationRetryCallback;
import app.main.ToggleListener;
import app.main.ValueListener;
import app.logging.LoggerRemoteCommand;
import app.logging.LoggingDispatchValidator;
import app.logging.LoggingWebViewLoadListener;
import app.network.NetworkModule;
import app.network.OAuthServiceProvider;
import app.secure.prefs.KeystorePrefs;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.tealium.library.Tealium;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import timber.log.Timber;

/**
 * Sundhed applications extends {@link Application} this will be initialized before
 *  {@link androidx.appcompat.app.AppCompatActivity} class sub-classes this can hold global variables
 *  and singleton's Created to initialize any initial SDK's on main thread creates a single instance Tealium to avoid re-instantiation.
 */
public final class SundhedApplication extends Application {


    /* -----------------------------------------------------------------------------------------------------------------------
                                    START : Prototype Declaration & Initilization
       ---------------------------------------------------------------------------------------------------------------------- */


   @NonNull
    public static final Companion companion = new Companion(null);
    /**
     * Assigned in onCreate and never cleared in this class; ApplicationProvider reads it, so it is
     * null only until onCreate runs.
     */
    @Nullable
   public static SundhedApplication instance;
   /**
    * Backed by ApplicationProvider.instance, so reading its value before onCreate has set instance
    * throws rather than yielding null.
    */
   public @NonNull static final Lazy<SundhedApplication> sundhedContext = AppUtils.lazy(ApplicationProvider.instance);
    /**
     * Receives the new flag from setBookableClaim; while it is null, the flag is only stored in
     * the field.
     */
    @Nullable public static ToggleListener refreshListener;
    /**
     * Receives true from setAppForcedLogout; it may stay null, in which case only the forcedLogout
     * field changes.
     */
    @Nullable public static ValueListener forcedLogoutListener;


    /* -----------------------------------------------------------------------------------------------------------------------
                                    END : Prototype Declaration & Initilization
       ---------------------------------------------------------------------------------------------------------------------- */
    /**
     * Whether the customer has a bookable claim, set by {@link #setBookableClaim(boolean)}.
     */
    public boolean bookableClaim;

    public final boolean isBookableClaim() {
        return this.bookableClaim;
    }

    /**
     * Revokes the given access token through the OAuth service. The request is only enqueued, so
     * this returns before the server answers, and the outcome reaches only LoggingCallback. A null
     * application throws NullPointerException at once, before anything is logged, and the token
     * itself is logged only as "<hidden>" or null.
     */
    public static final void logoutTokens(SundhedApplication application, String accessToken) {
        Objects.requireNonNull(application);
        Timber.d("********    logoutTokens   **********");
        Timber.d(Intrinsics.stringPlus("accessToken :- ", accessToken != null ? "<hidden>" : null));
        OAuthServiceProvider.getOAuthService().revokeToken("YOUR_CLIENT_ID", "access_token", accessToken).enqueue(new LoggingCallback());
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before onCreate, so that classes from secondary dex
        // files can be loaded when onCreate and the SDK set-up need them.
        MultiDex.install(this);
    }

    /**
     * Set to true by setAppForcedLogout; nothing in this class resets it to false.
     */
    public boolean forcedLogout;
    @Override
    public void onCreate() {
        // The whole start-up runs inside one try, so any Throwable, including the checked
        // NameNotFoundException from getPackageInfo further down, leaves through rethrow unchanged
        // and still fails application start-up. The instance field is assigned first, before any
        // code below can reach getSundhedContext.
        try {
            super.onCreate();
            // set instance
            instance = this;
            /*  ----------------------------------------------------------------------------------------------------------------------
                                            START : Initializing TealiumTracker
               ---------------------------------------------------------------------------------------------------------------------- */
            // This creates, configures, and initializes the Tealium instance.

            Tealium.Config config = Tealium.Config.create(this, "YOUR_TEALIUM_ACCOUNT", "YOUR_TEALIUM_PROFILE", "prod");
            // The event listener and the dispatch validator are both added to the config before
            // Tealium.createInstance receives that config at the end of this block.
            config.getEventListeners().add(new LoggingWebViewLoadListener());
            config.getDispatchValidators().add(new LoggingDispatchValidator());
            // Lifecycle setup for the "main" instance
            synchronized (h.d.d.a.class) {
                if (TextUtils.isEmpty("main")) {
                    throw new IllegalArgumentException();
                }
                // The config's application context supplies the package name whose version name is
                // handed to the h.d.d.c below.
                Context tealiumApplication = config.getApplication();
                String lifecycleVersionName = null;
                // If the package cannot be found, the exception is swallowed and
                // lifecycleVersionName stays null; that null is passed on to h.d.d.c rather than
                // stopping start-up.
                try {
                    String packageName = tealiumApplication.getPackageName();
                    lifecycleVersionName = tealiumApplication.getPackageManager().getPackageInfo(packageName, 0).versionName;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                Calendar calendar = Calendar.getInstance();
                h.d.d.c lifecycleSession = new h.d.d.c(config, calendar, lifecycleVersionName);
                h.d.d.b lifecycleTimer = new h.d.d.b("main");
                h.d.d.a lifecycle = new h.d.d.a(lifecycleSession, lifecycleTimer, "main", config, true);
                // Puts the h.d.d.a under the key "main" in the static map h.d.d.a.a while the lock
                // on h.d.d.a.class is held; a second onCreate in the same process would replace
                // the earlier entry.
                h.d.d.a.a.put("main", lifecycle);
            }
            if (TextUtils.isEmpty("dk.dalveno.sundhed.sund")) {
                throw new IllegalArgumentException();
            }
            h.d.b.a reporterTarget = new h.d.b.a("dk.dalveno.sundhed.sund");
            new h.d.b.b(config, reporterTarget, true);
            h.d.b.b.a();
            // Location updates for the "main" instance: high accuracy, once an hour
            HashSet<String> instanceNames = new HashSet<>();
            instanceNames.add("main");
            // h.d.e.c.a is created only when it is still null, so a later call reuses the existing
            // object together with the client, request and callback stored on it.
            if (h.d.e.c.a == null) {
                h.d.e.c.a = new h.d.e.c(this, instanceNames, null);
            }
            h.d.e.c location = h.d.e.c.a;
            Boolean highAccuracy = Boolean.TRUE;
            Objects.requireNonNull(location);
            if (highAccuracy != null) {
                // Without fine location permission only a log line is written; no updates are
                // requested, and nothing in this method asks again later.
                if (location.j.getApplicationContext().checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                    Log.d("Tealium-Location", "Please request location permission!");
                } else {
                    FusedLocationProviderClient locationClient = location.b;
                    // When a client is already stored, updates are requested again with the
                    // request in c and the callback in d kept from the earlier set-up.
                    if (locationClient != null) {
                        locationClient.requestLocationUpdates(location.c, location.d, null);
                        Log.d("Tealium-Location", "Location updates started");
                    } else {
                        location.f = true;
                        if (locationClient == null) {
                            location.b = LocationServices.getFusedLocationProviderClient(location.j);
                        }
                        LocationRequest request = new LocationRequest();
                        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                        // 3600000 ms is 60 × 60 × 1000, one hour; using it as both the interval
                        // and the fastest interval means updates are neither requested nor
                        // received more often than hourly.
                        long interval = 3600000;
                        request.setInterval(interval);
                        request.setFastestInterval(interval);
                        // The request and callback are kept on location so that the branch above
                        // can reuse them on a later call.
                        location.c = request;
                        h.d.e.b locationCallback = new h.d.e.b(location);
                        location.d = locationCallback;
                        location.b.requestLocationUpdates(request, locationCallback, null);
                    }
                }
            }
            // The Tealium instance is created under the same "main" name used for the h.d.d.a
            // entry and the location set-up, and the logging remote command is added to it.
            Tealium.createInstance("main", config).addRemoteCommand(new LoggerRemoteCommand());

            /* ----------------------------------------------------------------------------------------------------------------------
                                            END : Initializing TealiumTracker
               ---------------------------------------------------------------------------------------------------------------------- */

            /*  ----------------------------------------------------------------------------------------------------------------------
                                         START : Show fresh app install status
               ---------------------------------------------------------------------------------------------------------------------- */
            Timber.d("Initializing StrictMode Inspection ");

            // A null stored version name marks a first run; any stored value that differs from the
            // installed versionName, higher or lower, counts as an update. For example, stored
            // "2.0" with installed "2.1" writes "2.1" and clears KeystorePrefs, while equal names
            // change nothing.
            String appVersionName = getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).getString("app_version_name", null);
            Timber.d(Intrinsics.stringPlus("dbAppVersionName : ", appVersionName));
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String currentAppVersionName = info.versionName;
            Timber.d(Intrinsics.stringPlus("Current versionName : ", currentAppVersionName));
            // On a fresh install the version name is recorded, but KeystorePrefs is left as it is.
            if (appVersionName == null) {
                Timber.d("Fresh Installation ");
                SharedPreferences.Editor editor = getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).edit();
                editor.putString("app_version_name", currentAppVersionName);
                editor.apply();
            } else {
                // Intrinsics.areEqual treats two nulls as equal and otherwise compares with
                // equals, so a null installed versionName against a stored name also takes the
                // update branch.
                if (!Intrinsics.areEqual(appVersionName, currentAppVersionName)) {
                    Timber.d("App updated ");
                    SharedPreferences.Editor editor = getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).edit();
                    editor.putString("app_version_name", currentAppVersionName);
                    editor.apply();
                    /**
                     * Cleanup the key store in case of update installation.
                     */
                    KeystorePrefs keystorePrefs = new KeystorePrefs(this);
                    // apply writes the new version in the background, so this keystore wipe does
                    // not wait for that write to finish.
                    keystorePrefs.clearAll();
                } else {
                    Timber.d("Same App");
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw in front of it lets Java accept that
            // onCreate ends here on every failure.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Timber.d("Called onTerminate");
    }

    // Passes checked exceptions (e.g. NameNotFoundException) on unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased to Throwable, so the cast never fails and the original object is thrown
        // unchanged, whatever its type.
        throw (T) thrown;
    }


    /**
     * Both tokens are read before KeystorePrefs is cleared at the end, because the device-token
     * delete needs them. That request is enqueued only when both tokens exist and runs
     * asynchronously, so the local flags and the keystore are reset whether or not the server call
     * is made or succeeds. SundhedApplicationRetryCallback receives this instance and the access
     * token.
     */
    public final void logout() {
        Timber.d("********    logout   **********");
           String accessToken = new KeystorePrefs(this).getAccessToken();
           String idToken = new KeystorePrefs(this).getIdToken();

       // Only whether each token is present is logged, never its value.
       Timber.d(Intrinsics.stringPlus("accessToken :- ", accessToken != null ? "<hidden>" : null));
       Timber.d(Intrinsics.stringPlus("idToken :- ", idToken != null ? "<hidden>" : null));
       if(accessToken !=null  && idToken != null){
            Timber.d("********    deleteDeviceToken   **********");
           HashMap<String,String> deleteTokenHeaders = new HashMap<>();
           deleteTokenHeaders.put("Authorization", Intrinsics.stringPlus("Bearer ", accessToken));
           deleteTokenHeaders.put("idtoken", idToken);
           // Only the header names are logged, which keeps the bearer token and the id token out
           // of the log.
           Timber.d(Intrinsics.stringPlus("deleteTokenHeaders : ", deleteTokenHeaders.keySet()));
           OAuthServiceProvider.getOAuthService().deleteDeviceToken(deleteTokenHeaders).enqueue(new SundhedApplicationRetryCallback(this, accessToken));
       }

        SharedPreferences.Editor editor = getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).edit();
        // SundhedFCMService.onNewToken sets the same flag when a new messaging token arrives.
        editor.putBoolean("is_device_token_refreshed", true);
        // MainActivity.onStart and the consent screen read this flag; a logged-out user must not
        // count as logged in.
        editor.putBoolean("is_user_logged_in", false);
        editor.apply();
       // The keystore is cleared after the flags are queued; from here on, the tokens read above
       // exist only in local variables and in the enqueued request.
       new KeystorePrefs(this).clearAll();
   }


    /* ------------------------------------------------------------------------------------------------
          START : Token refresh listener implementation
          ________________________________________________________________________________________________ */

    /**
     * Sets the bookable-claim flag and tells the listener
     * @param active boolean
     */
    public final void setBookableClaim(boolean active) {
        // The field is set before the listener runs, so a listener reading bookableClaim sees the new
        // value.
        this.bookableClaim = active;
        // A null listener is allowed, and in that case the field still holds the new value.
        if (SundhedApplication.refreshListener != null) {
            ToggleListener listener = SundhedApplication.refreshListener;
            listener.onToggled(active);
        }
    }


    /**
     * Forced logout
    *
    */

    public final void setAppForcedLogout() {
        Timber.d("SundhedApplication setAppForcedLogout called");
        // Same order as setBookableClaim: the field is set first, then the listener receives
        // true.
        this.forcedLogout = true;
        // Without a listener, only the forcedLogout field records the forced logout.
        if (SundhedApplication.forcedLogoutListener != null) {
            ValueListener listener = SundhedApplication.forcedLogoutListener;
            listener.onChanged(true);
        }

    }

    /**
     * Cancels the HTTP calls still queued or running on the shared client, before a logout.
     */
    public final void cancelAllTasks() {
        NetworkModule.httpClient.dispatcher().cancelAll();
    }

    /* ------------------------------------------------------------------------------------------------
          END : Token refresh listener implementation
          ________________________________________________________________________________________________ */


    /**
     * This class extends {@link Application} and will be initialized only once. There for this
     * can  be used as global context across the application............
     **/

    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns the value of sundhedContext, which throws through ApplicationProvider if
         * onCreate has not yet set instance.
         */
        @NonNull
        public SundhedApplication getSundhedContext() {
            return sundhedContext.getValue();
        }

        /**
         * Static entry point for Java callers; it goes through the shared companion object to the
         * same lazy value.
         */
        @NonNull
        public static SundhedApplication getInstance() {
            return companion.getSundhedContext();
        }

        /**
         * The marker argument is ignored and construction is passed to the no-argument
         * constructor; the static companion field is built by passing null here.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
