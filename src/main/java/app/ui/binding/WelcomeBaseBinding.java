/*
 * Base for the welcome layout's binding. It keeps no view or variable and passes only the
 * component, root and observer count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WelcomeBaseBinding extends ViewDataBinding {
    public WelcomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgTrygBatch
        , TextView txtTrygWelcome
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
