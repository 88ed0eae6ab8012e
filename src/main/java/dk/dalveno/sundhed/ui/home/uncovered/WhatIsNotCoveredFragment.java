/*
 * Inflates the not-covered page, binds a NotCoveredModel scoped to this fragment and sets the back
 * button's listener; nothing else on the page reacts.
 */
package dk.dalveno.sundhed.ui.home.uncovered;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.NotCoveredBaseBinding;
import app.ui.home.uncovered.NotCoveredBackClickListener;
import app.ui.home.uncovered.NotCoveredModel;

import dk.dalveno.sundhed.sund.R;

/**
 * Static "what is not covered" page of the health insurance; its back button returns to the
 * coverage list.
 */
public final class WhatIsNotCoveredFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        NotCoveredBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_what_is_not_covered_, container, false);
        binding.setLifecycleOwner(this);
        // A new provider each time still returns the stored instance for this fragment.
        binding.setViewModel(new ViewModelProvider(this).get(NotCoveredModel.class));
        binding.backButton.setOnClickListener(new NotCoveredBackClickListener(this));
        return binding.getRoot();
    }
}
