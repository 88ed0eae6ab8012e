/*
 * Shows one of several dialog variants chosen by the dialogOptions string from the navigation
 * arguments: consent revocation, a non-insurance notice, a message with a button, or an error with
 * title, text and button. onCreateView first copies the arguments' invalidCpr value into
 * actionType, consentType or cpr, depending on the option. A chain of option checks then picks
 * which of the four sections is visible, fills the texts and attaches a click listener class, each
 * constructed with this fragment. Every variant is made non-cancelable except the non-insurance
 * one, and the three view-model events are observed for all options. onViewCreated adds a show
 * listener for two options only, reading the dialogOptions field that onCreateView set, so it
 * relies on that order.
 */
package dk.dalveno.sundhed.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.main.AppUtils;
import app.ui.binding.DialogBaseBinding;
import app.logging.TealiumTracker;
import app.ui.dialog.CloseClick;
import app.ui.dialog.DialogActionClick;
import app.ui.dialog.DialogActionClickListener;
import app.ui.dialog.DialogArgs;
import app.ui.dialog.DialogResultClick;
import app.ui.dialog.DialogShowListener;
import app.ui.dialog.DialogViewModel;
import app.ui.dialog.DismissClick;
import app.ui.dialog.DismissClickListener;
import app.ui.dialog.HomeClick;
import app.ui.dialog.HomeObserver;
import app.ui.dialog.LoginObserver;
import app.ui.dialog.NemIdDismissClick;
import app.ui.dialog.NemIdLoginAltClickListener;
import app.ui.dialog.NemIdLoginClickListener;
import app.ui.dialog.NemIdLoginDialogClick;
import app.ui.dialog.NemIdObserver;
import app.ui.dialog.NemIdSignalClick;
import app.ui.dialog.NemIdWebClick;
import app.ui.dialog.ProfileClick;
import app.ui.dialog.ProfileNavClick;
import app.ui.dialog.ReloadClickListener;
import app.ui.dialog.RetryClickListener;
import app.ui.dialog.SettingsClick;
import app.ui.dialog.WebLoginClick;

import dk.dalveno.sundhed.sund.R;

import helper.view.text.res.TextHelper;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.HashMap;

import timber.log.Timber;

public final class DialogFragment extends androidx.fragment.app.DialogFragment {
    /**
     * Static, so it is shared by all instances and holds the options of whichever instance ran
     * onCreateView last; it can be read without a reference to the fragment and stays set after
     * that fragment is gone.
     */
    public static String currentOptions;
    /**
     * actionType, consentType and cpr all receive the same argument value, getInvalidCpr(); the
     * switch below decides which field gets it, so each run of onCreateView writes exactly one of
     * them, and source is written only for the consent option.
     */
    public String actionType;
    public String consentType;
    public String cpr;
    public String dialogOptions;
    public String source;
    /**
     * Created on the first getViewModel() call and scoped to this fragment through
     * ViewModelProvider(this), so that first call must come after attachment; onCreateView is the
     * first caller here.
     */
    public final Lazy viewModel;

    public DialogFragment() {
        this.viewModel = AppUtils.lazy(() -> {
            return new ViewModelProvider(this).get(DialogViewModel.class);
        });
    }

