/*
 * Abstract holder for the views of a list screen with a header, a progress bar and an empty-state
 * text, and for the InsuranceViewModel bound to it. A subclass maps the layout and passes the
 * views to the constructor. The constructor keeps the back image, two layouts, the progress bar
 * and three texts, and the subclass implements setViewModel.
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

import app.ui.healthinsurance.InsuranceViewModel;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
  
  public final ConstraintLayout contentView;
  
  public final ConstraintLayout secondaryContentView;
  
  public final ImageView backImage;
  
  public final ProgressBar progressBar;
  
  public final TextView emptyText;
  
  public final TextView subtitleText;
  
  public final TextView titleText;
  
  public InsuranceViewModel viewModel;
  
  public RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, ConstraintLayout contentLayout, LinearLayout contentRoot, ConstraintLayout headerLayout, ProgressBar progressBar, RecyclerView recyclerView, TextView titleText, TextView secondText, TextView subtitleText, TextView fourthText, TextView fifthText, TextView sixthText, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.contentView = contentLayout;
    // contentView takes contentLayout and secondaryContentView takes headerLayout.
    this.secondaryContentView = headerLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
  }
  
  public abstract void setViewModel(InsuranceViewModel paramInsuranceViewModel);
}
