package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContentServiceProvider$ContentServiceFactory extends Lambda implements Function0 {

    public static final ContentServiceProvider$ContentServiceFactory INSTANCE = new ContentServiceProvider$ContentServiceFactory();

    public ContentServiceProvider$ContentServiceFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Binds ApiService to portalRetrofit, so relative paths resolve against the content base
        // URL.
        return NetworkModule.portalRetrofit.create(ApiService.class);
    }
}
