package support.binding;

/**
 * The data-binding component type under the name some bindings use. The project's
 * androidx.databinding.DataBindingComponent extends it.
 */
public interface BindingComponent {
}
