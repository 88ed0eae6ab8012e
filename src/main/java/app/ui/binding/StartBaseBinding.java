/*
 * Keeps the start screen's button and view model for the subclass and other code. The subclass
 * passes every view it found, and the constructor stores only startButton; mViewModel is filled
 * later by setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.ui.login.StartViewModel;

public abstract class StartBaseBinding extends ViewDataBinding {
    /**
     * The subclass's click handling reads this when a tap happens, so it is null until
     * setViewModel runs.
     */
    public StartViewModel mViewModel;
    public final Button startButton;

    public StartBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button startButton
        , Guideline guidelineVertical
        , ImageView imgCoverCheck
        , ImageView imgStartTreatment
        , ImageView imgTelemedicine
        , ImageView imgTrygBatch
        , ConstraintLayout startOptions
        , TextView txtCoverCheck
        , TextView txtStartOptionsTitle
        , TextView txtStartTreatment
        , TextView txtTelemedicine
        , TextView txtTrygWelcome
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startButton = startButton;
    }
    public abstract void setViewModel(StartViewModel viewModel);

}
