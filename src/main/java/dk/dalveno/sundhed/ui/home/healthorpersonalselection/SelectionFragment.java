/*
 * Lets the user choose between health insurance and personal insurance. onCreateView fills a
 * RecyclerView with two localized labels through a ContentAdapter, which gets this fragment as its
 * ContentClickListener. onContentClick receives a row's string and compares it with the health
 * insurance label to choose one of two navigation actions. The SelectionViewModel is only handed
 * to the binding.
 */
package dk.dalveno.sundhed.ui.home.healthorpersonalselection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.main.AppUtils;
import app.ui.binding.HealthInsuranceSelectionBinding;
import app.ui.insurance.selection.ContentAdapter;
import app.ui.insurance.selection.ContentAdapter.ContentClickListener;
import app.ui.insurance.selection.SelectionBackClickListener;
import app.ui.insurance.selection.SelectionViewModel;

import dk.dalveno.sundhed.sund.R;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class SelectionFragment extends Fragment implements ContentClickListener {
    /**
     * Wraps the initializer below; onCreateView casts its value to SelectionViewModel.
     */
    public final Lazy viewModelLazy;

    public SelectionFragment() {
        // Returns the SelectionViewModel from a provider scoped to this fragment, so every request
        // during its life yields the same instance.
        final class SelectionViewModelInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ViewModelProvider provider = new ViewModelProvider(SelectionFragment.this);
                return provider.get(SelectionViewModel.class);
            }

            public SelectionViewModelInitializer() {
                // Arity 0 matches Function0's no-argument invoke.
                super(0);
            }
        }

        viewModelLazy = AppUtils.lazy(new SelectionViewModelInitializer());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        HealthInsuranceSelectionBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_selection, container, false);
        dataBinding.setLifecycleOwner(this);
        dataBinding.setViewModel((SelectionViewModel) viewModelLazy.getValue());
        // A vertical linear list, one row per label.
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        ContentAdapter adapter = new ContentAdapter(this);
        // The insertion order is the row order, with health insurance first and personal insurance
        // second. onContentClick reads the same health insurance resource, so the row text and the
        // comparison match in every locale.
        ArrayList<String> contents = new ArrayList<String>();
        contents.add(getString(R.string.sundhedforsikring_txt));
        contents.add(getString(R.string.personforsikring_txt));
        // The list is set on the adapter's field before setAdapter, so the first layout pass
        // already sees both rows.
        adapter.contents = contents;
        dataBinding.recyclerView.setAdapter(adapter);
        // Fixed text, not taken from a string resource.
        dataBinding.titleText.setText("Dine forsikringer");
        dataBinding.imgGoBack.setOnClickListener(new SelectionBackClickListener(this));
        return dataBinding.getRoot();
    }

    @Override
    public void onContentClick(final String content) {
        String healthInsuranceLabel = getString(R.string.sundhedforsikring_txt);
        // Exact text match against the current label; anything else takes the else branch. For
        // example, a click on the second row passes the personforsikring_txt text, which does not
        // match, so the norneRoFragment action runs.
        if (content.contentEquals(healthInsuranceLabel)) {
            // Navigates with an empty argument Bundle and no NavOptions.
            NavHostFragment.findNavController(this).navigate(R.id.action_navigation_selection_to_healthInsuranceFragment, new Bundle(), null);
        } else {
            NavHostFragment.findNavController(this).navigate(R.id.action_navigation_selection_to_norneRoFragment, new Bundle(), null);
        }

    }
}
