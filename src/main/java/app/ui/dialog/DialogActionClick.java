/*
 * Click listener that reads the fragment's actionType and, for each recognised value, closes the
 * dialog and then moves to the screen that value names. Some cases pop the top back-stack entry
 * themselves before navigating. Others hand a destination id to Outline.navigate. Arguments for
 * the web and consent screens are built as maps and turned into Bundles before navigate is called.
 * A null or unrecognised actionType leaves the dialog open and does nothing.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.consent.ConsentFragmentArgs;

import common.util.Outline;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.dialog.DialogFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class DialogActionClick implements View.OnClickListener {
    public final DialogFragment dialog;

    public DialogActionClick(DialogFragment dialogFragment) {
        this.dialog = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment fragment = this.dialog;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String actionType = fragment.actionType;
        // This check is required because a switch on a null String throws NullPointerException.
        if (actionType != null) {
            switch (actionType) {
                case "NEM_ID_LOGIN": {
                    // Every matched case dismisses first, so the dialog is closed before any
                    // back-stack change or navigation.
                    Dialog dialogBox = fragment.getDialog();
                    if (dialogBox != null) {
                        dialogBox.dismiss();
                    }
                    // The pop runs before navigate, so pressing back from the web screen skips the
                    // entry that was on top when the button was clicked.
                    NavHostFragment.findNavController(fragment).popBackStack();
                    // The map holds the single key Web_Url mapped to NEM_ID_LOGIN.
                    // Outline.toArgsBundle converts it to the Bundle handed to the web
                    // destination.
                    HashMap map = new HashMap<>();
                    map.put("Web_Url", "NEM_ID_LOGIN");
                    Bundle bundle = Outline.toArgsBundle(map, null, "Builder(\"NEM_ID_LOGIN\").build().toBundle()");
                    NavHostFragment.findNavController(fragment).navigate(R.id.webFragment, bundle);
                    return;
                }
                case "SUNDHED_URL": {
                    Dialog dialogBox = fragment.getDialog();
                    if (dialogBox != null) {
                        dialogBox.dismiss();
                    }
                    // There is no explicit popBackStack() call here. The six Outline.navigate
                    // cases differ only in the destination id they pass.
                    Outline.navigate(fragment, fragment, R.id.navigation_sundhed, null, null);
                    return;
                }
                case "CONTACTS": {
                    Dialog dialogBox = fragment.getDialog();
                    if (dialogBox != null) {
                        dialogBox.dismiss();
                    }
                    Outline.navigate(fragment, fragment, R.id.navigation_contact, null, null);
                    return;
                }
                case "HOTLINE_CONTENT": {
                    Dialog dialogBox = fragment.getDialog();
                    if (dialogBox != null) {
                        dialogBox.dismiss();
                    }
                    Outline.navigate(fragment, fragment, R.id.medicalHotlineFragment, null, null);
                    return;
                }
                // The relatives hotline screen's error dialogs pass this action type.
                case "PARORENDE_CONTENT": {
                    Dialog dialogBox = fragment.getDialog();
                    if (dialogBox != null) {
                        dialogBox.dismiss();
                    }
                    Outline.navigate(fragment, fragment, R.id.parorendeHotlineFragment, null, null);
                    return;
                }
                case "SETTINGS_DISMISS": {
                    Dialog dialogBox = fragment.getDialog();
                    if (dialogBox != null) {
                        dialogBox.dismiss();
                    }
                    // The inclusive pop removes settingsFragment and everything above it, then
                    // navigate pushes a new settings screen, so settings is recreated rather than
                    // resumed. If settingsFragment is not on the stack, nothing is popped and
                    // navigate just adds it.
                    NavHostFragment.findNavController(fragment).popBackStack(R.id.settingsFragment, true);
                    NavHostFragment.findNavController(fragment).navigate(R.id.settingsFragment, null);
                    return;
                }
                // MESSAGES and NORNERO only close the dialog and navigate nowhere.
                case "MESSAGES": {
                    Dialog dialogBox = fragment.getDialog();
                    if (dialogBox != null) {
                        dialogBox.dismiss();
                    }
                    Dialog shownDialog = fragment.getDialog();
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                        return;
                    }
                    return;
                }
                case "NORNERO": {
                    Dialog dialogBox = fragment.getDialog();
                    if (dialogBox != null) {
                        dialogBox.dismiss();
                    }
                    Dialog shownDialog = fragment.getDialog();
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                        return;
                    }
                    return;
                }
                case "IXMEREX_CONTENT": {
                    Dialog dialogBox = fragment.getDialog();
                    if (dialogBox != null) {
                        dialogBox.dismiss();
                    }
                    Outline.navigate(fragment, fragment, R.id.ixmeRexLineFragment, null, null);
                    return;
                }
                case "HEALTHINSURANCE": {
                    Dialog dialogBox = fragment.getDialog();
                    if (dialogBox != null) {
                        dialogBox.dismiss();
                    }
                    Outline.navigate(fragment, fragment, R.id.healthInsuranceFragment, null, null);
                    return;
                }
                case "APP_CONSENT": {
                    Dialog dialogBox = fragment.getDialog();
                    if (dialogBox != null) {
                        dialogBox.dismiss();
                    }
                    // This uses the same dismiss, pop, navigate order as NEM_ID_LOGIN, but the
                    // target is the consent screen.
                    NavHostFragment.findNavController(fragment).popBackStack();
                    // All four keys are put, three of them as null, so ConsentFragmentArgs finds
                    // each key present. Only consentType differs from the HOTLINE_CONSENT case.
                    HashMap map = new HashMap<>();
                    map.put("consentOptions", null);
                    map.put("consentType", "APP_CONSENT");
                    map.put("source", null);
                    map.put("content", null);
                    Bundle bundle = new ConsentFragmentArgs(map).toBundle();
                    NavHostFragment.findNavController(fragment).navigate(R.id.consentFragment, bundle);
                    return;
                }
                case "HOTLINE_CONSENT": {
                    Dialog dialogBox = fragment.getDialog();
                    if (dialogBox != null) {
                        dialogBox.dismiss();
                    }
                    // This case is identical to APP_CONSENT except that consentType is
                    // HOTLINE_CONSENT.
                    NavHostFragment.findNavController(fragment).popBackStack();
                    HashMap map = new HashMap<>();
                    map.put("consentOptions", null);
                    map.put("consentType", "HOTLINE_CONSENT");
                    map.put("source", null);
                    map.put("content", null);
                    Bundle bundle = new ConsentFragmentArgs(map).toBundle();
                    NavHostFragment.findNavController(fragment).navigate(R.id.consentFragment, bundle);
                    return;
                }
                // Unrecognised values return without dismissing, so the dialog stays on screen.
                default:
                    return;
            }
        }
    }
}
