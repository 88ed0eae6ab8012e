/*
 * RecyclerView adapter that shows one row per PersonalCoverage, titled with its name stripped of
 * HTML, and sends a row click with that coverage's code to the CoverageClickHandler it was given.
 * CoverageListObserver fills coverages, notifies, and attaches the adapter, passing the fragment
 * as handler.
 */
package app.coverage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.TextHelper;

import dk.dalveno.sundhed.model.PersonalCoverage;
import dk.dalveno.sundhed.sund.R;

import java.util.List;

public final class CoverageAdapter extends RecyclerView.Adapter {
    /**
     * Must be set before the adapter is attached; getItemCount reads its size with no null check.
     */
    public List<PersonalCoverage> coverages;
    public final CoverageClickHandler coverageClickListener;

    public static final class CoverageViewHolder extends RecyclerView.ViewHolder {
        public CoverageViewHolder(View itemView) {
            super(itemView);
        }
    }

    public CoverageAdapter(CoverageClickHandler coverageClickListener) {
        this.coverageClickListener = coverageClickListener;
    }

    @Override
    public int getItemCount() {
        return this.coverages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CoverageViewHolder holder = (CoverageViewHolder) viewHolder;

        String coverageName = this.coverages.get(position).getCoverageName();
        String coverageCode = this.coverages.get(position).getCoverageCode();
        ((TextView) holder.itemView.findViewById(R.id.txt_insurance_coverage_title))
                .setText(TextHelper.INSTANCE.stripHtml(coverageName));
        // A new listener is set on every bind, so a recycled row reports the code of the coverage
        // it now shows, not its earlier one.
        holder.itemView.setOnClickListener(new CoverageClickListener(coverageClickListener, coverageCode));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_health_insurance_list, parent, false);

        return new CoverageViewHolder(view);
    }
}
