package app.ui.home.uncovered;

import androidx.lifecycle.ViewModel;

/**
 * Declares no members of its own, so every behaviour comes from ViewModel.
 */
public final class InsuranceViewModel extends ViewModel {}
