package dk.dalveno.sundhed;

import android.os.Bundle;

import dk.dalveno.sundhed.sund.R;

import g.b.c.e_2;

public final class SundAppLinkActivity extends e_2 {

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.splash_screen);
        this.finish();
    }
}
