/*
 * One fragment serves both the login web pages and plain information pages, chosen by a key
 * argument read in onCreate, along with the relogin and biometric flags from shared preferences.
 * onCreateView stores the binding and WebView that onViewCreated, LoginWebViewClient and
 * showLoading use later. onViewCreated wires every LoginViewModel event to its observer and
 * chooses between the login options and the web layout. It then either loads the key's address or
 * raises noInternet. The static currentWebPage is shared by all instances and holds whatever page
 * was set most recently.
 */
package dk.dalveno.sundhed.ui.webview;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.claims.api.BackClickListener;
import app.claims.api.BiometricCheckObserver;
import app.claims.api.ConsentNavClickListener;
import app.claims.api.FragmentVisibilityObserver;
import app.claims.api.InsuredUserObserver;
import app.claims.api.InvalidCprDialogObserver;
import app.claims.api.LoginViewModel;
import app.claims.api.MitIdErrorDialogObserver;
import app.claims.api.MitIdLoaErrorDialogObserver;
import app.claims.api.NoInternetDialogObserver;
import app.claims.api.ShowErrorDialogObserver;
import app.claims.api.WebBackPressClickListener;
import app.claims.api.WebDrawerClickListener;
import app.claims.api.WebFragmentArgs;
import app.claims.api.WebGoToBiometricObserver;
import app.claims.api.WebGoToHomeObserver;
import app.claims.api.WebGoToLoginObserver;
import app.claims.api.WebLogoutObserver;
import app.claims.api.WebMitIdLoginClickListener;
import app.claims.api.WebNavigateBackClickListener;
import app.claims.api.WebOpenMenuClickListener;
import app.main.AppUtils;
import app.network.AppConfig;
import app.text.TextHelper;
import app.ui.binding.LoginOptionsBaseBinding2;

import dk.dalveno.sundhed.MainActivity;
import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.sund.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import timber.log.Timber;

/**
 * Shows the page named by the Web_Url argument: the NemID or MitID login page (or, for NEMID_LOGIN
 * before a choice, the login options), and the information pages other screens open by key. On a
 * login page it catches the redirect to AppConfig.CALLBACK_SCHEME and hands the code to its own
 * LoginViewModel, whose events the app/claims/api observers turn into navigation.
 */
public final class WebFragment extends Fragment {
    // The address last loaded in the web view, for MainActivity's back and session checks.
    public static String currentWebPage;
    /**
     * The application instance is used for preferences and the network check, so neither needs the
     * fragment's context.
     */
    public final SundhedApplication application = SundhedApplication.Companion.getInstance();
    public final Lazy viewModelLazy;
    /**
     * Read from preferences in onCreate; setReloginFlag sets it to true and stores it.
     */
    public boolean isRelogin;
    public boolean isBiometricEnabled;
    /**
     * A key such as MITID_LOGIN or PRIVACY_POLICY, not an address; getPageUrl turns it into one.
     */
    public String webUrl;
    public WebView webView;
    /**
     * Set in onCreateView; onViewCreated, LoginWebViewClient and showLoading all dereference it,
     * so none of them may run before that.
     */
    public LoginOptionsBaseBinding2 binding;

