/*
 * Declares the binding base for the not-covered layout. It receives all of that layout's mapped
 * views from NotCoveredBinding but exposes only the back button and one text view, and it leaves
 * setViewModel to subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.home.uncovered.NotCoveredModel;

public abstract class NotCoveredBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.TextView txtYouCanStillHelpText;

    /**
     * Takes 19 views in a fixed order and keeps two: imgGoBack is exposed as backButton and
     * youCanStillHelpText as txtYouCanStillHelpText. The other 17, guidelines and cross marks
     * included, are not stored, so callers can reach them only through the view tree.
     */
    public NotCoveredBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guidelineVertical1
        , androidx.constraintlayout.widget.Guideline guidelineVertical2
        , android.widget.ImageView imgCrossMark1
        , android.widget.ImageView imgCrossMark2
        , android.widget.ImageView imgGoBack
        , androidx.constraintlayout.widget.ConstraintLayout layoutBottomGrey
        , androidx.constraintlayout.widget.ConstraintLayout layoutChronicDiseases
        , androidx.constraintlayout.widget.ConstraintLayout layoutSexualityFertilityPregnancy
        , androidx.constraintlayout.widget.ConstraintLayout layoutWhatIsNotCovered
        , android.widget.ProgressBar progressBar
        , android.widget.TextView txtChronicDiseases
        , android.widget.TextView txtChronicDiseasesSubtext
        , android.widget.TextView txtItCanBeEg
        , android.widget.TextView txtSexualityFertilityPregnancy
        , android.widget.TextView txtSexualityFertilityPregnancySubtext
        , android.widget.TextView txtWhatIsNotCovered
        , android.widget.TextView txtWhatIsNotCoveredTitle
        , android.widget.TextView youCanStillHelp
        , android.widget.TextView youCanStillHelpText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = imgGoBack;
        this.txtYouCanStillHelpText = youCanStillHelpText;
    }

    /**
     * Subclasses get the model from setVariable when the id is BR.viewModel.
     */
    public abstract void setViewModel(@Nullable NotCoveredModel viewModel);
}
