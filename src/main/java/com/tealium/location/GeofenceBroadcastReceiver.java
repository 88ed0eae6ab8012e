/*
 * Turns a geofence broadcast into Tealium tracking events. The receiver rebuilds the
 * GeofencingEvent from the intent and maps its transition type to one of three event names. For
 * each triggering fence, it sends that name plus the fence's request id to every live Tealium
 * instance named in the list held by c.a. An errored event, or an unknown transition type, is
 * logged and ends handling before any fence is looked at.
 */
package com.tealium.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.tealium.library.Tealium;

import h.d.e.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class GeofenceBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String geofenceTransition = null;

        // Rebuild the geofencing event from the intent extras
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // An error code (anything but -1) logs the whole event and ends handling, so no fence is tracked.
        if (geofencingEvent.hasError()) {
            Log.e("Tealium-Location", geofencingEvent.toString());
            return;
        }

        // Maps the three Geofence transition constants to event names; any other value leaves
        // geofenceTransition null.
        switch (geofencingEvent.getGeofenceTransition()) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                geofenceTransition = "geofence_entered";
                break;
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                geofenceTransition = "geofence_exited";
                break;
            case Geofence.GEOFENCE_TRANSITION_DWELL:
                geofenceTransition = "geofence_dwell";
                break;
            default:
                Log.e("Tealium-Location", "Error in geofence transition type");
                break;
        }
        // A null name here means the transition type was unknown, so no fence is processed or
        // logged.
        if (geofenceTransition == null) {
            return;
        }

        for (Geofence fence : geofencingEvent.getTriggeringGeofences()) {
            String geofenceName = fence.getRequestId();
            c locationTracker = c.a;
            Objects.requireNonNull(locationTracker);
            // Skips tracking for a fence whose request id is null or empty, or when c.a has no
            // name list; the debug log below still runs for that fence.
            if ((geofenceTransition.equals("geofence_entered") || geofenceTransition.equals("geofence_exited")
                    || geofenceTransition.equals("geofence_dwell"))
                    && geofenceName != null && !geofenceName.equals("") && locationTracker.k != null) {
                // One two-entry map per fence, shared by every instance's trackEvent call for that
                // fence.
                HashMap<String, Object> eventData = new HashMap<>(2);
                eventData.put("geofence_name", geofenceName);
                eventData.put("geofence_transition_type", geofenceTransition);
                // Track the transition on every registered Tealium instance
                for (String instanceName : locationTracker.k) {
                    Tealium instance = Tealium.getInstance(instanceName);
                    // An instance name that Tealium.getInstance cannot resolve is skipped rather
                    // than ending the loop.
                    if (instance == null) {
                        continue;
                    }
                    locationTracker.a(instance);
                    instance.trackEvent(geofenceTransition, eventData);
                }
            }
            Log.d("Tealium-Location", "Triggered " + geofenceTransition + " on " + geofenceName);
        }

    }
}
