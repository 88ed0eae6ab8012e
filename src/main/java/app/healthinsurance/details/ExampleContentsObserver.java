/*
 * Each time the example list changes, builds a new adapter around the new list and installs it on
 * the fragment's recycler view, along with a new vertical LinearLayoutManager. Both lookups go
 * through the fragment's current view. The observer therefore needs to fire only while that view
 * exists, or the cast result is null.
 */
package app.healthinsurance.details;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dk.dalveno.sundhed.model.ExampleContent;
import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.healthinsurancedetails.HealthInsuranceDetailsFragment;

import java.util.List;

public final class ExampleContentsObserver implements Observer<List<ExampleContent>> {

    public final HealthInsuranceDetailsFragment fragment;

    public  ExampleContentsObserver(HealthInsuranceDetailsFragment healthInsuranceDetailsFragment) {
        this.fragment = healthInsuranceDetailsFragment;
    }

    @Override
    public final void onChanged(List<ExampleContent> exampleContents) {
        View view = fragment.getView();
        ((RecyclerView) (view == null ? null : view.findViewById(R.id.recycler_vw_insurance_details))).setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        ExampleContentAdapter exampleContentAdapter = new ExampleContentAdapter();
        exampleContentAdapter.exampleContents = exampleContents;
        // The adapter is not attached yet, so no observer receives this notification. It is the
        // setAdapter call below that makes the new list draw.
        exampleContentAdapter.notifyDataSetChanged();

        View adapterView = fragment.getView();
        ((RecyclerView) (adapterView != null ? adapterView.findViewById(R.id.recycler_vw_insurance_details) : null)).setAdapter(exampleContentAdapter);
    }

}
