package g.i.e.a;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

// Stands for androidx.core.hardware.fingerprint.FingerprintManagerCompat.
public final class b_2 {
    private final FingerprintManagerCompat manager;

    public b_2(Context context) {
        manager = FingerprintManagerCompat.from(context);
    }

    public boolean b() {
        return manager.hasEnrolledFingerprints();
    }

    public boolean c() {
        return manager.isHardwareDetected();
    }
}
