/*
 * Holds one ApiService, which OAuthServiceFactory creates through a Kotlin Lazy on the first
 * getOAuthService call and which is returned again on later calls.
 */
package app.network;

import app.main.AppUtils;

import kotlin.Lazy;

public final class OAuthServiceProvider {
    public static final OAuthServiceProvider INSTANCE = null;
    public static final Lazy<ApiService> oAuthService = AppUtils.lazy(OAuthServiceFactory.INSTANCE);

    public static final ApiService getOAuthService() {
        return oAuthService.getValue();
    }
}
