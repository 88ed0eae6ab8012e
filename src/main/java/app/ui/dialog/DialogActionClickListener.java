/*
 * Handles a tap on the dialog's action button by switching on the fragment's actionType string.
 * Each listed type first dismisses the dialog when there is one. Web keys then open the web screen
 * with that key as Web_Url, screen keys pass a fixed destination id to Outline.navigate, the two
 * consent keys pop the back stack and open the consent screen, SUNDHED_URL recreates that
 * destination, and MESSAGES only dismisses. A null or unlisted type does nothing and leaves the
 * dialog open.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.consent.ConsentFragmentArgs;

import com.shared.util.outline.Outline;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.dialog.DialogFragment;

import java.util.HashMap;

public final class DialogActionClickListener implements View.OnClickListener {

    public final DialogFragment dialog;

    public DialogActionClickListener(DialogFragment dialogFragment) {
        this.dialog = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment dialogFragment = this.dialog;
        // actionType is read from the fragment at click time, so a value set after this listener
        // was attached still takes effect.
        String actionType = dialogFragment.actionType;
        // A null actionType skips the switch entirely; a String switch compares with equals, so
        // keys are case-sensitive and must match exactly.
        if (actionType != null) {
            Dialog dialog;
            Bundle toBundle;
            switch (actionType) {
                case "SUNDHED_URL":
                    // getDialog may return null, so each case guards its dismiss call; the
                    // navigation that follows runs either way.
                    dialog = dialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    // With inclusive set to true, this removes navigation_sundhed and everything
                    // above it, so the next navigate leaves one fresh copy rather than a second
                    // one on top; if that destination is not on the stack, the pop does nothing
                    // and the navigate still runs.
                    NavHostFragment.findNavController(dialogFragment).popBackStack(R.id.navigation_sundhed, true);
                    NavHostFragment.findNavController(dialogFragment).navigate(R.id.navigation_sundhed, null, null);
                    break;
                case "NORNERO":
                    dialog = dialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    // Screen destinations go through Outline.navigate with the fragment passed
                    // twice and no arguments or options; unlike the consent cases, nothing is
                    // popped first.
                    Outline.navigate(dialogFragment, dialogFragment, R.id.norneRoFragment, null, null);
                    break;
                case "FNOL":
                    dialog = dialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    // The web screen's arguments map Web_Url to this case's key; every web case
                    // repeats this pattern, and only the key changes.
                    toBundle = Outline.buildBundle(Outline.buildMap(dialogFragment, R.id.webFragment, true, "Web_Url", "FNOL"), null, "Builder(\"FNOL\").build().toBundle()");
                    NavHostFragment.findNavController(dialogFragment).navigate(R.id.webFragment, toBundle, null);
                    break;
                case "CONTACTS":
                    dialog = dialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    Outline.navigate(dialogFragment, dialogFragment, R.id.navigation_contact, null, null);
                    break;
                case "MESSAGES":
                    // MESSAGES only dismisses: both blocks below call dismiss, and no destination
                    // is opened.
                    dialog = dialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    dialog = dialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    break;
                case "BANNER1":
                    dialog = dialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    toBundle = Outline.buildBundle(Outline.buildMap(dialogFragment, R.id.webFragment, true, "Web_Url", "BANNER1"), null, "Builder(\"BANNER1\").build().toBundle()");
                    NavHostFragment.findNavController(dialogFragment).navigate(R.id.webFragment, toBundle, null);
                    break;
                case "BANNER2":
                    dialog = dialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    toBundle = Outline.buildBundle(Outline.buildMap(dialogFragment, R.id.webFragment, true, "Web_Url", "BANNER2"), null, "Builder(\"BANNER2\").build().toBundle()");
                    NavHostFragment.findNavController(dialogFragment).navigate(R.id.webFragment, toBundle, null);
                    break;
                case "BANNER3":
                    dialog = dialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    toBundle = Outline.buildBundle(Outline.buildMap(dialogFragment, R.id.webFragment, true, "Web_Url", "BANNER3"), null, "Builder(\"BANNER3\").build().toBundle()");
                    NavHostFragment.findNavController(dialogFragment).navigate(R.id.webFragment, toBundle, null);
                    break;
                case "HEALTHINSURANCE":
                    dialog = dialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    Outline.navigate(dialogFragment, dialogFragment, R.id.healthInsuranceFragment, null, null);
                    break;
                case "IXMEREX_CONTENT":
                    dialog = dialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    Outline.navigate(dialogFragment, dialogFragment, R.id.ixmeRexLineFragment, null, null);
                    break;
                case "NEM_ID_LOGIN":
                    dialog = dialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    // This opens the web screen without popping first, unlike the separate NEM_ID
                    // login listeners, which pop the top entry before navigating.
                    toBundle = Outline.buildBundle(Outline.buildMap(dialogFragment, R.id.webFragment, true, "Web_Url", "NEM_ID_LOGIN"), null, "Builder(\"NEM_ID_LOGIN\").build().toBundle()");
                    NavHostFragment.findNavController(dialogFragment).navigate(R.id.webFragment, toBundle, null);
                    break;
                case "HOTLINE_CONSENT": {
                    dialog = dialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    // Popping the top entry before opening the consent screen keeps Back on the
                    // consent screen from returning to the popped entry.
                    NavHostFragment.findNavController(dialogFragment).popBackStack();

                    // Only consentType carries a value; consentOptions, source and content are put
                    // as null, so the keys exist even without values.
                    HashMap hotlineConsentMap = new HashMap();
                    hotlineConsentMap.put("consentOptions", null);
                    hotlineConsentMap.put("consentType", "HOTLINE_CONSENT");
                    hotlineConsentMap.put("source", null);
                    hotlineConsentMap.put("content", null);
                    // ConsentFragmentArgs is built straight from the map and turned into the
                    // Bundle that navigate receives.
                    Bundle hotlineConsentBundle = new ConsentFragmentArgs(hotlineConsentMap).toBundle();
                    NavHostFragment.findNavController(dialogFragment).navigate(R.id.consentFragment, hotlineConsentBundle, null);
                    break;
                }
                case "HOTLINE_CONTENT":
                    dialog = dialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    Outline.navigate(dialogFragment, dialogFragment, R.id.medicalHotlineFragment, null, null);
                    break;
                // The relatives hotline screen's error dialogs pass this action type.
                case "PARORENDE_CONTENT":
                    dialog = dialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    Outline.navigate(dialogFragment, dialogFragment, R.id.parorendeHotlineFragment, null, null);
                    break;
                // PRIVACY_POLICY and CONSENT open web pages, not the consent screen; only
                // HOTLINE_CONSENT and APP_CONSENT go there.
                case "PRIVACY_POLICY":
                    dialog = dialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    toBundle = Outline.buildBundle(Outline.buildMap(dialogFragment, R.id.webFragment, true, "Web_Url", "PRIVACY_POLICY"), null, "Builder(\"PRIVACY_POLICY\").build().toBundle()");
                    NavHostFragment.findNavController(dialogFragment).navigate(R.id.webFragment, toBundle, null);
                    break;
                case "CONSENT":
                    dialog = dialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    toBundle = Outline.buildBundle(Outline.buildMap(dialogFragment, R.id.webFragment, true, "Web_Url", "CONSENT"), null, "Builder(\"CONSENT\").build().toBundle()");
                    NavHostFragment.findNavController(dialogFragment).navigate(R.id.webFragment, toBundle, null);
                    break;
                case "APP_CONSENT": {
                    dialog = dialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    // Same pop-then-navigate order as HOTLINE_CONSENT, with APP_CONSENT as the
                    // consent type.
                    NavHostFragment.findNavController(dialogFragment).popBackStack();

                    HashMap appConsentMap = new HashMap();
                    appConsentMap.put("consentOptions", null);
                    appConsentMap.put("consentType", "APP_CONSENT");
                    appConsentMap.put("source", null);
                    appConsentMap.put("content", null);
                    Bundle appConsentBundle = new ConsentFragmentArgs(appConsentMap).toBundle();
                    NavHostFragment.findNavController(dialogFragment).navigate(R.id.consentFragment, appConsentBundle, null);
                    break;
                }
                // The other web pages: the retry reopens the same key.
                case "LOGIN_HELP":
                case "REDIRECT":
                case "BOOK_CLAIM":
                case "HOTLINE":
                    dialog = dialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    // Here actionType itself becomes the Web_Url value, so each of these four keys
                    // reaches the web screen unchanged.
                    toBundle = Outline.buildBundle(Outline.buildMap(dialogFragment, R.id.webFragment, true, "Web_Url", actionType), null, "Builder(actionType).build().toBundle()");
                    NavHostFragment.findNavController(dialogFragment).navigate(R.id.webFragment, toBundle, null);
                    break;
                // Any other key falls through silently, with no dismiss and no navigation, so the
                // dialog stays open.
                default:
                    break;
            }
        }
    }
}
