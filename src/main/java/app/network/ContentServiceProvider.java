/*
 * Hands out one ApiService, which ContentServiceFactory creates through a Kotlin Lazy on the first
 * getContentService call and which is reused afterwards.
 */
package app.network;

import app.main.AppUtils;

import kotlin.Lazy;

public final class ContentServiceProvider {
    public static final ContentServiceProvider instance = null;
    public static final Lazy<ApiService> contentService = AppUtils.lazy(ContentServiceFactory.INSTANCE);

    public static final ApiService getContentService() {
        return contentService.getValue();
    }
}