    public WebFragment() {
        // Created on first access, scoped to this fragment.
        final class ViewModelInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ViewModel viewModel = new ViewModelProvider(WebFragment.this).get(LoginViewModel.class);
                // Throws if the provider returned null, with the call's text in the message.
                Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).get(LoginViewModel::class.java)");
                return (LoginViewModel) viewModel;
            }

            public ViewModelInitializer() {
                // The argument is the function's arity: this initializer takes no parameters.
                super(0);
            }
        }
        this.viewModelLazy = AppUtils.lazy(new ViewModelInitializer());
    }

    /**
     * Null until some WebFragment has requested or started a page.
     */
    public static String getCurrentUrl() {
        return currentWebPage;
    }

    // True while the web view shows the insurer's login page (either method).
    public static boolean isLoginPage() {
        // The prefix is everything before the first '?', so a value 'P?q' gives 'P'.
        // NEM_ID_LOGIN_URL must contain '?', because indexOf would give -1 and substring(0, -1)
        // throws.
        String loginPage = AppConfig.NEM_ID_LOGIN_URL.substring(0, AppConfig.NEM_ID_LOGIN_URL.indexOf('?'));
        return currentWebPage != null && currentWebPage.startsWith(loginPage);
    }

    public static boolean isLoginKey(String key) {
        // Both spellings, NEM_ID_LOGIN and NEMID_LOGIN, count as login keys; a null key returns
        // false.
        return Intrinsics.areEqual(key, "NEM_ID_LOGIN") || Intrinsics.areEqual(key, "NEMID_LOGIN") || Intrinsics.areEqual(key, "MITID_LOGIN");
    }

    /**
     * The address for a Web_Url key (REDIRECT: the link of the message last shown); null for an
     * unknown key.
     */
    public static String getPageUrl(String key) {
        // A null key throws NullPointerException here, as a switch on a null String does.
        switch (key) {
            case "NEM_ID_LOGIN":
            case "NEMID_LOGIN":
                return AppConfig.NEM_ID_LOGIN_URL;
            case "MITID_LOGIN":
                return AppConfig.MIT_ID_LOGIN_URL;
            case "PRIVACY_POLICY":
                return AppConfig.GDPR_POLICY_URL;
            case "REDIRECT":
                // Read at call time, so REDIRECT gives whatever redirectUrl holds at that moment,
                // possibly null.
                return AppConfig.redirectUrl;
            case "LOGIN_HELP":
                return AppConfig.LOGIN_HELP_URL;
            case "HOTLINE":
                return AppConfig.HOTLINE_URL;
            case "CONSENT":
                return AppConfig.CONSENT_URL;
            case "FNOL":
                return AppConfig.FNOL_URL;
            case "BOOK_CLAIM":
                return AppConfig.BOOK_CLAIM_URL;
            case "BANNER1":
                return AppConfig.BANNER1_URL;
            case "BANNER2":
                return AppConfig.BANNER2_URL;
            case "BANNER3":
                return AppConfig.BANNER3_URL;
            default:
                return null;
        }
    }

    public final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per fragment instance, so the key stays fixed for the fragment's life.
        this.webUrl = WebFragmentArgs.fromBundle(requireArguments()).getWebUrl();
        Timber.d(Intrinsics.stringPlus("Web_Url :-> ", this.webUrl));
        // Both flags default to false when nothing has been stored yet.
        SharedPreferences preferences = this.application.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE);
        this.isRelogin = preferences.getBoolean("is_relogin", false);
        this.isBiometricEnabled = preferences.getBoolean("is_biometric_enabled", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LoginOptionsBaseBinding2 baseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_web, container, false);
        baseBinding.setLifecycleOwner(this);
        baseBinding.setViewModel(getViewModel());
        // Kept in fields because observers, click listeners and the web view client reach them
        // through the fragment after this method returns.
        this.binding = baseBinding;
        this.webView = baseBinding.webView;
        return baseBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LoginOptionsBaseBinding2 baseBinding = this.binding;
        LoginViewModel viewModel = getViewModel();
        // All observers use the view's lifecycle, so they are dropped with the view and added
        // again for a new one; a value set while no view exists is delivered when the next view
        // starts observing.
        viewModel.biometricLoginEvent.observe(getViewLifecycleOwner(), new BiometricCheckObserver(this));
        viewModel.pageLoaded.observe(getViewLifecycleOwner(), new FragmentVisibilityObserver(baseBinding, this));
        viewModel.nonInsuredUser.observe(getViewLifecycleOwner(), new InsuredUserObserver(baseBinding, this));
        viewModel.invalidCprEvent.observe(getViewLifecycleOwner(), new InvalidCprDialogObserver(this));
        viewModel.fallbackEvent.observe(getViewLifecycleOwner(), new MitIdErrorDialogObserver(baseBinding, this));
        viewModel.mitIdLoaError.observe(getViewLifecycleOwner(), new MitIdLoaErrorDialogObserver(baseBinding, this));
        viewModel.noInternet.observe(getViewLifecycleOwner(), new NoInternetDialogObserver(baseBinding, this.webUrl, this));
        viewModel.errorEvent.observe(getViewLifecycleOwner(), new ShowErrorDialogObserver(this));
        viewModel.gotoBiometric.observe(getViewLifecycleOwner(), new WebGoToBiometricObserver(this));
        viewModel.gotoHome.observe(getViewLifecycleOwner(), new WebGoToHomeObserver(this));
        viewModel.gotoLogin.observe(getViewLifecycleOwner(), new WebGoToLoginObserver(this));
        viewModel.logout.observe(getViewLifecycleOwner(), new WebLogoutObserver(this));
        // showLoading gets every loading value, including null, which it treats as not loading.
        viewModel.loading.observe(getViewLifecycleOwner(), this::showLoading);

        baseBinding.btnNemidLogin.setOnClickListener(new WebDrawerClickListener(this));
        baseBinding.btnMitidLogin.setOnClickListener(new WebMitIdLoginClickListener(this));
        baseBinding.txtLoginHelp.setOnClickListener(new WebOpenMenuClickListener(this));
        baseBinding.imgGoBackButtonHelp.setOnClickListener(new BackClickListener(this));
        baseBinding.imgCloseButton.setOnClickListener(new ConsentNavClickListener(this));

        boolean loginPage = isLoginKey(this.webUrl);
        // Outside MainActivity the login page is always shown; inside it, MainActivity's
        // showLoginPage flag decides.
        boolean showLoginPage = !(getActivity() instanceof MainActivity) || ((MainActivity) getActivity()).showLoginPage;
        if (Intrinsics.areEqual(this.webUrl, "NEMID_LOGIN") && !showLoginPage) {
            // Back from the NemID page: the choice between NemID and MitID again.
            baseBinding.layoutLoginOptions.setVisibility(View.VISIBLE);
            baseBinding.layoutWebView.setVisibility(View.GONE);
            // Returning here leaves the WebView without settings or client and with nothing
            // loaded; the observers and buttons above are already wired.
            return;
        }
        baseBinding.layoutLoginOptions.setVisibility(View.GONE);
        baseBinding.layoutWebView.setVisibility(View.VISIBLE);
        // Login pages get a navigating back button and hide the help-back and close images.
        // LOGIN_HELP hides only the main back button. Every other key gets a back-press button and
        // hides the help-back image.
        if (loginPage) {
            baseBinding.imgGoBackButton.setOnClickListener(new WebNavigateBackClickListener(this));
            baseBinding.imgGoBackButtonHelp.setVisibility(View.GONE);
            baseBinding.imgCloseButton.setVisibility(View.GONE);
        } else if (Intrinsics.areEqual(this.webUrl, "LOGIN_HELP")) {
            baseBinding.imgGoBackButton.setVisibility(View.GONE);
        } else {
            baseBinding.imgGoBackButton.setOnClickListener(new WebBackPressClickListener(this));
            baseBinding.imgGoBackButtonHelp.setVisibility(View.GONE);
        }

        // Settings and client must be in place before loadUrl, or the first load would bypass
        // handleRedirect.
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        this.webView.setWebViewClient(new LoginWebViewClient(this));
        // An unknown key gives null and neither branch below runs, so the web layout stays visible
        // with nothing loaded.
        String url = getPageUrl(this.webUrl);
        Timber.d(Intrinsics.stringPlus("Loading page :-> ", url));
        if (url != null && !TextHelper.INSTANCE.isNetworkAvailable(this.application)) {
            // Offline: the no-internet dialog, whose retry opens this key again.
            viewModel.noInternet.setValue(Boolean.TRUE);
        } else if (url != null) {
            // Set before loading so that isLoginPage already holds during the load, before
            // LoginWebViewClient.onPageStarted writes it again.
            currentWebPage = url;
            this.webView.loadUrl(url);
        }
    }

    /**
     * Called by the web view client for every address the page moves to. Only the redirect to
     * AppConfig.CALLBACK_SCHEME is taken; it carries either the login code or an error.
     */
    public final boolean handleRedirect(String url) {
        // Any other address, or null, goes on to load in the WebView.
        if (url == null || !url.startsWith(AppConfig.CALLBACK_SCHEME)) {
            return false;
        }
        // Trace: 'CALLBACK_SCHEME?code=abc' gives code 'abc' and no error, so loginWithCode runs.
        // '?code=500' marks a non-customer. On MITID_LOGIN, '?error=x&error_description=LoA too
        // low' lowercases to 'loa too low' and raises mitIdLoaError.
        Uri uri = Uri.parse(url);
        String code = uri.getQueryParameter("code");
        String error = uri.getQueryParameter("error");
        Timber.d(Intrinsics.stringPlus("Login redirect caught, error : ", error));
        LoginViewModel viewModel = getViewModel();
        // A code that comes with an error, or no code at all, falls through to the error branches
        // below.
        if (code != null && error == null && !Intrinsics.areEqual(code, "500")) {
            viewModel.loginWithCode(code, this.webUrl);
        } else if (Intrinsics.areEqual(code, "500")) {
            // The login service answers 500 for a person who is not a customer.
            viewModel.nonInsuredUser.setValue(Boolean.TRUE);
        } else if (Intrinsics.areEqual(this.webUrl, "MITID_LOGIN")) {
            String description = uri.getQueryParameter("error_description");
            // Lowercasing first makes 'LOA' and 'LoA' match as well; a missing description leads
            // to the MitID fallback dialog.
            if (description != null && StringsKt.contains(description.toLowerCase(), "loa", false)) {
                viewModel.mitIdLoaError.setValue(Boolean.TRUE);
            } else {
                viewModel.fallbackEvent.setValue(Boolean.TRUE);
            }
        } else {
            // Errors on NemID and on any non-login key end in the generic error dialog.
            viewModel.errorEvent.setValue(Boolean.TRUE);
        }
        // True in every branch, so the WebView never tries to load the callback address itself.
        return true;
    }

    // While the login data loads, the page gives way to the progress bar and its message.
    public final void showLoading(Boolean isLoading) {
        // Null counts as false, which shows the page.
        int visibility = Boolean.TRUE.equals(isLoading) ? View.VISIBLE : View.GONE;
        this.binding.progressBar.setVisibility(visibility);
        this.binding.txtDataLoadingMessage.setVisibility(visibility);
        // INVISIBLE keeps the WebView's space in the layout, so nothing shifts when it becomes
        // visible again.
        this.webView.setVisibility(Boolean.TRUE.equals(isLoading) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * After a login this device counts as known: the next login through this screen is a
     * relogin.
     */
    public final void setReloginFlag() {
        this.isRelogin = true;
        // apply writes to disk in the background; the field above is already true, so this
        // instance sees the change at once.
        SharedPreferences.Editor editor = this.application.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_relogin", true);
        editor.apply();
    }
}
