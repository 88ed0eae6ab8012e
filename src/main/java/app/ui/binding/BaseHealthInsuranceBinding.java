/*
 * Holds selected views of a layout bound to a PersonalCoverageViewModel as public final fields,
 * filled once from the constructor arguments a subclass supplies, and leaves assigning the model
 * to the abstract setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.coverage.PersonalCoverageViewModel;

public abstract class BaseHealthInsuranceBinding extends ViewDataBinding {
    public final ImageView goBackImage;
    public final ConstraintLayout topContainer;
    public final ConstraintLayout parentContainer;

    public final ProgressBar progressBar;



    public final TextView titleView;

    public final TextView subtitleView;

    /**
     * Null until setViewModel assigns it; HealthInsuranceBinding checks for null before each use.
     */
    public PersonalCoverageViewModel viewModel;

    /**
     * Assignments follow argument position: titleView takes titleView rather than titleTextView,
     * and subtitleView takes subtitle rather than subtitle2, while topContainer and
     * parentContainer take the arguments of the same names.
     */
    public BaseHealthInsuranceBinding(Object bindingComponent, View root, int localFieldCount, ImageView goBackImage, ConstraintLayout topContainer,
                                      LinearLayout parentLayout, ConstraintLayout parentContainer,
                                      ProgressBar progressBar, RecyclerView recyclerView, TextView titleView,
                                      TextView titleTextView, TextView subtitle, TextView subtitle2,
                                      TextView whoIsCluded, TextView encounteredText) {
        super(bindingComponent, root, localFieldCount);

        this.goBackImage = goBackImage;
        this.topContainer =  topContainer;
        this.parentContainer = parentContainer;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView =  subtitle;
    }

    public abstract void setViewModel(PersonalCoverageViewModel theViewModel);
}
