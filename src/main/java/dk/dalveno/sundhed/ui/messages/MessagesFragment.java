/*
 * Shows the message list in a dialog fragment whose view model reports loading, offline, error and
 * the list itself through LiveData, each with its own observer. The view model is built lazily,
 * because a ViewModelProvider needs an attached fragment. This fragment is also the
 * MessageClickCallback. A tap writes the read state into the JSON copy kept in KeystorePrefs and
 * then navigates to the details with the tapped message.
 */
package dk.dalveno.sundhed.ui.messages;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.main.AppUtils;
import app.message.list.DialogShowListener;
import app.message.list.ErrorDialogObserver;
import app.message.list.MessageClickCallback;
import app.message.list.MessageDetailsAction;
import app.message.list.MessagesListObserver;
import app.message.list.MessagesViewModel;
import app.message.list.NetworkErrorObserver;
import app.message.list.ProfileNavigationListener;
import app.message.list.ProgressObserver;
import app.secure.prefs.KeystorePrefs;
import app.ui.binding.MessagesBaseBinding;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.model.MessageContent;
import dk.dalveno.sundhed.model.MessagesInfo;
import dk.dalveno.sundhed.sund.R;

import kotlin.Lazy;

/**
 * The customer's messages as a bottom dialog over the profile. A tap marks the message read in the
 * stored list and opens its details.
 */
public final class MessagesFragment extends DialogFragment implements MessageClickCallback {
    /**
     * Computed on the first getValue call and reused after that, so every getViewModel call
     * returns the same MessagesViewModel.
     */
    public final Lazy viewModel;
    public final MessageClickCallback self = this;

    public MessagesFragment() {
        // A detached fragment has no ViewModelStore, so the provider is built inside the lambda,
        // which runs only on the first getViewModel call after attachment.
        this.viewModel = AppUtils.lazy(() -> {
            ViewModel model = new ViewModelProvider(this).get(MessagesViewModel.class);
            return (MessagesViewModel) model;
        });
    }

    public final MessagesViewModel getViewModel() {
        return (MessagesViewModel) this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        MessagesBaseBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_messages, viewGroup, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(getViewModel());
        getViewModel().loadingState.observe(getViewLifecycleOwner(), new ProgressObserver(binding));
        getViewModel().noInternetState.observe(getViewLifecycleOwner(), new NetworkErrorObserver(binding, this));
        getViewModel().errorState.observe(getViewLifecycleOwner(), new ErrorDialogObserver(binding, this));
        // The list observer receives this fragment, which also implements MessageClickCallback.
        getViewModel().messageContents.observe(getViewLifecycleOwner(), new MessagesListObserver(this));
        binding.imgClosePosts.setOnClickListener(new ProfileNavigationListener(this));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // getDialog is null when the fragment is not shown as a dialog, so the show listener is
        // only set when a dialog exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(new DialogShowListener(this));
        }
    }

    @Override
    public void onMessageClick(MessageContent messageContent) {
        // The tapped object is marked first, so the details screen receives it as read whether or
        // not the stored list can be updated.
        messageContent.setReadStatus(true);
        KeystorePrefs keystorePrefs = new KeystorePrefs(getViewModel().sundhedApplication);
        // The stored list is parsed afresh instead of being taken from the view model, and the
        // write below replaces the whole stored JSON with this parsed copy plus the new read
        // flags.
        MessagesInfo messagesInfo = new GsonBuilder().create().fromJson(keystorePrefs.getMessages(), MessagesInfo.class);
        if (messagesInfo != null && messagesInfo.getMsgContent() != null) {
            for (MessageContent message : messagesInfo.getMsgContent()) {
                // Every stored message with a matching id is marked, so duplicates of one id all
                // become read; these stored objects are separate from the tapped one, which is why
                // both are set.
                if (message.getId() == messageContent.getId()) {
                    message.setReadStatus(true);
                }
            }
            // Written only when the stored data parsed and has a list; otherwise the stored value
            // is left as it was.
            keystorePrefs.setMessages(new GsonBuilder().create().toJson(messagesInfo));
        }
        // Navigation runs in every case, even when nothing was stored.
        NavHostFragment.findNavController(this).navigate(new MessageDetailsAction(messageContent, null));
    }
}
