/*
 * Abstract binding for the screen that lists what the insurance does not cover. Its constructor
 * takes every view in the layout but keeps only the back button and titleText as fields.
 * InsuranceBindingImpl decides which mapped slot fills each argument, and setViewModel is declared
 * for an InsuranceViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.ui.home.uncovered.InsuranceViewModel;

public abstract class InsuranceBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final TextView titleText;

    public InsuranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            Guideline guidelineVertical1, Guideline guidelineVertical2,
                            ImageView imgCrossMark1, ImageView imgCrossMark2, ImageView backButton,
                            ConstraintLayout layoutBottomGrey, ConstraintLayout layoutChronicDiseases,
                            ConstraintLayout layoutSexualityFertilityPregnancy,
                            ConstraintLayout layoutWhatIsNotCovered, ProgressBar progressBar,
                            TextView txtChronicDiseases, TextView txtChronicDiseasesSubtext,
                            TextView txtItCanBeEg, TextView txtSexualityFertilityPregnancy,
                            TextView txtSexualityFertilityPregnancySubtext, TextView txtWhatIsNotCovered,
                            TextView txtWhatIsNotCoveredTitle, TextView txtYouCanStillHelp,
                            TextView txtYouCanStillHelpText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        // backButton comes from slot 1 (img_pi_go_back), and titleText comes from the last
        // argument, which the subclass fills with slot 4.
        this.backButton = backButton;
        this.titleText = titleText;
    }

    /**
     * setVariable in the subclass forwards BR.viewModel values here.
     */
    public abstract void setViewModel(InsuranceViewModel viewModel);
}
