/*
 * Abstract base binding for an insurance selection screen. Its constructor receives the screen's
 * nine views but keeps only three as fields: the back image, the list and the title text. The
 * other six are accepted so the argument list matches what a subclass passes. Setting a
 * SelectionViewModel is left to the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.insurance.selection.SelectionViewModel;

public abstract class HealthInsuranceSelectionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgGoBack;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;

    /**
     * Views arrive in this fixed order from the subclass's casts of its binding slots. Reordering
     * the parameters changes which view lands in each field, and a view of another type then fails
     * its cast. titleText comes after txtInsuranceCoverage, not next to imgGoBack.
     */
    public HealthInsuranceSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              ImageView imgGoBack, ConstraintLayout layoutCoverages,
                                              LinearLayout layoutParent, ConstraintLayout layoutTop,
                                              ProgressBar progressBar, RecyclerView recyclerView,
                                              TextView txtInsuranceCoverage, TextView titleText,
                                              TextView txtWhoIsCoveredSubtext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgGoBack = imgGoBack;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable SelectionViewModel viewModel);
}
