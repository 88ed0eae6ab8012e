/*
 * Covers the personal insurance screens reached from home's insurance card: the grouped overview,
 * a group's sub page, a coverage's details, the not-covered page and the error dialogs. Here
 * login() does not wait for cached data, so tests that need a fetch null the KeystorePrefs NorneRo
 * details and personal coverages themselves. Rows are checked by their position in the flat list
 * of on-screen texts through rowsFrom, so both order and adjacency matter. Every click helper
 * idles before and after, so a tap's navigation is complete before destination() is read.
 */
package dk.dalveno.sundhed.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.secure.prefs.KeystorePrefs;
import app.ui.binding.HomeBinding;

import dk.dalveno.sundhed.MainActivity;
import dk.dalveno.sundhed.OneAppRule;
import dk.dalveno.sundhed.TestApp;
import dk.dalveno.sundhed.TestServer;
import dk.dalveno.sundhed.sund.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The personal insurance: the grouped overview, a group's sub page, a coverage's details, what is not covered. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInsuranceTest {
    @Rule public final OneAppRule oneApp = new OneAppRule();

    private MainActivity activity;

    @Test
    public void theOverviewFetchesStoresAndListsThePolicysGroups() {
        login();
        KeystorePrefs keystore = new KeystorePrefs(activity);
        // With both cached JSON strings cleared, the overview must fetch them; the contains checks
        // and the server's request log then show the fetch and the store.
        keystore.setNorneRoDetails(null);
        keystore.setPersonalCoverages(null);
        openOverview();
        // SDPV, SDKB (before SDPI), ULTN (before ULTY), SDPH; the policy category is the title, its first word bold.
        assertEquals(Arrays.asList("Ulykke", "Sygdom", "Tand", "Sundhed"), rowsFrom("Ulykke", 4));
        CharSequence title = ((TextView) activity.findViewById(R.id.txt_health_insurance_title)).getText();
        // The title is a Spanned because its first word is styled; toString drops the styling, so
        // the text can be compared.
        assertTrue(title instanceof Spanned && title.toString().equals("Personforsikring"));
        assertTrue(keystore.getNorneRoDetails().contains("6800054321"));
        assertTrue(keystore.getPersonalCoverages().contains("ULKR-PEUN"));
        // received() entries have the form "METHOD path".
        assertTrue(TestServer.get().received().contains("GET /da/rest/coverage-pefo"));
        click("Hvad er ikke dækket?");
        assertEquals(R.id.whatIsNotPersonalCoveredFragment, destination());
        click(R.id.img_pi_go_back);
        assertEquals(R.id.norneRoFragment, destination());
    }

    @Test
    public void theAccidentGroupOpensItsSubPageWhoseCoverageOpensItsDetailsBackRebuildsTheOverviewAndSicknessShowsThePolicysTitles() {
        login();
        openOverview();
        click("Ulykke");
        assertEquals(R.id.norneRoSubFragment, destination());
        assertEquals(Arrays.asList("Dækninger ved ulykke", "Ulykke", "Varigt mén", "Knæskade", "Fysioterapi efter ulykke",
                "Strakserstatning", "Hurtig hjælp"), rowsFrom("Dækninger ved ulykke", 7));
        click("Varigt mén");
        assertEquals(R.id.norneRoDetailsFragment, destination());
        // Passing texts() as the message shows everything on screen if the details text is
        // missing.
        assertTrue(texts().toString(), texts().contains("Dækningen varigt mén gælder efter din police."));
        click(R.id.img_details_go_back);
        assertEquals(R.id.norneRoSubFragment, destination());
        click(R.id.img_subpage_go_back);
        assertEquals(R.id.norneRoFragment, destination());
        // Coming back rebuilds the overview with the same four groups in the same order.
        assertEquals(Arrays.asList("Ulykke", "Sygdom", "Tand", "Sundhed"), rowsFrom("Ulykke", 4));
        // SDPI of a PEUN policy takes the PEUN title, not the one for PEUN and PEVO.
        click("Sygdom");
        assertEquals(R.id.norneRoSubFragment, destination());
        assertTrue(texts().toString(), texts().contains("Kritisk sygdom - PEUN"));
        click(R.id.img_subpage_go_back);
        // One more pop from the overview lands on navigation_selection, the choice screen that the
        // insurance card opened.
        activity.getNavController().popBackStack();
        assertEquals(R.id.navigation_selection, activity.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void aGroupWithASingleCoverageOpensItsDetailsDirectly() {
        login();
        openOverview();
        // Sundhed holds a single coverage, so the tap skips the sub page.
        click("Sundhed");
        assertEquals(R.id.norneRoDetailsFragment, destination());
        // SDPH of a PEUN policy in group 680 outside the heart groups.
        assertTrue(texts().toString(), texts().contains("Sundhed - PEUN"));
        click(R.id.img_details_go_back);
        click(R.id.img_main_menu_go_back);
        KeystorePrefs keystore = new KeystorePrefs(activity);
        // Setting ULTY's coverageIndicator to false in the cached details leaves Tand with one
        // coverage, so the next tap opens its details directly. The replaced text has to match the
        // cached JSON exactly, or nothing changes.
        keystore.setNorneRoDetails(keystore.getNorneRoDetails().replace(
                "\"coverageCode\":\"ULTY\",\"coverageName\":\"Tandskade udvidet\",\"coverageIndicator\":\"true\"",
                "\"coverageCode\":\"ULTY\",\"coverageName\":\"Tandskade udvidet\",\"coverageIndicator\":\"false\""));
        // The edited cache is not null, so the overview is built from it.
        openOverview();
        click("Tand");
        assertEquals(R.id.norneRoDetailsFragment, destination());
        assertTrue(texts().toString(), texts().contains("Tandskade"));
    }

    @Test
    public void withNothingStoredOfflineGivesTheNoInternetDialogAndAServerErrorTheErrorDialog() throws Exception {
        login();
        KeystorePrefs keystore = new KeystorePrefs(activity);
        keystore.setNorneRoDetails(null);
        keystore.setPersonalCoverages(null);
        // Offline with both caches empty, the choice leads straight to the no-internet dialog.
        TestApp.online(false);
        openChoice();
        TestApp.awaitDialog(activity, "no_internet");
        // Popping back to navigation_home, and keeping it, leaves home on top, so openChoice can
        // find the home binding again.
        activity.getNavController().popBackStack(R.id.navigation_home, false);
        TestApp.online(true);
        // With the coverage content removed, the online fetch fails and the error dialog opens.
        TestServer.get().setContent("coverage-pefo", null);
        try {
            openChoice();
            TestApp.awaitDialog(activity, "something_went_wrong");
        } finally {
            TestServer.get().setContent("coverage-pefo", new String(java.nio.file.Files.readAllBytes(
                    java.nio.file.Paths.get("stubs/stubs/insurer/content/coverage-pefo.json")), java.nio.charset.StandardCharsets.UTF_8));
        }
        // A failed fetch stores nothing, so the coverages stay null.
        assertNull(keystore.getPersonalCoverages());
    }

    private void login() {
        ActivityController<MainActivity> controller = TestApp.launch();
        activity = controller.get();
        TestApp.login(controller);
    }

    /** Home's insurance card, then the personal insurance of the choice; waits for its rows. */
    private void openOverview() {
        openChoice();
        assertEquals(R.id.norneRoFragment, destination());
        TestApp.await(() -> texts().contains("Ulykke"));
    }

    private void openChoice() {
        TestApp.idle();
        // The current screen has to be home, because its binding supplies layoutFour, the
        // insurance card; the choice screen then offers Personforsikring.
        HomeBinding home = DataBindingUtil.getBinding(TestApp.screen(activity).requireView());
        home.layoutFour.performClick();
        TestApp.idle();
        click("Personforsikring");
    }

    /** The count texts on screen from the first one showing this text. */
    private List<String> rowsFrom(String first, int count) {
        List<String> texts = texts();
        int at = texts.indexOf(first);
        // Fails, listing the screen's texts, if first is missing or fewer than count texts follow
        // it; the result is a subList view starting at the first match.
        assertTrue(first + " not on screen: " + texts, at >= 0 && at + count <= texts.size());
        return texts.subList(at, at + count);
    }

    private int destination() {
        return TestApp.destination(activity);
    }

    private List<String> texts() {
        // Idling first makes the texts reflect the last tap.
        TestApp.idle();
        return TestApp.texts(activity);
    }

    private void click(int id) {
        TestApp.idle();
        activity.findViewById(id).performClick();
        TestApp.idle();
    }

    /** Taps the visible text and lets it act. */
    private void click(String text) {
        TestApp.idle();
        TestApp.clickExact(activity.getWindow().getDecorView(), text);
        TestApp.idle();
    }
}
