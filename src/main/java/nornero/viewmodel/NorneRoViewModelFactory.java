/*
 * ViewModelProvider factory that hands its Content to a new NorneRoViewModel on each request; a
 * requested class that is not NorneRoViewModel or a supertype of it throws
 * IllegalArgumentException.
 */
package nornero.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dk.dalveno.sundhed.model.Content;

public final class NorneRoViewModelFactory implements ViewModelProvider.Factory {

    public final Content content;

    public NorneRoViewModelFactory(Content content) {
        this.content = content;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(NorneRoViewModel.class)) {
            return (T) new NorneRoViewModel(this.content);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
