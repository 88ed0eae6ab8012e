package h.c.a.a.h;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;

// Stands for com.google.android.gms.location.FusedLocationProviderClient (b is requestLocationUpdates).
public class a extends FusedLocationProviderClient {
    public a(Context context) {
        super(context);
    }

    public Task<Void> b(LocationRequest request, LocationCallback callback, Looper looper) {
        return requestLocationUpdates(request, callback, looper);
    }
}
