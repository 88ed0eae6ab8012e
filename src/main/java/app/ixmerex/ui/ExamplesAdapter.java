/*
 * Shows a list of ExampleContent items in a RecyclerView, one inflated item_stress_stop_list row
 * per entry, with the row's txt_view set to the item's main field. The examples list must be
 * assigned before the adapter is attached, because getItemCount reads it directly.
 */
package app.ixmerex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dk.dalveno.sundhed.model.ExampleContent;
import dk.dalveno.sundhed.sund.R;

import java.util.List;

public final class ExamplesAdapter extends RecyclerView.Adapter {

    public List<ExampleContent> examples;

    @Override
    public int getItemCount() {
        List<ExampleContent> examples = this.examples;
        // A null examples list throws here, and an empty list shows no rows.
        return examples.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List<ExampleContent> examples = this.examples;
        ExampleContent content = examples.get(position);
        ((TextView) holder.itemView.findViewById(R.id.txt_view)).setText(content.getFieldMain());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_stress_stop_list, parent, false);
        // The holder caches no child views, so onBindViewHolder looks up txt_view again on every
        // bind.
        return new ViewHolder(view);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
