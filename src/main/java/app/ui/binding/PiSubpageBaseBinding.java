/*
 * Abstract holder for the views of a sub-page layout with a title, an info text, a coverage
 * heading, a back image and a progress bar. A subclass maps the layout and passes the views in.
 * The constructor stores them under shorter names, and the subclass implements setViewModel.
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

import app.insurance.coverage.NorneRoSubViewModel;

public abstract class PiSubpageBaseBinding extends ViewDataBinding {
  
  public final TextView subpageInfo;
  
  public final TextView subpageTitle;
  
  public final ConstraintLayout secondaryContentView;
  
  public final ImageView goBackImage;
  
  public final ProgressBar progressView;
  
  public final ConstraintLayout contentView;
  
  public final TextView coverageText;
  
  public PiSubpageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView goBackImage, ConstraintLayout coveragesLayout, LinearLayout insurancesLayout, ConstraintLayout layoutTopGrey, ProgressBar progressBar, RecyclerView recyclerViewPiSubcoveregsInsurance, TextView txtInsuranceCoverage, TextView txtPiSubpageInfo, TextView txtPiSubpageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goBackImage = goBackImage;
    // contentView is the top grey layout and secondaryContentView the coverages layout, not the
    // other way round.
    this.secondaryContentView = coveragesLayout;
    this.contentView = layoutTopGrey;
    this.progressView = progressBar;
    this.coverageText = txtInsuranceCoverage;
    this.subpageInfo = txtPiSubpageInfo;
    this.subpageTitle = txtPiSubpageTitle;
  }
  
  /**
   * PiSubpageBinding implements this as a no-op.
   */
  public abstract void setViewModel(NorneRoSubViewModel paramNorneRoSubViewModel);
}
