/*
 * Binds each emitted list of example contents to the recycler view on the details screen. On every
 * change it finds the recycler view in the fragment's current view, gives it a vertical linear
 * layout manager, and sets a new adapter that holds the new list. Nothing carries over from one
 * emission to the next, so the list always shows the latest emission.
 */
package nornero.viewmodel;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.healthinsurance.details.ExampleContentAdapter;

import dk.dalveno.sundhed.model.ExampleContent;
import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.nornero.details.NorneRoDetailsFragment;

import java.util.List;

/**
 * Fills the examples list of the personal coverage details screen on each emission.
 */
public final class NorneRoListObserver implements Observer<List<ExampleContent>> {

    public final NorneRoDetailsFragment fragment;

    public NorneRoListObserver(NorneRoDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<ExampleContent> examples) {
        // The view is looked up at emission time instead of being kept in a field, so each
        // emission uses the fragment's current view.
        View view = fragment.getView();
        RecyclerView recyclerView = view == null ? null : (RecyclerView) view.findViewById(R.id.recycler_vw_insurance_details);
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        // Each emission replaces the old adapter with a new one rather than changing the old
        // adapter's data, so no notify call is needed.
        ExampleContentAdapter adapter = new ExampleContentAdapter();
        adapter.exampleContents = examples;
        recyclerView.setAdapter(adapter);
    }
}
