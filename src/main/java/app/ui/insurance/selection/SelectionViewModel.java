package app.ui.insurance.selection;

import androidx.lifecycle.ViewModel;

/**
 * Declares no members of its own; all behaviour comes from ViewModel.
 */
public final class SelectionViewModel extends ViewModel {
}
