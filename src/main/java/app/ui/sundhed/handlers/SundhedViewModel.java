/*
 * Holds the two flags that the fragment's observers react to. showErrorDialog starts as false,
 * while showNetworkError starts with no value and is set to true at construction only when no
 * network is available.
 */
package app.ui.sundhed.handlers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.text.TextHelper;

/**
 * ViewModel holding data for the SundhedFragment
 */
public final class SundhedViewModel extends ViewModel {
    public final MutableLiveData<Boolean> showNetworkError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showErrorDialog = new MutableLiveData<>(Boolean.FALSE);

    public SundhedViewModel() {
        if (!TextHelper.INSTANCE.isNetworkAvailable(TextHelper.app)) {
            showNetworkError.setValue(Boolean.TRUE);
        }
    }
}
