/*
 * Abstract holder for the views of a profile screen and for the ProfileViewModel its clicks act
 * on. A subclass maps the layout and passes every view to the constructor. The constructor keeps
 * the containers, the policy-number and post-count views, the close image and the logout text. The
 * subclass then implements setViewModel to fill viewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.message.callback.ProfileViewModel;

public abstract class ProfileBaseBinding extends ViewDataBinding {
  
  public final TextView personalPolicyNumberValue;
  
  public final TextView policyNumberText;
  
  public final TextView policyNumberValue;
  
  public final TextView postCountText;
  
  public final ConstraintLayout consentLayout;
  
  public final ConstraintLayout coverageCheckLayout;
  
  public final ConstraintLayout postsLayout;
  
  public final ConstraintLayout rootLayout;
  
  public final ConstraintLayout settingsLayout;
  
  public final ConstraintLayout personalLayout;
  
  public final ConstraintLayout healthLayout;
  
  public final ImageView postCountImage;
  
  public final ImageView closeImage;
  
  public final TextView logoutText;
  
  /**
   * Public and mutable. ProfileBinding reads it only when the logout text is clicked, so a
   * replacement takes effect on the next click without a rebind.
   */
  public ProfileViewModel viewModel;
  
  /**
   * Some fields are renamed from their parameters: healthInsuranceLayout becomes healthLayout,
   * imgUserProfileClose becomes closeImage and norneRoLayout becomes personalLayout.
   */
  public ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout healthInsuranceLayout, ImageView imgLineSeperator1, ImageView imgLineSeperator2, ImageView imgLineSeperator3, ImageView imgLineSeperator4, ImageView imgPostCount, ImageView imgProceedArrow, ImageView imgUserProfileClose, ConstraintLayout layoutConsent, ConstraintLayout layoutCoverageCheck, ConstraintLayout layoutPosts, ConstraintLayout layoutRoot, ConstraintLayout layoutSettings, ConstraintLayout norneRoLayout, TextView txtConsent, TextView txtCoverageCheck, TextView txtLogout, TextView txtPersonalPolicyNumber, TextView txtPersonalPolicyNumberValue, TextView txtPolicyNumber, TextView txtPolicyNumberValue, TextView txtPostCount, TextView txtPosts, TextView txtSettings, TextView txtUserGreetings) {
    // _localFieldCount sets how many observable slots the base ViewDataBinding reserves;
    // ProfileBinding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.healthLayout = healthInsuranceLayout;
    this.postCountImage = imgPostCount;
    this.closeImage = imgUserProfileClose;
    this.consentLayout = layoutConsent;
    this.coverageCheckLayout = layoutCoverageCheck;
    this.postsLayout = layoutPosts;
    this.rootLayout = layoutRoot;
    this.settingsLayout = layoutSettings;
    this.personalLayout = norneRoLayout;
    // logoutText holds txtLogout, the view that ProfileBinding attaches its click listener to.
    this.logoutText = txtLogout;
    this.personalPolicyNumberValue = txtPersonalPolicyNumberValue;
    this.policyNumberText = txtPolicyNumber;
    this.policyNumberValue = txtPolicyNumberValue;
    this.postCountText = txtPostCount;
  }
  
  /**
   * ProfileBinding stores the argument in viewModel and sets bit 0x1, which its binding pass
   * clears without acting on.
   */
  public abstract void setViewModel(ProfileViewModel paramProfileViewModel);
}
