/*
 * Binds a list of PersonalCoverage to rows in a RecyclerView. Each row shows the coverage name
 * with HTML stripped, and a tap reports the row's coverage code to the CoverageSelectionListener
 * given at construction. The coverages field must be assigned before the RecyclerView asks for the
 * item count, because every read of an unset list throws UninitializedPropertyAccessException.
 */
package app.insurance.coverage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.TextHelper;

import dk.dalveno.sundhed.model.PersonalCoverage;
import dk.dalveno.sundhed.sund.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CoverageAdapter extends RecyclerView.Adapter<CoverageAdapter.CoverageViewHolder> {
    /**
     * The caller assigns this directly and then notifies the adapter; it is null until then.
     */
    public List<PersonalCoverage> coverages;
    public final CoverageSelectionListener coverageClickListener;

    public CoverageAdapter(final CoverageSelectionListener coverageClickListener) {
        this.coverageClickListener = coverageClickListener;
    }

    @Override
    public int getItemCount() {
        final List<PersonalCoverage> coverages = this.coverages;
        if (coverages != null) {
            return coverages.size();
        }
        Intrinsics.throwUninitializedPropertyAccessException("coverages");
        throw null;
    }

    @Override
    public void onBindViewHolder(CoverageViewHolder holder, int position) {
        final String content;
        final String coverageCode;
        List<PersonalCoverage> coverages = this.coverages;
        if (coverages == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coverages");
            throw null;
        }
        // The name and the code come from the same position, so a row's title always matches the
        // code it reports.
        content = coverages.get(position).getCoverageName();
        List<PersonalCoverage> coverages1 = this.coverages;
        if (coverages1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coverages");
            throw null;
        }
        coverageCode = coverages1.get(position).getCoverageCode();
        ((TextView) holder.itemView.findViewById(R.id.txt_insurance_coverage_title)).setText(TextHelper.INSTANCE.stripHtml(content));
        // A new listener is set on every bind, so a recycled row view reports the code of the row
        // it now shows, not the one it showed before.
        holder.itemView.setOnClickListener(new CoverageItemClickListener(coverageClickListener, coverageCode));
    }

    @Override
    public CoverageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_insurance_list, parent, false);
        return new CoverageAdapter.CoverageViewHolder(view);
    }

    public static final class CoverageViewHolder extends RecyclerView.ViewHolder {
        public CoverageViewHolder(final View itemView) {
            super(itemView);
        }

    }
}
