/*
 * Abstract base for the home screen binding. It declares fifteen views as fields, the viewModel
 * slot, and the setter that a subclass implements. The constructor takes thirty-five views in a
 * fixed order and stores only those fifteen. The guidelines, separators and hotline and coverage
 * texts are accepted only so the argument list lines up with the subclass's slot-by-slot casts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.home.observers.HomeViewModel;

public abstract class HomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBgMessageCounter;
    /**
     * imgFirst to imgFourth, layoutOne to layoutFour and textOne are the nine views that
     * HomeBindingImpl gives click listeners. The other stored views are exposed as fields but are
     * not bound there.
     */
    @NonNull
    public final ImageView imgFirst;
    @NonNull
    public final ImageView imgSecond;
    @NonNull
    public final ImageView imgThird;
    @NonNull
    public final ImageView imgFourth;
    @NonNull
    public final ConstraintLayout layoutBanner;
    @NonNull
    public final ConstraintLayout layoutBookAppointment;
    @NonNull
    public final ConstraintLayout layoutOne;
    @NonNull
    public final ConstraintLayout layoutTwo;
    @NonNull
    public final ConstraintLayout layoutThree;
    @NonNull
    public final ConstraintLayout layoutFour;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textMeditationMsg;
    @NonNull
    public final TextView textMessageCounter;
    @NonNull
    public final TextView textUserGreetings;
    /**
     * Not final and not set here. The subclass writes it in setViewModel, and its click handler
     * reads it afresh on every click, so it is null until a model is set.
     */
    public HomeViewModel viewModel;

    /**
     * Subclasses pass the views strictly in this order. Note that imgFourth comes after
     * imgIxmeRexLine, and textOne comes after layoutWhiteCard.
     */
    public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          Guideline vertical1, Guideline vertical2, Guideline vertical3,
                          ImageView imgBgMessageCounter, ImageView imgFirst, ImageView imgSecond,
                          ImageView imgThird, ImageView imgNeedForTreatment, ImageView imgSafeMedicalHotline,
                          ImageView imgSeeHowUrCovered, ImageView imgSeperatorLine1, ImageView imgSeperatorLine2,
                          ImageView imgSeperatorLine3, ImageView imgIxmeRexLine, ImageView imgFourth,
                          ConstraintLayout layoutBanner, ConstraintLayout layoutBookAppointment,
                          ConstraintLayout layoutOne, ConstraintLayout layoutTwo,
                          ConstraintLayout layoutThree, ConstraintLayout layoutFour, ConstraintLayout layoutTop,
                          ConstraintLayout layoutWhiteCard, TextView textOne,
                          TextView txtBookAppointmentTitle, TextView textMeditationMsg,
                          TextView textMessageCounter, TextView txtNeedForTreatment,
                          TextView txtParorendeHotlineSubtext, TextView txtParorendeHotlineText,
                          TextView txtSafeMedicalHotlineSubtext, TextView txtSafeMedicalHotlineText,
                          TextView txtSeeHowUrCoveredSubtext, TextView txtSeeHowUrCoveredText,
                          TextView textUserGreetings) {
        // Only fifteen of the thirty-five view parameters are kept; the others are dropped after
        // this call. A view needed later must get a field and an assignment here.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBgMessageCounter = imgBgMessageCounter;
        this.imgFirst = imgFirst;
        this.imgSecond = imgSecond;
        this.imgThird = imgThird;
        this.imgFourth = imgFourth;
        this.layoutBanner = layoutBanner;
        this.layoutBookAppointment = layoutBookAppointment;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.textOne = textOne;
        this.textMeditationMsg = textMeditationMsg;
        this.textMessageCounter = textMessageCounter;
        this.textUserGreetings = textUserGreetings;
    }

    /**
     * HomeBindingImpl stores the model in viewModel; null is accepted and makes every click
     * handler do nothing.
     */
    public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
