/*
 * Abstract binding that receives three text views but passes only the binding component, the root
 * and the field count on to ViewDataBinding, and keeps no fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    public TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                        TextView balanceTitle, TextView balanceText, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
