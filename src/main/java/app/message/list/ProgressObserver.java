/*
 * Reacts to a Boolean loading value by setting the visibility of the binding's progress bar and
 * messages recycler.
 */
package app.message.list;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.binding.MessagesBaseBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Switches between the spinner and the list, so exactly one of them is visible.
 */
public final class ProgressObserver
  implements Observer
{
  /**
   * View binding that holds the two views being toggled.
   */
  public final MessagesBaseBinding binding;
  
  public ProgressObserver(MessagesBaseBinding messagesBinding)
  {
    this.binding = messagesBinding;
  }
  
  public final void onChanged(Object value)
  {
    MessagesBaseBinding messagesBinding = this.binding;
    Boolean showProgressBar = (Boolean) value;
    // A null value fails here; TRUE shows the spinner and removes the list from layout with GONE,
    // and FALSE does the reverse.
    Intrinsics.checkNotNullExpressionValue(showProgressBar, "showProgerssBar");
    if (showProgressBar.booleanValue())
    {
      messagesBinding.progressBar.setVisibility(View.VISIBLE);
      messagesBinding.messagesRecycler.setVisibility(View.GONE);
    }
    else
    {
      messagesBinding.progressBar.setVisibility(View.GONE);
      messagesBinding.messagesRecycler.setVisibility(View.VISIBLE);
    }
  }
}
