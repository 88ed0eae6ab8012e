package app.ui.sundhed.handlers;

import app.text.TextHelper;

import g.p.a0;
import g.p.r;

/**
 * ViewModel holding data for the SundhedFragment
 */
public final class SundhedViewModel extends a0 {
    public final r<Boolean> showNetworkError = new r<>();
    public final r<Boolean> showErrorDialog = new r<>(Boolean.FALSE);

    public SundhedViewModel() {
        // Connectivity is checked once, at construction; later changes are not picked up here.
        if (!TextHelper.INSTANCE.isNetworkAvailable(TextHelper.app)) {
            showNetworkError.i(Boolean.TRUE);
        }
    }
}
