/*
 * Base binding whose only exposed view is the container layout; of the six views passed to the
 * constructor, container is the one it stores, while ViewDataBinding receives the binding
 * component, root and observable slot count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseMessageItemBinding extends ViewDataBinding {
    public final ConstraintLayout container;

    public BaseMessageItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView imgMessageIndicator,
                                  ImageView imgSeperatorLine, ConstraintLayout container,
                                  TextView txtMessageDate, TextView txtMessageSubtitle,
                                  TextView txtMessageTitle) {
        super(bindingComponent, root, localFieldCount);

        this.container = container;
    }
}
