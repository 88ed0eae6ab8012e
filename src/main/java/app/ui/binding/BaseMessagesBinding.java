/*
 * Holds the views of a layout bound to a NorneRoViewModel: goBackImage, a container and five text
 * views kept as public final fields, with the model assigned through the abstract setViewModel. A
 * subclass finds the views and passes them in once; the constructor only stores them and sets no
 * listeners or text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nornero.viewmodel.NorneRoViewModel;

public abstract class BaseMessagesBinding extends ViewDataBinding {
    public final ImageView goBackImage;
    public final ConstraintLayout container;

    public final TextView titleView;

    public final TextView bodyView;

    public final TextView phoneView;

    public final TextView detailsTitleView;

    public final TextView subtitleView;

    /**
     * Public and not final, so it stays null until setViewModel or a direct assignment sets it.
     */
    public NorneRoViewModel viewModel;

    /**
     * Fields keep arguments by name. container is the container argument, not topContainer or
     * topContainer2. bodyView is txtInsuranceSubtitle, detailsTitleView is txtInsuranceDate rather than
     * txtDate, and subtitleView is txtInsuranceSubtitle3.
     */
    public BaseMessagesBinding(Object bindingComponent, View root, int localFieldCount, ImageView goBackImage,
                               ImageView dateIcon, ConstraintLayout topContainer,
                               ConstraintLayout topContainer2, ConstraintLayout container,
                               ProgressBar progressBar, RecyclerView recyclerView, TextView txtDate,
                               TextView txtInsuranceTitle, TextView txtInsuranceSubtitle,
                               TextView txtInsuranceSubtitle2, TextView txtPhoneNumber,
                               TextView txtInsuranceDate, TextView txtInsuranceSubtitle3,
                               TextView txtInsuranceSubtitle4) {
        super(bindingComponent, root, localFieldCount);

        this.goBackImage = goBackImage;
        this.container = container;
        this.titleView = txtInsuranceTitle;
        this.bodyView = txtInsuranceSubtitle;
        this.phoneView = txtPhoneNumber;
        this.detailsTitleView = txtInsuranceDate;
        this.subtitleView = txtInsuranceSubtitle3;
    }

    /**
     * The only way this base defines for supplying the model; whether it triggers a rebind is up
     * to the subclass.
     */
    public abstract void setViewModel(NorneRoViewModel theViewModel);
}
