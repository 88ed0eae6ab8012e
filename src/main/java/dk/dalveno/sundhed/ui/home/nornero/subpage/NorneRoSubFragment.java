/*
 * Shows a subpage of coverages for the coverage string passed in CoverageFragmentArgs.
 * onCreateView builds NorneRoSubViewModel through a factory given that string, stores it in the
 * viewModel field and binds it. It also fills the coverage text view and attaches observers for
 * network error, loading, error dialog, category name, title, coverage list and content.
 * onCoverageSelected turns a selected code into content and writes it to the model's content
 * field, which the ContentNavigationObserver attached in onCreateView receives. The field is set
 * only in onCreateView, so a selection before that throws.
 */
package dk.dalveno.sundhed.ui.home.nornero.subpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.insurance.coverage.BackClickListener;
import app.insurance.coverage.ContentNavigationObserver;
import app.insurance.coverage.CoverageFragmentArgs;
import app.insurance.coverage.CoverageListObserver;
import app.insurance.coverage.CoverageSelectionListener;
import app.insurance.coverage.CoverageSubtitleObserver;
import app.insurance.coverage.CoverageTitleObserver;
import app.insurance.coverage.NetworkErrorObserver;
import app.insurance.coverage.NorneRoSubViewModel;
import app.insurance.coverage.NorneRoSubViewModelFactory;
import app.insurance.coverage.ProgressBarObserver;
import app.insurance.coverage.SomethingWentWrongObserver;
import app.insurance.CoverageManager;
import app.ui.binding.PiSubpageBaseBinding;

import dk.dalveno.sundhed.SundhedApplication;

import kotlin.jvm.internal.Intrinsics;

public final class NorneRoSubFragment extends Fragment implements CoverageSelectionListener {
    /**
     * Null until onCreateView assigns it; every read checks for null before use.
     */
    public NorneRoSubViewModel viewModel;

    public NorneRoSubFragment() {
        SundhedApplication.Companion.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        PiSubpageBaseBinding binding = DataBindingUtil.inflate(inflater,dk.dalveno.sundhed.sund.R.layout.fragment_personal_insurance_subpage, container, false);
        Bundle args=getArguments();
        // A missing argument bundle fails here, before CoverageFragmentArgs.fromBundle is reached.
        Intrinsics.checkNotNull(args);
        CoverageFragmentArgs fragmentArgs = CoverageFragmentArgs.fromBundle(args);

        Intrinsics.checkNotNullExpressionValue(fragmentArgs,"fromBundle(arguments!!)");
        String content=fragmentArgs.getCoverageContent();
        Intrinsics.checkNotNullExpressionValue(content,"arguments.coverageContent");
        // The factory is called only when this fragment has no NorneRoSubViewModel yet. A
        // recreated view gets the existing model, built from the first argument string.
        ViewModelProvider.Factory factory=new NorneRoSubViewModelFactory(content);
        NorneRoSubViewModel model = new ViewModelProvider(this, factory).get(NorneRoSubViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model,"ViewModelProvider(\n            this,\n            viewModelFactory\n        ).get(NorneRoSubViewModel::class.java)");
        this.viewModel=model;
        binding.setLifecycleOwner(this);
        // Each use re-reads the field. If it is unset, this throws
        // UninitializedPropertyAccessException naming norneRoViewModel.
        NorneRoSubViewModel viewModel = this.viewModel;
        if (viewModel==null){
            Intrinsics.throwUninitializedPropertyAccessException("norneRoViewModel");
            throw null;
        }
        binding.setViewModel(viewModel);
        // The same argument is read a second time; it returns the string the factory received.
        String content2=fragmentArgs.getCoverageContent();
        Intrinsics.checkNotNullExpressionValue(content2,"arguments.coverageContent");
        // The raw argument string goes into the hidden coverage text view, with no lookup.
        binding.coverageText.setText(content2);
        NorneRoSubViewModel viewModel2 = this.viewModel;
        if (viewModel2==null){
            Intrinsics.throwUninitializedPropertyAccessException("norneRoViewModel");
            throw null;
        }
        // Each observer is tied to the view lifecycle owner, so recreating the view does not leave
        // earlier observers attached.
        viewModel2.networkError.observe(getViewLifecycleOwner(), new NetworkErrorObserver(binding,this));
        NorneRoSubViewModel viewModel3 = this.viewModel;
        if (viewModel3==null){
            Intrinsics.throwUninitializedPropertyAccessException("norneRoViewModel");
            throw null;
        }
        viewModel3.loading.observe(getViewLifecycleOwner(), new ProgressBarObserver(binding));
        NorneRoSubViewModel viewModel4 = this.viewModel;
        if (viewModel4==null){
            Intrinsics.throwUninitializedPropertyAccessException("norneRoViewModel");
            throw null;
        }
        viewModel4.errorDialogVisible.observe(getViewLifecycleOwner(), new SomethingWentWrongObserver(binding,this));
        NorneRoSubViewModel viewModel5 = this.viewModel;
        if (viewModel5==null){
            Intrinsics.throwUninitializedPropertyAccessException("norneRoViewModel");
            throw null;
        }
        viewModel5.categoryName.observe(getViewLifecycleOwner(), new CoverageSubtitleObserver(binding));

        NorneRoSubViewModel viewModel6 = this.viewModel;
        if (viewModel6==null){
            Intrinsics.throwUninitializedPropertyAccessException("norneRoViewModel");
            throw null;
        }
        viewModel6.coverageTitle.observe(getViewLifecycleOwner(), new CoverageTitleObserver(binding));

        NorneRoSubViewModel viewModel7 = this.viewModel;
        if (viewModel7==null){
            Intrinsics.throwUninitializedPropertyAccessException("norneRoViewModel");
            throw null;
        }
        // CoverageListObserver gets this fragment, which as CoverageSelectionListener is the
        // target for onCoverageSelected.
        viewModel7.coverages.observe(getViewLifecycleOwner(), new CoverageListObserver(this));

        binding.goBackImage.setOnClickListener(new BackClickListener(this));
        NorneRoSubViewModel viewModel8 = this.viewModel;
        if (viewModel8==null){
            Intrinsics.throwUninitializedPropertyAccessException("norneRoViewModel");
            throw null;
        }
        // Registered last; it receives the content posted by onCoverageSelected.
        viewModel8.content.observe(getViewLifecycleOwner(), new ContentNavigationObserver(this));
        return binding.getRoot();
    }

    @Override
    public void onCoverageSelected(String coverageCode){
        Intrinsics.checkNotNullParameter(coverageCode,"coverageCode");
        // Throws UninitializedPropertyAccessException if a selection arrives before onCreateView
        // has set the field.
        if (viewModel==null){
            Intrinsics.throwUninitializedPropertyAccessException("norneRoViewModel");
            throw null;
        }
        Intrinsics.checkNotNullParameter(coverageCode,"coverageCode");
        // Two lookups run in sequence: getSundhedCoverageCode converts the selected code, and
        // findContent resolves the converted code. setValue delivers the result at once, so this
        // must be called on the main thread, as LiveData requires.
        viewModel.content.setValue(new CoverageManager().findContent(new CoverageManager().getSundhedCoverageCode(coverageCode)));
    }
}
