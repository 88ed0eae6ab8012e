package app.network;

import app.main.AppUtils;

import i.b_2;

public final class ContentServiceProvider {
    public static final ContentServiceProvider instance = null;
    public static final b_2 contentService = AppUtils.lazy(ContentServiceProvider$ContentServiceFactory.INSTANCE);

    /**
     * Returns the ApiService bound to the content host via portalRetrofit.
     */
    public static final ApiService getContentService() {
        Object value = contentService.getValue();
        return (ApiService) value;
    }
}
