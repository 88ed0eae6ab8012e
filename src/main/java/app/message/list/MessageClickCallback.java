/*
 * Receives the MessageContent of a tapped message from MessageClickListener.
 */
package app.message.list;

import dk.dalveno.sundhed.model.MessageContent;

public abstract interface MessageClickCallback
{
  public abstract void onMessageClick(MessageContent messageContent);
}
