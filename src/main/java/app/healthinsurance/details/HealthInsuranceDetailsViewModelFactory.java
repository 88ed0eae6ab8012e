/*
 * Builds HealthInsuranceDetailsViewModel with the Content given to this factory. That view model
 * has no no-argument constructor the default provider could use.
 */
package app.healthinsurance.details;

import dk.dalveno.sundhed.model.Content;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class HealthInsuranceDetailsViewModelFactory implements ViewModelProvider.Factory {

    public final Content content;
    public HealthInsuranceDetailsViewModelFactory(Content content){
        super();
        this.content = content;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts any requested class that HealthInsuranceDetailsViewModel can be assigned to,
        // including ViewModel itself. Any other class throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(HealthInsuranceDetailsViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        } else {
            return (T) (new HealthInsuranceDetailsViewModel(this.content));
        }
    }

}
