/*
 * Builds the details screen for one coverage from the Content passed in the fragment arguments.
 * The content goes to a view-model factory, and the resulting NorneRoViewModel is bound to the
 * inflated layout. Observers are then attached for the model's title, examples, hotline flag,
 * book-claim trigger and error flag. All of this runs in onCreateView, so the arguments must be
 * set before the view is first created.
 */
package dk.dalveno.sundhed.ui.home.nornero.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import nornero.viewmodel.ConsentObserver;
import nornero.viewmodel.NorneRoBackClickListener;
import app.healthinsurance.details.HealthInsuranceDetailsFragmentArgs;
import nornero.viewmodel.NorneRoHotlineObserver;
import nornero.viewmodel.NorneRoListObserver;
import nornero.viewmodel.NorneRoTitleObserver;
import nornero.viewmodel.NorneRoViewModel;
import nornero.viewmodel.NorneRoViewModelFactory;
import nornero.viewmodel.NorneRoWebObserver;
import app.ui.binding.BaseMessagesBinding;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.Content;

import kotlin.jvm.internal.Intrinsics;

public final class NorneRoDetailsFragment extends Fragment {
    public final SundhedApplication application = SundhedApplication.Companion.getInstance();
    /**
     * Set on every onCreateView from the arguments, so it stays null until the first view is
     * created.
     */
    public Content coverageContent;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        BaseMessagesBinding binding = DataBindingUtil.inflate(layoutInflater, dk.dalveno.sundhed.sund.R.layout.fragment_personal_insurance_details, viewGroup, false);

        Bundle arguments = getArguments();
        // Without arguments there is no coverage to show, so this fails at once with an
        // IllegalStateException naming the fragment.
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        Intrinsics.checkNotNull(arguments);
        HealthInsuranceDetailsFragmentArgs fragmentArgs = HealthInsuranceDetailsFragmentArgs.fromBundle(arguments);
        Intrinsics.checkNotNullExpressionValue(fragmentArgs,"fromBundle(requireArguments()!!)");

        Content content = fragmentArgs.getCoverageContent();
        Intrinsics.checkNotNullExpressionValue(content,"arguments.coverageContent");
        this.coverageContent = content;

        // ViewModelProvider calls the factory only when no NorneRoViewModel exists yet for this
        // fragment. When the view is recreated, the existing model is returned, still holding the
        // content it was first built from.
        NorneRoViewModelFactory factory = new NorneRoViewModelFactory(content);
        NorneRoViewModel viewModel = new ViewModelProvider(this, factory).get(NorneRoViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel,
                "ViewModelProvider(\n            this,\n            viewModelFactory\n        ).get(NorneRoDetailsViewModel::class.java)");
        // The view lifecycle owner is used for the observers below, so they detach when the view
        // is destroyed and are not stacked when it is recreated.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        viewModel.title.observe(getViewLifecycleOwner(), new NorneRoTitleObserver(binding));
        viewModel.examples.observe(getViewLifecycleOwner(), new NorneRoListObserver(this));
        viewModel.showHotline.observe(getViewLifecycleOwner(), new NorneRoHotlineObserver(binding,this));
        binding.goBackImage.setOnClickListener(new NorneRoBackClickListener(this));
        viewModel.gotoBookClaim.observe(getViewLifecycleOwner(), new NorneRoWebObserver(viewModel,this));
        // ConsentObserver.INSTANCE is one shared observer, so this fragment and its binding are
        // not passed to it.
        viewModel.showError.observe(getViewLifecycleOwner(),ConsentObserver.INSTANCE);
        return binding.getRoot();
    }
}
