/*
 * Shows the details of a single coverage entry. onCreateView reads the Content from the navigation
 * arguments and builds a HealthInsuranceDetailsViewModel through a factory that receives that
 * Content. It then binds the view model to the layout, logs the screen and registers observers for
 * the title, example contents, hotline visibility and the web and consent navigation events.
 * Unlike the coverage list screen, the view model is obtained directly in onCreateView and not
 * through a lazy holder.
 */
package dk.dalveno.sundhed.ui.home.healthinsurancedetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.binding.InsuranceDetailsBinding2;
import app.logging.TealiumTracker;
import app.healthinsurance.details.ConsentNavigationObserver;
import app.healthinsurance.details.ExampleContentsObserver;
import app.healthinsurance.details.HealthInsuranceDetailsFragmentArgs;
import app.healthinsurance.details.HealthInsuranceDetailsViewModel;
import app.healthinsurance.details.HealthInsuranceDetailsViewModelFactory;
import app.healthinsurance.details.HotlineVisibilityObserver;
import app.healthinsurance.details.InsuranceTitleObserver;
import app.healthinsurance.details.NavigateBackClickListener;
import app.healthinsurance.details.WebNavigationObserver;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.Content;
import dk.dalveno.sundhed.sund.R;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Objects;

public final class HealthInsuranceDetailsFragment extends Fragment {
    /**
     * Null until onCreateView runs; then it holds the entry read from the arguments.
     */
    public Content content;
    /**
     * Read once, when the fragment is constructed.
     */
    public final SundhedApplication app = SundhedApplication.Companion.getInstance();

    public HealthInsuranceDetailsFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        InsuranceDetailsBinding2 dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_health_insurance_details, container, false);
        Bundle bundle = getArguments();
        // Fails with NullPointerException before anything is bound if the fragment was opened
        // without arguments.
        Objects.requireNonNull(bundle);
        HealthInsuranceDetailsFragmentArgs arguments = HealthInsuranceDetailsFragmentArgs.fromBundle(bundle);
        content = arguments.getCoverageContent();

        // The factory is how the Content reaches the view model. ViewModelProvider calls it only
        // when this fragment's store has no such view model yet, so a rebuilt view keeps the view
        // model, and the Content, created the first time.
        HealthInsuranceDetailsViewModelFactory factory =
                new HealthInsuranceDetailsViewModelFactory(this.content);
        HealthInsuranceDetailsViewModel viewModel = new ViewModelProvider(this, factory).get(HealthInsuranceDetailsViewModel.class);

        // Needed so layout expressions that read the view model's LiveData update on change.
        dataBinding.setLifecycleOwner(this);
        dataBinding.setViewModel(viewModel);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("link_anchor_or_label", "coverage detail screen");
        TealiumTracker.INSTANCE.trackScreen("coverage detail screen", params);
        // Each observer is tied to the view lifecycle, so it is removed when the view is
        // destroyed.
        viewModel.title.observe(getViewLifecycleOwner(), new InsuranceTitleObserver(dataBinding));
        viewModel.exampleContents.observe(getViewLifecycleOwner(), new ExampleContentsObserver(this));
        viewModel.isHotlineCoverage.observe(getViewLifecycleOwner(), new HotlineVisibilityObserver(dataBinding, this));
        dataBinding.imgGoBack.setOnClickListener(new NavigateBackClickListener(this));
        // The web and consent observers receive the view model as well as the fragment, unlike the
        // others here.
        viewModel.gotoWeb.observe(getViewLifecycleOwner(), new WebNavigationObserver(viewModel, this));
        viewModel.gotoConsent.observe(getViewLifecycleOwner(), new ConsentNavigationObserver(this, viewModel));
        return dataBinding.getRoot();
    }
}
