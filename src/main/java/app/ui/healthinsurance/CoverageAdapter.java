/*
 * Adapts a list of Content to rows of the health insurance list. Each row inflates
 * item_health_insurance_list, shows the item's field title with HTML stripped, and passes a tap to
 * the OnCoverageClickListener given at construction. The list is assigned from outside through the
 * coverages field.
 */
package app.ui.healthinsurance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.TextHelper;

import dk.dalveno.sundhed.model.Content;
import dk.dalveno.sundhed.sund.R;

import java.util.List;

public final class CoverageAdapter extends RecyclerView.Adapter {
    /**
     * Must be set before the adapter is attached, since getItemCount calls size() on it; whoever
     * replaces it notifies the adapter afterwards.
     */
    public List<Content> coverages;
    public final OnCoverageClickListener coverageClickListener;
    @Override
    public int getItemCount() {
        return this.coverages.size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Content content = this.coverages.get(position);
        TextView txtCoverageTitle = holder.itemView.findViewById(R.id.txt_insurance_coverage_title);
        txtCoverageTitle.setText(TextHelper.INSTANCE.stripHtml(content.getFieldTitle()));
        // A listener bound to this position's content is set on every bind, so a recycled row
        // reports the item it now shows rather than the one it showed before.
        holder.itemView.setOnClickListener( new CoverageItemClickListener(this.coverageClickListener, content));
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_insurance_list, parent, false);
        return new CoverageViewHolder(view);
    }
    public CoverageAdapter(OnCoverageClickListener coverageClickListener) {
        super();
        this.coverageClickListener = coverageClickListener;
    }
        /**
         * Plain holder; the title view is looked up by id on each bind instead of being cached
         * here.
         */
        public static final class CoverageViewHolder extends RecyclerView.ViewHolder {
        public CoverageViewHolder(View itemView) {
            super(itemView);
        }
    }
    }
