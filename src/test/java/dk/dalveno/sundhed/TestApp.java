/*
 * Static helpers the Robolectric tests use to act on MainActivity. They launch it, fetch a sign-in
 * code over HTTP from TestServer and deliver it as a callback intent, wait on the main looper for
 * conditions, and find, read or click views by their text. Waiting idles the main looper in a loop
 * and sleeps briefly between rounds, so network threads can finish and post their results back.
 * texts(activity) keeps the activity's decor view in a static field, which await's timeout message
 * reads through texts(null). The remaining helpers check started dial intents, set connectivity
 * and report web page failures.
 */
package dk.dalveno.sundhed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.network.AppConfig;

import dk.dalveno.sundhed.sund.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Drives the app as a user would: launch, sign in at the stand-in server, wait, read the screen. */
public final class TestApp {
    private TestApp() {
    }

    /** Launches MainActivity and lets the splash pass. */
    public static ActivityController<MainActivity> launch() {
        // Starts the server before the activity, so the app's first requests find it listening.
        TestServer.get();
        // Setting SUNDHED_LOG sends Android log output and Timber to stdout; the tree count check
        // makes sure the debug tree is planted only once across tests.
        if (System.getenv("SUNDHED_LOG") != null && timber.log.Timber.treeCount() == 0) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
            timber.log.Timber.plant(new timber.log.Timber.DebugTree());
        }
        // setup() drives the activity through create, start, post-create, resume and visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Advances the main looper's clock three seconds, so delayed work posted during start runs
        // before tests look.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return controller;
    }

    /** Opens the sign-in page at the stand-in server and returns the code its redirect carries. */
    public static String codeFromLoginPage(String loginUrl) {
        // Redirects are not followed, so the Location header of the login page's redirect can be
        // read.
        OkHttpClient browser = new OkHttpClient.Builder().followRedirects(false).build();
        try (Response page = browser.newCall(new Request.Builder().url(loginUrl).build()).execute()) {
            String location = page.header("Location");
            // Fails with the location as its message when the location carries no code; a missing
            // Location header throws a NullPointerException here instead.
            assertTrue(location, location.contains("?code="));
            // Keeps the characters after the last code= up to the next & or the end: for
            // callback?code=abc&state=x the result is abc.
            return location.replaceAll(".*code=([^&]+).*", "$1");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String codeFromLoginPage() {
        return codeFromLoginPage(AppConfig.NEM_ID_LOGIN_URL);
    }

    /** Delivers the sign-in redirect to the app, as the browser does. */
    public static void redirect(ActivityController<MainActivity> controller, String query) {
        // The query is appended without encoding, so callers must pass it already URL-encoded, as
        // the error_description value is.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("app.example.health://callback?" + query)));
    }

    /** Signs in with a fresh code, declines the fingerprint offer when it comes, and waits until home shows. */
    public static void login(ActivityController<MainActivity> controller) {
        MainActivity activity = controller.get();
        // Every login fetches a new code from the default login URL.
        redirect(controller, "code=" + codeFromLoginPage());
        // Sign-in ends either on home or on the biometric offer, and the offer is skipped.
        await(() -> destination(activity) == R.id.navigation_home || destination(activity) == R.id.biometricLoginFragment);
        if (destination(activity) == R.id.biometricLoginFragment) {
            activity.findViewById(R.id.txt_skip_over).performClick();
            await(() -> destination(activity) == R.id.navigation_home);
        }
    }

    public static int destination(MainActivity activity) {
        // Throws a NullPointerException if the nav controller has no current destination yet.
        return activity.getNavController().getCurrentDestination().getId();
    }

    /** The screen on show in the nav host. */
    public static androidx.fragment.app.Fragment screen(MainActivity activity) {
        // Returns the primary navigation fragment of the nav host's child manager, which can be
        // null during a transition.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the main looper for 100 ms, letting what is posted act. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper, letting network callbacks arrive, until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) {
        // The deadline is wall-clock time, not looper time, because the wait is for real
        // background threads.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs everything that is due on the main looper before the condition is tested.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // texts(null) reuses the root recorded by the last texts(activity) call, so the
                // message shows an empty list if no such call was made.
                throw new AssertionError("condition not reached; screen shows " + texts(null));
            }
            try {
                // Sleeping between rounds gives network threads time to post their results to the
                // looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A string argument of the current destination, or null. */
    public static String argument(MainActivity activity, String key) {
        // These are the arguments of the top back-stack entry; while a dialog destination shows,
        // that entry is the dialog's.
        android.os.Bundle arguments = activity.getNavController().getCurrentBackStackEntry().getArguments();
        return arguments == null ? null : arguments.getString(key);
    }

    /** The dialog destination on screen (a DialogFragment of the nav host with a view), or null. */
    public static androidx.fragment.app.DialogFragment dialog(MainActivity activity) {
        androidx.fragment.app.Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        androidx.fragment.app.DialogFragment shown = null;
        // The last DialogFragment that has a view wins, so a dialog stacked on another is the one
        // returned.
        for (androidx.fragment.app.Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (fragment instanceof androidx.fragment.app.DialogFragment && fragment.getView() != null) {
                shown = (androidx.fragment.app.DialogFragment) fragment;
            }
        }
        return shown;
    }

    /** Waits for the app's dialog destination, checks which dialogOptions it shows and returns its binding. */
    public static app.ui.binding.DialogBaseBinding awaitDialog(MainActivity activity, String options) {
        await(() -> destination(activity) == R.id.dialogFragment && dialog(activity) != null);
        dk.dalveno.sundhed.ui.dialog.DialogFragment dialog = (dk.dalveno.sundhed.ui.dialog.DialogFragment) dialog(activity);
        // A mismatch in dialogOptions fails here, before the binding is returned.
        org.junit.Assert.assertEquals(options, dialog.dialogOptions);
        return androidx.databinding.DataBindingUtil.getBinding(dialog.requireView());
    }

    /** Taps the visible view under root showing this text or content description (or its clickable parent), as a user does. */
    public static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Android matches these flags on case-insensitive containment, so a label that merely
        // contains the text also counts.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue("no view shows " + text + ": " + textsOf(root), !found.isEmpty());
        // Only the first match in traversal order is tapped.
        tap(found.get(0));
    }

    /** Taps the visible text view under root whose whole text is this one (or its clickable parent). */
    public static void clickExact(View root, String text) {
        View view = find(root, text);
        assertTrue(text + " not on screen: " + textsOf(root), view != null);
        tap(view);
    }

    private static void tap(View view) {
        // Climbs to the nearest clickable ancestor, because a label inside a clickable layout does
        // not handle clicks itself; it stops at the top view if no ancestor is clickable.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Drains the looper so work posted by the click has run before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // Views that are not VISIBLE are skipped together with their subtrees.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the whole trimmed text, unlike click's containment, so "Log ud" does not match
        // "Log ud nu".
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Checks that the app's last started activity dials this number. */
    public static void assertDialled(MainActivity activity, String number) {
        Intent dial = shadowOf(activity).getNextStartedActivity();
        org.junit.Assert.assertNotNull("nothing dialled", dial);
        org.junit.Assert.assertEquals(Intent.ACTION_DIAL, dial.getAction());
        org.junit.Assert.assertEquals("tel://" + number, dial.getData().toString());
    }

    /** The texts of the visible views under a view (e.g. a dialog's), in layout order. */
    public static List<String> textsOf(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /**
     * The last decor view passed to texts(activity). It lets await report the screen without an
     * activity at hand and is shared by every test in the process.
     */
    private static View root;

    /** The texts of the visible views under the activity's window, in layout order. */
    public static List<String> texts(MainActivity activity) {
        if (activity != null) {
            root = activity.getWindow().getDecorView();
        }
        List<String> out = new ArrayList<>();
        if (root != null) {
            collect(root, out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are dropped and the rest are trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Turns the device's network on or off, as the app's connectivity checks see it. */
    public static void online(boolean on) {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setDefaultNetworkActive(on);
    }

    /** Reports to the web view's client that its page failed to load (no connection to the host). */
    public static void failPage(android.webkit.WebView webView) {
        // The error is reported for the last URL the shadow web view loaded, as a main-frame GET
        // without a gesture.
        String url = shadowOf(webView).getLastLoadedUrl();
        android.webkit.WebResourceRequest request = new android.webkit.WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
        // The client is called directly with ERROR_HOST_LOOKUP, the WebViewClient code for a
        // failed host lookup.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request, new android.webkit.WebResourceError() {
            public int getErrorCode() { return android.webkit.WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
    }
}
