/*
 * Runs real ApiService calls, obtained from OAuthServiceProvider and ContentServiceProvider,
 * against TestServer, which is started once per class. codeFromLoginPage acts as the browser: it
 * loads the configured login URL without following redirects and takes the code from the callback
 * in the Location header. login exchanges that code for tokens, and headers turns the tokens into
 * the two headers the API calls send. The tests cover the one-time code exchange and refresh, a
 * content call, and token checks before login, after login and after revoke.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import dk.dalveno.sundhed.TestServer;
import dk.dalveno.sundhed.model.ContactInfo;
import dk.dalveno.sundhed.model.HealthInsuranceInfo;
import dk.dalveno.sundhed.model.MessagesInfo;
import dk.dalveno.sundhed.model.TokenResponse;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's ApiService, through its providers, against the stand-in insurer server. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    /**
     * Started once in a static method, so all tests share one server and whatever it has recorded,
     * such as used codes and revoked tokens.
     */
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /** Opens the login page the app opens and returns the code its redirect carries. */
    static String codeFromLoginPage() throws Exception {
        // Redirects are not followed because the target is a custom-scheme callback, not an HTTP
        // address. The code is read from the Location header instead.
        OkHttpClient browser = new OkHttpClient.Builder().followRedirects(false).build();
        try (Response page = browser.newCall(new Request.Builder().url(AppConfig.NEM_ID_LOGIN_URL).build()).execute()) {
            String location = page.header("Location");
            assertTrue(location, location.startsWith("app.example.health://callback?code="));
            // The pattern keeps only the code parameter's value, stopping at the next ampersand:
            // "...?code=abc&state=x" gives "abc".
            return location.replaceAll(".*code=([^&]+).*", "$1");
        }
    }

    /**
     * Each call fetches a fresh code from the login page, so every login gets a new token pair.
     */
    static TokenResponse login() throws Exception {
        return OAuthServiceProvider.getOAuthService().exchangeAuthCode("authorization_code", "YOUR_CLIENT_ID", "",
                codeFromLoginPage(), "app.example.health://callback", "openid businessdata").execute().body();
    }

    private static Map<String, String> headers(TokenResponse tokens) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + tokens.getAccessToken());
        // The ID token goes in its own idtoken header, next to the bearer access token.
        headers.put("idtoken", tokens.getIdToken());
        return headers;
    }

    @Test
    public void aLoginCodeIsExchangedOnceForTokens() throws Exception {
        String code = codeFromLoginPage();
        ApiService api = OAuthServiceProvider.getOAuthService();
        retrofit2.Response<TokenResponse> first = api.exchangeAuthCode("authorization_code", "YOUR_CLIENT_ID", "", code,
                "app.example.health://callback", "openid businessdata").execute();
        assertEquals(200, first.code());
        assertFalse(first.body().getAccessToken().isEmpty());
        assertNotEquals(first.body().getAccessToken(), first.body().getRefreshToken());
        // Exchanging the same code a second time is answered with 401, so a code is good for only
        // one exchange.
        assertEquals(401, api.exchangeAuthCode("authorization_code", "YOUR_CLIENT_ID", "", code,
                "app.example.health://callback", "openid businessdata").execute().code());
        // The refresh token from the first exchange must produce a different access token.
        TokenResponse refreshed = api.requestRefreshToken("refresh_token", "YOUR_CLIENT_ID", "",
                first.body().getRefreshToken(), "app.example.health://callback").execute().body();
        assertNotEquals(first.body().getAccessToken(), refreshed.getAccessToken());
    }

    @Test
    public void contentCallsReturnTheParsedModel() throws Exception {
        ContactInfo contacts = ContentServiceProvider.getContentService().getContactInfo().execute().body();
        assertFalse(contacts.getTitle().isEmpty());
        assertFalse(contacts.getContent().isEmpty());
    }

    @Test
    public void apiCallsNeedALiveToken() throws Exception {
        ApiService api = OAuthServiceProvider.getOAuthService();
        HashMap<String, String> none = new HashMap<>();
        // An empty header map is refused with 401 before any login.
        assertEquals(401, api.getInsuranceInfo(none).execute().code());

        TokenResponse tokens = login();
        HealthInsuranceInfo info = api.getInsuranceInfo(headers(tokens)).execute().body();
        // The logged-in user is expected to hold two health policies, and the first one's number
        // must start with 652.
        assertEquals(2, info.getHealthInsuranceList().size());
        assertTrue(info.getHealthInsuranceList().get(0).getPolicyNumber().startsWith("652"));
        MessagesInfo messages = api.getMessages(headers(tokens)).execute().body();
        assertFalse(messages.getMsgContent().isEmpty());

        // Revoking the access token ends it at once: the same headers then get 401 on the messages
        // call.
        api.revokeToken("YOUR_CLIENT_ID", "access_token", tokens.getAccessToken()).execute();
        assertEquals(401, api.getMessages(headers(tokens)).execute().code());
    }
}
