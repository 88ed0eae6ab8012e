/*
 * Click handler bound to one message: it keeps the callback and the message given at construction
 * and passes that same message to the callback on each click.
 */
package app.message.list;

import android.view.View;

import dk.dalveno.sundhed.model.MessageContent;

import kotlin.jvm.internal.Intrinsics;

public final class MessageClickListener
  implements View.OnClickListener
{
  public final MessageClickCallback listener;
  
  public final MessageContent messageContent;
  
  public MessageClickListener(MessageClickCallback messageClickCallback, MessageContent messageContent)
  {
    this.listener = messageClickCallback;
    this.messageContent = messageContent;
  }
  
  public final void onClick(View view)
  {
    MessageClickCallback messageClickCallback = this.listener;
    MessageContent messageContent = this.messageContent;
    // Both captured values must be non-null; either null fails here before the callback runs.
    Intrinsics.checkNotNullParameter(messageClickCallback, "$messageClickListener");
    Intrinsics.checkNotNullParameter(messageContent, "$messageContent");
    messageClickCallback.onMessageClick(messageContent);
  }
}
