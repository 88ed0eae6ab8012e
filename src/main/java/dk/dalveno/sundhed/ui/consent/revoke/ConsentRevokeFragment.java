/*
 * Shows a consent-revoke dialog whose layout is bound to ConsentRevokeViewModel. onCreateView
 * reads a stored hotline-consent flag from shared preferences to show or hide the revoke section.
 * It then forwards four view-model events to observer classes that each receive this fragment, and
 * the close image dismisses through DialogDismissClickListener. onViewCreated attaches a show
 * listener to the dialog once the view exists.
 */
package dk.dalveno.sundhed.ui.consent.revoke;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.main.AppUtils;
import app.ui.binding.BaseConsentBinding;
import dk.dalveno.sundhed.ui.consent.revoke.support.AppConsentObserver;
import dk.dalveno.sundhed.ui.consent.revoke.support.AppRevokeDialogObserver;
import dk.dalveno.sundhed.ui.consent.revoke.support.ConsentDialogShowListener;
import dk.dalveno.sundhed.ui.consent.revoke.support.ConsentRevokeViewModel;
import dk.dalveno.sundhed.ui.consent.revoke.support.DialogDismissClickListener;
import dk.dalveno.sundhed.ui.consent.revoke.support.HotlineConsentObserver;
import dk.dalveno.sundhed.ui.consent.revoke.support.HotlineRevokeDialogObserver;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.sund.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class ConsentRevokeFragment extends DialogFragment {

    /**
     * Resolved on the first getViewModel() call, which happens in onCreateView, through this
     * fragment's own ViewModelProvider, so the fragment must be attached by then.
     */
    public final Lazy viewModel;
    public final SundhedApplication app;

    public ConsentRevokeFragment() {
        viewModel = AppUtils.lazy(() -> {
            return new ViewModelProvider(this).get(ConsentRevokeViewModel.class);
        });
        // Fetched at construction and used as the Context for the preference read, so that lookup
        // goes through the application object rather than the fragment's host.
        this.app = SundhedApplication.Companion.getInstance();
    }

    public final ConsentRevokeViewModel getViewModel() {
        return (ConsentRevokeViewModel) this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        BaseConsentBinding baseConsentBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_consent_revoke, viewGroup, false);
        baseConsentBinding.setLifecycleOwner(this);
        baseConsentBinding.setViewModel(getViewModel());
        Context context = this.app;
        // A missing key reads as false, so a user who never answered is
        // treated as not having granted hotline consent.
        boolean isHotlineConsentGranted = context.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).getBoolean("hotline_consent_accepted", false);
        Timber.d(Intrinsics.stringPlus("isHotlineConsentGranted : ", isHotlineConsentGranted));
        // INVISIBLE, not GONE: the hidden section keeps its
        // space, so the dialog's size does not depend on the consent state.
        if (isHotlineConsentGranted) {
            baseConsentBinding.consentRevokeLayout.setVisibility(View.VISIBLE);
        } else {
            baseConsentBinding.consentRevokeLayout.setVisibility(View.INVISIBLE);
        }
        // Observed with the view's lifecycle owner, so the observers detach when the view is
        // destroyed and a recreated view registers fresh ones without stacking duplicates; each
        // observer gets this fragment to act on.
        getViewModel().appConsentEvent.observe(getViewLifecycleOwner(), new AppConsentObserver(this));
        getViewModel().appRevokeDialogEvent.observe(getViewLifecycleOwner(), new AppRevokeDialogObserver(this));
        getViewModel().hotlineConsentEvent.observe(getViewLifecycleOwner(), new HotlineConsentObserver(this));
        getViewModel().hotlineRevokeDialogEvent.observe(getViewLifecycleOwner(), new HotlineRevokeDialogObserver(this));
        baseConsentBinding.closeImage.setOnClickListener(new DialogDismissClickListener(this));
        return baseConsentBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Set only when the fragment is shown as a dialog; getDialog() is null otherwise.
            dialog.setOnShowListener(new ConsentDialogShowListener(this));
        }
    }
}
