package g.i.b;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

// Stands for static library methods merged into one class: TextViewBindingAdapter.setText, NavHostFragment and Navigation findNavController.
public final class e_2 {
    public static NavController p(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static NavController q(View view) {
        return Navigation.findNavController(view);
    }

    public static void Q(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
