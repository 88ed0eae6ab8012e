package j.p0;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

// Stands for okhttp3.internal.Util (b is checkDuration: the duration in ms as an int).
public final class c {
    public static int b(String name, long duration, TimeUnit unit) {
        return Util.checkDuration(name, duration, unit);
    }
}
