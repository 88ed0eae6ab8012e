/*
 * When an examples list arrives, gives the fragment's recycler_vw_stress_stop a vertical
 * LinearLayoutManager and a new ExamplesAdapter that holds that list. Each change builds a fresh
 * adapter rather than updating the current one.
 */
package app.ixmerex.ui;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dk.dalveno.sundhed.model.ExampleContent;
import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.stressstopline.IxmeRexLineFragment;

import java.util.List;

/**
 * Observe when [ExampleContent] is available.
 */
public final class ExamplesObserver implements Observer {

    public final IxmeRexLineFragment fragment;

    @Override
    public final void onChanged(Object o) {
        IxmeRexLineFragment fragment = this.fragment;
        List<ExampleContent> examples = (List<ExampleContent>) o;
        // If the fragment has no view, the ternary yields null and the chained call throws a
        // NullPointerException, so this must run only while the view exists.
        View view = fragment.getView();
        ((RecyclerView) (view == null ? null : view.findViewById(R.id.recycler_vw_stress_stop)))
                .setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        ExamplesAdapter adapter = new ExamplesAdapter();
        // A null list is accepted here but throws later, when the RecyclerView calls getItemCount.
        adapter.examples = examples;
        // The adapter is not attached yet, so this call has no visible effect; the setAdapter call
        // below is what shows the rows.
        adapter.notifyDataSetChanged();
        View view1 = fragment.getView();
        ((RecyclerView) (view1 != null ? view1.findViewById(R.id.recycler_vw_stress_stop) : null)).setAdapter(adapter);
    }

    /**
     * @param fragment {@link IxmeRexLineFragment}
     */
    public ExamplesObserver(IxmeRexLineFragment fragment) {
        this.fragment = fragment;
    }
}
