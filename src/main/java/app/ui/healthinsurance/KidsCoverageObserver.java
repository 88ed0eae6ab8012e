/*
 * Writes the covered person's name into the binding's emptyText view whenever the kids-coverage
 * flag changes. With kids coverage, the name is put into the covered_person_name_age string
 * resource; otherwise it is shown on its own.
 */
package app.ui.healthinsurance;

import android.widget.TextView;

import app.ui.binding.RecyclerBaseBinding;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.healthinsurance.HealthInsuranceFragment;

import androidx.lifecycle.Observer;


public final class KidsCoverageObserver implements Observer<Boolean> {
    public final HealthInsuranceFragment fragment;
    public final RecyclerBaseBinding binding;

    public KidsCoverageObserver(HealthInsuranceFragment fragment, RecyclerBaseBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onChanged(Boolean hasKidsCoverage) {
        // Read from the view model at each change; String.valueOf turns an unset name into the
        // text null, so a missing last name shows as the first name followed by null.
        String fullName = String.valueOf(fragment.getViewModel().firstName.getValue()) + " " + String.valueOf(fragment.getViewModel().lastName.getValue());
        if (hasKidsCoverage) {
            TextView txtCoverPersonName = binding.emptyText;
            String format = fragment.getResources().getString(R.string.covered_person_name_age);
            // The full name is the format's only argument.
            String text = String.format(format, fullName);
            txtCoverPersonName.setText(text);
        } else {
            TextView txtCoverPersonName = binding.emptyText;
            txtCoverPersonName.setText(fullName);
        }

    }
    }
