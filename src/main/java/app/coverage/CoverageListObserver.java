/*
 * Shows each emitted list of PersonalCoverage in the fragment's recycler view. Each emission sets
 * a vertical LinearLayoutManager and attaches a freshly built CoverageAdapter with the fragment as
 * click handler, so an update replaces the adapter rather than changing the old one.
 */
package app.coverage;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dk.dalveno.sundhed.model.PersonalCoverage;
import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.nornero.main.NorneRoFragment;

import java.util.List;

public final class CoverageListObserver implements Observer<List<PersonalCoverage>> {
    public final NorneRoFragment fragment;

    public CoverageListObserver(NorneRoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final List<PersonalCoverage> contents) {
        // When getView() is null the lookup gives null and the call throws, so the view must exist before any
        // list arrives.
        View view = fragment.getView();
        ((RecyclerView) (view == null ? null : view
                .findViewById(R.id.recycler_vw_health_insurance)))
                .setLayoutManager(new LinearLayoutManager(fragment.getContext()));

        CoverageAdapter adapter = new CoverageAdapter(fragment);

        // The list is set before setAdapter, because getItemCount reads it as soon as the recycler
        // view asks for rows; a null list would throw there.
        adapter.coverages = contents;
        adapter.notifyDataSetChanged();

        View adapterView = fragment.getView();
        ((RecyclerView) (adapterView == null ? null : adapterView
                .findViewById(R.id.recycler_vw_health_insurance)))
                .setAdapter(adapter);
    }
}
