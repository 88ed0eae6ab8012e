/*
 * Rebuilds the coverage list each time the view model emits. On every emission it creates a new
 * LinearLayoutManager and a new CoverageAdapter for the fragment's recycler view, replacing the
 * ones set before.
 */
package app.insurance.coverage;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dk.dalveno.sundhed.model.PersonalCoverage;
import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.nornero.subpage.NorneRoSubFragment;

import androidx.lifecycle.Observer;

import java.util.List;

public final class CoverageListObserver implements Observer<List<PersonalCoverage>> {
    public final NorneRoSubFragment fragment;

    public CoverageListObserver(final NorneRoSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final List<PersonalCoverage> contents) {
        final View view = fragment.getView();
        // If getView() is null, the lookup yields null and setLayoutManager throws NullPointerException.
        // The same holds for setAdapter below.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getContext());

        ((RecyclerView) (view == null ? null : view.findViewById(R.id.recycler_vw_pi_subcoverges_insurance))).setLayoutManager(linearLayoutManager);
        // The fragment itself is the selection listener, so a tapped row's code reaches the
        // fragment's onCoverageSelected.
        final CoverageAdapter coverageAdapter = new CoverageAdapter(fragment);
        // The list must be assigned before the adapter is attached, since getItemCount throws
        // while coverages is unset.
        coverageAdapter.coverages = contents;
        coverageAdapter.notifyDataSetChanged();
        final View adapterView = fragment.getView();
        ((RecyclerView) (adapterView != null ? adapterView.findViewById(R.id.recycler_vw_pi_subcoverges_insurance) : null)).setAdapter(coverageAdapter);
    }
}
