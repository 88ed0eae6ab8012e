/*
 * Abstract binding for the More screen. It holds the clickable rows, the insurance layouts, the
 * policy and user texts, and the MoreViewModel that MoreScreenBindingImpl's click handler reads.
 * The constructor receives every view of the layout in a fixed order and keeps a subset as fields;
 * the slot the subclass passes for each parameter decides which view lands in each field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ui.more.observers.MoreViewModel;

public abstract class MoreScreenBinding extends ViewDataBinding {
    public final ConstraintLayout layoutOne;
    public final ConstraintLayout layoutTwo;
    public final ConstraintLayout layoutThree;
    public final ConstraintLayout healthInsuranceLayout;
    public final ConstraintLayout norneRoLayout;
    public final TextView headerText;
    public final TextView personalPolicyNumberText;
    public final TextView policyNumberLabel;
    public final TextView policyNumberText;
    public final TextView userNameText;
    /**
     * Null until setViewModel is called; each click case checks for null before using it.
     */
    public MoreViewModel mViewModel;

    public MoreScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             Guideline guidelineVertical1, Guideline guidelineVertical2,
                             Guideline guidelineVertical3,
                             ConstraintLayout healthInsuranceLayout, ImageView imgContact,
                             ImageView imgMyProfile, ImageView imgSeperatorLine1,
                             ImageView imgSeperatorLine2, ImageView imageTestUrSelf,
                             ConstraintLayout layoutOne, ConstraintLayout layoutTwo,
                             ConstraintLayout layoutThree, ConstraintLayout layoutUser,
                             ConstraintLayout norneRoLayout, TextView txtContact,
                             TextView txtContactSubtext, TextView textView, TextView txtMyProfile,
                             TextView txtMyProfileSubtext, TextView headerText,
                             TextView txtPersonalPolicyNumber,
                             TextView txtPersonalPolicyNumberValue, TextView txtPolicyNumber,
                             TextView txtPolicyNumberValue, TextView txtTestUrself,
                             TextView txtTestUrselfSubtext, TextView userNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        // layoutOne, layoutTwo and layoutThree come from slots 1 to 3; their clicks set
        // gotoProfile, gotoIxmeRex and gotoHotlineLink.
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.healthInsuranceLayout = healthInsuranceLayout;
        this.norneRoLayout = norneRoLayout;
        // headerText holds the textView argument, which the subclass fills with slot 4, the view
        // that gets the logout listener. personalPolicyNumberText and policyNumberText hold the
        // value views, and policyNumberLabel holds the label view.
        this.headerText = textView;
        this.personalPolicyNumberText = txtPersonalPolicyNumberValue;
        this.policyNumberLabel = txtPolicyNumber;
        this.policyNumberText = txtPolicyNumberValue;
        this.userNameText = userNameText;
    }

    public abstract void setViewModel(MoreViewModel viewModel);
}
