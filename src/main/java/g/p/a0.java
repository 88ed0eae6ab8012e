package g.p;

import androidx.lifecycle.ViewModel;

// Stands for androidx.lifecycle.ViewModel.
public abstract class a0 extends ViewModel {
}
