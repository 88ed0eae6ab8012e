package app.ui.insurance.selection;

import g.p.a0;

/**
 * Declares no members of its own; all behaviour comes from a0.
 */
public final class SelectionViewModel extends a0 {
}
