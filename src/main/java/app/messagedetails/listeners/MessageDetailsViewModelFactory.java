package app.messagedetails.listeners;

import dk.dalveno.sundhed.model.MessageContent;

import g.p.a0;
import g.p.b0;

/**
 * Builds MessageDetailsViewModel for the given message; any other requested class throws
 * IllegalArgumentException.
 */
public final class MessageDetailsViewModelFactory implements b0.b_2 {
    public final MessageContent messageContent;

    public MessageDetailsViewModelFactory(MessageContent messageContent2) {
        i.n.c.g_2.e(messageContent2, "messageContent");
        this.messageContent = messageContent2;
    }

    @Override
    public <T extends a0> T a(Class<T> modelClass) {
        i.n.c.g_2.e(modelClass, "modelClass");
        // isAssignableFrom also accepts supertypes of MessageDetailsViewModel, such as a0.
        if (!modelClass.isAssignableFrom(MessageDetailsViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new MessageDetailsViewModel(this.messageContent);
    }
}
