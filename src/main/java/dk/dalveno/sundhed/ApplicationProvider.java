/*
 * Supplies the SundhedApplication held in SundhedApplication.instance as a no-argument Kotlin
 * function that backs SundhedApplication.sundhedContext; while instance is still null, invoke
 * throws an uninitialized-property exception instead of returning.
 */
package dk.dalveno.sundhed;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Final lambda implementation.
 */
public final class ApplicationProvider extends Lambda implements Function0 {
    public static final ApplicationProvider instance = new ApplicationProvider();

    @NonNull
    @Override
    public Object invoke() {
        SundhedApplication application = SundhedApplication.instance;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tempContext");
        }

        return application;
    }

    public ApplicationProvider() {
        super(0);
    }
}
