package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OAuthServiceProvider$OAuthServiceFactory extends Lambda implements Function0 {

    public static final OAuthServiceProvider$OAuthServiceFactory INSTANCE = new OAuthServiceProvider$OAuthServiceFactory();

    public OAuthServiceProvider$OAuthServiceFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Uses apiRetrofit, so token, logout and insurance paths resolve against the API base.
        return NetworkModule.apiRetrofit.create(ApiService.class);
    }
}
