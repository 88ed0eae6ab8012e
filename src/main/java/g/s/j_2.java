package g.s;

import android.os.Bundle;

import androidx.navigation.NavDirections;

// Stands for androidx.navigation.NavDirections (a is getActionId, b is getArguments).
public interface j_2 extends NavDirections {
    int a();

    Bundle b();

    @Override
    default int getActionId() {
        return a();
    }

    @Override
    default Bundle getArguments() {
        return b();
    }
}
