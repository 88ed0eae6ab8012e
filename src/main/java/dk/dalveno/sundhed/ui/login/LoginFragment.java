/*
 * Inflates the welcome layout and binds a fragment-scoped StartViewModel to it. The only reaction
 * wired here is GotoConsentObserver on consentResult, so taps reach navigation through the view
 * model, not through listeners set in this class.
 */
package dk.dalveno.sundhed.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.StartBaseBinding;
import app.ui.login.GotoConsentObserver;
import app.ui.login.StartViewModel;

import dk.dalveno.sundhed.sund.R;

/**
 * Welcome screen. Its start button (or a tap anywhere) sets consentResult, which opens the app
 * consent screen.
 */
public final class LoginFragment extends Fragment {
    private StartViewModel viewModel;

    /**
     * The view model is created on first use and cached; the provider keeps it across view
     * recreation.
     */
    public final StartViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(StartViewModel.class);
        }
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StartBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(getViewModel());
        // The view lifecycle owner drops this observer when the view goes, so a returning user
        // does not get a second one.
        getViewModel().consentResult.observe(getViewLifecycleOwner(), new GotoConsentObserver(this));
        return binding.getRoot();
    }
}
