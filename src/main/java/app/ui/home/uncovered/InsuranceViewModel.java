package app.ui.home.uncovered;

import g.p.a0;

/**
 * Declares no members of its own, so every behaviour comes from a0.
 */
public final class InsuranceViewModel extends a0 {}
