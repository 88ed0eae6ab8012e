package g.i.c;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

// Stands for androidx.core.content.ContextCompat.
public final class a {
    public static Executor a(Context context) {
        return ContextCompat.getMainExecutor(context);
    }
}
