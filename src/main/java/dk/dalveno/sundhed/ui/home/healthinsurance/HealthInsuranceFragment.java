/*
 * Shows the coverage screen for health insurance. onCreateView inflates a data-bound layout, gives
 * it the InsuranceViewModel from viewModelLazy and logs a screen view with TealiumTracker. It then
 * connects each LiveData field of the view model to a helper observer that updates the binding or
 * acts on the fragment: connection state, loading, load errors, title, the kobnFlag value,
 * contents and the what-is-not-covered event. Clicks on a coverage entry come back through
 * onCoverageClick, which navigates to the details destination carrying the chosen Content.
 */
package dk.dalveno.sundhed.ui.home.healthinsurance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.main.AppUtils;
import app.ui.binding.RecyclerBaseBinding;
import app.logging.TealiumTracker;
import app.ui.healthinsurance.BackClickListener;
import app.ui.healthinsurance.ContentsObserver;
import app.ui.healthinsurance.ErrorObserver;
import app.ui.healthinsurance.HealthInsuranceDetailsAction;
import app.ui.healthinsurance.InsuranceViewModel;
import app.ui.healthinsurance.KidsCoverageObserver;
import app.ui.healthinsurance.NetworkErrorObserver;
import app.ui.healthinsurance.OnCoverageClickListener;
import app.ui.healthinsurance.ProgressBarObserver;
import app.ui.healthinsurance.TitleObserver;
import app.ui.healthinsurance.WhatIsNotCoveredObserver;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.Content;
import dk.dalveno.sundhed.sund.R;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class HealthInsuranceFragment extends Fragment implements OnCoverageClickListener {
    /**
     * Wraps the initializer declared in the constructor; getViewModel casts its value to
     * InsuranceViewModel.
     */
    public final Lazy viewModelLazy;

    public HealthInsuranceFragment() {
        // invoke asks a ViewModelProvider scoped to this fragment for InsuranceViewModel, so
        // repeated requests during the fragment's life return the instance held in the fragment's
        // ViewModelStore.
        final class HealthInsuranceViewModelInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ViewModelProvider provider = new ViewModelProvider(HealthInsuranceFragment.this);
                return provider.get(InsuranceViewModel.class);
            }

            public HealthInsuranceViewModelInitializer() {
                // Arity 0 matches Function0, whose invoke takes no arguments.
                super(0);
            }
        }

        // The returned instance is not stored; only the call itself has any effect.
        SundhedApplication.Companion.getInstance();
        viewModelLazy = AppUtils.lazy(new HealthInsuranceViewModelInitializer());
    }

    /**
     * Every view model access in onCreateView goes through here, so the binding and all observers
     * share one instance.
     */
    public final InsuranceViewModel getViewModel() {
        return (InsuranceViewModel) viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        RecyclerBaseBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_health_insurance, container, false);
        // Without a lifecycle owner, layout expressions that read LiveData from the view model
        // would not refresh when those values change.
        dataBinding.setLifecycleOwner(this);
        dataBinding.setViewModel(getViewModel());
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("link_anchor_or_label", "coverage screen");
        // The same label serves as the event name and as the link_anchor_or_label parameter.
        TealiumTracker.INSTANCE.trackScreen("coverage screen", params);
        // The view lifecycle owner is used rather than the fragment, so observers are removed when
        // the view is destroyed and do not pile up on the surviving view model when the view is
        // rebuilt.
        getViewModel().noConnection.observe(getViewLifecycleOwner(), new NetworkErrorObserver(dataBinding, this));
        getViewModel().loading.observe(getViewLifecycleOwner(), new ProgressBarObserver(dataBinding));
        getViewModel().loadError.observe(getViewLifecycleOwner(), new ErrorObserver(dataBinding, this));
        getViewModel().title.observe(getViewLifecycleOwner(), new TitleObserver(dataBinding));
        getViewModel().kobnFlag.observe(getViewLifecycleOwner(), new KidsCoverageObserver(this, dataBinding));
        getViewModel().contentsLiveData.observe(getViewLifecycleOwner(), new ContentsObserver(this));
        dataBinding.backImage.setOnClickListener(new BackClickListener(this));
        getViewModel().gotoWhatIsNotCovered.observe(getViewLifecycleOwner(), new WhatIsNotCoveredObserver(this));
        return dataBinding.getRoot();
    }

    @Override
    public void onCoverageClick(final Content content) {
        // The clicked Content is the navigation argument; the second constructor argument is
        // passed as null.
        NavHostFragment.findNavController(this).navigate(new HealthInsuranceDetailsAction(content, null));
    }

}
