/*
 * Base binding for a layout bound to a ContactViewModel that keeps a container, a progress bar and
 * the text shown for no content as public final fields, leaving the model setter abstract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contact.ContactViewModel;

public abstract class BaseProgressListBinding extends ViewDataBinding {
    /**
     * Assigned in the static block rather than inline, so it is not a compile-time constant and
     * other classes read it at run time instead of inlining 0.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final ConstraintLayout container;
    public final ProgressBar progressBar;

    public final TextView emptyText;

    public ContactViewModel viewModel;

    public BaseProgressListBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container,
                                   ProgressBar progressBar, RecyclerView recyclerView, TextView txtNoContentFound) {
        super(bindingComponent, root, localFieldCount);

        this.container = container;
        this.progressBar = progressBar;
        this.emptyText = txtNoContentFound;
    }

    public abstract void setViewModel(ContactViewModel theViewModel);
}
