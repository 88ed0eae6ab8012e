package app.network;

import i.n.c.h_2;

public final class OAuthServiceProvider$OAuthServiceFactory extends h_2 implements i.n.b.a {

    public static final OAuthServiceProvider$OAuthServiceFactory INSTANCE = new OAuthServiceProvider$OAuthServiceFactory();

    public OAuthServiceProvider$OAuthServiceFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Uses apiRetrofit, so token, logout and insurance paths resolve against the API base.
        return (ApiService) NetworkModule.apiRetrofit.b(ApiService.class);
    }
}
