/*
 * The host calls loginWithCode first, because it creates the InsuranceSession and resets every
 * per-login flag that the later steps use. AuthCodeCallback then calls loadInsuranceInfo. The
 * policy lists go through loadUserData and processPersonalInsurances, which pick the active
 * policies through the session and send the detail requests. checkLoginResult reads the flags they
 * leave behind to choose one result event. The same instance can run several logins in a row, so
 * all of this state is rebuilt at the start of each one.
 */
package app.claims.api;

import android.content.Context;
import android.content.SharedPreferences;

import app.insurance.BiometricPrefs;
import app.insurance.InsuranceSession;
import app.logging.TealiumTracker;
import app.main.DeviceTokenRefreshCallback;
import app.network.AppConfig;
import app.network.ApiService;
import app.network.ContentServiceProvider;
import app.network.OAuthServiceProvider;
import app.secure.prefs.KeystorePrefs;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.HealthInsurance;
import dk.dalveno.sundhed.model.InsuredOrPolicyHolder;
import dk.dalveno.sundhed.model.MarketSegment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import timber.log.Timber;

/**
 * Runs a login after the OAuth redirect: exchanges the code for tokens, loads and classifies the
 * customer's policies, caches the content texts, then raises one result event. MainActivity holds
 * one instance for the MitID app-switch login and WebFragment its own for the web login, so each
 * host only sees the events of the login it started.
 */
public final class LoginViewModel extends ViewModel {
    /**
     * Sent as client_id on both the code exchange and the refresh request.
     */
    public static final String CLIENT_ID = "YOUR_CLIENT_ID";
    /**
     * Redirect URI of the MitID login; the token request repeats it as redirect_uri.
     */
    public static final String MITID_CALLBACK = "dk.insurer.sundhedsforsikring://callback";
    /**
     * A fixed value, sent as x-global-transaction-id on every request that headers() builds.
     */
    public static final String TRANSACTION_ID = "153eafa9-02e2-4195-94c1-0d808bafc00c";

    /**
     * Serves as the context for the shared preferences and KeystorePrefs throughout the login.
     */
    public final SundhedApplication app;
    /**
     * Read from is_relogin at the start of each login; it decides whether storedCpr is filled and
     * whether the app consent is checked again.
     */
    public boolean isRelogin;
    /**
     * Reset to false by every login; if it is still false when checkLoginResult runs, the login
     * ends in the error event.
     */
    public boolean insuranceChecked;
    /**
     * Together with hasPersonalInsurance this decides the result: when both are false,
     * nonInsuredUser is raised.
     */
    public boolean isHealthInsuranceUser;
    public boolean hasPersonalInsurance;
    /**
     * Copied into the session by saveUserDetails; its CPR number is compared with storedCpr in
     * checkLoginResult.
     */
    public InsuredOrPolicyHolder insuredOrPolicyHolder;
    public List<MarketSegment> marketSegments;
    /**
     * The constructor and every login set these to empty lists, not null.
     */
    public List<HealthInsurance> healthInsurances;
    public List<HealthInsurance> personalInsurances;
    // The CPR number of a relogin that differs from the stored one; read by the not_same_user dialog.
    public String invalidCPR;

