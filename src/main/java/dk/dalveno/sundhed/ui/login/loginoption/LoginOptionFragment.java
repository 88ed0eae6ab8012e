/*
 * Inflates the login option layout, binds a fragment-scoped LoginOptionViewModel and gives three
 * views click listeners that each hold this fragment. Every choice leaves through those listeners,
 * and the screen observes no LiveData.
 */
package dk.dalveno.sundhed.ui.login.loginoption;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.login.option.LoginOptionViewModel;
import app.login.option.MainActivityClickListener;
import app.login.option.MitIdLoginClickListener;
import app.login.option.WebLoginClickListener;
import app.ui.binding.LoginOptionsBaseBinding;

import dk.dalveno.sundhed.sund.R;

/**
 * Login option screen: NemID login in the web screen, MitID login in the browser, and login help.
 */
public final class LoginOptionFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LoginOptionsBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_option, container, false);
        // The binding follows the view lifecycle, so its LiveData updates stop when the view is
        // destroyed while the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(new ViewModelProvider(this).get(LoginOptionViewModel.class));
        binding.imageSecond.setOnClickListener(new WebLoginClickListener(this));
        binding.imageFirst.setOnClickListener(new MitIdLoginClickListener(this));
        binding.textTitle.setOnClickListener(new MainActivityClickListener(this));
        return binding.getRoot();
    }
}
