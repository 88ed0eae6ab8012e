/*
 * Inflates the personal not-covered page, binds an InsuranceViewModel scoped to this fragment and
 * gives the back button its listener; the screen has no observers and no state of its own.
 */
package dk.dalveno.sundhed.ui.home.uncovered;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.InsuranceBinding;
import app.ui.home.uncovered.InsuranceViewModel;
import app.ui.home.uncovered.NotPersonalCoveredBackClickListener;

import dk.dalveno.sundhed.sund.R;

/**
 * Static "what is not covered" page of the personal insurance; its back button returns to the
 * personal insurance overview.
 */
public final class WhatIsNotPersonalCoveredFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        InsuranceBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_what_is_not_personal_covered, container, false);
        // setLifecycleOwner lets the layout's LiveData expressions update while this fragment is
        // active.
        binding.setLifecycleOwner(this);
        // ViewModelProvider returns the same instance for this fragment on later calls.
        binding.setViewModel(new ViewModelProvider(this).get(InsuranceViewModel.class));
        binding.backButton.setOnClickListener(new NotPersonalCoveredBackClickListener(this));
        return binding.getRoot();
    }
}
