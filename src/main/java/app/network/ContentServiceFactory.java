/*
 * When invoked, supplies an ApiService proxy created from NetworkModule.portalRetrofit. INSTANCE
 * is a no-argument factory of the kind AppUtils.lazy accepts.
 */
package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContentServiceFactory extends Lambda implements Function0 {

    public static final ContentServiceFactory INSTANCE = new ContentServiceFactory();

    public ContentServiceFactory() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    public Object invoke() {
        // Binds ApiService to portalRetrofit, so relative paths resolve against the content base
        // URL.
        return NetworkModule.portalRetrofit.create(ApiService.class);
    }
}
