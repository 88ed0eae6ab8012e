package app.login.biometric.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.main.AppUtils;
import app.network.ApiService;
import app.network.ContentServiceProvider;
import app.network.OAuthServiceProvider;
import app.secure.prefs.KeystorePrefs;

import dk.dalveno.sundhed.SundhedApplication;


import helpers.Outline;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Holds the login state that the biometric-login callbacks share and update.
 */
public final class SessionViewModel extends ViewModel {
    public final SundhedApplication application;
    public final MutableLiveData<Boolean> isLoading;
    public final Lazy consentDateLazy;
    public final MutableLiveData<Boolean> loginFailed;
    public final MutableLiveData<Boolean> consentMismatch;
    public final MutableLiveData<Boolean> gotoHome;
    public final MutableLiveData<Boolean> showBiometricPrompt;
    public final MutableLiveData<Boolean> sessionExpired;
    public final MutableLiveData<Boolean> gotoWebLogin;
    /** TRUE once the fingerprint is accepted; FALSE when the user turns to the web login. */
    public final MutableLiveData<Boolean> authenticated;
    /** Set once the session ended (error dialog, forced or consent logout): nothing more follows. */
    public boolean stopped;
    /** Steps of refreshSession still running before home: the hotline consent check and the messages. */
    public int pendingChecks;

    public SessionViewModel() {
        this.application = SundhedApplication.companion.getInstance();
        this.authenticated = new MutableLiveData<>();
        this.loginFailed = new MutableLiveData();
        this.consentMismatch = new MutableLiveData();
        this.gotoHome = new MutableLiveData();
        this.showBiometricPrompt = new MutableLiveData();
        // Only sessionExpired (false) and isLoading (true) get starting values. The other flags
        // are built without one.
        this.sessionExpired = new MutableLiveData<>(false);
        this.gotoWebLogin = new MutableLiveData();
        this.isLoading = new MutableLiveData(true);
        // The consent date delegate is built from ConsentDateInitializer, which reads the date
        // from KeystorePrefs.
        this.consentDateLazy = AppUtils.lazy(ConsentDateInitializer.INSTANCE);
    }

    public final void expireSession() {
        if (stopped) {
            return;
        }
        stopped = true;
        this.sessionExpired.setValue(true);
    }

    /**
     * Stores the flag in the "db_tryg_sundhed" preferences file, then signals gotoHome
     * with true whether the flag was turned on or off.
     */
    public final void setBiometricEnabled(boolean isEnabled) {
        Context context = this.application;
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE);
        Outline.logAndPutBoolean("putIsBiometricEnabled", new Object[0], sharedPreferences, "is_biometric_enabled", isEnabled);
        this.gotoHome.setValue(true);
    }

    /**
     * The re-login after an accepted fingerprint. The app consent date is checked first; only when
     * it still matches are the tokens refreshed with the stored refresh token (TokenCallback then
     * reloads the policies and the messages). The hotline consent date is checked and the content
     * texts are cached alongside. Home follows when the messages and the hotline check are done.
     */
    public final void refreshSession() {
        String refreshToken = new KeystorePrefs(application).getRefreshToken();
        if (refreshToken == null) {
            Timber.d("No refresh token stored");
            loginFailed.setValue(Boolean.TRUE);
            application.setAppForcedLogout();
            return;
        }
        isLoading.setValue(Boolean.TRUE);
        pendingChecks = 2;
        ApiService content = ContentServiceProvider.getContentService();
        content.getWebAppConsentInfo().enqueue(new Step<>(new ConsentDateCallback(new Ref.ObjectRef<>(), this), () -> requestTokens(refreshToken)));
        content.getWebHotlineConsentInfo().enqueue(new Step<>(new HotlineConsentCallback(this, new Ref.ObjectRef<>()), this::checkDone));
        content.getContactInfo().enqueue(new ContactInfoCallback());
        content.getCoverageInfo().enqueue(new CoverageInfoCallback());
        content.getWebHotlineInfo().enqueue(new HotlineInfoCallback());
        content.getIxmeRexInfo().enqueue(new IxmeRexCallback());
    }

    /**
     * Runs after the app consent check. A changed consent ends the session here (the screen logs
     * out), so no fresh tokens are fetched for it.
     */
    public final void requestTokens(String refreshToken) {
        if (stopped || Boolean.TRUE.equals(consentMismatch.getValue())) {
            return;
        }
        Timber.d("********    requestRefreshToken   **********");
        OAuthServiceProvider.getOAuthService().requestRefreshToken("refresh_token", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", refreshToken, "app.example.health://callback").enqueue(new TokenCallback(this));
    }

    /**
     * Counts one step of refreshSession as done; after the last one the login is complete and
     * gotoHome takes the screen home.
     */
    public final void checkDone() {
        pendingChecks--;
        if (pendingChecks > 0 || stopped) {
            return;
        }
        isLoading.setValue(Boolean.FALSE);
        gotoHome.setValue(Boolean.TRUE);
    }

    /**
     * Hands a response on to the wrapped callback, then runs the next step, whatever the outcome.
     */
    private static final class Step<T> implements Callback<T> {
        private final Callback<T> callback;
        private final Runnable next;

        Step(Callback<T> callback, Runnable next) {
            this.callback = callback;
            this.next = next;
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            callback.onFailure(call, t);
            next.run();
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            callback.onResponse(call, response);
            next.run();
        }
    }
}
