/*
 * Hosts the app's navigation graph and routes the user through login, notification display and
 * session checks. onCreate reads notification extras, inflates the layout, wires the bottom bar to
 * the lazily resolved NavController and subscribes to login view-model events. onNewIntent turns
 * redirect URIs into code logins or an error dialog, and notification intents into message
 * details. onStart uses the stored login time to decide whether the session is expired, live or
 * needs a secondary login, and onBackPressed overrides back per destination. The notification
 * fields and notificationEvent carry data from the intent handlers into onStart, and
 * appForcedClosedBefore decides whether a recent login still counts as live.
 */
package dk.dalveno.sundhed;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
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

import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE;
    /**
     * Set when an intent carried a usable notification. onStart reads it only in its live-session
     * branch, where it opens message details and clears the flag.
     */
    public boolean notificationEvent;
    public String notificationTitle;
    public String notificationSubTitle;
    public String notificationDescription;
    /**
     * Raw value of the isNotificationForegroundEvent extra, of which only nullness is tested. Null
     * defers display to onStart; any other value opens message details at once. It is cleared when
     * back leaves message details.
     */
    public Object foregroundNotification;
    public MessageContent messageContent;
    public BottomNavigationView navView;
    public ProgressBar progressBar;
    public boolean showLoginPage;
    /**
     * Set true in every onCreate and cleared only when onNewIntent starts a code login. A newly
     * created activity therefore never counts a recent login as a live session.
     */
    public boolean appForcedClosedBefore;
    public boolean consentChange;
    public final boolean enabled;
    /**
     * Resolved on first use from the nav host view, so it must not be read before setContentView
     * in onCreate.
     */
    public final Lazy<NavController> navController;
    /**
     * Taken once at construction from the application singleton and used for preference reads and
     * logout.
     */
    public final SundhedApplication application;
    /**
     * Obtained through ViewModelProvider scoped to this activity, so the same instance outlives
     * configuration changes.
     */
    public final Lazy<LoginViewModel> viewModel;

    static {
        DEFAULT_STATE = 0;
    }

    public MainActivity() {
        enabled = true;
        final class NavControllerProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                MainActivity activity = MainActivity.this;
                View view;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    view = activity.requireViewById(R.id.nav_host_fragment);
                } else {
                    view = activity.findViewById(R.id.nav_host_fragment);
                    if (view == null) {
                        throw new IllegalArgumentException("ID does not reference a View inside this Activity");
                    }
                }
                NavController controller = Navigation.findNavController(view);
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
        final class ViewModelInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                LoginViewModel model = new ViewModelProvider(MainActivity.this).get(LoginViewModel.class);
                Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this).get(WebViewModelNew::class.java)");
                return model;
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        viewModel = AppUtils.lazy(new ViewModelInitializer());
    }

    /**
     * Kotlin lateinit-style getter: it throws UninitializedPropertyAccessException until onCreate
     * or onNewIntent assigns the value from intent extras. The throw null after that call is never
     * reached.
     */
    public final String getNotificationSubTitle() {
        String subTitle = this.notificationSubTitle;
        if (subTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationSubTitle");
            throw null;
        }
        return subTitle;
    }

    /**
     * Same lateinit behaviour as the subtitle getter. It is safe once notificationEvent is set,
     * because both intent handlers assign the title before setting that flag.
     */
    public final String getNotificationTitle() {
        String title = this.notificationTitle;
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationTitle");
            throw null;
        }
        return title;
    }

    public final LoginViewModel getViewModel() {
        return this.viewModel.getValue();
    }

    /**
     * Hides the bar with View.GONE, so it takes no layout space.
     */
    public final void hideBottomNavigationView() {
        BottomNavigationView bottomNavigationView = this.navView;
        // navView is assigned in onCreate, so calling this earlier throws.
        if (bottomNavigationView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navView");
            throw null;
        }
        bottomNavigationView.setVisibility(View.GONE);
    }

    /**
     * The three web login helpers differ only in the Web_Url value put into the WebFragment
     * arguments. Each navigates with no nav options, so the web page stacks on top of the current
     * destination.
     */
    public final void showLoginHelp() {
        Timber.d("Showing Login Help page");
        HashMap parameter = new HashMap<>();
        parameter.put("Web_Url", "LOGIN_HELP");
        Bundle bundle = new WebFragmentArgs(parameter, null).toBundle();
        Intrinsics.checkNotNullExpressionValue(bundle, "Builder(\"LOGIN_HELP\").build().toBundle()");
        getNavController().navigate(R.id.webFragment, bundle, null);
    }

    public final void openLoginPage() {
        Timber.d("Showing Login page");
        HashMap parameter = new HashMap<>();
        parameter.put("Web_Url", "NEM_ID_LOGIN");
        Bundle bundle = new WebFragmentArgs(parameter, null).toBundle();
        Intrinsics.checkNotNullExpressionValue(bundle, "Builder(\"NEM_ID_LOGIN\").build().toBundle()");
        getNavController().navigate(R.id.webFragment, bundle, null);
    }

    /**
     * The flag is stored before navigating, but it does not change which page opens.
     */
    public final void showNemIdLogin(boolean show) {
        this.showLoginPage = show;
        Timber.d(Intrinsics.stringPlus("Set ShowLoginPage :-> ", show));
        Timber.d("Showing NEMID Login page");
        HashMap parameter = new HashMap<>();
        parameter.put("Web_Url", "NEMID_LOGIN");
        Bundle bundle = new WebFragmentArgs(parameter, null).toBundle();
        Intrinsics.checkNotNullExpressionValue(bundle, "Builder(\"NEMID_LOGIN\").build().toBundle()");
        getNavController().navigate(R.id.webFragment, bundle, null);
    }

    @Override
    public void onBackPressed() {
        // A null current destination makes every id test fail, so control falls to the default
        // branch, which logs and calls the platform back.
        final NavDestination destination = getNavController().getCurrentDestination();
        Integer destinationId;
        if (destination == null) {
            destinationId = null;
        }
        else {
            destinationId = destination.getId();
        }
        // Home and the two login screens consume back with no action, so the user cannot leave
        // them this way.
        final boolean skip = (destinationId != null && destinationId == R.id.navigation_home)
                || (destinationId != null && destinationId == R.id.loginFragment)
                || (destinationId != null && destinationId == R.id.loginOptionFragment);
        if (skip) {
            Timber.d("Skipping back event");
        }
        else if (destinationId != null && destinationId == R.id.profileFragment) {
            Timber.d("Skipping Back at Profile Fragment");
            Timber.d("Moving to Home");
            // The inclusive pop removes home and everything above it, then a fresh home is pushed.
            // Back from profile therefore always lands on a single home entry.
            this.getNavController().popBackStack(R.id.navigation_home, true);
            this.getNavController().navigate(R.id.navigation_home, null, null);
        }
        else if (destinationId != null && destinationId == R.id.webFragment) {
            // While the web page reports that it is a login page, back is swallowed.
            if (WebFragment.isLoginPage()) {
                Timber.d("Skipping Back at NEM ID Login Webpage");
            }
            else {
                super.onBackPressed();
                // The destination is read again after super.onBackPressed(), since that call may have changed it.
                final NavDestination current = this.getNavController().getCurrentDestination();
                Integer currentId;
                if (current == null) {
                    currentId = null;
                }
                else {
                    currentId = current.getId();
                }
                // If leaving the web page uncovered the consent screen, it is popped too, so back
                // does not stop on consent.
                if (currentId != null && currentId == R.id.consentFragment) {
                    this.getNavController().popBackStack();
                }
            }
        }
        else if (destinationId != null && destinationId == R.id.biometricLoginFragment) {
            Timber.d("Skipping Back at Biometric Login Fragment");
        }
        else if (destinationId != null && destinationId == R.id.dialogFragment) {
            // currentOptions holds the option the open dialog was created with. An unset value
            // throws before any comparison.
            final String currentDialog = DialogFragment.currentOptions;
            if (currentDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentDialog");
                throw null;
            }
            // Only the option that onNewIntent uses for a rejected login closes on back: it goes
            // back, then pops down to consent while keeping consent. Any other dialog consumes the
            // back press.
            if (Intrinsics.areEqual(currentDialog, "non_tryg_user")) {
                Timber.d("currentDialog non_tryg_user");
                super.onBackPressed();
                this.getNavController().popBackStack(R.id.consentFragment, false);
            }
        }
        else if (destinationId != null && destinationId == R.id.messagesFragment) {
            // Profile is popped inclusively and reopened with source home, so back from messages
            // shows a fresh profile rather than the earlier stack entry.
            this.getNavController().popBackStack(R.id.profileFragment, true);
            final HashMap parameter = new HashMap<>();
            parameter.put("source", "home");
            final Bundle bundle = new ProfileFragmentArgs(parameter, null).toBundle();
            Intrinsics.checkNotNullExpressionValue(bundle, "Builder(ProfileFragment.HOME).build().toBundle()");
            this.getNavController().navigate(R.id.profileFragment, bundle, null);
        }
        else if (destinationId != null && destinationId == R.id.messageDetailsFragment) {
            // Both markers are cleared before the pop, so they no longer describe a shown message
            // once details is gone.
            NotificationHelper.isMessageDetailsShown = false;
            this.foregroundNotification = null;
            this.getNavController().popBackStack(R.id.messageDetailsFragment, true);
            final NavDestination current = this.getNavController().getCurrentDestination();
            Integer currentId;
            if (current == null) {
                currentId = null;
            }
            else {
                currentId = current.getId();
            }
            // If the pop uncovered profile, the message list is pushed on top, so back from a
            // message returns to that list.
            if (currentId != null && currentId == R.id.profileFragment) {
                this.getNavController().navigate(R.id.messagesFragment, null, null);
            }
        }
        else if (destinationId != null && destinationId == R.id.norneRoSubFragment) {
            // The parent screen is popped inclusively and pushed again, giving a fresh instance
            // instead of the old entry.
            this.getNavController().popBackStack(R.id.norneRoFragment, true);
            this.getNavController().navigate(R.id.norneRoFragment, null, null);
        }
        else {
            // Every other destination logs its id and defers to the default back handling.
            final StringBuilder message = h.a.a.a.a.newBuilder("Current Fragment ");
            final NavDestination current = this.getNavController().getCurrentDestination();
            Integer currentId;
            if (current == null) {
                currentId = null;
            }
            else {
                currentId = current.getId();
            }
            message.append(currentId);
            message.append(' ');
            Timber.d(message.toString());
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set before anything else, so onStart, which follows onCreate, sees it whenever no code
        // login has happened since creation.
        this.appForcedClosedBefore = true;
        Timber.d(Intrinsics.stringPlus(" setting appForcedClosedBefore : ", Boolean.TRUE));
        final Intent intent = this.getIntent();
        if (intent != null) {
            final Bundle extras = intent.getExtras();
            if (extras != null) {
                // String.valueOf turns a missing extra into the text null. For example, no
                // notificationTitle key gives "null", which is why the title test below rejects
                // that string.
                final String title = String.valueOf(extras.get("notificationTitle"));
                Intrinsics.checkNotNullParameter(title, "<set-?>");
                this.notificationTitle = title;
                final String subTitle = String.valueOf(extras.get("notificationSubTitle"));
                Intrinsics.checkNotNullParameter(subTitle, "<set-?>");
                this.notificationSubTitle = subTitle;
                final String description = String.valueOf(extras.get("message"));
                Intrinsics.checkNotNullParameter(description, "<set-?>");
                this.notificationDescription = description;
                Timber.d(Intrinsics.stringPlus("notificationTitle :- ", this.getNotificationTitle()));
                Timber.d(Intrinsics.stringPlus("notificationSubTitle :- ", this.getNotificationSubTitle()));
                Timber.d(Intrinsics.stringPlus("notificationDescription :- ", this.getNotificationDescription()));
                // Every extra is logged; the deep-link extras key also logs the messageContent
                // value.
                for (final String key : extras.keySet()) {
                    final Object value = extras.get(key);
                    Timber.d("Key :- " + key + " , Value :- " + value);
                    if (Intrinsics.areEqual(key, "android-support-nav:controller:deepLinkExtras")) {
                        Timber.d(Intrinsics.stringPlus(" Test :- ", extras.get("messageContent")));
                        Timber.d(Intrinsics.stringPlus(" data_value :- ", extras.get("messageContent")));
                    }
                }
                // Only a non-empty title other than the text null marks a notification event. By
                // then all three fields are assigned, so onStart's getters cannot throw.
                if (this.getNotificationTitle().length() != 0) {
                    if (!Intrinsics.areEqual(this.getNotificationTitle(), "null") && !Intrinsics.areEqual(this.getNotificationTitle(), "")) {
                        Timber.d("marking Notification event");
                        this.notificationEvent = true;
                    }
                    else {
                        Timber.d("Invalid Notification");
                    }
                }
                else {
                    Timber.d("Invalid Notification");
                }
            }
        }
        // Hides the status bar.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        // The framework action bar is hidden only when one is present.
        final ActionBar actionBar = this.getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // The layout must be set before the view lookups and the first getNavController call,
        // because the lazy controller finds the nav host inside this layout.
        this.setContentView(R.layout.activity_main);
        final View navViewById = this.findViewById(R.id.nav_view);
        Intrinsics.checkNotNullExpressionValue(navViewById, "findViewById(R.id.nav_view)");
        this.navView = (BottomNavigationView) navViewById;
        final View progressBarById = this.findViewById(R.id.progress_bar);
        Intrinsics.checkNotNullExpressionValue(progressBarById, "findViewById(R.id.progress_bar)");
        this.progressBar = (ProgressBar) progressBarById;
        // The four bottom-bar destination ids are copied into an insertion-ordered set.
        Integer[] topLevelIds = {R.id.navigation_home, R.id.navigation_sundhed,
                R.id.navigation_contact, R.id.navigation_more};
        Intrinsics.checkNotNullParameter(topLevelIds, "elements");
        Intrinsics.checkNotNullParameter(topLevelIds, "$this$toSet");
        Collection collection = new LinkedHashSet<>(AppUtils.mapCapacity(4));
        Intrinsics.checkNotNullParameter(topLevelIds, "$this$toCollection");
        Intrinsics.checkNotNullParameter(collection, "destination");
        for (int i = 0; i < 4; i++) {
            collection.add(topLevelIds[i]);
        }
        new HashSet<>().addAll(collection);
        final BottomNavigationView bottomNav = this.navView;
        if (bottomNav == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navView");
            throw null;
        }
        NavController controller = this.getNavController();
        Intrinsics.checkNotNullExpressionValue(controller, "navController");
        Intrinsics.checkParameterIsNotNull(bottomNav, "$this$setupWithNavController");
        Intrinsics.checkParameterIsNotNull(controller, "navController");
        // Keeps the bottom bar's selected item in step with the current destination.
        NavigationUI.setupWithNavController(bottomNav, controller);
        this.getNavController().addOnDestinationChangedListener(new DestinationChangedListener(this));
        final BottomNavigationView navigationBar = this.navView;
        if (navigationBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navView");
            throw null;
        }
        // This runs after setupWithNavController, which installs its own item-selected listener.
        // The bar holds a single listener, so this one replaces it and MainNavigationListener
        // handles the taps.
        navigationBar.setOnNavigationItemSelectedListener(new MainNavigationListener(this));
        Timber.d("Printing consentChange : " + this.consentChange + " ");
        // The four view-model events are observed with this activity as lifecycle owner.
        this.getViewModel().biometricLoginEvent.observe(this, new BiometricLoginObserver(this));
        this.getViewModel().mitIdLoaError.observe(this, new MitIdLoaErrorObserver(this));
        this.getViewModel().somethingWentWrong.observe(this, new SomethingWentWrongObserver(this));
        this.getViewModel().nonInsuredUser.observe(this, new NonInsuredUserObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d("Called onDestroy");
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        Timber.d("Main Activity : onNewIntent ");
        String queryParameter;
        // The redirect value is null when there is no intent or no data URI, or when a
        // MitID-scheme URI's state parameter is missing or differs from the stored mitid_state
        // preference. URIs with other schemes skip the state check.
        if (intent == null) {
            queryParameter = null;
        }
        else {
            final Uri data = intent.getData();
            if (data == null) {
                queryParameter = null;
            }
            else if (Intrinsics.areEqual(data.getScheme(), "dk.insurer.sundhedsforsikring") && (data.getQueryParameter("state") == null
                    || !data.getQueryParameter("state").equals(getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).getString("mitid_state", null)))) {
                // A MitID callback counts only with the state of this app's own request (MitIdLoginClickListener).
                queryParameter = null;
            }
            else {
                // With an error parameter the whole URI string is kept, so the error= test below
                // catches it. Otherwise the code parameter is used: a query of code=abc yields
                // abc. A URI with neither parameter gives null and skips login handling.
                queryParameter = data.getQueryParameter("error") != null ? data.toString() : data.getQueryParameter("code");
            }
        }
        if (queryParameter != null) {
            Timber.d("Main Activity code : code ");
            Intrinsics.checkNotNull(queryParameter);
            // Both substring tests are case-sensitive. A hit on either opens the rejection dialog
            // instead of logging in.
            if (!StringsKt.contains(queryParameter, "error=", false) && !StringsKt.contains(queryParameter, "&error_description=", false)) {
                // A code equal to the literal 500 opens the same dialog as an error redirect
                // rather than a login.
                if (Intrinsics.areEqual(queryParameter, "500")) {
                    final HashMap parameter = h.a.a.a.a.mapOf("dialogOptions", "non_tryg_user", "invalidCpr", "NEM_ID_LOGIN");
                    final Bundle bundle = h.a.a.a.a.dialogBundle(parameter, "source", null, parameter, null);
                    Intrinsics.checkNotNullExpressionValue(bundle, "Builder(DialogFragment.DIALOG_NO_TRYG_USER, \"NEM_ID_LOGIN\", null)\n                    .build().toBundle()");
                    this.getNavController().navigate(R.id.dialogFragment, bundle, null);
                }
                else {
                    Timber.d("Getting OAuthCode");
                    final ProgressBar bar = this.progressBar;
                    if (bar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                        throw null;
                    }
                    // The bar shows while loginWithCode runs.
                    bar.setVisibility(View.VISIBLE);
                    // Cleared so that the next onStart can treat a recent login as a live session
                    // instead of asking for a secondary login.
                    this.appForcedClosedBefore = false;
                    // The login type follows the URI scheme: the MitID redirect scheme gives
                    // MITID, and every other scheme gives NEMID.
                    this.getViewModel().loginWithCode(queryParameter, Intrinsics.areEqual(intent.getData().getScheme(), "dk.insurer.sundhedsforsikring") ? "MITID" : "NEMID");
                }
            }
            else {
                // This is the error-redirect case; it builds the same dialog arguments as the 500
                // case.
                final HashMap parameter = h.a.a.a.a.logAndMapOf("Skipping OAuthCode", new Object[0], "dialogOptions", "non_tryg_user",
                        "invalidCpr", "NEM_ID_LOGIN");
                final Bundle bundle = h.a.a.a.a.dialogBundle(parameter, "source", null, parameter, null);
                Intrinsics.checkNotNullExpressionValue(bundle, "Builder(DialogFragment.DIALOG_NO_TRYG_USER, \"NEM_ID_LOGIN\", null)\n                    .build().toBundle()");
                this.getNavController().navigate(R.id.dialogFragment, bundle, null);
            }
        }
        Bundle extras;
        if (intent == null) {
            extras = null;
        }
        else {
            extras = intent.getExtras();
        }
        // This runs independently of the URI handling above, so one intent can trigger both a
        // login and notification handling.
        if (extras != null) {
            Timber.d(Intrinsics.stringPlus("Have bundle :- ", extras));
            final Object value = extras.get("message");
            Timber.d(Intrinsics.stringPlus("receivedData :- ", value));
            // Only an intent with a message extra counts as a notification. Missing title or
            // subtitle extras become the text null here, and unlike onCreate this path does not
            // test for that.
            if (value != null) {
                final String title = String.valueOf(extras.get("notificationTitle"));
                Intrinsics.checkNotNullParameter(title, "<set-?>");
                this.notificationTitle = title;
                final String subTitle = String.valueOf(extras.get("notificationSubTitle"));
                Intrinsics.checkNotNullParameter(subTitle, "<set-?>");
                this.notificationSubTitle = subTitle;
                final String description = String.valueOf(extras.get("message"));
                Intrinsics.checkNotNullParameter(description, "<set-?>");
                this.notificationDescription = description;
                this.foregroundNotification = extras.get("isNotificationForegroundEvent");
                Timber.d(Intrinsics.stringPlus("notificationTitle :- ", this.getNotificationTitle()));
                Timber.d(Intrinsics.stringPlus("notificationSubTitle :- ", this.getNotificationSubTitle()));
                Timber.d(Intrinsics.stringPlus("notificationDescription :- ", this.getNotificationDescription()));
                Timber.d(Intrinsics.stringPlus("isForegroundNotification :- ", this.foregroundNotification));
                // A null foreground marker only flags notificationEvent for onStart. A present
                // marker opens message details now and keeps the content in messageContent.
                if (this.foregroundNotification == null) {
                    this.notificationEvent = true;
                }
                else {
                    final MessageContent content = this.messageContent = new MessageContent(0, this.getNotificationTitle(),
                            this.getNotificationSubTitle(), this.getNotificationDescription(), "", "", false);
                    final HashMap parameter = new HashMap<>();
                    parameter.put("messageContent", content);
                    final Bundle bundle = new MessageDetailsArgs(parameter, null).toBundle();
                    Intrinsics.checkNotNullExpressionValue(bundle, "Builder(messageContent).build().toBundle()");
                    this.getNavController().navigate(R.id.messageDetailsFragment, bundle, null);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Intrinsics.checkNotNullParameter(this, "activity");
        // When no instance named main is returned, view tracking is skipped. The TealiumTracker
        // screen call below runs either way.
        final Tealium instance = Tealium.getInstance("main");
        Timber.d(Intrinsics.stringPlus("Printing instance : ", instance));
        if (instance != null) {
            instance.trackView(getClass().getSimpleName(), null);
        }
        TealiumTracker.trackScreen("RootView-MainActivity", null);
        Timber.d("Main Activity : onResume ");
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.d("Main Activity : onStart ");
        Context context = this.application;
        Intrinsics.checkNotNullParameter(context, "context");
        // A missing key counts as logged out.
        final boolean isLoggedIn = context.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).getBoolean("is_user_logged_in", false);
        Timber.d(Intrinsics.stringPlus("isLogin : ", isLoggedIn));
        if (isLoggedIn) {
            Context loginContext = this.application;
            Intrinsics.checkNotNullParameter(loginContext, "context");
            // A missing time defaults to 0, so difference equals the current epoch time, far above
            // 180 days, and the user is logged out.
            final long lastLoginTime = loginContext.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).getLong("user_logged_in_time", 0L);
            final long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            Timber.d(Intrinsics.stringPlus("Last login Time : ", lastLoginTime));
            Timber.d(Intrinsics.stringPlus("Current login Time : ", currentTimeMillis));
            // Worked numbers: 15552000000 ms is 180 × 86400000, and 1200000 ms is 20 × 60000. A
            // login five minutes ago gives 300000, which is live only if appForcedClosedBefore is
            // false; right after onCreate it is true, so the secondary-login branch runs.
            final long difference = currentTimeMillis - lastLoginTime;
            Timber.d(" Time Difference : " + difference + " milliSec, " + difference / 60000 + " mins");
            Timber.d(Intrinsics.stringPlus(" appForcedClosedBefore : ", this.appForcedClosedBefore));
            // 180 days
            if (difference >= 15552000000L) {
                Timber.d("Logging out : As we have logged in more than 180 days ");
                // application.logout clears the session; forceLogout only resets navigation to the
                // login screen.
                this.application.logout();
                this.forceLogout();
            }
            // 20 minutes
            else if (difference < 1200000L && !this.appForcedClosedBefore) {
                Timber.d("Session is Live");
                // Notification content reaches message details from onStart only here. The flag is
                // cleared after navigating so that a later onStart does not reopen it; in every
                // other branch it stays set.
                final boolean isNotificationEvent = this.notificationEvent;
                if (isNotificationEvent) {
                    Timber.d(Intrinsics.stringPlus("isNotificationEvent : ", isNotificationEvent));
                    final MessageContent content = new MessageContent(0, this.getNotificationTitle(),
                            this.getNotificationSubTitle(), this.getNotificationDescription(), "", "", false);
                    final HashMap parameter = new HashMap<>();
                    parameter.put("messageContent", content);
                    final Bundle bundle = new MessageDetailsArgs(parameter, null).toBundle();
                    Intrinsics.checkNotNullExpressionValue(bundle, "Builder(messageContent).build().toBundle()");
                    this.getNavController().navigate(R.id.messageDetailsFragment, bundle, null);
                    this.notificationEvent = false;
                }
            }
            else {
                // Reached when 20 minutes or more have passed, or when the activity was created
                // after the last code login.
                Timber.d("Secondary Login : ");
                Context reloginContext = this.application;
                Intrinsics.checkNotNullParameter(reloginContext, "context");
                SharedPreferences sharedPreferences = reloginContext.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE);
                Timber.d("getIsBiometricEnabled");
                final boolean fingerPrintEnable = sharedPreferences.getBoolean("is_biometric_enabled", false);
                Timber.d(Intrinsics.stringPlus("fingerPrintEnable : ", fingerPrintEnable));
                // Biometric users get the biometric screen in intermediate mode. Any existing copy
                // is popped first and the bottom bar is hidden.
                if (fingerPrintEnable) {
                    this.getNavController().popBackStack(R.id.biometricLoginFragment, true);
                    final HashMap parameter = new HashMap<>();
                    parameter.put("biometricLoginOptions", "INTERMEDIATE_LOGIN");
                    final Bundle bundle = new BiometricLoginArgs(parameter, null).toBundle();
                    Intrinsics.checkNotNullExpressionValue(bundle, "Builder(\"INTERMEDIATE_LOGIN\").build()\n                            .toBundle()");
                    this.getNavController().navigate(R.id.biometricLoginFragment, bundle, null);
                    this.hideBottomNavigationView();
                }
                else {
                    final NavDestination destination = this.getNavController().getCurrentDestination();
                    Integer destinationId;
                    if (destination == null) {
                        destinationId = null;
                    }
                    else {
                        destinationId = destination.getId();
                    }
                    // Skipped while the web login page is already showing, so returning to it does
                    // not restart login. Otherwise the web entry is popped and loginOptionFragment
                    // opens with the NEM_ID_LOGIN argument bundle.
                    if (destinationId == null || destinationId != R.id.webFragment
                            || !WebFragment.isLoginPage()) {
                        Timber.d("Showing NemID login");
                        this.getNavController().popBackStack(R.id.webFragment, true);
                        final HashMap parameter = new HashMap<>();
                        parameter.put("Web_Url", "NEM_ID_LOGIN");
                        final Bundle bundle = new WebFragmentArgs(parameter, null).toBundle();
                        Intrinsics.checkNotNullExpressionValue(bundle, "Builder(\"NEM_ID_LOGIN\").build().toBundle()");
                        this.getNavController().navigate(R.id.loginOptionFragment, bundle, null);
                    }
                    else {
                        Timber.d("Current screen at relogin : WebFragment");
                        Timber.d(Intrinsics.stringPlus("Skipping check as Current webpage is login page : ", WebFragment.getCurrentUrl()));
                    }
                }
            }
        }
        else {
            // When logged out nothing navigates, and notificationEvent keeps whatever value the
            // intent handlers set.
            Timber.d(Intrinsics.stringPlus("isNotificationEvent : ", this.notificationEvent));
        }
    }

    /**
     * Logs out through the application, then pops the top login entry inclusively and pushes a
     * fresh one, so login ends up on top without a duplicate above it.
     */
    public final void consentChangeYes() {
        Timber.d("Making consentChangeYes");
        this.consentChange = true;
        this.application.logout();
        this.getNavController().popBackStack(R.id.loginFragment, true);
        this.getNavController().navigate(R.id.loginFragment, null, null);
    }

    /**
     * Navigation only: session data is left to callers, which is why onStart calls
     * application.logout first.
     */
    public final void forceLogout() {
        Timber.d("Force logout");
        this.getNavController().popBackStack(R.id.loginFragment, true);
        this.getNavController().navigate(R.id.loginFragment, null, null);
    }

    /**
     * Delegates to the Lazy holder built in the constructor, which resolves the controller through
     * NavControllerProvider on first access.
     */
    public final NavController getNavController() {
        return this.navController.getValue();
    }

    /**
     * Same lateinit behaviour as the other notification getters: it throws until an intent handler
     * assigns the description.
     */
    public final String getNotificationDescription() {
        final String description = this.notificationDescription;
        if (description != null) {
            return description;
        }
        Intrinsics.throwUninitializedPropertyAccessException("notificationDescription");
        throw null;
    }
}
