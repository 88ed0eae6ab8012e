/*
 * Builds geofence transition intents by hand, in the shape play services deliver them, and passes
 * them to GeofenceBroadcastReceiver. It then checks the dispatches recorded on the Tealium
 * instance named main. An enter transition must add exactly one dispatch carrying the fence name,
 * and an intent carrying an error code must add none.
 */
package com.tealium.location;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.Geofence;
import com.tealium.library.Tealium;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A geofence transition, as play services deliver it, is tracked on the app's Tealium instances. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceBroadcastReceiverTest {
    private static Intent transition(int type, String fenceName) {
        Geofence fence = new Geofence.Builder().setRequestId(fenceName).setCircularRegion(55.68, 12.57, 200)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(type).build();
        // The fence is parcelled and marshalled to bytes, because the intent carries the fence
        // list as a list of byte arrays.
        Parcel parcel = Parcel.obtain();
        ((Parcelable) fence).writeToParcel(parcel, 0);
        ArrayList<byte[]> fences = new ArrayList<>();
        fences.add(parcel.marshall());
        // The parcel is recycled only after marshall has taken its bytes.
        parcel.recycle();
        return new Intent().putExtra("com.google.android.location.intent.extra.transition", type)
                .putExtra("com.google.android.location.intent.extra.geofence_list", fences);
    }

    @Test
    public void anEnteredFenceIsTrackedAndAnErrorIsNot() {
        Tealium main = Tealium.getInstance("main");
        // Counting before and after keeps the test independent of dispatches left by earlier code.
        int before = main.dispatches.size();
        new GeofenceBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(),
                transition(Geofence.GEOFENCE_TRANSITION_ENTER, "klinik"));
        assertEquals(before + 1, main.dispatches.size());
        // The new dispatch is at index before, directly after the ones already recorded.
        h.d.c.f.b_2 tracked = main.dispatches.get(before);
        assertEquals("geofence_entered", tracked.name);
        assertEquals("klinik", tracked.data.get("geofence_name"));

        // An exit transition carrying an error extra must be ignored, so the count stays at before
        // plus one.
        new GeofenceBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(),
                transition(Geofence.GEOFENCE_TRANSITION_EXIT, "klinik").putExtra("gms_error_code", 1000));
        assertEquals(before + 1, main.dispatches.size());
    }
}
