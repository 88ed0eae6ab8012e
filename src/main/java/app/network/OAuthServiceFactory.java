/*
 * Creates an ApiService proxy from NetworkModule.apiRetrofit on each invoke. INSTANCE is a single
 * no-argument factory that fits a Function0 initializer.
 */
package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OAuthServiceFactory extends Lambda implements Function0 {

    public static final OAuthServiceFactory INSTANCE = new OAuthServiceFactory();

    public OAuthServiceFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Uses apiRetrofit, so token, logout and insurance paths resolve against the API base.
        return NetworkModule.apiRetrofit.create(ApiService.class);
    }
}
