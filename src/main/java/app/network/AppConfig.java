/*
 * Holds the app's URLs as static fields and builds the two login URLs once, when the class loads.
 * Each login URL appends the same login path to the API base, read from the sundhed.api.url system
 * property or a default. It then swaps its "test" state placeholder for a value from
 * generateState. The plain URL fields are public and non-final, so any code may reassign them at
 * run time.
 */
package app.network;

import app.main.AppUtils;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.CharRange;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class AppConfig {

    public static String CALLBACK_SCHEME = "app.example.health://callback?";
    public static String GDPR_POLICY_URL = "https://casesystem.partner.example/da/gdpr/privatlivspolitik-seneste/4/";
    public static String HEALTH_PORTAL_URL = "https://www.insurer.example/sundhedsportal";
    // The insurer's pages that WebFragment opens by key (Web_Url).
    public static String LOGIN_HELP_URL = "https://www.insurer.example/sundhedsportal/hjaelp-til-login";
    public static String HOTLINE_URL = "https://www.insurer.example/sundhedsportal/laegehotline";
    public static String CONSENT_URL = "https://www.insurer.example/sundhedsportal/samtykke";
    public static String FNOL_URL = "https://www.insurer.example/sundhedsportal/anmeld-skade";
    public static String BOOK_CLAIM_URL = "https://www.insurer.example/sundhedsportal/book-behandling";
    public static String BANNER1_URL = "https://www.insurer.example/sundhedsportal/tema/1";
    public static String BANNER2_URL = "https://www.insurer.example/sundhedsportal/tema/2";
    public static String BANNER3_URL = "https://www.insurer.example/sundhedsportal/tema/3";
    // The link target of the last message details text shown (web page REDIRECT).
    public static String redirectUrl;
    /**
     * Must be declared before the login URLs, because static fields initialize in source order and
     * those initializers call generateState on this instance; declared below them, it would still
     * be null.
     */
    public static final AppConfig instance = new AppConfig();
    // The "test" placeholder in the login URLs is replaced by a generated state value.
    public static final String NEM_ID_LOGIN_URL = StringsKt.replace(System.getProperty("sundhed.api.url", "https://api.insurer.example/insurer/dk/") + "security/common/v1/login?client_id=YOUR_CLIENT_ID&state=test&redirect_uri=app.example.health://callback&response_type=code&scope=openid businessdata&acr_values=urn:signicat:oidc:method:nemid",
            "test", AppConfig.instance.generateState(), false);
    /**
     * Calls generateState again, so the MitID URL gets its own state, independent of the NemID
     * one. Both values stay fixed for the life of the process.
     */
    public static final String MIT_ID_LOGIN_URL = StringsKt.replace(System.getProperty("sundhed.api.url", "https://api.insurer.example/insurer/dk/") + "security/common/v1/login?client_id=YOUR_CLIENT_ID&state=test&redirect_uri=app.example.health://callback&response_type=code&scope=openid businessdata&acr_values=urn:signicat:oidc:method:mitid-inapp-android",
            "test", AppConfig.instance.generateState(), false);

    // Builds a short random value for the OAuth state parameter from a pool of letters and digits.
    public final String generateState() {
        CharRange lowercase = new CharRange('a', 'z');
        CharRange uppercase = new CharRange('A', 'Z');
        List letters;
        // A CharRange is an Iterable but not a Collection, so the else branch is the one that
        // builds the letter list.
        if ((Object) lowercase instanceof Collection) {
            letters = CollectionsKt.plus((Collection) (Object) lowercase, uppercase);
        } else {
            ArrayList combined = new ArrayList<>();
            AppUtils.addAll(combined, lowercase);
            AppUtils.addAll(combined, uppercase);
            letters = combined;
        }
        // Appending the digits gives the pool a–z, A–Z, 0–9, which is 62 characters: index 0 is
        // 'a', 26 is 'A' and 52 is '0'.
        List charPool = CollectionsKt.plus(letters, new CharRange('0', '9'));
        // IntRange is inclusive, so 1..5 makes five picks. The loop only counts and discards each
        // value.
        Iterable<Integer> range = new IntRange(1, 5);
        // This value only sets the ArrayList's starting capacity; the loop alone decides how many
        // picks are added.
        Collection picks = new ArrayList<>(AppUtils.collectionSizeOrDefault(range, 10));
        SecureRandom random = new SecureRandom();
        Iterator<Integer> iterator = range.iterator();
        while (iterator.hasNext()) {
            ((IntIterator) iterator).nextInt();
            // With 62 characters in the pool, nextInt(62) gives an index from 0 to 61; for
            // example, 30 picks 'E'.
            int size = charPool.size();
            // Each pick is the pool character at a random index in [0, size).
            picks.add(charPool.get(random.nextInt(size)));
        }
        // An empty separator, prefix and postfix with limit -1 (no truncation, so "..." never
        // appears) concatenate the five picks into a string such as "aE3kQ".
        return CollectionsKt.joinToString(picks, "", "", "", -1, "...", null);
    }
}
