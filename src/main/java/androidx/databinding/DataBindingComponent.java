package androidx.databinding;

/**
 * What the data-binding compiler generates when no binding adapter needs an instance: an empty
 * component. It extends the two names the app's bindings use for it, so a component can be
 * passed to a binding typed with either.
 */
public interface DataBindingComponent extends g.l.d, support.binding.BindingComponent {
}
