/*
 * Builds the consent screen for either the app consent or, for any other consentType, the hotline
 * consent, driven by navigation arguments. onCreateView inflates the data-bound layout and fills
 * the shared ConsentViewModel with consent text, either from KeystorePrefs or from the content
 * service. It then decides whether the user is offered GRANT or REVOKE and wires LiveData
 * observers and click listeners. The chosen option sits in a Ref.ObjectRef that the checkbox,
 * next-button and back listeners all receive, so every one of them reads the same current value.
 */
package dk.dalveno.sundhed.ui.consent;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.main.AppUtils;
import app.ui.binding.ConsentBinding;
import app.logging.TealiumTracker;
import app.network.ContentServiceProvider;
import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;
import app.consent.ConsentInfoLoadCallback;
import app.consent.BackClickListener;
import app.consent.ConsentAcceptListener;
import app.consent.ConsentCheckListener;
import app.consent.ConsentFragmentArgs;
import app.consent.ConsentHeadingObserver;
import app.consent.ConsentLinkTextObserver;
import app.consent.ConsentNetworkErrorObserver;
import app.consent.ConsentTextObserver;
import app.consent.ConsentTitleObserver;
import app.consent.ConsentViewModel;
import app.consent.ContactInfoCallback;
import app.consent.CoverageInfoCallback;
import app.consent.ErrorDialogObserver;
import app.consent.GotoDialogObserver;
import app.consent.ConsentInfoSaveCallback;
import app.consent.HotlineInfoCallback;
import app.consent.HotlineObserver;
import app.consent.NemIdLoginObserver;
import app.consent.ProgressBarObserver;
import app.consent.IxmeRexInfoCallback;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.ConsentContent;
import dk.dalveno.sundhed.model.ConsentInfo;
import dk.dalveno.sundhed.model.Content;
import dk.dalveno.sundhed.sund.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import logging.debug.DebugLog;

import java.util.HashMap;
import java.util.Objects;

public final class ConsentFragment extends Fragment {
    /**
     * Set from the arguments in onCreateView and compared against "APP_CONSENT" throughout. Any
     * other value, including null, takes the hotline path.
     */
    public String consentType;
    /**
     * Wraps a ViewModelInitializer passed to AppUtils.lazy. The ViewModelProvider it uses is
     * scoped to this fragment, so getViewModel resolves to the fragment's own ConsentViewModel.
     */
    public final Lazy viewModelLazy;
    /**
     * Used as the Context for reading the "db_tryg_sundhed" shared preferences when the arguments
     * carry no consent option.
     */
    public final SundhedApplication application = SundhedApplication.Companion.getInstance();

    public ConsentFragment() {
        super();
        final class ViewModelInitializer extends Lambda<ConsentViewModel> implements Function0<ConsentViewModel> {
            ViewModelInitializer() {
                super(0);
            }

            @Override
            public final ConsentViewModel invoke() {
                return new ViewModelProvider(ConsentFragment.this).get(ConsentViewModel.class);
            }
        }

        this.viewModelLazy = AppUtils.lazy(new ViewModelInitializer());
    }

