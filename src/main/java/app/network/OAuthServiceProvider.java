package app.network;

import app.main.AppUtils;

import i.b_2;

public final class OAuthServiceProvider {
    public static final OAuthServiceProvider INSTANCE = null;
    public static final b_2 oAuthService = AppUtils.lazy(OAuthServiceProvider$OAuthServiceFactory.INSTANCE);

    /**
     * Returns the same ApiService interface, bound to the API host instead.
     */
    public static final ApiService getOAuthService() {
        Object value = oAuthService.getValue();
        return (ApiService) value;
    }
}
