/*
 * Fills the hotline screen's recycler view whenever the view model publishes a new examples list,
 * building a fresh layout manager and adapter on each change.
 */
package app.ui.hotline;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ixmerex.ui.ExamplesAdapter;

import dk.dalveno.sundhed.model.ExampleContent;
import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.medicalhotline.MedicalHotlineFragment;

import java.util.List;

public final class ExamplesObserver implements Observer {
    public final MedicalHotlineFragment fragment;

    public ExamplesObserver(MedicalHotlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object o) {
        List<ExampleContent> examples = (List<ExampleContent>) o;
        // Expects fragment.getView() to be non-null and to hold recycler_vw_hotline whenever a list
        // arrives.
        View view = fragment.getView();
        ((RecyclerView) (view == null ? null : view.findViewById(R.id.recycler_vw_hotline)))
                .setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        // A new adapter per emission replaces whatever adapter the recycler view held, so no state
        // carries over between lists. The list is assigned before setAdapter, so the view reads it
        // when it lays out.
        ExamplesAdapter exampleAdapter = new ExamplesAdapter();
        exampleAdapter.examples = examples;
        exampleAdapter.notifyDataSetChanged();
        View view1 = fragment.getView();
        ((RecyclerView) (view1 != null ? view1.findViewById(R.id.recycler_vw_hotline) : null)).setAdapter(exampleAdapter);
    }
}
