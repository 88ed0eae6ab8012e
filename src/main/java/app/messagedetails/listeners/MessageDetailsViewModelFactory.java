/*
 * Lets a ViewModelProvider build a MessageDetailsViewModel bound to the MessageContent given here,
 * since that view model's only constructor takes the message.
 */
package app.messagedetails.listeners;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dk.dalveno.sundhed.model.MessageContent;

import kotlin.jvm.internal.Intrinsics;

public final class MessageDetailsViewModelFactory implements ViewModelProvider.Factory {
    public final MessageContent messageContent;

    public MessageDetailsViewModelFactory(MessageContent messageContent) {
        Intrinsics.checkNotNullParameter(messageContent, "messageContent");
        this.messageContent = messageContent;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom also accepts supertypes of MessageDetailsViewModel, such as ViewModel.
        if (!modelClass.isAssignableFrom(MessageDetailsViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        // Each call builds a new view model from the same stored message, and the unchecked cast
        // relies on the type check just above.
        return (T) new MessageDetailsViewModel(this.messageContent);
    }
}
