/*
 * Builds the medical hotline screen. onCreateView binds the HotlineViewModel to the layout and
 * logs a screen view. It then routes the view model's LiveData fields to helper observers: offline
 * and error states and loading go to the binding, while examples and the hotline-link and consent
 * events are handled with the fragment. The back image gets HotlineHomeClickListener, the same
 * listener class the ParorendeHotlineFragment screen uses.
 */
package dk.dalveno.sundhed.ui.home.medicalhotline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.main.AppUtils;
import app.ui.binding.SafeHotlineBaseBinding;
import app.logging.TealiumTracker;
import app.ui.hotline.ConsentObserver;
import app.ui.hotline.ExamplesObserver;
import app.ui.hotline.HotlineErrorObserver;
import app.ui.hotline.HotlineHomeClickListener;
import app.ui.hotline.HotlineLinkObserver;
import app.ui.hotline.HotlineNetworkErrorObserver;
import app.ui.hotline.HotlineViewModel;
import app.ui.hotline.ProgressBarObserver;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.sund.R;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Medical hotline screen. All of its state comes from HotlineViewModel, which is created on
 * first use through viewModelLazy.
 */
public final class MedicalHotlineFragment extends Fragment {
    /**
     * Set in the constructor after viewModelLazy, through the lowercase companion field.
     */
    public final SundhedApplication app;
    public final Lazy viewModelLazy;

    public MedicalHotlineFragment() {
        // Looks up HotlineViewModel in a provider scoped to this fragment and casts the returned
        // ViewModel, so every request during the fragment's life yields one instance.
        final class MedicalHotlineViewModelInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ViewModelProvider provider = new ViewModelProvider(MedicalHotlineFragment.this);
                ViewModel viewModel = provider.get(HotlineViewModel.class);
                return (HotlineViewModel) viewModel;
            }

            public MedicalHotlineViewModelInitializer() {
                // Arity 0 matches Function0's no-argument invoke.
                super(0);
            }
        }

        viewModelLazy = AppUtils.lazy(new MedicalHotlineViewModelInitializer());
        app = SundhedApplication.companion.getInstance();
    }

    /**
     * All view model access in onCreateView goes through here, so the binding and observers share
     * one instance.
     */
    public final HotlineViewModel getViewModel() {
        return (HotlineViewModel) viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        SafeHotlineBaseBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_medical_hotline, container, false);
        // Without a lifecycle owner, bound LiveData expressions in the layout would not refresh.
        dataBinding.setLifecycleOwner(this);
        dataBinding.setViewModel(getViewModel());
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("link_anchor_or_label", "laegehotline");
        // Logged with the event name home screen and laegehotline as the link_anchor_or_label
        // value.
        TealiumTracker.INSTANCE.trackScreen("home screen", params);
        // The view lifecycle owner removes these observers when the view is destroyed, so a
        // rebuilt view does not add a second set on the surviving view model.
        getViewModel().showNoInternet.observe(getViewLifecycleOwner(), new HotlineNetworkErrorObserver(dataBinding, this));
        getViewModel().loading.observe(getViewLifecycleOwner(), new ProgressBarObserver(dataBinding));
        getViewModel().showError.observe(getViewLifecycleOwner(), new HotlineErrorObserver(dataBinding, this));
        getViewModel().examples.observe(getViewLifecycleOwner(), new ExamplesObserver(this));
        dataBinding.imageBack.setOnClickListener(new HotlineHomeClickListener(this));
        // The hotline-link and consent observers receive only the fragment, not the binding.
        getViewModel().gotoHotlineLink.observe(getViewLifecycleOwner(), new HotlineLinkObserver(this));
        getViewModel().gotoConsent.observe(getViewLifecycleOwner(), new ConsentObserver(this));
        return dataBinding.getRoot();
    }


}