    // true: the customer holds an active policy and is logged in ("allGood").
    public final MutableLiveData<Boolean> biometricLoginEvent = new MutableLiveData<>();
    // A field set from another one is the same LiveData under a second name that its setters or observers use.
    public final MutableLiveData<Boolean> errorEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> somethingWentWrong = errorEvent;
    public final MutableLiveData<Boolean> mitIdLoaError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> logout = new MutableLiveData<>();
    public final MutableLiveData<Boolean> logoutRequested = logout;
    public final MutableLiveData<Boolean> noInternet = new MutableLiveData<>();
    public final MutableLiveData<Boolean> gotoLogin = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loginError = gotoLogin;
    public final MutableLiveData<Boolean> fallbackEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> gotoBiometric = new MutableLiveData<>();
    public final MutableLiveData<Boolean> gotoHome = new MutableLiveData<>();
    public final MutableLiveData<Boolean> nonInsuredUser = new MutableLiveData<>();
    public final MutableLiveData<Boolean> invalidCprEvent = new MutableLiveData<>();
    // false when the web page failed to load.
    public final MutableLiveData<Boolean> pageLoaded = new MutableLiveData<>();
    /**
     * True from the moment the token request is sent; only notifyError and checkLoginResult set it
     * back to false.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    /**
     * A new session is created for every login; it holds the search key and picks the active
     * policy out of a list.
     */
    public InsuranceSession session;
    /**
     * Kept so that refreshTokens sends the same redirect_uri as the code exchange.
     */
    public String redirectUri;
    /**
     * Null when the CPR number should not be checked, which is on a first login and on every MitID
     * login.
     */
    public String storedCpr;
    /**
     * Lets refreshTokens send its request only once per login.
     */
    public boolean tokensRefreshed;

    /**
     * The lists start empty so that code reading them before the first login sees no null.
     */
    public LoginViewModel() {
        this.app = SundhedApplication.Companion.getInstance();
        this.healthInsurances = Collections.emptyList();
        this.personalInsurances = Collections.emptyList();
    }

