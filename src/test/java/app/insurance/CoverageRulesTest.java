/*
 * Tests CoverageManager and PersonalCoverageViewModel against policies written into KeystorePrefs
 * the same way the login stores them. Before each test, a coverage text file is stored as the
 * personal coverages. Each test then writes a one-policy JSON with storePolicy and builds a new
 * manager or view model after storing, so the new object sees that policy. Together the tests
 * cover code mapping by group, usage and package; which coverages count as valid; the split into
 * accident, illness and dental sub-pages; and the order of the overview rows.
 */
package app.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.coverage.PersonalCoverageViewModel;
import app.secure.prefs.KeystorePrefs;

import dk.dalveno.sundhed.OneAppRule;
import dk.dalveno.sundhed.model.PersonalCoverage;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The personal insurance's rules: which coverages count, how they group, and which text a coverage code opens. */
@RunWith(RobolectricTestRunner.class)
public class CoverageRulesTest {
    /**
     * The rule wraps every test method in this class.
     */
    @Rule public final OneAppRule oneApp = new OneAppRule();

    private KeystorePrefs keystore;

    /**
     * Runs before each test, so every case sees the same coverage texts. The path is resolved
     * against the directory the tests run in.
     */
    @Before
    public void storeTheServersPersonalCoverageTexts() throws IOException {
        keystore = new KeystorePrefs(RuntimeEnvironment.getApplication());
        keystore.setPersonalCoverages(new String(Files.readAllBytes(
                Paths.get("stubs/stubs/insurer/content/coverage-pefo.json")), StandardCharsets.UTF_8));
    }

    /** Stores a personal-accident policy as the login does; each coverage is "code:name:indicator". */
    private void storePolicy(String group, String groupNumber, String usage, String pack, String... coverages) {
        List<String> list = new ArrayList<>();
        for (String coverage : coverages) {
            // The -1 limit keeps trailing empty fields. For example, "ULTN:Tandskade:" gives three
            // fields ending in an empty one instead of two, and ":Uden kode:true" keeps its empty
            // code.
            String[] f = coverage.split(":", -1);
            // Values are pasted into the JSON without escaping, so codes and names must not
            // contain quotes or backslashes.
            list.add("{\"coverageCode\":\"" + f[0] + "\",\"coverageName\":\"" + f[1] + "\",\"coverageIndicator\":\"" + f[2] + "\"}");
        }
        // The policy number is the group followed by a fixed suffix, so group 680 gives
        // 6800054321. Each call replaces the stored policy instead of adding another.
        keystore.setNorneRoDetails("{\"listOfPolicies\":{\"policy\":[{\"policyNumber\":\"" + group + "0054321\",\"productGroupId\":\""
                + group + "\",\"groupNumber\":\"" + groupNumber + "\",\"usageType\":\"" + usage + "\",\"PackageType\":\"" + pack
                + "\",\"coverage\":[" + String.join(",", list) + "]}]}}");
    }

    /**
     * Joins code and name with a space, for example "SDPV Ulykke", so one assertion checks both
     * the code and the name a row carries.
     */
    private static List<String> codes(List<PersonalCoverage> coverages) {
        List<String> codes = new ArrayList<>();
        for (PersonalCoverage coverage : coverages) {
            codes.add(coverage.getCoverageCode() + " " + coverage.getCoverageName());
        }
        return codes;
    }

    @Test
    public void aCoverageCodeOpensTheTextOfThePolicysGroupUsageAndPackage() {
        // Each row gives a policy as four space-separated fields, followed by the expected mapping
        // of ULVA, ULHU, SDPI and SDPH in that order. The last row (780, HF30, PEXX, PA01) maps
        // all four codes to themselves.
        String[][] cases = {
            // product group, group number, usage type, package type -> ULVA, ULHU, SDPI, SDPH
            {"680 HF10 PEUN PA01", "ULVA-680HJERTE ULHU ULKR-PEUN ULSN-HJERTE-680"},
            {"680 HF30 PEUN PA01", "ULVA ULHU ULKR-PEUN ULSN-PEUN-680AND880"},
            {"880 HF30 PEVO PA01", "ULVA ULHU ULSG-PEUNANDPEVO ULSN-PEVO-680AND880"},
            {"680 HF30 PESE PA01", "ULVA ULHU-PA05ORPESE SDPI ULSN-PESEORPA05-680AND880"},
            {"880 HF30 PEXX PA05", "ULVA-PA05 ULHU-PA05ORPESE SDPI ULSN-PESEORPA05-680AND880"},
            {"780 HF30 PEVO PA01", "ULVA ULHU ULSG-PEUNANDPEVO ULSN-PEUNORPEVO-780"},
            {"780 HF30 PESE PA05", "ULVA-PA05 ULHU-PA05ORPESE SDPI ULSN-PESEORPA05-780"},
            {"780 HF12 PEUN PA01", "ULVA ULHU ULKR-PEUN ULSN-HJERTE-680"},
            {"780 HF30 PEXX PA01", "ULVA ULHU SDPI SDPH"},
        };
        for (String[] c : cases) {
            String[] policy = c[0].split(" ");
            // Only one coverage is stored; the mapping is then checked on codes that the policy
            // itself does not list.
            storePolicy(policy[0], policy[1], policy[2], policy[3], "SDPV:Ulykke:true");
            CoverageManager manager = new CoverageManager();
            List<String> mapped = new ArrayList<>();
            for (String code : Arrays.asList("ULVA", "ULHU", "SDPI", "SDPH")) {
                mapped.add(manager.getSundhedCoverageCode(code));
                // Every mapped code must also open a text in the stored coverage file, not just
                // match the expected string.
                assertNotNull(c[0] + " " + code + " opens no text", manager.findContent(mapped.get(mapped.size() - 1)));
            }
            assertEquals(c[0], c[1], String.join(" ", mapped));
            // SDKB maps to the same code for every policy in the table, while the six codes in the
            // next loop map to themselves.
            assertEquals("ULOM-KRÆFTEN", manager.getSundhedCoverageCode("SDKB"));
            for (String code : Arrays.asList("KNÆ5", "ULFE", "ULST", "ULTN", "ULTY", "SDPV")) {
                assertEquals(code, manager.getSundhedCoverageCode(code));
            }
        }
    }

