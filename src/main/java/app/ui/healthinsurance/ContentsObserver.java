/*
 * Rebuilds the health insurance coverage list each time a new list of Content arrives. The
 * fragment's RecyclerView gets a fresh linear layout manager and a new CoverageAdapter holding the
 * list. The fragment also serves as the adapter's click handler, so row taps reach it through
 * OnCoverageClickListener.
 */
package app.ui.healthinsurance;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dk.dalveno.sundhed.model.Content;
import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.healthinsurance.HealthInsuranceFragment;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ContentsObserver implements Observer<List<Content>> {
    public final HealthInsuranceFragment fragment;
    public ContentsObserver(HealthInsuranceFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onChanged(List<Content> contents) {
        View contentView = this.fragment.getView();
        ((RecyclerView) (contentView == null ? null : contentView.findViewById(R.id.recycler_vw_health_insurance))).setLayoutManager(new LinearLayoutManager(this.fragment.getContext()));
        // A new adapter per emission replaces the previous one, so the rows shown come from the
        // list delivered most recently.
        CoverageAdapter adapter = new CoverageAdapter(this.fragment);
        adapter.coverages = contents;
        adapter.notifyDataSetChanged();
        contentView = this.fragment.getView();
        ((RecyclerView) (contentView == null ? null : contentView.findViewById(R.id.recycler_vw_health_insurance))).setAdapter(adapter);
    }
    }
