/*
 * Abstract base binding for the insurance details screen. It keeps seven of the fifteen views its
 * constructor receives, plus a nullable HealthInsuranceDetailsViewModel that the subclass sets and
 * reads. Several fields are named for their role rather than after their parameter, so the
 * constructor body fixes which view each name holds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.healthinsurance.details.HealthInsuranceDetailsViewModel;

public abstract class InsuranceDetailsBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView imgGoBack;
    @NonNull
    public final ConstraintLayout layoutCoverage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView coverageText;
    @NonNull
    public final TextView footerText;

    /**
     * Public and nullable; the subclass's text bindings and click handler both read it and treat
     * null as no data.
     */
    @Nullable
    public HealthInsuranceDetailsViewModel viewModel;

    public InsuranceDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView imgGoBack, ImageView imgStartTreatment,
                                       ConstraintLayout layoutBottomGrey, ConstraintLayout layoutInsuranceDetails,
                                       ConstraintLayout layoutCoverage, ProgressBar progressBar,
                                       RecyclerView recyclerView, TextView txtBeforeUReportUrInjury,
                                       TextView txtDetailDescriptionHeader,TextView txtDetailSubHeader,
                                       TextView txtImportantToKnow,TextView txtInsurancePurpose,
                                       TextView txtInsuranceTitle,TextView txtStartTreatment,
                                       TextView txtWhatCoversUrInsurance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgGoBack = imgGoBack;
        this.layoutCoverage = layoutCoverage;
        // Field names differ from parameter names. titleText takes txtDetailDescriptionHeader,
        // subtitleText takes txtDetailSubHeader, bodyText takes txtInsurancePurpose, coverageText
        // takes txtInsuranceTitle and footerText takes txtStartTreatment. Subclasses pass views in
        // parameter order, not field order.
        this.titleText = txtDetailDescriptionHeader;
        this.subtitleText = txtDetailSubHeader;
        this.bodyText = txtInsurancePurpose;
        this.coverageText = txtInsuranceTitle;
        this.footerText = txtStartTreatment;
    }

    public abstract void setViewModel(@Nullable HealthInsuranceDetailsViewModel viewModel);
}