    public final DialogViewModel getViewModel() {
        return (DialogViewModel) this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        DialogBaseBinding dialogBaseBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_dialog, viewGroup, false);
        dialogBaseBinding.setLifecycleOwner(this);
        dialogBaseBinding.setViewModel(getViewModel());
        // DialogArgs.fromBundle reads the navigation arguments. dialogOptions drives everything
        // below and must be non-null, because a Java switch on a null String throws
        // NullPointerException.
        DialogArgs args = DialogArgs.fromBundle(getArguments());
        String options = args.getDialogOptions();
        this.dialogOptions = options;
        currentOptions = options;
        Timber.d(Intrinsics.stringPlus("DIALOG_OPTIONS :-> ", options));
        // Only chooses the destination field for the invalidCpr argument and logs it; the layout
        // is chosen by the if-chain further down. Example: option "fingerprint_permanent_lock"
        // with invalidCpr "HOME" stores "HOME" in actionType, which later selects the first-time
        // locked texts.
        switch (this.dialogOptions) {
            case "no_internet": {
                String invalidCpr = args.getInvalidCpr();
                this.actionType = invalidCpr;
                Timber.d(Intrinsics.stringPlus("DIALOG_NO_INTERNET actionType :-> ", invalidCpr));
                break;
            }
            case "fingerprint_permanent_lock": {
                String invalidCpr = args.getInvalidCpr();
                this.actionType = invalidCpr;
                Timber.d(Intrinsics.stringPlus("FINGERPRINT_PERMANANT_LOCKED actionType :-> ", invalidCpr));
                break;
            }
            case "fingerprint_activation_failed": {
                String invalidCpr = args.getInvalidCpr();
                this.actionType = invalidCpr;
                Timber.d(Intrinsics.stringPlus("FINGERPRINT_ACTIVATION_FAILED actionType :-> ", invalidCpr));
                break;
            }
            case "non_health_insurance_user": {
                String invalidCpr = args.getInvalidCpr();
                this.actionType = invalidCpr;
                Timber.d(Intrinsics.stringPlus("NON_HEALTH_INSURANCE_USER actionType :-> ", invalidCpr));
                break;
            }
            // The one case that also reads source: consentType later picks the revoke text and the
            // listeners, and source picks the tracked screen name.
            case "consent": {
                String invalidCpr = args.getInvalidCpr();
                this.consentType = invalidCpr;
                Timber.d(Intrinsics.stringPlus("consentType :-> ", invalidCpr));
                String source = args.getSource();
                this.source = source;
                Timber.d(Intrinsics.stringPlus("source :-> ", source));
                break;
            }
            case "something_went_wrong": {
                String invalidCpr = args.getInvalidCpr();
                this.actionType = invalidCpr;
                Timber.d(Intrinsics.stringPlus("SOMETHING_WENT_WRONG actionType :-> ", invalidCpr));
                break;
            }
            // Every option without its own case lands here, including not_same_user, whose message
            // text later formats this cpr. An unknown option also ends here and then matches no
            // branch of the layout chain, so the layout keeps its default visibilities and texts.
            default: {
                String invalidCpr = args.getInvalidCpr();
                this.cpr = invalidCpr;
                // The CPR number is personal data, so only its presence is logged
                Timber.d(Intrinsics.stringPlus("invalidCPR :-> ", invalidCpr == null ? null : "***"));
                break;
            }
        }
        // Outside taps and back presses are both blocked, through setCancelable(false) on the
        // fragment and the same flags set directly on the Dialog; each Dialog step is guarded
        // because getDialog() is null when the fragment is not shown as a dialog.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
        setCancelable(false);
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setCancelable(false);
        }
        // Consent variant: only the consent section is shown; messageLayout is not touched in this
        // branch, so it keeps whatever visibility the layout file gives it.
        if (Intrinsics.areEqual(this.dialogOptions, "consent")) {
            dialogBaseBinding.consentLayout.setVisibility(View.VISIBLE);
            dialogBaseBinding.errorLayout.setVisibility(View.GONE);
            dialogBaseBinding.nonInsuranceLayout.setVisibility(View.GONE);
            // consentRevokeText is shown here and filled with a type-dependent text below, while
            // the title, undo and confirm texts are the same for both consent types.
            dialogBaseBinding.consentRevokeText.setVisibility(View.VISIBLE);
            TextHelper.setText(this, R.string.dialog_consent_revoke_title, dialogBaseBinding.consentRevokeTitle);
            TextHelper.setText(this, R.string.dialog_consent_revoke_undo, dialogBaseBinding.consentRevokeUndo);
            TextHelper.setText(this, R.string.dialog_consent_revoke_confirm, dialogBaseBinding.consentRevokeConfirm);
            // Any consentType other than exactly "APP_CONSENT", null included, gets the hotline
            // text; areEqual is null-safe, so a missing argument does not throw.
            if (Intrinsics.areEqual(this.consentType, "APP_CONSENT")) {
                TextHelper.setText(this, R.string.dialog_app_consent_revoke_text, dialogBaseBinding.consentRevokeText);
            } else {
                TextHelper.setText(this, R.string.dialog_hotline_consent_revoke_text, dialogBaseBinding.consentRevokeText);
            }
            dialogBaseBinding.consentCloseButton.setOnClickListener(new DismissClickListener(this));
            dialogBaseBinding.consentRevokeUndo.setOnClickListener(new CloseClick(this));
            // The same APP_CONSENT test splits the listeners: app consent gets ReloadClickListener
            // and RetryClickListener plus a tracking call, and every other type gets ProfileClick
            // and ProfileNavClick with no tracking.
            if (Intrinsics.areEqual(this.consentType, "APP_CONSENT")) {
                dialogBaseBinding.consentActionButton.setOnClickListener(new ReloadClickListener(this));
                dialogBaseBinding.consentRevokeConfirm.setOnClickListener(new RetryClickListener(this));
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("link_anchor_or_label", "consent retract");
                // The tracked screen depends on where the dialog was opened from: source "consent"
                // tracks the consent screen, and any other value, null included, tracks the
                // profile screen; both send the same label map.
                if (Intrinsics.areEqual(this.source, "consent")) {
                    TealiumTracker.trackScreen("consent screen", hashMap);
                } else {
                    TealiumTracker.trackScreen("my profile screen", hashMap);
                }
            } else {
                dialogBaseBinding.consentActionButton.setOnClickListener(new ProfileClick(this));
                dialogBaseBinding.consentRevokeConfirm.setOnClickListener(new ProfileNavClick(this));
            }
        } else {
            // non_health_insurance_user shows only the non-insurance section and, unlike every
            // other variant, turns outside-tap cancelling on.
            if (Intrinsics.areEqual(this.dialogOptions, "non_health_insurance_user")) {
                dialogBaseBinding.consentLayout.setVisibility(View.GONE);
                dialogBaseBinding.errorLayout.setVisibility(View.GONE);
                dialogBaseBinding.nonInsuranceLayout.setVisibility(View.VISIBLE);
                dialogBaseBinding.messageLayout.setVisibility(View.GONE);
                // Dialog also makes itself cancelable again when outside-tap cancelling is turned
                // on, so this variant can be dismissed without its button.
                Dialog dialog3 = getDialog();
                if (dialog3 != null) {
                    dialog3.setCanceledOnTouchOutside(true);
                }
                dialogBaseBinding.nonInsuranceButton.setOnClickListener(new NemIdWebClick(this));
            } else {
                // not_same_user shows the message section, formats the cpr into its text and keeps
                // outside taps off.
                if (Intrinsics.areEqual(this.dialogOptions, "not_same_user")) {
                    dialogBaseBinding.consentLayout.setVisibility(View.GONE);
                    dialogBaseBinding.errorLayout.setVisibility(View.GONE);
                    dialogBaseBinding.nonInsuranceLayout.setVisibility(View.GONE);
                    dialogBaseBinding.messageLayout.setVisibility(View.VISIBLE);
                    Dialog dialog4 = getDialog();
                    if (dialog4 != null) {
                        dialog4.setCanceledOnTouchOutside(false);
                    }
                    if (this.cpr != null) {
                        TextView textView = dialogBaseBinding.messageText;
                        String string = getResources().getString(R.string.different_user_dialog_error_text);
                        // String.format receives cpr as its single argument (Arrays.copyOf only
                        // copies the one-element array), so the resource string's first format
                        // specifier is replaced by the cpr; when cpr is null this block is skipped
                        // and messageText keeps its layout text.
                        String format = String.format(string, Arrays.copyOf(new Object[]{this.cpr}, 1));
                        textView.setText(format);
                    }
                    dialogBaseBinding.messageButton.setOnClickListener(new WebLoginClick(this));
                } else {
                    // no_internet reuses the message section with a fixed text; it and
                    // not_same_user are the only two options that also get a show listener in
                    // onViewCreated.
                    if (Intrinsics.areEqual(this.dialogOptions, "no_internet")) {
                        dialogBaseBinding.consentLayout.setVisibility(View.GONE);
                        dialogBaseBinding.errorLayout.setVisibility(View.GONE);
                        dialogBaseBinding.nonInsuranceLayout.setVisibility(View.GONE);
                        dialogBaseBinding.messageLayout.setVisibility(View.VISIBLE);
                        TextHelper.setText(this, R.string.no_internet_error_text, dialogBaseBinding.messageText);
                        dialogBaseBinding.messageButton.setOnClickListener(new DialogActionClickListener(this));
                    } else {
                        // fingerprint_permanent_lock takes its texts from actionType, which the
                        // switch set from invalidCpr.
                        if (Intrinsics.areEqual(this.dialogOptions, "fingerprint_permanent_lock")) {
                            dialogBaseBinding.consentLayout.setVisibility(View.GONE);
                            dialogBaseBinding.errorLayout.setVisibility(View.VISIBLE);
                            dialogBaseBinding.nonInsuranceLayout.setVisibility(View.GONE);
                            dialogBaseBinding.messageLayout.setVisibility(View.GONE);
                            String actionType = this.actionType;
                            if (actionType != null) {
                                // Each branch compares the hash first and then confirms with
                                // equals, so only the exact strings AT_SETTINGS, NEM_ID_LOGIN and
                                // HOME pick texts. A null or any other actionType leaves the
                                // title, text and button with the layout's defaults while the
                                // error section is still shown.
                                int hashCode = actionType.hashCode();
                                if (hashCode != 2223327) {
                                    if (hashCode != 1276029902) {
                                        if (hashCode == 2142789295 && actionType.equals("AT_SETTINGS")) {
                                            TextHelper.setText(this, R.string.biometric_permanant_locked_settings_error_title, dialogBaseBinding.errorTitle);
                                            TextHelper.setText(this, R.string.biometric_permanant_locked_settings_error_text, dialogBaseBinding.errorText);
                                            TextHelper.setText(this, R.string.biometric_permanant_locked_ok_btn_text, dialogBaseBinding.errorButton);
                                        }
                                    } else if (actionType.equals("NEM_ID_LOGIN")) {
                                        TextHelper.setText(this, R.string.biometric_permanant_locked_error_title, dialogBaseBinding.errorTitle);
                                        TextHelper.setText(this, R.string.biometric_permanant_locked_error_text, dialogBaseBinding.errorText);
                                        TextHelper.setText(this, R.string.biometric_permanant_locked_error_btn_text, dialogBaseBinding.errorButton);
                                    }
                                } else if (actionType.equals("HOME")) {
                                    TextHelper.setText(this, R.string.biometric_permanant_locked_first_error_title, dialogBaseBinding.errorTitle);
                                    TextHelper.setText(this, R.string.biometric_permanant_locked_first_error_text, dialogBaseBinding.errorText);
                                    TextHelper.setText(this, R.string.biometric_permanant_locked_ok_btn_text, dialogBaseBinding.errorButton);
                                }
                            }
                            // Set whatever actionType was, so DialogResultClick handles all three
                            // locked cases and the no-match case alike.
                            dialogBaseBinding.errorButton.setOnClickListener(new DialogResultClick(this));
                        } else {
                            // This and the following error variants share one shape: show
                            // errorLayout, hide the other three sections, set fixed texts and
                            // attach a variant-specific listener.
                            if (Intrinsics.areEqual(this.dialogOptions, "fingerprint_not_enrolled")) {
                                dialogBaseBinding.consentLayout.setVisibility(View.GONE);
                                dialogBaseBinding.errorLayout.setVisibility(View.VISIBLE);
                                dialogBaseBinding.nonInsuranceLayout.setVisibility(View.GONE);
                                dialogBaseBinding.messageLayout.setVisibility(View.GONE);
                                TextHelper.setText(this, R.string.biometric_not_enrolled_error_title, dialogBaseBinding.errorTitle);
                                TextHelper.setText(this, R.string.biometric_not_enrolled_error_text, dialogBaseBinding.errorText);
                                TextHelper.setText(this, R.string.biometric_not_enrolled_error_btn_text, dialogBaseBinding.errorButton);
                                dialogBaseBinding.errorButton.setOnClickListener(new HomeClick(this));
                            } else {
                                // fingerprint_activation_failed uses the activation-failed texts,
                                // and its button goes through SettingsClick.
                                if (Intrinsics.areEqual(this.dialogOptions, "fingerprint_activation_failed")) {
                                    dialogBaseBinding.consentLayout.setVisibility(View.GONE);
                                    dialogBaseBinding.errorLayout.setVisibility(View.VISIBLE);
                                    dialogBaseBinding.nonInsuranceLayout.setVisibility(View.GONE);
                                    dialogBaseBinding.messageLayout.setVisibility(View.GONE);
                                    TextHelper.setText(this, R.string.biometric_activation_failed_error_title, dialogBaseBinding.errorTitle);
                                    TextHelper.setText(this, R.string.biometric_activation_failed_error_text, dialogBaseBinding.errorText);
                                    TextHelper.setText(this, R.string.biometric_activation_failed_error_btn_text, dialogBaseBinding.errorButton);
                                    dialogBaseBinding.errorButton.setOnClickListener(new SettingsClick(this));
                                } else {
                                    // fingerprint_something_went_wrong uses the biometric texts
                                    // and NemIdSignalClick, separate from the plain
                                    // something_went_wrong case below.
                                    if (Intrinsics.areEqual(this.dialogOptions, "fingerprint_something_went_wrong")) {
                                        dialogBaseBinding.consentLayout.setVisibility(View.GONE);
                                        dialogBaseBinding.errorLayout.setVisibility(View.VISIBLE);
                                        dialogBaseBinding.nonInsuranceLayout.setVisibility(View.GONE);
                                        dialogBaseBinding.messageLayout.setVisibility(View.GONE);
                                        TextHelper.setText(this, R.string.biometric_something_wrong_error_title, dialogBaseBinding.errorTitle);
                                        TextHelper.setText(this, R.string.biometric_something_wrong_error_text, dialogBaseBinding.errorText);
                                        TextHelper.setText(this, R.string.biometric_something_wrong_error_btn_text, dialogBaseBinding.errorButton);
                                        dialogBaseBinding.errorButton.setOnClickListener(new NemIdSignalClick(this));
                                    } else {
                                        // something_went_wrong hides errorText, so its error
                                        // section shows only a title and a button handled by
                                        // DialogActionClick.
                                        if (Intrinsics.areEqual(this.dialogOptions, "something_went_wrong")) {
                                            dialogBaseBinding.consentLayout.setVisibility(View.GONE);
                                            dialogBaseBinding.errorLayout.setVisibility(View.VISIBLE);
                                            dialogBaseBinding.nonInsuranceLayout.setVisibility(View.GONE);
                                            dialogBaseBinding.messageLayout.setVisibility(View.GONE);
                                            dialogBaseBinding.errorText.setVisibility(View.GONE);
                                            TextHelper.setText(this, R.string.something_wrong_error_title, dialogBaseBinding.errorTitle);
                                            TextHelper.setText(this, R.string.something_wrong_error_btn_text, dialogBaseBinding.errorButton);
                                            dialogBaseBinding.errorButton.setOnClickListener(new DialogActionClick(this));
                                        } else {
                                            // nemid_error and non_tryg_user show the same three
                                            // texts; only the listener differs, NemIdDismissClick
                                            // here and NemIdLoginAltClickListener below.
                                            if (Intrinsics.areEqual(this.dialogOptions, "nemid_error")) {
                                                dialogBaseBinding.consentLayout.setVisibility(View.GONE);
                                                dialogBaseBinding.errorLayout.setVisibility(View.VISIBLE);
                                                dialogBaseBinding.nonInsuranceLayout.setVisibility(View.GONE);
                                                dialogBaseBinding.messageLayout.setVisibility(View.GONE);
                                                TextHelper.setText(this, R.string.no_health_insurance_user_dialog_error_title, dialogBaseBinding.errorTitle);
                                                TextHelper.setText(this, R.string.non_tryg_user_dialog_error_text, dialogBaseBinding.errorText);
                                                TextHelper.setText(this, R.string.ok_btn_text, dialogBaseBinding.errorButton);
                                                dialogBaseBinding.errorButton.setOnClickListener(new NemIdDismissClick(this));
                                            } else {
                                                if (Intrinsics.areEqual(this.dialogOptions, "non_tryg_user")) {
                                                    dialogBaseBinding.consentLayout.setVisibility(View.GONE);
                                                    dialogBaseBinding.errorLayout.setVisibility(View.VISIBLE);
                                                    dialogBaseBinding.nonInsuranceLayout.setVisibility(View.GONE);
                                                    dialogBaseBinding.messageLayout.setVisibility(View.GONE);
                                                    TextHelper.setText(this, R.string.no_health_insurance_user_dialog_error_title, dialogBaseBinding.errorTitle);
                                                    TextHelper.setText(this, R.string.non_tryg_user_dialog_error_text, dialogBaseBinding.errorText);
                                                    TextHelper.setText(this, R.string.ok_btn_text, dialogBaseBinding.errorButton);
                                                    dialogBaseBinding.errorButton.setOnClickListener(new NemIdLoginAltClickListener(this));
                                                } else {
                                                    // consent_change_logout hides errorTitle instead,
                                                    // leaving only text and button, and its button uses
                                                    // DismissClick.
                                                    if (Intrinsics.areEqual(this.dialogOptions, "consent_change_logout")) {
                                                        dialogBaseBinding.consentLayout.setVisibility(View.GONE);
                                                        dialogBaseBinding.errorLayout.setVisibility(View.VISIBLE);
                                                        dialogBaseBinding.nonInsuranceLayout.setVisibility(View.GONE);
                                                        dialogBaseBinding.messageLayout.setVisibility(View.GONE);
                                                        dialogBaseBinding.errorTitle.setVisibility(View.GONE);
                                                        TextHelper.setText(this, R.string.consent_change_error_text, dialogBaseBinding.errorText);
                                                        TextHelper.setText(this, R.string.ok_btn_text, dialogBaseBinding.errorButton);
                                                        dialogBaseBinding.errorButton.setOnClickListener(new DismissClick(this));
                                                    } else {
                                                        // The two login-failure variants set errorText
                                                        // VISIBLE explicitly and share the login_failed
                                                        // title and ok button, differing only in message
                                                        // string and listener. If dialogOptions matches none
                                                        // of the checks in this chain, no section
                                                        // visibility, text or listener is set at all.
                                                        if (Intrinsics.areEqual(this.dialogOptions, "mitid_loa_error")) {
                                                            dialogBaseBinding.consentLayout.setVisibility(View.GONE);
                                                            dialogBaseBinding.errorLayout.setVisibility(View.VISIBLE);
                                                            dialogBaseBinding.nonInsuranceLayout.setVisibility(View.GONE);
                                                            dialogBaseBinding.messageLayout.setVisibility(View.GONE);
                                                            dialogBaseBinding.errorText.setVisibility(View.VISIBLE);
                                                            TextHelper.setText(this, R.string.login_failed, dialogBaseBinding.errorTitle);
                                                            TextHelper.setText(this, R.string.mitid_login_loa_error, dialogBaseBinding.errorText);
                                                            TextHelper.setText(this, R.string.ok_btn_text, dialogBaseBinding.errorButton);
                                                            dialogBaseBinding.errorButton.setOnClickListener(new NemIdLoginClickListener(this));
                                                        } else {
                                                            if (Intrinsics.areEqual(this.dialogOptions, "mitid_login_error")) {
                                                                dialogBaseBinding.consentLayout.setVisibility(View.GONE);
                                                                dialogBaseBinding.errorLayout.setVisibility(View.VISIBLE);
                                                                dialogBaseBinding.nonInsuranceLayout.setVisibility(View.GONE);
                                                                dialogBaseBinding.messageLayout.setVisibility(View.GONE);
                                                                dialogBaseBinding.errorText.setVisibility(View.VISIBLE);
                                                                TextHelper.setText(this, R.string.login_failed, dialogBaseBinding.errorTitle);
                                                                TextHelper.setText(this, R.string.mitid_login_error, dialogBaseBinding.errorText);
                                                                TextHelper.setText(this, R.string.ok_btn_text, dialogBaseBinding.errorButton);
                                                                dialogBaseBinding.errorButton.setOnClickListener(new NemIdLoginDialogClick(this));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Registered for every option after the layout chain; tying them to
        // getViewLifecycleOwner() removes them when the view is destroyed, so a rebuilt view does
        // not stack duplicate observers.
        getViewModel().homeEvent.observe(getViewLifecycleOwner(), new HomeObserver(this));
        getViewModel().loginEvent.observe(getViewLifecycleOwner(), new LoginObserver(this));
        getViewModel().nemIdEvent.observe(getViewLifecycleOwner(), new NemIdObserver(this));
        return dialogBaseBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // showListener ends true only for not_same_user and no_internet, so only those two get the
        // show listener. getDialog() is null when the fragment is not shown as a dialog, and the
        // listener is then skipped.
        boolean showListener = true;
        if (!Intrinsics.areEqual(this.dialogOptions, "not_same_user")) {
            if (!Intrinsics.areEqual(this.dialogOptions, "no_internet")) {
                showListener = false;
            }
        }
        if (showListener) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                // DialogShowListener receives this fragment and runs when the dialog window is
                // shown, which happens after this view has been created.
                dialog.setOnShowListener(new DialogShowListener(this));
            }
        }
    }
}