    public final ConsentViewModel getViewModel() {
        return (ConsentViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment machinery adds the returned root itself.
        // Setting the lifecycle owner lets LiveData bound in the layout refresh the views.
        ConsentBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_consent, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(getViewModel());
        HashMap hashMap = new HashMap();
        hashMap.put("link_anchor_or_label", "consent view");
        TealiumTracker.trackScreen("my profile screen", hashMap);
        ConsentFragmentArgs fromBundle = ConsentFragmentArgs.fromBundle(getArguments());
        String consentType = fromBundle.getConsentType();
        this.consentType = consentType;
        // A mutable holder rather than a local String, because the listeners built at the end of
        // this method keep the same reference and see later changes to the option.
        Ref.ObjectRef<String> consentOptions = new Ref.ObjectRef<>();
        // This may be null; it is then replaced by a default computed from the stored acceptance
        // flags.
        consentOptions.element = fromBundle.getConsentOptions();
        StringBuilder append = new StringBuilder("input consentType : ");
        DebugLog.log(append.append(this.consentType).append(' ').toString());
        DebugLog.log("input consentOptions : " + consentOptions.element + " ");
        // Use the stored consent text when available, otherwise fetch it if online
        if (Objects.equals(this.consentType, "APP_CONSENT")) {
            ConsentViewModel viewModel = getViewModel();
            // With no stored text and no network, noInternet is set here and handled by
            // ConsentNetworkErrorObserver, attached further down.
            if (new KeystorePrefs(viewModel.app).getAppConsentInfo() == null) {
                if (!TextHelper.INSTANCE.isNetworkAvailable(viewModel.app)) {
                    viewModel.noInternet.setValue(Boolean.TRUE);
                } else {
                    viewModel.progressVisible.setValue(Boolean.TRUE);
                    DebugLog.log("********    getWebAppConsentInfo   **********");
                    ContentServiceProvider.getContentService().getWebAppConsentInfo().enqueue(new ConsentInfoLoadCallback(viewModel));
                }
            } else {
                // The stored JSON is parsed again here, and only the first content entry is used.
                // The title is stripped of HTML, while the content keeps its markup for
                // ConsentLinkTextObserver.
                ConsentInfo info = new GsonBuilder().create().fromJson(new KeystorePrefs(viewModel.app).getAppConsentInfo(), ConsentInfo.class);
                if (info != null) {
                    ConsentContent consentContent = info.getContent().get(0);
                    DebugLog.log("Raw App Consent text :- " + consentContent.getField_content());
                    viewModel.consentTitle.setValue(TextHelper.INSTANCE.stripHtml(consentContent.getField_title()));
                    viewModel.consentText.setValue(consentContent.getField_content());
                    // Along with consentJson, this keeps the stored text's change date and raw
                    // JSON on the view model beside the displayed text.
                    viewModel.consentDate = consentContent.getChanged();
                    viewModel.consentJson = new KeystorePrefs(viewModel.app).getAppConsentInfo();
                }
            }
        } else {
            ConsentViewModel viewModel = getViewModel();
            // This path mirrors the app path but fills the saved* fields and uses
            // ConsentInfoSaveCallback. The hotline observers registered below read those fields.
            if (new KeystorePrefs(viewModel.app).getHotlineConsentInfo() == null) {
                if (!TextHelper.INSTANCE.isNetworkAvailable(viewModel.app)) {
                    viewModel.noInternet.setValue(Boolean.TRUE);
                } else {
                    viewModel.progressVisible.setValue(Boolean.TRUE);
                    DebugLog.log("********    getWebHotlineConsentInfo   **********");
                    ContentServiceProvider.getContentService().getWebHotlineConsentInfo().enqueue(new ConsentInfoSaveCallback(viewModel));
                }
            } else {
                DebugLog.log("********    getHotlineConsentInfo   **********");
                ConsentInfo info = new GsonBuilder().create().fromJson(new KeystorePrefs(viewModel.app).getHotlineConsentInfo(), ConsentInfo.class);
                if (info != null) {
                    ConsentContent consentContent = info.getContent().get(0);
                    DebugLog.log("Raw HotlineConsent text :- " + consentContent.getField_content());
                    viewModel.savedTitle.setValue(TextHelper.INSTANCE.stripHtml(consentContent.getField_title()));
                    viewModel.savedText.setValue(consentContent.getField_content());
                    viewModel.savedDate = consentContent.getChanged();
                    viewModel.savedJson = new KeystorePrefs(viewModel.app).getHotlineConsentInfo();
                }
            }
        }

        // Without an explicit option, offer GRANT unless a logged-in user already accepted
        if (consentOptions.element == null) {
            Context context = this.application;
            boolean isUserLoggedIn = context.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).getBoolean("is_user_logged_in", false);
            DebugLog.log("isUserLoggedIn : " + isUserLoggedIn);
            String option;
            if (Objects.equals(this.consentType, "APP_CONSENT")) {
                Context appContext = this.application;
                // REVOKE is offered only when the flag is true and the user is logged in. For
                // example, accepted with a logged-out user gives GRANT, and logged in but never
                // accepted also gives GRANT.
                if (!appContext.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).getBoolean("app_consent_accepted", false) || !isUserLoggedIn) {
                    option = "GRANT";
                } else {
                    option = "REVOKE";
                }
            } else {
                Context appContext = this.application;
                if (!appContext.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).getBoolean("hotline_consent_accepted", false) || !isUserLoggedIn) {
                    option = "GRANT";
                } else {
                    option = "REVOKE";
                }
            }
            consentOptions.element = option;
        }

        // source and content are only logged here and later handed to BackClickListener.
        String source = fromBundle.getSource();
        Content content = fromBundle.getContent();
        DebugLog.log("CONSENT_TYPES :-> " + this.consentType);
        DebugLog.log("CONSENT_OPTIONS :-> " + consentOptions.element);
        DebugLog.log("SOURCE :-> " + source);
        DebugLog.log("coverageContent :-> " + content);
        // Preload the content shown after granting the app consent
        if (Objects.equals(this.consentType, "APP_CONSENT") && Objects.equals(consentOptions.element, "GRANT")) {
            ConsentViewModel viewModel = getViewModel();
            DebugLog.log("********    getHotlineInfo   **********");
            ContentServiceProvider.getContentService().getWebHotlineInfo().enqueue(new HotlineInfoCallback(viewModel));
            DebugLog.log("********    getIxmeRexInfo   **********");
            ContentServiceProvider.getContentService().getIxmeRexInfo().enqueue(new IxmeRexInfoCallback(viewModel));
            DebugLog.log("********    getContactInfo   **********");
            ContentServiceProvider.getContentService().getContactInfo().enqueue(new ContactInfoCallback(viewModel));
            DebugLog.log("**** getCoverageInfo ****");
            ContentServiceProvider.getContentService().getCoverageInfo().enqueue(new CoverageInfoCallback(viewModel));
        }

        // These observers are attached after noInternet or progressVisible may already have been
        // set above. LiveData still delivers the latest value once the view lifecycle is active,
        // so nothing set earlier is lost.
        getViewModel().noInternet.observe(getViewLifecycleOwner(), new ConsentNetworkErrorObserver(binding, this));
        getViewModel().progressVisible.observe(getViewLifecycleOwner(), new ProgressBarObserver(binding));
        getViewModel().networkError.observe(getViewLifecycleOwner(), new ErrorDialogObserver(binding, this));
        // GRANT shows the checkbox and a "next" label. Every other option hides the checkbox,
        // restyles the button and enables it at once, so revoking needs no checkbox tick.
        if (Objects.equals(consentOptions.element, "GRANT")) {
            binding.consentCheckBox.setVisibility(View.VISIBLE);
            binding.nextButton.setText(this.requireContext().getString(R.string.btn_next));
        } else {
            // The checkbox uses INVISIBLE rather than GONE, so it keeps its space in the layout.
            binding.consentCheckBox.setVisibility(View.INVISIBLE);
            binding.nextButton.setBackgroundResource(R.drawable.bg_button_enabled_consent_next);
            binding.nextButton.setText(this.requireContext().getString(R.string.btn_consent_revoke));
            binding.nextButton.setEnabled(true);
        }

        // The back arrow is hidden and made non-interactive only when the app consent is being
        // granted. The hotline consent, and revoking either consent, keep a usable back arrow.
        if (Objects.equals(this.consentType, "APP_CONSENT") && Objects.equals(consentOptions.element, "GRANT")) {
            binding.goBackImage.setVisibility(View.GONE);
            binding.goBackImage.setFocusable(false);
            binding.goBackImage.setClickable(false);
        } else {
            binding.goBackImage.setVisibility(View.VISIBLE);
            binding.goBackImage.setFocusable(true);
            binding.goBackImage.setClickable(true);
        }

        // The pair of observers must match the fields filled above: the consent* fields for the
        // app consent, and the saved* fields for any other type.
        if (Objects.equals(this.consentType, "APP_CONSENT")) {
            getViewModel().consentTitle.observe(getViewLifecycleOwner(), new ConsentTitleObserver(binding));
            getViewModel().consentText.observe(getViewLifecycleOwner(), new ConsentLinkTextObserver(binding, this));
        } else {
            getViewModel().savedTitle.observe(getViewLifecycleOwner(), new ConsentHeadingObserver(binding));
            getViewModel().savedText.observe(getViewLifecycleOwner(), new ConsentTextObserver(binding, this));
        }

        // Both listeners receive the same consentOptions holder as BackClickListener below, so an
        // option change made by one is seen by the others.
        binding.consentCheckBox.setOnCheckedChangeListener(new ConsentCheckListener(consentOptions, binding, this));
        binding.nextButton.setOnClickListener(new ConsentAcceptListener(this, consentOptions));
        // These navigation observers are bound to the view lifecycle, so they stop when the view
        // is destroyed even if the fragment instance lives on.
        getViewModel().showRevokeDialog.observe(getViewLifecycleOwner(), new GotoDialogObserver(this));
        getViewModel().gotoLogin.observe(getViewLifecycleOwner(), new NemIdLoginObserver(this));
        getViewModel().saveSuccess.observe(getViewLifecycleOwner(), new HotlineObserver(this));
        binding.goBackImage.setOnClickListener(new BackClickListener(this, consentOptions, source, content));
        return binding.getRoot();
    }
}
