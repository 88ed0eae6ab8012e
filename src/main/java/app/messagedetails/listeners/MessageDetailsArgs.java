/*
 * Carries the single navigation argument of the message-details screen, a MessageContent stored
 * under the key messageContent, and converts it to and from an Android Bundle. fromBundle requires
 * the key to be present and its value to be non-null. toBundle writes it as a Parcelable or a
 * Serializable, depending on which interface MessageContent implements. equals and hashCode look
 * only at that entry.
 */
package app.messagedetails.listeners;

import android.os.Bundle;
import android.os.Parcelable;

import dk.dalveno.sundhed.model.MessageContent;

import java.io.Serializable;
import java.util.HashMap;

public class MessageDetailsArgs {
    public final HashMap arguments = new HashMap();

    public MessageDetailsArgs() {
    }

    public static MessageDetailsArgs fromBundle(Bundle bundle) {
        MessageDetailsArgs __result = new MessageDetailsArgs();
        // Setting the class loader first lets the bundle rebuild the app's own MessageContent
        // class when the value is read.
        bundle.setClassLoader(MessageDetailsArgs.class.getClassLoader());
        if (bundle.containsKey("messageContent")) {
            // This test depends only on the class, not on the value, so it gives the same answer
            // on every call. The UnsupportedOperationException below is reached only if
            // MessageContent implements neither interface.
            if (Parcelable.class.isAssignableFrom(MessageContent.class) || Serializable.class.isAssignableFrom(MessageContent.class)) {
                MessageContent messageContent = (MessageContent) bundle.get("messageContent");
                if (messageContent == null) {
                    throw new IllegalArgumentException("Argument \"messageContent\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("messageContent", messageContent);
                return __result;
            }
            throw new UnsupportedOperationException(h.a.a.a.a.classNameMessage(MessageContent.class, new StringBuilder(),
                    " must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new IllegalArgumentException("Required argument \"messageContent\" is missing and does not have an android:defaultValue");
    }

    public MessageContent getMessageContent() {
        return (MessageContent) this.arguments.get("messageContent");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("messageContent")) {
            MessageContent messageContent = (MessageContent) this.arguments.get("messageContent");
            // A null value is accepted here and goes through putParcelable, so toBundle never
            // rejects null even though fromBundle does.
            if (Parcelable.class.isAssignableFrom(MessageContent.class) || messageContent == null) {
                __result.putParcelable("messageContent", (Parcelable) Parcelable.class.cast(messageContent));
            } else if (Serializable.class.isAssignableFrom(MessageContent.class)) {
                __result.putSerializable("messageContent", (Serializable) Serializable.class.cast(messageContent));
            } else {
                throw new UnsupportedOperationException(h.a.a.a.a.classNameMessage(MessageContent.class, new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || MessageDetailsArgs.class != object.getClass()) {
            return false;
        }
        MessageDetailsArgs that = (MessageDetailsArgs) object;
        if (this.arguments.containsKey("messageContent") != that.arguments.containsKey("messageContent")) {
            return false;
        }
        if (getMessageContent() == null ? that.getMessageContent() == null : getMessageContent().equals(that.getMessageContent())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: args with no entry and args whose entry is null both hash to 31. That stays
        // consistent with equals, which tells the two apart by key presence.
        int i = 0;
        if (getMessageContent() != null) {
            i = getMessageContent().hashCode();
        }
        return 31 + i;
    }

    @Override
    public String toString() {
        return h.a.a.a.a.newBuilder("MessageDetailsFragmentArgs{messageContent=").append(getMessageContent()).append("}").toString();
    }

    /**
     * Copies every entry of map as given, without the key and null checks that fromBundle applies.
     */
    public MessageDetailsArgs(HashMap map, Object builder) {
        this.arguments.putAll(map);
    }
}
