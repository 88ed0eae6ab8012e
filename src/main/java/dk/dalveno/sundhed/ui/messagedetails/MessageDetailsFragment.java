/*
 * Builds the details screen for one message. The message from the navigation arguments seeds a
 * view model through its factory. Observers of that view model's two LiveData then fill the
 * binding's title and description, and the back button's listener gets the fragment itself so it
 * can leave the screen.
 */
package dk.dalveno.sundhed.ui.messagedetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.messagedetails.listeners.DescriptionObserver;
import app.messagedetails.listeners.MessageDetailsArgs;
import app.messagedetails.listeners.MessageDetailsBackClickListener;
import app.messagedetails.listeners.MessageDetailsViewModel;
import app.messagedetails.listeners.MessageDetailsViewModelFactory;
import app.messagedetails.listeners.TitleObserver;
import app.ui.binding.DetailsBaseBinding;

import dk.dalveno.sundhed.model.MessageContent;
import dk.dalveno.sundhed.sund.R;

/**
 * Title and text of one message, given as the messageContent argument.
 */
public final class MessageDetailsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        DetailsBaseBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_message_details, viewGroup, false);
        binding.setLifecycleOwner(this);
        // requireArguments throws IllegalStateException when no arguments were set, so the
        // messageContent entry must arrive through navigation.
        MessageContent messageContent = MessageDetailsArgs.fromBundle(requireArguments()).getMessageContent();
        // The factory is used only when this fragment has no MessageDetailsViewModel yet; after a
        // configuration change the kept view model is returned and this messageContent is not
        // used.
        MessageDetailsViewModel viewModel = new ViewModelProvider(this, new MessageDetailsViewModelFactory(messageContent)).get(MessageDetailsViewModel.class);
        binding.setViewModel(viewModel);
        // Both observers are tied to the view's lifecycle, so they are removed when the view is
        // destroyed and a re-created view does not collect duplicates.
        viewModel.titleLiveData.observe(getViewLifecycleOwner(), new TitleObserver(binding));
        viewModel.contentLiveData.observe(getViewLifecycleOwner(), new DescriptionObserver(binding, this));
        binding.backButton.setOnClickListener(new MessageDetailsBackClickListener(this));
        return binding.getRoot();
    }
}