    @Test
    public void onlyIncludedCoveragesWithACodeCountOncePerCodeAndPermanentInjuryAlwaysCounts() {
        // The list mixes several awkward entries: an excluded coverage (indicator false), one with
        // an empty code, a duplicate ULTN, and KNÆ5 with an uppercase TRUE indicator.
        storePolicy("680", "HF30", "PEUN", "PA01", "SDPV:Ulykke:true", "ULTF:Tandbehandling:false", ":Uden kode:true",
                "ULTN:Tandskade:true", "ULTN:Tandskade igen:true", "KNÆ5:Knæskade:TRUE");
        // Only SDPV and the first ULTN remain. A ULVA row is appended even though the policy has
        // none, and its name comes from the manager rather than the policy.
        assertEquals(Arrays.asList("SDPV Ulykke", "ULTN Tandskade", "ULVA Variget mein"), codes(new CoverageManager().getValidCoverages()));
        // When the policy already has ULVA, its own name is kept and no second ULVA row is added.
        storePolicy("680", "HF30", "PEUN", "PA01", "ULVA:Varigt mén fra policen:true");
        assertEquals(Arrays.asList("ULVA Varigt mén fra policen"), codes(new CoverageManager().getValidCoverages()));
    }

    @Test
    public void eachSubPageRowIsNamedByTheTextItOpens() {
        // The same sub-page rows and names are expected for both usage types.
        for (String usage : Arrays.asList("PEUN", "PEVO")) {
            storePolicy("680", "HF30", usage, "PA01", "SDPV:Ulykke:true", "SDKB:Kræft:true", "SDPI:Kritisk sygdom:true",
                    "ULTN:Tandskade:true", "ULTY:Tandskade udvidet:true", "ULTF:Tandbehandling:false", "KNÆ5:Knæskade:true",
                    "ULHU:Hurtig hjælp:true");
            CoverageManager manager = new CoverageManager();
            // Copied into a new list so the illness and dental rows can be appended later without
            // changing the list the manager returned.
            List<PersonalCoverage> rows = new ArrayList<>(manager.getAccidentCoverages());
            // The accident page holds ULVA (which was never stored), KNÆ5 and ULHU in that order.
            // ULTF is absent because its indicator is false.
            assertEquals(Arrays.asList("ULVA", "KNÆ5", "ULHU"), codesOnly(rows));
            assertEquals(Arrays.asList("SDPI", "SDKB"), codesOnly(manager.getIllnessCoverages()));
            assertEquals(Arrays.asList("ULTN", "ULTY"), codesOnly(manager.getDentalCoverages()));
            rows.addAll(manager.getIllnessCoverages());
            rows.addAll(manager.getDentalCoverages());
            for (PersonalCoverage row : rows) {
                // A row's name must equal the title of the text its mapped code opens, so either a
                // renamed text or a wrong mapping fails here.
                String opens = manager.findContent(manager.getSundhedCoverageCode(row.getCoverageCode())).getFieldTitle();
                assertEquals(usage + " " + row.getCoverageCode(), opens, row.getCoverageName());
            }
        }
    }

    @Test
    public void theOverviewShowsOneRowPerGroupInAFixedOrder() {
        // Coverages are stored out of group order; the overview must put them in accident,
        // illness, dental, health order.
        storePolicy("680", "HF30", "PEUN", "PA01", "SDPH:Sundhed:true", "ULTY:Tandskade udvidet:true", "SDPI:Kritisk sygdom:true",
                "SDPV:Ulykke:true", "ULTN:Tandskade:true", "SDKB:Kræft:true");
        // The row for each group is not simply the first code stored: SDKB is chosen over the
        // earlier SDPI, and ULTN over the earlier ULTY. Each row is named after its group.
        assertEquals(Arrays.asList("SDPV Ulykke", "SDKB Sygdom", "ULTN Tand", "SDPH Sundhed"),
                codes(new PersonalCoverageViewModel().coverages.getValue()));
        // Without SDPV there is no accident row, even though KNÆ5 is included. SDPI and ULTY then
        // take the illness and dental rows.
        storePolicy("680", "HF30", "PEUN", "PA01", "ULTY:Tandskade udvidet:true", "SDPI:Kritisk sygdom:true", "KNÆ5:Knæskade:true");
        assertEquals(Arrays.asList("SDPI Sygdom", "ULTY Tand"), codes(new PersonalCoverageViewModel().coverages.getValue()));
        // A lone KNÆ5 plus an excluded SDPI gives an empty overview.
        storePolicy("680", "HF30", "PEUN", "PA01", "KNÆ5:Knæskade:true", "SDPI:Kritisk sygdom:false");
        assertEquals(Arrays.asList(), codes(new PersonalCoverageViewModel().coverages.getValue()));
    }

    /**
     * Like codes, but without names, for assertions about order and membership only.
     */
    private static List<String> codesOnly(List<PersonalCoverage> coverages) {
        List<String> codes = new ArrayList<>();
        for (PersonalCoverage coverage : coverages) {
            codes.add(coverage.getCoverageCode());
        }
        return codes;
    }
}