    /**
     * method "MITID" is the app-switch login whose page was opened with MITID_CALLBACK; any other
     * value is a page opened with AppConfig.CALLBACK_SCHEME. The token request must repeat that
     * redirect_uri.
     */
    public final void loginWithCode(String code, String method) {
        Timber.d(Intrinsics.stringPlus("loginWithCode, method : ", method));
        SharedPreferences preferences = this.app.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE);
        // Missing on a first run, so the default is false.
        this.isRelogin = preferences.getBoolean("is_relogin", false);
        boolean mitId = Intrinsics.areEqual(method, "MITID");
        // Read before the new login overwrites it, so a web relogin by another person can be seen
        // (only the web screen observes invalidCprEvent).
        this.storedCpr = this.isRelogin && !mitId ? new KeystorePrefs(this.app).getCustomerCpr() : null;
        // For the web login every question mark is removed from the callback scheme, so a scheme
        // ending in "?" is sent without it.
        this.redirectUri = mitId ? MITID_CALLBACK : AppConfig.CALLBACK_SCHEME.replace("?", "");
        // Resets the previous login's session, flags and lists, so a second login on this instance
        // cannot inherit its result.
        this.session = new InsuranceSession();
        this.insuranceChecked = false;
        this.isHealthInsuranceUser = false;
        this.hasPersonalInsurance = false;
        this.insuredOrPolicyHolder = null;
        this.marketSegments = null;
        this.healthInsurances = Collections.emptyList();
        this.personalInsurances = Collections.emptyList();
        this.tokensRefreshed = false;
        // Set before the request goes out; it stays true until one result or error is raised.
        this.loading.setValue(Boolean.TRUE);
        Timber.d("********    exchangeAuthCode   **********");
        // The code grant is sent with a null third argument, the one-time code, the redirect URI
        // chosen above and the scope "openid businessdata".
        OAuthServiceProvider.getOAuthService().exchangeAuthCode("authorization_code", CLIENT_ID, null, code, this.redirectUri, "openid businessdata").enqueue(new AuthCodeCallback(this));
    }

    /**
     * Called once the code gave tokens: the policies decide the login result, the content texts
     * are cached beside it.
     */
    public final void loadInsuranceInfo(String accessToken, String idToken) {
        Timber.d("********    getInsuranceInfo   **********");
        // The policy request carries both tokens in its headers; its callback also keeps the
        // tokens for the follow-up requests.
        OAuthServiceProvider.getOAuthService().getInsuranceInfo(headers(accessToken, idToken)).enqueue(new InsuranceInfoCallback(this, accessToken, idToken));
        // The content requests run alongside the policy request and do not affect the login
        // result. Most of their callbacks are built without the view model, so they cannot raise
        // its events.
        ApiService content = ContentServiceProvider.getContentService();
        content.getContactInfo().enqueue(new ContactInfoCallback());
        content.getCoverageInfo().enqueue(new CoverageInfoCallback());
        content.getPersonalCoverageInfo().enqueue(new PersonalCoverageInfoCallback());
        content.getWebHotlineInfo().enqueue(new HotlineInfoCallback());
        content.getIxmeRexInfo().enqueue(new IxmeRexCallback());
        content.fetchConsent().enqueue(new ParadataCallback());
        content.getWebHotlineConsentInfo().enqueue(new HotlineConsentCallback(this, new Ref.ObjectRef<>()));
        // A first login has just accepted the current app consent; a relogin checks it is still
        // the one accepted.
        if (this.isRelogin) {
            // Sent only on a relogin; AppConsentCallback receives this view model.
            content.getWebAppConsentInfo().enqueue(new AppConsentCallback(new Ref.ObjectRef<>(), this));
        }
    }

    /**
     * Stores the active health (652) policy and asks for its bookable claims and details. Without
     * an active one the customer is no health insurance user.
     */
    public final void loadUserData(String accessToken, String idToken, SimpleDateFormat simpleDateFormat, long current) throws ParseException {
        // Returns null for an empty list, and otherwise lets the session choose among the health
        // policies.
        HealthInsurance selected = selectActive(this.healthInsurances, simpleDateFormat, current, true);
        Timber.d(Intrinsics.stringPlus("Printing Selected Health Insurance  ", selected));
        if (selected == null) {
            // Returns without raising an event; checkLoginResult later combines this flag with
            // hasPersonalInsurance.
            this.isHealthInsuranceUser = false;
            return;
        }
        String searchKey = selected.getSearchKey();
        if (searchKey == null || searchKey.length() == 0) {
            // An empty or missing search key is rebuilt as the policy number followed by the
            // session's insuranceSearchSuffix.
            selected.setSearchKey(selected.getPolicyNumber() + this.session.insuranceSearchSuffix);
        }
        // The details request below and the keystore both use this key, so it has to be final by
        // this point.
        this.session.searchKey = selected.getSearchKey();
        saveUserDetails();
        String startDate = selected.getInsuredStartDate();
        // The insured start date is preferred; the policy's own start date is used only when it is
        // null or empty.
        if (startDate == null || startDate.length() == 0) {
            startDate = selected.getStartDate();
        }
        SharedPreferences.Editor editor = this.app.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).edit();
        // The title goes into the plain preferences, while the start date, search key and policy
        // number go into the keystore.
        editor.putString("insurance_title", selected.getProductCategoryLong());
        editor.apply();
        new KeystorePrefs(this.app).setPolicyStartDate(startDate);
        new KeystorePrefs(this.app).setPolicySearchKey(this.session.searchKey);
        new KeystorePrefs(this.app).setCustomerPolicy(selected.getPolicyNumber());
        HashMap<String, String> customEvent = new HashMap<>();
        customEvent.put("custom_event", "login");
        TealiumTracker.trackScreen("login screen", customEvent);
        Timber.d("********    getClaimsInfo   **********");
        // The claims request and the details request are sent in parallel, and both callbacks get
        // this view model.
        OAuthServiceProvider.getOAuthService().getClaimsInfo(headers(accessToken, idToken)).enqueue(new BookableClaimsCallback(this));
        Timber.d("********    getInsuranceDetails   **********");
        OAuthServiceProvider.getOAuthService().getWebInsuranceDetails(headers(accessToken, idToken), this.session.searchKey).enqueue(new InsuranceDetailsCallback(this));
    }

    /**
     * Stores the active personal policy (680, 780, 880; a later group's wins, as in
     * InsuranceSession.loginWithInsurances) and asks for the personal-accident details.
     */
    public static final void processPersonalInsurances(LoginViewModel loginViewModel, String accessToken, String idToken, List<HealthInsurance> insurances, SimpleDateFormat simpleDateFormat, long current) throws ParseException {
        HealthInsurance selected = null;
        // The prefixes are visited in this order and any active policy replaces an earlier pick,
        // so when 680 and 880 both have one, the 880 policy is kept.
        for (String prefix : new String[]{"680", "780", "880"}) {
            List<HealthInsurance> group = new ArrayList<>();
            for (HealthInsurance insurance : insurances) {
                if (StringsKt.startsWith(insurance.getPolicyNumber(), prefix, false)) {
                    group.add(insurance);
                }
            }
            // selectActive returns null for an empty group, so a prefix with no policies never
            // clears an earlier pick.
            HealthInsurance active = loginViewModel.selectActive(group, simpleDateFormat, current, false);
            if (active != null) {
                selected = active;
            }
        }
        // A picked policy that has no policy number counts as none.
        if (selected == null || selected.getPolicyNumber() == null || selected.getPolicyNumber().length() == 0) {
            loginViewModel.hasPersonalInsurance = false;
            return;
        }
        loginViewModel.saveUserDetails();
        // The chosen personal policy is stored through the session; no search key is built for it.
        loginViewModel.session.saveInsuranceDetails(selected);
        Timber.d("********    getNorneRoDetails   **********");
        // This request goes out only when a personal policy was found; its callback gets the view
        // model.
        OAuthServiceProvider.getOAuthService().getNorneRoDetails(loginViewModel.headers(accessToken, idToken)).enqueue(new NorneRoDetailsRetryCallback(loginViewModel));
    }

    /**
     * Raises the single result of the login once the policies are classified: an error when they
     * could not be read, "not insured", "not the same person" on a relogin, or else marks the user
     * logged in and raises biometricLoginEvent.
     */
    public static final void checkLoginResult(LoginViewModel loginViewModel) {
        Timber.d("checkLoginResult : insuranceChecked " + loginViewModel.insuranceChecked + ", health " + loginViewModel.isHealthInsuranceUser + ", personal " + loginViewModel.hasPersonalInsurance);
        if (!loginViewModel.insuranceChecked) {
            // notifyError also turns loading off, so no separate step is needed on this path.
            loginViewModel.notifyError();
            return;
        }
        loginViewModel.loading.setValue(Boolean.FALSE);
        // One policy of either kind is enough to go on.
        if (!loginViewModel.isHealthInsuranceUser && !loginViewModel.hasPersonalInsurance) {
            loginViewModel.nonInsuredUser.setValue(Boolean.TRUE);
            return;
        }
        InsuredOrPolicyHolder holder = loginViewModel.insuredOrPolicyHolder;
        String cpr = holder == null ? null : holder.getCivilRegistrationNumber();
        // When storedCpr is null the check is skipped. A missing policy holder gives a null CPR,
        // which differs from any stored number and so raises invalidCprEvent.
        if (loginViewModel.storedCpr != null && !Intrinsics.areEqual(loginViewModel.storedCpr, cpr)) {
            loginViewModel.invalidCPR = cpr;
            loginViewModel.invalidCprEvent.setValue(Boolean.TRUE);
            return;
        }
        // This is the only path that marks the user as logged in and records the login time.
        SharedPreferences.Editor editor = loginViewModel.app.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_user_logged_in", true);
        editor.putLong("user_logged_in_time", Calendar.getInstance().getTimeInMillis());
        editor.apply();
        // The device registration is sent before the event, so it does not depend on which screen
        // the host opens next.
        loginViewModel.registerDevice();
        loginViewModel.biometricLoginEvent.setValue(Boolean.TRUE);
    }

    /**
     * Registers the push token with the server when a new one waits for it (SundhedFCMService
     * stores it and raises is_device_token_refreshed); DeviceTokenRefreshCallback lowers the flag.
     */
    public final void registerDevice() {
        SharedPreferences preferences = this.app.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE);
        KeystorePrefs keystore = new KeystorePrefs(this.app);
        // The token is stored encrypted, with its IV in a separate preference; if either is
        // missing, the result can be null and nothing is sent.
        String deviceToken = keystore.decrypt(preferences.getString("device_token_iv", null), preferences.getString("device_token", null), "device_token");
        // Registration needs both a stored token and the raised is_device_token_refreshed flag.
        if (deviceToken == null || !preferences.getBoolean("is_device_token_refreshed", false)) {
            return;
        }
        HashMap<String, String> query = new HashMap<>();
        query.put("deviceToken", deviceToken);
        query.put("platform", "android");
        Timber.d("********    registerDevice   **********");
        // The tokens come from the keystore, because this method has no token parameters.
        OAuthServiceProvider.getOAuthService().registerDevice(query, headers(keystore.getAccessToken(), keystore.getIdToken())).enqueue(new DeviceTokenRefreshCallback(this.app));
    }

    /**
     * Relogin only (called by the details callbacks). Both details callbacks call it, so only the
     * first call of a login sends the refresh.
     */
    public final void refreshTokens() {
        // loginWithCode resets the flag, so each login sends at most one refresh.
        if (this.tokensRefreshed) {
            return;
        }
        this.tokensRefreshed = true;
        Timber.d("********    requestRefreshToken   **********");
        String refreshToken = new KeystorePrefs(this.app).getRefreshToken();
        // Uses the refresh token stored by AuthCodeCallback and the same redirectUri as the code
        // exchange; TokenResponseCallback handles the answer.
        OAuthServiceProvider.getOAuthService().requestRefreshToken("refresh_token", CLIENT_ID, null, refreshToken, this.redirectUri).enqueue(new TokenResponseCallback(this));
    }

    public final void notifyError() {
        // Loading is cleared first, so the progress view is already hidden when the error is
        // shown.
        this.loading.setValue(Boolean.FALSE);
        this.errorEvent.setValue(Boolean.TRUE);
    }

    public final void continueWithBiometric() {
        // The login event is set to false first, so an observer that attaches again is not handed
        // true and does not run the choice a second time.
        this.biometricLoginEvent.setValue(Boolean.FALSE);
        this.gotoBiometric.setValue(Boolean.TRUE);
    }

    public final void continueWithoutBiometric() {
        // Same reset as in continueWithBiometric, followed by the home event.
        this.biometricLoginEvent.setValue(Boolean.FALSE);
        this.gotoHome.setValue(Boolean.TRUE);
    }

    public final void disableFingerprintLogin() {
        new BiometricPrefs().disableBiometric();
    }

    public final void clearBiometricData() {
        new BiometricPrefs().resetBiometricLogin();
    }

    public final HashMap<String, String> headers(String accessToken, String idToken) {
        HashMap<String, String> headers = new HashMap<>();
        // For example, the access token "abc" gives "Bearer abc".
        headers.put("Authorization", Intrinsics.stringPlus("Bearer ", accessToken));
        headers.put("Content-Type", "application/json");
        headers.put("x-global-transaction-id", TRANSACTION_ID);
        headers.put("idtoken", idToken);
        return headers;
    }

    // Names, CPR number and the login time, through the session that the policy selection uses.
    public final void saveUserDetails() {
        // Without a policy holder nothing is saved, because the session takes the user details
        // from it.
        if (this.insuredOrPolicyHolder != null) {
            this.session.insuredOrPolicyHolder = this.insuredOrPolicyHolder;
            this.session.saveUserDetails();
        }
    }

    // Null when no policy is active.
    public final HealthInsurance selectActive(List<HealthInsurance> insurances, SimpleDateFormat simpleDateFormat, long current, boolean forHealthInsurance) throws ParseException {
        // Null or empty lists return null without asking the session.
        if (insurances == null || insurances.isEmpty()) {
            return null;
        }
        return this.session.selectActiveInsurance(insurances, simpleDateFormat, current, forHealthInsurance);
    }
}
