package app.insurance.coverage;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class NorneRoSubViewModelFactory implements ViewModelProvider.Factory {
    public final String content;

    public NorneRoSubViewModelFactory(final String content) {
        this.content = content;
    }

    /**
     * Only NorneRoSubViewModel or one of its supertypes can be built; any other class
     * throws IllegalArgumentException.
     */
    @Override
    public <T extends ViewModel> T create(final Class<T> modelClass) {
        if (modelClass.isAssignableFrom(NorneRoSubViewModel.class)) {
            return (T) new NorneRoSubViewModel(this.content);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
