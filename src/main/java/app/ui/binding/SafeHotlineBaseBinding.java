/*
 * Holds the hotline screen's views that other code and the subclass reach by field, plus the view
 * model the subclass reads. A subclass passes all found views in a fixed order, and the
 * constructor keeps eight of them in public final fields. mViewModel stays null until setViewModel
 * fills it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.hotline.HotlineViewModel;

public abstract class SafeHotlineBaseBinding extends ViewDataBinding {
    public final ImageView imageBack;
    public final ConstraintLayout layoutBottom;
    public final ConstraintLayout layoutHotline;
    public final ProgressBar progressBar;
    public final TextView textSubtitle;
    public final TextView textTitle;
    public final TextView textPhone;
    public final TextView textDial;
    public HotlineViewModel mViewModel;

    public SafeHotlineBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgGoBack
        , ImageView imgHelplineDial
        , ConstraintLayout layoutBottomGrey
        , ConstraintLayout layoutHotline2
        , ProgressBar progressBar
        , RecyclerView recyclerVwHotline
        , TextView txtBackText
        , TextView txtHelpline
        , TextView txtSafeMedicalHotlineTitle
        , TextView txtHotlineDialTitle
        , TextView txtHotlineDialSubtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imgGoBack;
        this.layoutBottom = layoutBottomGrey;
        this.layoutHotline = layoutHotline2;
        this.progressBar = progressBar;
        // The field names don't follow the parameter names: textTitle takes txtBackText,
        // textSubtitle takes txtHelpline, textPhone takes txtHotlineDialTitle and textDial takes
        // txtHotlineDialSubtitle. The subclass's argument order decides each field's view.
        this.textTitle = txtBackText;
        this.textSubtitle = txtHelpline;
        this.textPhone = txtHotlineDialTitle;
        this.textDial = txtHotlineDialSubtitle;
    }
    public abstract void setViewModel(HotlineViewModel viewModel);

}
