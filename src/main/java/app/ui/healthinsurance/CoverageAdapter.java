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

/**
 * coverages must be set before the adapter is attached or asked for its count.
 */
public final class CoverageAdapter extends RecyclerView.Adapter {
    public List<Content> coverages;
    public final OnCoverageClickListener coverageClickListener;
    @Override
    public int getItemCount() {
        List<Content> list = this.coverages;
        return list.size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        List<Content> list = this.coverages;
        Content content = list.get(position);
        OnCoverageClickListener listener = this.coverageClickListener;
        TextView txtCoverageTitle = (TextView) vh.itemView.findViewById(R.id.txt_insurance_coverage_title);
        txtCoverageTitle.setText(TextHelper.INSTANCE.stripHtml(content.getFieldTitle()));
        // A new listener on every bind, so a recycled view reports the Content it now shows.
        vh.itemView.setOnClickListener( new CoverageItemClickListener(listener, content));
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_insurance_list, parent, false);
        return new CoverageViewHolder(view);
    }
    public CoverageAdapter(OnCoverageClickListener coverageClickListener) {
        super();
        this.coverageClickListener = coverageClickListener;
    }
        public static final class CoverageViewHolder extends RecyclerView.ViewHolder {
        public CoverageViewHolder(View itemView) {
            super(itemView);
        }
    }
    }
