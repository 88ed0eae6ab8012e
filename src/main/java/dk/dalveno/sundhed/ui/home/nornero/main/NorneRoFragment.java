/*
 * Shows the personal coverage list and sends a tapped coverage code either straight to a content
 * page or on to a subpage. PersonalCoverageViewModel is obtained lazily through
 * ViewModelInitializer the first time getViewModel runs, with this fragment as its owner.
 * onCreateView binds that model and attaches observers to its LiveData fields. onCoverageClicked
 * writes to the model's content or subpageCoverageCode, and the ContentObserver and
 * CoverageContentObserver registered in onCreateView react to those new values.
 */
package dk.dalveno.sundhed.ui.home.nornero.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.coverage.BackClickListener;
import app.coverage.ContentObserver;
import app.coverage.CoverageClickHandler;
import app.coverage.CoverageContentObserver;
import app.coverage.CoverageListObserver;
import app.coverage.GoToWhatIsNotCoveredObserver;
import app.coverage.NetworkErrorObserver;
import app.coverage.PersonalCoverageViewModel;
import app.coverage.ProgressObserver;
import app.coverage.SomethingWentWrongObserver;
import app.coverage.TitleObserver;
import app.insurance.CoverageManager;
import app.main.AppUtils;
import app.ui.binding.BaseHealthInsuranceBinding;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.PersonalCoverage;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.Objects;
import timber.log.Timber;
import kotlin.text.StringsKt;

public final class NorneRoFragment extends Fragment implements CoverageClickHandler {
    /**
     * Wraps the model so that ViewModelInitializer runs on the first getValue call, not in the
     * constructor.
     */
    public final Lazy viewModelLazy;


    /**
     * Only the lazy holder is built here; the ViewModelProvider call is put off until getViewModel
     * is first used.
     */
    public NorneRoFragment() {
        SundhedApplication.Companion.getInstance();
        this.viewModelLazy=AppUtils.lazy(new ViewModelInitializer());
    }

    public final PersonalCoverageViewModel getViewModel() {
        return (PersonalCoverageViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        BaseHealthInsuranceBinding binding = DataBindingUtil.inflate(inflater,dk.dalveno.sundhed.sund.R.layout.fragment_personal_insurance, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(getViewModel());
        // Every getViewModel call reads the same lazy holder. All observers are tied to the view
        // lifecycle owner, so they stop when the view is destroyed.
        getViewModel().noConnection.observe(getViewLifecycleOwner(), new NetworkErrorObserver(binding,this));
        getViewModel().loading.observe(getViewLifecycleOwner(), new ProgressObserver(binding));
        getViewModel().isReady.observe(getViewLifecycleOwner(), new SomethingWentWrongObserver(binding,this));
        getViewModel().title.observe(getViewLifecycleOwner(), new TitleObserver(binding));
        getViewModel().coverages.observe(getViewLifecycleOwner(), new CoverageListObserver(this));
        binding.goBackImage.setOnClickListener(new BackClickListener(this));
        getViewModel().unavailable.observe(getViewLifecycleOwner(), new GoToWhatIsNotCoveredObserver(this));
        getViewModel().subpageCoverageCode.observe(getViewLifecycleOwner(), new CoverageContentObserver(this));
        getViewModel().content.observe(getViewLifecycleOwner(), new ContentObserver(this));
        return binding.getRoot();
    }

    @Override
    public void onCoverageClicked(String content) {
        Intrinsics.checkNotNullParameter(content,"content");
        PersonalCoverageViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(content, "coverageCode");
        if (StringsKt.contains(content, "SDPH", false)) {
            // Example: a code such as "XSDPH1" contains "SDPH", so it is converted by
            // getSundhedCoverageCode and the content is posted without looking at any list.
            String sundhedCode = new CoverageManager().getSundhedCoverageCode(content);
            viewModel.content.setValue(new CoverageManager().findContent(sundhedCode));
            Timber.d(Intrinsics.stringPlus("SPDH : Sundhed coverage code ", sundhedCode));
        } else {
            CoverageManager coverageManager = new CoverageManager();
            Intrinsics.checkNotNullParameter(content, "mainCoverageCode");
            // Pick the coverage list that matches the code prefix
            List<PersonalCoverage> list;
            // The tests run in order: "SDPV" gives accident, then "SDKB" or "SDPI" gives illness,
            // then "ULTN" or "ULTY" gives dental. A code containing both "SDPV" and "SDKB"
            // therefore gets the accident list.
            if (StringsKt.contains(content, "SDPV", false)) {
                list = coverageManager.getAccidentCoverages();
            } else if (!StringsKt.contains(content, "SDKB", false) && !StringsKt.contains(content, "SDPI", false)) {
                if (!StringsKt.contains(content, "ULTN", false) && !StringsKt.contains(content, "ULTY", false)) {
                    // If no marker matches, the list is null and the method ends without posting
                    // anything to the model.
                    list = null;
                } else {
                    list = coverageManager.getDentalCoverages();
                }
            } else {
                list = coverageManager.getIllnessCoverages();
            }
            Timber.d(Intrinsics.stringPlus("Coverage code ", list));
            // An empty list also posts nothing, so the tap leaves the screen unchanged.
            if (list != null && !list.isEmpty()) {
                if (list.size() > 1) {
                    // With several coverages the clicked code itself is posted to subpageCoverageCode,
                    // where CoverageContentObserver picks it up.
                    viewModel.subpageCoverageCode.setValue(content);
                } else {
                    // With exactly one coverage, the lookup uses that entry's own coverage code
                    // rather than the tapped code. It goes through getSundhedCoverageCode and then
                    // findContent, and the result is written to content.
                    String sundhedCode = new CoverageManager().getSundhedCoverageCode(list.get(0).getCoverageCode());
                    Timber.d(Intrinsics.stringPlus("SPDH : Sundhed coverage code ", sundhedCode));
                    viewModel.content.setValue(new CoverageManager().findContent(sundhedCode));
                }
            }
        }
    }

    /**
     * A zero-arity Kotlin Lambda usable as a Function0. As an inner class it can pass
     * NorneRoFragment.this, so the model is scoped to this fragment.
     */
    private final class ViewModelInitializer extends Lambda implements Function0 {
        ViewModelInitializer() {
            super(0);
        }

        @Override
        public PersonalCoverageViewModel invoke() {
            // Uses the default factory, so PersonalCoverageViewModel is created without
            // constructor arguments.
            PersonalCoverageViewModel model = new ViewModelProvider(NorneRoFragment.this).get(PersonalCoverageViewModel.class);
            Intrinsics.checkNotNullExpressionValue(model,"ViewModelProvider(this).get(NorneRoViewModel::class.java)");
            return model;
        }
    }
}
