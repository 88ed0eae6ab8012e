package ui.more.observers;

import app.ui.binding.MoreScreenBinding;

import dk.dalveno.sundhed.ui.more.MoreFragment;

import g.p.s;

/**
 * Shows the personal insurance block only for a non-empty number. Null or empty input leaves the
 * block's visibility and texts unchanged.
 */
public final class SectionTitleObserver implements s {
    public final MoreScreenBinding binding;

    @Override // g.p.s
    public final void c(Object obj) {
        MoreScreenBinding moreScreenBinding = this.binding;
        String str = (String) obj;
        int ignored = MoreFragment.UNSET;
        if (str != null && str.length() != 0) {
            moreScreenBinding.norneRoLayout.setVisibility(0);
            moreScreenBinding.personalPolicyNumberText.setText(str);
            // The label is always the same fixed text, whatever value was received.
            moreScreenBinding.policyNumberLabel.setText("Sundhed");
        }
    }

    public SectionTitleObserver(MoreScreenBinding moreScreenBinding) {
        this.binding = moreScreenBinding;
    }
}
