/*
 * Holds the views of the IxmeRex screen that other code reaches by field, plus the view model the
 * concrete binding reads. A subclass passes the views found in the inflated layout in a fixed
 * order. This constructor stores nine of them in public final fields, so which view each field
 * holds can't change after construction. mViewModel is left for setViewModel to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ixmerex.ui.IxmeRexViewModel;

public abstract class IxmeRexBaseBinding extends ViewDataBinding {
    public final ImageView imageBack;
    public final ConstraintLayout layoutBottom;
    public final ConstraintLayout layoutStressDial;
    public final ConstraintLayout layoutStressLine;
    public final ProgressBar progressBar;
    public final TextView textSubtitle;
    public final TextView textTitle;
    public final TextView textPrivacyPolicy;
    public final TextView textDial;
    /**
     * This is null until setViewModel runs. The subclass reads it on each binding pass, so it may
     * change after construction.
     */
    public IxmeRexViewModel mViewModel;

    public IxmeRexBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgGoBack
        , ImageView imgHelplineDial
        , ConstraintLayout layoutBottomGrey
        , ConstraintLayout layoutIxmeRexDial
        , ConstraintLayout layoutIxmeRexLine
        , ProgressBar progressBar
        , RecyclerView recyclerVwIxmeRex
        , TextView txtHelpline
        , TextView txtIxmeRexLineSubtitle
        , TextView txtPrivacyPolicyText
        , TextView txtIxmeRexDialTitle
        , TextView txtIxmeRexLineTitle
    ) {
        // _localFieldCount sizes the superclass's table of observed fields. The subclass passes
        // one slot per LiveData it watches.
        super(_bindingComponent, _root, _localFieldCount);
        // Field names differ from parameter names: textTitle is txtHelpline, textSubtitle is
        // txtIxmeRexLineSubtitle, and textDial is txtIxmeRexDialTitle. The order of the
        // arguments decides which view each field gets.
        this.imageBack = imgGoBack;
        this.layoutBottom = layoutBottomGrey;
        this.layoutStressDial = layoutIxmeRexDial;
        this.layoutStressLine = layoutIxmeRexLine;
        this.progressBar = progressBar;
        this.textTitle = txtHelpline;
        this.textSubtitle = txtIxmeRexLineSubtitle;
        this.textPrivacyPolicy = txtPrivacyPolicyText;
        this.textDial = txtIxmeRexDialTitle;
    }
    public abstract void setViewModel(IxmeRexViewModel viewModel);

}
