package app.network;

import i.n.c.h_2;

public final class ContentServiceProvider$ContentServiceFactory extends h_2 implements i.n.b.a {

    public static final ContentServiceProvider$ContentServiceFactory INSTANCE = new ContentServiceProvider$ContentServiceFactory();

    public ContentServiceProvider$ContentServiceFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Binds ApiService to portalRetrofit, so relative paths resolve against the content base
        // URL.
        return (ApiService) NetworkModule.portalRetrofit.b(ApiService.class);
    }
}
