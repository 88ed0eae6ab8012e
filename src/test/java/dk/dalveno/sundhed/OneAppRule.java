/*
 * A JUnit rule that runs before each test. It first starts the shared TestServer. Then, when the
 * application singleton is not Robolectric's current application, it rewrites the singleton's base
 * context by reflection, so both objects resolve to the same context.
 */
package dk.dalveno.sundhed;

import android.content.ContextWrapper;

import java.lang.reflect.Field;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric creates a new SundhedApplication for every test while the app's process-wide
 * singletons (SundhedApplication.sundhedContext, TextHelper.app) keep the first one. On a device
 * there is one application per process; this rule gives the first one the current one's context.
 * It also starts the stand-in insurer server before the app reads its base URLs.
 */
public class OneAppRule extends ExternalResource {
    @Override
    protected void before() throws Exception {
        TestServer.get();
        SundhedApplication current = (SundhedApplication) RuntimeEnvironment.getApplication();
        SundhedApplication first = SundhedApplication.Companion.getInstance();
        // In the first test the two are the same object, and nothing is changed.
        if (first != current) {
            // mBase is ContextWrapper's private field for the wrapped context; setAccessible is
            // required before it can be written.
            Field base = ContextWrapper.class.getDeclaredField("mBase");
            base.setAccessible(true);
            base.set(first, current.getBaseContext());
        }
    }
}
