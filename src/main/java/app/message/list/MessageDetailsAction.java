/*
 * Navigation action from the messages list to a message's details screen, carrying one required
 * messageContent argument. The constructor rejects null and stores the content in the arguments
 * map. getArguments turns that map into a Bundle, and equals, hashCode and toString derive from
 * the content and the fixed action id, so two actions for equal messages compare equal.
 */
package app.message.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import app.util.Outline;

import dk.dalveno.sundhed.model.MessageContent;
import dk.dalveno.sundhed.sund.R;

import java.io.Serializable;
import java.util.HashMap;

public class MessageDetailsAction
        implements NavDirections
{
    /**
     * Holds the single messageContent key, present once construction succeeds.
     */
    public final HashMap arguments = new HashMap<>();
    
    public MessageDetailsAction(MessageContent messageContent, NavArgsBuilder navArgsBuilder)
    {
        if (messageContent == null) {
            throw new IllegalArgumentException("Argument \"messageContent\" is marked as non-null but was passed a null value.");
        }
        arguments.put("messageContent", messageContent);
    }
    
    @Override
    public Bundle getArguments()
    {
        Bundle bundle = new Bundle();
        if (arguments.containsKey("messageContent")) {
            MessageContent messageContent = (MessageContent) arguments.get("messageContent");
            // The type test is made on the class, not the instance, so a Parcelable MessageContent
            // always goes in as a Parcelable; a null value also takes this branch and is stored as
            // a null Parcelable.
            if (Parcelable.class.isAssignableFrom(MessageContent.class) || (messageContent == null)) {
                bundle.putParcelable("messageContent", (Parcelable)Parcelable.class.cast(messageContent));
            }
            else if (Serializable.class.isAssignableFrom(MessageContent.class)) {
                bundle.putSerializable("messageContent", (Serializable)Serializable.class.cast(messageContent));
            } else {
                // Reached only for a non-null content whose class is neither Parcelable nor
                // Serializable.
                throw new UnsupportedOperationException(Outline.buildMessage(MessageContent.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }
    
    public MessageContent getMessageContent()
    {
        return (MessageContent)arguments.get("messageContent");
    }
    
    public boolean equals(Object object)
    {
        if (this == object) {
            return true;
        }
        if ((object != null) && (MessageDetailsAction.class == object.getClass())) {
            MessageDetailsAction other = (MessageDetailsAction)object;
            // Key presence is compared first; when both have it, the contents are compared with
            // equals, with two nulls counting as equal.
            if (arguments.containsKey("messageContent") != other.arguments.containsKey("messageContent")) {
                return false;
            }
            if (getMessageContent() != null ? !getMessageContent().equals(other.getMessageContent()) : other.getMessageContent() != null) {
                return false;
            }
            return true;
        }
        return false;
    }
    
    public int hashCode()
    {
        // Mixes the content's hash, 0 for null, with the action id through Outline.combineHash, so
        // equal actions hash alike, matching equals.
        return Outline.combineHash(getMessageContent() != null ? getMessageContent().hashCode() : 0, 31, 31, R.id.action_messagesFragment_to_messageDetailsFragment);
    }
    
    public String toString()
    {
        StringBuilder builder = Outline.buildToStringPrefix("ActionMessagesFragmentToMessageDetailsFragment(actionId=", R.id.action_messagesFragment_to_messageDetailsFragment, "){messageContent=");
        builder.append(getMessageContent());
        builder.append("}");
        return builder.toString();
    }
    
    @Override
    public int getActionId()
    {
        return R.id.action_messagesFragment_to_messageDetailsFragment;
    }
}
