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

import g.l.e_2;
import g.p.a0;
import g.p.b0;
import g.p.c0;

import shared.util.text.helper.AesDecryptor;

import java.util.HashMap;
import java.util.Objects;

/**
 * Details screen for one coverage. Its view model is built from the Content passed in its
 * navigation arguments.
 */
public final class HealthInsuranceDetailsFragment extends Fragment {
    public static final int ZERO_VALUE = (0);
    public Content content;
    public final SundhedApplication app = SundhedApplication.companion.getInstance();

    public HealthInsuranceDetailsFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        InsuranceDetailsBinding2 dataBinding = (InsuranceDetailsBinding2) e_2.b(inflater, R.layout.fragment_health_insurance_details, container, false);
        Bundle bundle = getArguments();
        // This throws NullPointerException if the fragment was created without arguments, for
        // example when it is not reached through the coverage click action.
        Objects.requireNonNull(bundle);
        HealthInsuranceDetailsFragmentArgs arguments = HealthInsuranceDetailsFragmentArgs.fromBundle(bundle);
        Content coverageContent = arguments.getCoverageContent();
        // The content must be stored before the factory is built, because the factory takes this
        // field.
        content = coverageContent;

        HealthInsuranceDetailsViewModelFactory factory =
                new HealthInsuranceDetailsViewModelFactory(this.content);
        c0 store = getViewModelStore();
        Class<HealthInsuranceDetailsViewModel> modelClass;
        modelClass=HealthInsuranceDetailsViewModel.class;

        String name;
        name = HealthInsuranceDetailsViewModel.class.getCanonicalName();
        // getCanonicalName is null only for local and anonymous classes, and such a class could
        // not produce a stable store key.
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is built from the fixed prefix and the canonical name. The same class always
        // lands in the same slot of this fragment's store.
        String key = AesDecryptor.buildKey("androidx.lifecycle.ViewModelProvider.DefaultKey:", name);
        // Reuse the view model stored under this key, or create one with the factory and store it
        a0 model = store.a.get(key);
        // A stored model of the right class is reused and the factory is not asked to create one.
        // A reused model therefore keeps the content it was first created with, even if the
        // arguments now differ.
        if (modelClass.isInstance(model)) {
            if ((Object) factory instanceof b0.e_2) {
                ((b0.e_2) (Object) factory).b(model);
            }
        } else {
            // The factory's key-aware c method is used when the factory is a b0.c; otherwise its
            // plain a method is used.
            model =   ((Object) factory instanceof b0.c)  ? ((b0.c) (Object) factory).c(key,  HealthInsuranceDetailsViewModel.class): factory.a(HealthInsuranceDetailsViewModel.class);
            a0 previousViewModel = store.a.put(key, model);
            // If put replaced an existing entry, that model has a() called on it before it is
            // dropped.
            if (previousViewModel != null) {
                previousViewModel.a();
            }
        }

        HealthInsuranceDetailsViewModel viewModel = (HealthInsuranceDetailsViewModel) model;
        dataBinding.n(this);
        dataBinding.setViewModel(viewModel);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("link_anchor_or_label", "coverage detail screen");
        TealiumTracker.instance.trackScreen("coverage detail screen", params);
        viewModel.title.e(getViewLifecycleOwner(), new InsuranceTitleObserver(dataBinding));
        viewModel.exampleContents.e(getViewLifecycleOwner(), new ExampleContentsObserver(this));
        viewModel.hotlineCode.e(getViewLifecycleOwner(), new HotlineVisibilityObserver(dataBinding, this));
        dataBinding.imgGoBack.setOnClickListener(new NavigateBackClickListener(this));
        viewModel.gotoWeb.e(getViewLifecycleOwner(), new WebNavigationObserver(viewModel, this));
        viewModel.gotoConsent.e(getViewLifecycleOwner(), new ConsentNavigationObserver(this, viewModel));
        return dataBinding.k;
    }
}
