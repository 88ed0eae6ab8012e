package app.message.list;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dk.dalveno.sundhed.model.MessageContent;
import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.messages.MessagesFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observes the message list and rebuilds the recycler each time the list changes.
 */
public final class MessagesListObserver
  implements Observer
{
  public final MessagesFragment fragment;
  
  public MessagesListObserver(MessagesFragment messagesFragment)
  {
    this.fragment = messagesFragment;
  }
  
  public final void onChanged(Object value)
  {
    MessagesFragment messagesFragment = this.fragment;
    List<MessageContent> messages = (List<MessageContent>) value;
    Intrinsics.checkNotNullParameter(messagesFragment, "this$0");
    // The fragment's view must exist: getView() is null outside the view lifecycle, and the lookup
    // below would then throw.
    View view = messagesFragment.getView();
    ((RecyclerView) view.findViewById(R.id.recycler_vw_messages)).setLayoutManager(new LinearLayoutManager(messagesFragment.getContext()));
    // A fresh adapter is built for every emission, and the list is assigned before the adapter is
    // attached.
    MessageListAdapter messageListAdapter = new MessageListAdapter(messagesFragment.self);
    // A null list throws here instead of reaching the adapter.
    Intrinsics.checkNotNullExpressionValue(messages, "messages");
    Intrinsics.checkNotNullParameter(messages, "messages");
    messageListAdapter.messages = messages;
    messageListAdapter.notifyDataSetChanged();
    view = messagesFragment.getView();
    ((RecyclerView) view.findViewById(R.id.recycler_vw_messages)).setAdapter(messageListAdapter);
  }
}
