package dk.dalveno.sundhed;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.ui.NavigationUI;

import app.main.AppUtils;
import app.main.BiometricLoginObserver;
import app.main.DestinationChangedListener;
import app.main.MainNavigationListener;
import app.main.MitIdLoaErrorObserver;
import app.main.SomethingWentWrongObserver;
import app.login.biometric.callbacks.BiometricLoginArgs;
import app.messagedetails.listeners.MessageDetailsArgs;
import app.message.callback.ProfileFragmentArgs;
import app.claims.api.LoginViewModel;
import app.claims.api.NonInsuredUserObserver;
import app.claims.api.WebFragmentArgs;
import app.logging.NotificationHelper;
import app.logging.TealiumTracker;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tealium.library.Tealium;

import dk.dalveno.sundhed.model.MessageContent;
import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.dialog.DialogFragment;
import dk.dalveno.sundhed.ui.webview.WebFragment;

import g.b.c.e_2;
import g.p.a0;
import g.p.b0;

import i.n.c.g_2;
import i.n.c.h_2;

import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;

/**
 * Hosts the navigation graph and bottom bar, and routes notification extras, login redirects and
 * session checks to destinations.
 */
public final class MainActivity extends e_2 {
    public static final int DEFAULT_STATE;
    public boolean notificationEvent;
    public String notificationTitle;
    public String notificationSubTitle;
    public String notificationDescription;
    public Object foregroundNotification;
    public MessageContent messageContent;
    public BottomNavigationView navView;
    public ProgressBar progressBar;
    public boolean showLoginPage;
    public boolean appForcedClosedBefore;
    public boolean consentChange;
    public final boolean enabled;
    public final i.b_2 navController;
    public final SundhedApplication application;
    public final i.b_2 viewModel;

    static {
        DEFAULT_STATE = 0;
    }

    public MainActivity() {
        enabled = true;
        // Resolved lazily because the nav host view exists only after setContentView in onCreate;
        // using it earlier fails with the exceptions below.
        final class NavControllerProvider extends h_2 implements i.n.b.a {
            @Override
            public Object invoke() {
                MainActivity activity = MainActivity.this;
                int compatField = g.i.b.b_2.c;
                View view;
                // Both paths throw the same IllegalArgumentException when the host view is absent.
                if (Build.VERSION.SDK_INT >= 28) {
                    view = activity.requireViewById(R.id.nav_host_fragment);
                } else {
                    view = activity.findViewById(R.id.nav_host_fragment);
                    if (view == null) {
                        throw new IllegalArgumentException("ID does not reference a View inside this Activity");
                    }
                }
                NavController controller = g.i.b.e_2.q(view);
                if (controller == null) {
                    throw new IllegalStateException("Activity " + activity
                            + " does not have a NavController set on 2131362177");
                }
                return controller;
            }

            public NavControllerProvider() {
                super(0);
            }
        }
        navController = AppUtils.lazy(new NavControllerProvider());
        application = SundhedApplication.Companion.getInstance();
        // Also lazy, so the view model is created on first use and bound to this activity.
        final class ViewModelProvider extends h_2 implements i.n.b.a {
            @Override
            public Object invoke() {
                a0 model = new b0(MainActivity.this).a(LoginViewModel.class);
                g_2.d(model, "ViewModelProvider(this).get(WebViewModelNew::class.java)");
                return (LoginViewModel) model;
            }

            public ViewModelProvider() {
                super(0);
            }
        }
        viewModel = AppUtils.lazy(new ViewModelProvider());
    }

    /**
     * Throws instead of returning null while the field is unset, e.g. before onCreate found
     * extras.
     */
    public final String getNotificationSubTitle() {
        String str = this.notificationSubTitle;
        if (str == null) {
            g_2.l("notificationSubTitle");
            throw null;
        }
        return str;
    }

