/*
 * Sets the footer text of the details screen from isHotlineCoverage: the medical hotline string
 * for hotline coverage, otherwise the specialist or private hospital string. Each change replaces
 * the text, so the footer tracks the latest value.
 */
package app.healthinsurance.details;

import androidx.lifecycle.Observer;

import app.ui.binding.InsuranceDetailsBinding2;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.healthinsurancedetails.HealthInsuranceDetailsFragment;

public final class HotlineVisibilityObserver implements Observer<Boolean> {

    public final InsuranceDetailsBinding2 binding;
    public final HealthInsuranceDetailsFragment fragment;

    public  HotlineVisibilityObserver(InsuranceDetailsBinding2 insuranceDetailsBinding2
            , HealthInsuranceDetailsFragment healthInsuranceDetailsFragment) {
        this.binding = insuranceDetailsBinding2;
        this.fragment = healthInsuranceDetailsFragment;
    }

    @Override
    public final void onChanged(Boolean showHotline) {
        // Unboxing throws on null. The view model creates this LiveData with FALSE and sets it
        // through Boolean.valueOf.
        if (showHotline.booleanValue()) {
            binding.footerText.setText(fragment.getResources().getString(R.string.safe_medical_hotline));
        }  else {
            binding.footerText.setText(fragment.getResources().getString(R.string.need_for_treatment_specialist_pvt_hospital));
        }
    }

}
