/*
 * Inflates the stress-stop line layout, binds it to a fragment-scoped IxmeRexViewModel and wires
 * that view model's LiveData fields to observers for network and general errors, progress, the
 * examples and the privacy text. The back image and the dial layout get click listeners holding
 * this fragment, so every reaction of the screen flows from view-model values or these two taps.
 */
package dk.dalveno.sundhed.ui.home.stressstopline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ixmerex.ui.DialClickListener;
import app.ixmerex.ui.ErrorDialogObserver;
import app.ixmerex.ui.ExamplesObserver;
import app.ixmerex.ui.HomeNavigationListener;
import app.ixmerex.ui.IxmeRexViewModel;
import app.ixmerex.ui.NetworkErrorObserver;
import app.ixmerex.ui.PrivacyPolicyObserver;
import app.ixmerex.ui.ProgressObserver;
import app.ui.binding.IxmeRexBaseBinding;

import dk.dalveno.sundhed.sund.R;

/**
 * Stress-stop line screen, reached from More. Its texts, examples, privacy text and phone number
 * come from IxmeRexViewModel, created on the first getViewModel call.
 */
public final class IxmeRexLineFragment extends Fragment {
    /**
     * The number last handed to the dialer by DialClickListener.
     */
    public String lineNumber;
    private IxmeRexViewModel viewModel;

    /**
     * ViewModelProvider(this) scopes the instance to this fragment, so it outlives view recreation
     * and every call returns the same object.
     */
    public final IxmeRexViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(IxmeRexViewModel.class);
        }
        return viewModel;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        IxmeRexBaseBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_stress_stop_line, container, false);
        dataBinding.setLifecycleOwner(this);
        dataBinding.setViewModel(getViewModel());
        // Observers are tied to the view lifecycle, so they detach when the view is destroyed and
        // a later onCreateView does not stack duplicates.
        getViewModel().showNetworkError.observe(getViewLifecycleOwner(), new NetworkErrorObserver(dataBinding, this));
        getViewModel().loading.observe(getViewLifecycleOwner(), new ProgressObserver(dataBinding));
        getViewModel().showError.observe(getViewLifecycleOwner(), new ErrorDialogObserver(dataBinding, this));
        getViewModel().examples.observe(getViewLifecycleOwner(), new ExamplesObserver(this));
        getViewModel().prerequisite.observe(getViewLifecycleOwner(), new PrivacyPolicyObserver(dataBinding, this));
        dataBinding.imageBack.setOnClickListener(new HomeNavigationListener(this));
        dataBinding.layoutStressDial.setOnClickListener(new DialClickListener(this));
        // The view is inflated with attachToRoot false, because the fragment manager adds the
        // returned root to the container itself.
        return dataBinding.getRoot();
    }
}