    public final String getNotificationTitle() {
        String str = this.notificationTitle;
        if (str == null) {
            g_2.l("notificationTitle");
            throw null;
        }
        return str;
    }

    public final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModel.getValue();
    }

    /**
     * 8 is View.GONE, so the bar takes no layout space.
     */
    public final void hideBottomNavigationView() {
        FrameLayout bottomNavigationView = this.navView;
        if (bottomNavigationView == null) {
            g_2.l("navView");
            throw null;
        }
        bottomNavigationView.setVisibility(8);
    }

    public final void showLoginHelp() {
        n.a.a.a("Showing Login Help page");
        HashMap parameter = new HashMap<>();
        parameter.put("Web_Url", "LOGIN_HELP");
        Bundle bundle = new WebFragmentArgs(parameter, null).toBundle();
        g_2.d(bundle, "Builder(\"LOGIN_HELP\").build().toBundle()");
        getNavController().navigate(R.id.webFragment, bundle, null);
    }

    public final void openLoginPage() {
        n.a.a.a("Showing Login page");
        HashMap parameter = new HashMap<>();
        parameter.put("Web_Url", "NEM_ID_LOGIN");
        Bundle bundle = new WebFragmentArgs(parameter, null).toBundle();
        g_2.d(bundle, "Builder(\"NEM_ID_LOGIN\").build().toBundle()");
        getNavController().navigate(R.id.webFragment, bundle, null);
    }

    /**
     * The flag is stored before navigating, so the web page can read it once it opens.
     */
    public final void showNemIdLogin(boolean b) {
        this.showLoginPage = b;
        n.a.a.a(g_2.j("Set ShowLoginPage :-> ", b));
        n.a.a.a("Showing NEMID Login page");
        HashMap parameter = new HashMap<>();
        parameter.put("Web_Url", "NEMID_LOGIN");
        Bundle bundle = new WebFragmentArgs(parameter, null).toBundle();
        g_2.d(bundle, "Builder(\"NEMID_LOGIN\").build().toBundle()");
        getNavController().navigate(R.id.webFragment, bundle, null);
    }

    @Override
    public void onBackPressed() {
        // With no current destination the id stays null and the final branch handles back.
        final NavDestination d = getNavController().getCurrentDestination();
        Integer o;
        if (d == null) {
            o = null;
        }
        else {
            o = d.getId();
        }
        // Back does nothing on these root and login screens.
        final boolean skip = (o != null && o == R.id.navigation_home)
                || (o != null && o == R.id.loginFragment)
                || (o != null && o == R.id.loginOptionFragment);
        if (skip) {
            n.a.a.a("Skipping back event");
        }
        else if (o != null && o == R.id.profileFragment) {
            n.a.a.a("Skipping Back at Profile Fragment");
            n.a.a.a("Moving to Home");
            // Pops up to and including home, then opens a fresh home as the only entry above it.
            this.getNavController().popBackStack(R.id.navigation_home, true);
            this.getNavController().navigate(R.id.navigation_home, null, null);
        }
        else if (o != null && o == R.id.webFragment) {
            // Back is ignored while the login page URL is showing.
            if (WebFragment.isLoginPage()) {
                n.a.a.a("Skipping Back at NEM ID Login Webpage");
            }
            else {
                super.onBackPressed();
                // The destination is read again after super.onBackPressed(), since that call may have changed it.
                final NavDestination d2 = this.getNavController().getCurrentDestination();
                Integer o2;
                if (d2 == null) {
                    o2 = null;
                }
                else {
                    o2 = d2.getId();
                }
                if (o2 != null && o2 == R.id.consentFragment) {
                    this.getNavController().popBackStack();
                }
            }
        }
        else if (o != null && o == R.id.biometricLoginFragment) {
            n.a.a.a("Skipping Back at Biometric Login Fragment");
        }
        else if (o != null && o == R.id.dialogFragment) {
            // Throws when no dialog is recorded; back acts only on the "non_tryg_user" dialog and
            // is ignored on all others.
            final String currentDialog = DialogFragment.currentOptions;
            if (currentDialog == null) {
                g_2.l("currentDialog");
                throw null;
            }
            if (g_2.a(currentDialog, "non_tryg_user")) {
                n.a.a.a("currentDialog non_tryg_user");
                super.onBackPressed();
                // Not inclusive, so the consent screen stays on top.
                this.getNavController().popBackStack(R.id.consentFragment, false);
            }
        }
        else if (o != null && o == R.id.messagesFragment) {
            // Pops through profile, then reopens it with source "home", so the messages list is
            // never left under it.
            this.getNavController().popBackStack(R.id.profileFragment, true);
            final HashMap parameter = new HashMap<>();
            parameter.put("source", "home");
            final Bundle bundle = new ProfileFragmentArgs(parameter, null).toBundle();
            g_2.d(bundle, "Builder(ProfileFragment.HOME).build().toBundle()");
            this.getNavController().navigate(R.id.profileFragment, bundle, null);
        }
        else if (o != null && o == R.id.messageDetailsFragment) {
            // Both are cleared before popping, so a later notification is not treated as already
            // shown.
            NotificationHelper.isMessageDetailsShown = false;
            this.foregroundNotification = null;
            this.getNavController().popBackStack(R.id.messageDetailsFragment, true);
            final NavDestination d3 = this.getNavController().getCurrentDestination();
            Integer o3;
            if (d3 == null) {
                o3 = null;
            }
            else {
                o3 = d3.getId();
            }
            // When details were opened over profile, back returns to the messages list, not to
            // profile.
            if (o3 != null && o3 == R.id.profileFragment) {
                this.getNavController().navigate(R.id.messagesFragment, null, null);
            }
        }
        else if (o != null && o == R.id.norneRoSubFragment) {
            // Rebuilds the parent screen as a single entry rather than leaving the sub screen's
            // stack below it.
            this.getNavController().popBackStack(R.id.norneRoFragment, true);
            this.getNavController().navigate(R.id.norneRoFragment, null, null);
        }
        else {
            final StringBuilder p2 = h.a.a.a.a.n("Current Fragment ");
            final NavDestination d4 = this.getNavController().getCurrentDestination();
            Integer o4;
            if (d4 == null) {
                o4 = null;
            }
            else {
                o4 = d4.getId();
            }
            p2.append(o4);
            p2.append(' ');
            n.a.a.a(p2.toString());
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set on every create; the live-session branch in onStart needs it false, so after a fresh
        // create it falls to re-login unless something clears it.
        this.appForcedClosedBefore = true;
        n.a.a.a(g_2.j(" setting appForcedClosedBefore : ", Boolean.TRUE));
        final Intent intent = this.getIntent();
        if (intent != null) {
            final Bundle extras = intent.getExtras();
            if (extras != null) {
                // String.valueOf turns a missing key into the text "null", which the title check
                // below has to reject.
                final String title = String.valueOf(extras.get("notificationTitle"));
                g_2.e(title, "<set-?>");
                this.notificationTitle = title;
                final String subTitle = String.valueOf(extras.get("notificationSubTitle"));
                g_2.e(subTitle, "<set-?>");
                this.notificationSubTitle = subTitle;
                final String description = String.valueOf(extras.get("message"));
                g_2.e(description, "<set-?>");
                this.notificationDescription = description;
                n.a.a.a(g_2.j("notificationTitle :- ", this.getNotificationTitle()));
                n.a.a.a(g_2.j("notificationSubTitle :- ", this.getNotificationSubTitle()));
                n.a.a.a(g_2.j("notificationDescription :- ", this.getNotificationDescription()));
                for (final String str : extras.keySet()) {
                    final Object value = extras.get(str);
                    n.a.a.a("Key :- " + str + " , Value :- " + value);
                    if (g_2.a(str, "android-support-nav:controller:deepLinkExtras")) {
                        n.a.a.a(g_2.j(" Test :- ", extras.get("messageContent")));
                        n.a.a.a(g_2.j(" data_value :- ", extras.get("messageContent")));
                    }
                }
                // An event is marked only when the title is neither empty nor "null"; a launch
                // without a notification title yields "null" and is logged as invalid.
                if (this.getNotificationTitle().length() != 0) {
                    this.getNotificationTitle();
                    if (!g_2.a(this.getNotificationTitle(), "null") && !g_2.a(this.getNotificationTitle(), "")) {
                        n.a.a.a("marking Notification event");
                        this.notificationEvent = true;
                    }
                    else {
                        n.a.a.a("Invalid Notification");
                    }
                }
                else {
                    n.a.a.a("Invalid Notification");
                }
            }
        }
        // 4 is View.SYSTEM_UI_FLAG_FULLSCREEN, which hides the status bar.
        this.getWindow().getDecorView().setSystemUiVisibility(4);
        final ActionBar supportActionBar = this.getActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        this.setContentView(R.layout.activity_main);
        final View viewById = this.findViewById(R.id.nav_view);
        g_2.d(viewById, "findViewById(R.id.nav_view)");
        this.navView = (BottomNavigationView) viewById;
        final View viewById2 = this.findViewById(R.id.progress_bar);
        g_2.d(viewById2, "findViewById(R.id.progress_bar)");
        this.progressBar = (ProgressBar) viewById2;
        Integer[] topLevelIds = {R.id.navigation_home, R.id.navigation_sundhed,
                R.id.navigation_contact, R.id.navigation_more};
        g_2.e(topLevelIds, "elements");
        g_2.e(topLevelIds, "$this$toSet");
        Collection collection = new LinkedHashSet<>(AppUtils.mapCapacity(4));
        g_2.e(topLevelIds, "$this$toCollection");
        g_2.e(collection, "destination");
        for (int i = 0; i < 4; i++) {
            collection.add(topLevelIds[i]);
        }
        new HashSet<>().addAll(collection);
        final BottomNavigationView u = this.navView;
        if (u == null) {
            g_2.l("navView");
            throw null;
        }
        NavController controller = this.getNavController();
        g_2.d(controller, "navController");
        g_2.f(u, "$this$setupWithNavController");
        g_2.f(controller, "navController");
        NavigationUI.setupWithNavController(u, controller);
        this.getNavController().addOnDestinationChangedListener(new DestinationChangedListener(this));
        final BottomNavigationView u2 = this.navView;
        if (u2 == null) {
            g_2.l("navView");
            throw null;
        }
        // This replaces the item listener set by the setup above, so taps go to this listener,
        // while the destination-change hooks added above stay in place.
        u2.setOnNavigationItemSelectedListener(new MainNavigationListener(this));
        n.a.a.a("Printing consentChange : " + this.consentChange + " ");
        // Observers are tied to this activity's lifecycle and get events only while it is active.
        this.getViewModel().biometricLoginEvent.e(this, new BiometricLoginObserver(this));
        this.getViewModel().mitIdLoaError.e(this, new MitIdLoaErrorObserver(this));
        this.getViewModel().somethingWentWrong.e(this, new SomethingWentWrongObserver(this));
        this.getViewModel().nonInsuredUser.e(this, new NonInsuredUserObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        n.a.a.a("Called onDestroy");
    }

    @Override
    public void onNewIntent(final Intent source) {
        super.onNewIntent(source);
        n.a.a.a("Main Activity : onNewIntent ");
        String queryParameter;
        if (source == null) {
            queryParameter = null;
        }
        else {
            final Uri data = source.getData();
            if (data == null) {
                queryParameter = null;
            }
            else if (g_2.a(data.getScheme(), "dk.insurer.sundhedsforsikring") && (data.getQueryParameter("state") == null
                    || !data.getQueryParameter("state").equals(getSharedPreferences("db_tryg_sundhed", 0).getString("mitid_state", null)))) {
                // A MitID callback counts only with the state of this app's own request (MitIdLoginClickListener).
                queryParameter = null;
            }
            else {
                queryParameter = data.getQueryParameter("error") != null ? data.toString() : data.getQueryParameter("code");
            }
        }
        // The redirect code is handled independently of the extras below; one intent can run both
        // parts.
        if (queryParameter != null) {
            n.a.a.a("Main Activity code : code ");
            g_2.c(queryParameter);
            // Codes caught by either error check, and the literal "500", lead to the same dialog;
            // only other values start the login.
            if (!i.s.e_2.b(queryParameter, "error=", false, 2) && !i.s.e_2.b(queryParameter, "&error_description=", false, 2)) {
                if (g_2.a(queryParameter, "500")) {
                    final HashMap parameter = h.a.a.a.a.r("dialogOptions", "non_tryg_user", "invalidCpr", "NEM_ID_LOGIN");
                    final Bundle bundle = h.a.a.a.a.x(parameter, "source", null, parameter, null);
                    g_2.d(bundle, "Builder(DialogFragment.DIALOG_NO_TRYG_USER, \"NEM_ID_LOGIN\", null)\n                    .build().toBundle()");
                    this.getNavController().navigate(R.id.dialogFragment, bundle, null);
                }
                else {
                    n.a.a.a("Getting OAuthCode");
                    final ProgressBar v = this.progressBar;
                    if (v == null) {
                        g_2.l("progressBar");
                        throw null;
                    }
                    // 0 is View.VISIBLE; the bar shows while loginWithCode runs.
                    v.setVisibility(0);
                    this.appForcedClosedBefore = false;
                    this.getViewModel().loginWithCode(queryParameter, g_2.a(source.getData().getScheme(), "dk.insurer.sundhedsforsikring") ? "MITID" : "NEMID");
                }
            }
            else {
                final HashMap parameter2 = h.a.a.a.a.s("Skipping OAuthCode", new Object[0], "dialogOptions", "non_tryg_user",
                        "invalidCpr", "NEM_ID_LOGIN");
                final Bundle bundle2 = h.a.a.a.a.x(parameter2, "source", null, parameter2, null);
                g_2.d(bundle2, "Builder(DialogFragment.DIALOG_NO_TRYG_USER, \"NEM_ID_LOGIN\", null)\n                    .build().toBundle()");
                this.getNavController().navigate(R.id.dialogFragment, bundle2, null);
            }
        }
        Bundle p6;
        if (source == null) {
            p6 = null;
        }
        else {
            p6 = source.getExtras();
        }
        if (p6 != null) {
            n.a.a.a(g_2.j("Have bundle :- ", p6));
            final Object value = p6.get("message");
            n.a.a.a(g_2.j("receivedData :- ", value));
            // Notification fields are taken only when a "message" extra exists; as in onCreate,
            // missing keys become "null".
            if (value != null) {
                final String title = String.valueOf(p6.get("notificationTitle"));
                g_2.e(title, "<set-?>");
                this.notificationTitle = title;
                final String subTitle = String.valueOf(p6.get("notificationSubTitle"));
                g_2.e(subTitle, "<set-?>");
                this.notificationSubTitle = subTitle;
                final String description = String.valueOf(p6.get("message"));
                g_2.e(description, "<set-?>");
                this.notificationDescription = description;
                this.foregroundNotification = p6.get("isNotificationForegroundEvent");
                n.a.a.a(g_2.j("notificationTitle :- ", this.getNotificationTitle()));
                n.a.a.a(g_2.j("notificationSubTitle :- ", this.getNotificationSubTitle()));
                n.a.a.a(g_2.j("notificationDescription :- ", this.getNotificationDescription()));
                n.a.a.a(g_2.j("isForegroundNotification :- ", this.foregroundNotification));
                // Without the foreground key, the event waits for onStart; any non-null value,
                // even false, opens message details right away.
                if (this.foregroundNotification == null) {
                    this.notificationEvent = true;
                }
                else {
                    final MessageContent content = this.messageContent = new MessageContent(0, this.getNotificationTitle(),
                            this.getNotificationSubTitle(), this.getNotificationDescription(), "", "", false);
                    final HashMap parameter4 = new HashMap<>();
                    parameter4.put("messageContent", content);
                    final Bundle parameter5 = new MessageDetailsArgs(parameter4, null).toBundle();
                    g_2.d(parameter5, "Builder(messageContent).build().toBundle()");
                    this.getNavController().navigate(R.id.messageDetailsFragment, parameter5, null);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final TealiumTracker tracker = TealiumTracker.INSTANCE;
        g_2.e(this, "activity");
        // Null when no Tealium instance exists under "main"; view tracking is then skipped, but
        // trackScreen still runs.
        final Tealium instance = Tealium.getInstance("main");
        n.a.a.a(g_2.j("Printing instance : ", instance));
        if (instance != null) {
            instance.trackView(getClass().getSimpleName(), null);
        }
        TealiumTracker.trackScreen("RootView-MainActivity", null);
        n.a.a.a("Main Activity : onResume ");
    }

    @Override
    public void onStart() {
        super.onStart();
        n.a.a.a("Main Activity : onStart ");
        Context context = this.application;
        g_2.e(context, "context");
        // Mode 0 is MODE_PRIVATE; a missing key counts as logged out.
        final boolean isLoggedIn = context.getSharedPreferences("db_tryg_sundhed", 0).getBoolean("is_user_logged_in", false);
        n.a.a.a(g_2.j("isLogin : ", isLoggedIn));
        if (isLoggedIn) {
            Context context1 = this.application;
            g_2.e(context1, "context");
            // A missing time reads as 0, so the difference equals the current epoch time and the
            // 180-day logout applies.
            final long lastLoginTime = context1.getSharedPreferences("db_tryg_sundhed", 0).getLong("user_logged_in_time", 0L);
            final long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            n.a.a.a(g_2.j("Last login Time : ", lastLoginTime));
            n.a.a.a(g_2.j("Current login Time : ", currentTimeMillis));
            // A clock moved backwards gives a negative difference, which counts as under 20
            // minutes; difference / 60000 turns 1200000 ms into 20 mins.
            final long difference = currentTimeMillis - lastLoginTime;
            n.a.a.a(" Time Difference : " + difference + " milliSec, " + difference / 60000 + " mins");
            n.a.a.a(g_2.j(" appForcedClosedBefore : ", this.appForcedClosedBefore));
            // 180 days
            if (difference >= 15552000000L) {
                n.a.a.a("Logging out : As we have logged in more than 180 days ");
                this.application.logout();
                this.forceLogout();
            }
            // 20 minutes
            else if (difference < 1200000L && !this.appForcedClosedBefore) {
                n.a.a.a("Session is Live");
                final boolean isNotificationEvent = this.notificationEvent;
                if (isNotificationEvent) {
                    n.a.a.a(g_2.j("isNotificationEvent : ", isNotificationEvent));
                    final MessageContent content = new MessageContent(0, this.getNotificationTitle(),
                            this.getNotificationSubTitle(), this.getNotificationDescription(), "", "", false);
                    final HashMap parameter = new HashMap<>();
                    parameter.put("messageContent", content);
                    final Bundle parameter2 = new MessageDetailsArgs(parameter, null).toBundle();
                    g_2.d(parameter2, "Builder(messageContent).build().toBundle()");
                    this.getNavController().navigate(R.id.messageDetailsFragment, parameter2, null);
                    // Cleared after navigating, so the same notification opens details only once.
                    this.notificationEvent = false;
                }
            }
            else {
                // Reached after 20 minutes or more, or after a fresh create: the user must log in
                // again.
                n.a.a.a("Secondary Login : ");
                Context context2 = this.application;
                g_2.e(context2, "context");
                SharedPreferences sharedPreferences = context2.getSharedPreferences("db_tryg_sundhed", 0);
                n.a.a.a("getIsBiometricEnabled");
                final boolean fingerPrintEnable = sharedPreferences.getBoolean("is_biometric_enabled", false);
                n.a.a.a(g_2.j("fingerPrintEnable : ", fingerPrintEnable));
                if (fingerPrintEnable) {
                    // Inclusive pop first, so a second biometric screen is never stacked on an
                    // existing one.
                    this.getNavController().popBackStack(R.id.biometricLoginFragment, true);
                    final HashMap parameter3 = new HashMap<>();
                    parameter3.put("biometricLoginOptions", "INTERMEDIATE_LOGIN");
                    final Bundle parameter4 = new BiometricLoginArgs(parameter3, null).toBundle();
                    g_2.d(parameter4, "Builder(\"INTERMEDIATE_LOGIN\").build()\n                            .toBundle()");
                    this.getNavController().navigate(R.id.biometricLoginFragment, parameter4, null);
                    // The bar is hidden so the user cannot leave the biometric screen through it.
                    this.hideBottomNavigationView();
                }
                else {
                    final NavDestination d = this.getNavController().getCurrentDestination();
                    Integer o;
                    if (d == null) {
                        o = null;
                    }
                    else {
                        o = d.getId();
                    }
                    // Re-login is skipped only when the web screen already shows the login page
                    // URL, so a login in progress is not restarted.
                    if (o == null || o != R.id.webFragment
                            || !WebFragment.isLoginPage()) {
                        n.a.a.a("Showing NemID login");
                        this.getNavController().popBackStack(R.id.webFragment, true);
                        final HashMap parameter5 = new HashMap<>();
                        parameter5.put("Web_Url", "NEM_ID_LOGIN");
                        final Bundle parameter6 = new WebFragmentArgs(parameter5, null).toBundle();
                        g_2.d(parameter6, "Builder(\"NEM_ID_LOGIN\").build().toBundle()");
                        // The bundle built with WebFragmentArgs is given to the login option
                        // screen.
                        this.getNavController().navigate(R.id.loginOptionFragment, parameter6, null);
                    }
                    else {
                        n.a.a.a("Current screen at relogin : WebFragment");
                        n.a.a.a(g_2.j("Skipping check as Current webpage is login page : ", WebFragment.getCurrentUrl()));
                    }
                }
            }
        }
        else {
            n.a.a.a(g_2.j("isNotificationEvent : ", this.notificationEvent));
        }
    }

    public final void consentChangeYes() {
        n.a.a.a("Making consentChangeYes");
        // The flag is set before logout, so code run during logout or login can read it.
        this.consentChange = true;
        this.application.logout();
        // Inclusive pop then navigate leaves exactly one login entry on the stack.
        this.getNavController().popBackStack(R.id.loginFragment, true);
        this.getNavController().navigate(R.id.loginFragment, null, null);
    }

    /**
     * Navigation only: unlike consentChangeYes, it neither calls logout nor sets consentChange.
     */
    public final void forceLogout() {
        n.a.a.a("Force logout");
        this.getNavController().popBackStack(R.id.loginFragment, true);
        this.getNavController().navigate(R.id.loginFragment, null, null);
    }

    public final NavController getNavController() {
        return (NavController) this.navController.getValue();
    }

    public final String getNotificationDescription() {
        // Throws while the description is unset, like the other notification getters.
        final String description = this.notificationDescription;
        if (description != null) {
            return description;
        }
        g_2.l("notificationDescription");
        throw null;
    }
}
