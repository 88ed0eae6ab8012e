/*
 * Shows the splash layout and finishes immediately in onCreate, so opening this activity leaves no
 * screen behind.
 */
package dk.dalveno.sundhed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dk.dalveno.sundhed.sund.R;

public final class SundAppLinkActivity extends AppCompatActivity {

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.splash_screen);
        this.finish();
    }
}
