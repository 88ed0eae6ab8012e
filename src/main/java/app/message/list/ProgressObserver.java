package app.message.list;

import androidx.lifecycle.Observer;

import app.ui.binding.MessagesBaseBinding;

import dk.dalveno.sundhed.ui.messages.MessagesFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Switches between the spinner and the list, so exactly one of them is visible (0 is VISIBLE, 8 is
 * GONE).
 */
public final class ProgressObserver
  implements Observer
{
  public final MessagesBaseBinding binding;
  
  public ProgressObserver(MessagesBaseBinding paramMessagesBaseBinding)
  {
    this.binding = paramMessagesBaseBinding;
  }
  
  public final void onChanged(Object paramObject)
  {
    MessagesBaseBinding mBinding = this.binding;
    Boolean paramBoolean = (Boolean) paramObject;
    int ZERO = MessagesFragment.ZERO;
    // A null value throws here rather than being read as false.
    Intrinsics.checkNotNullExpressionValue(paramBoolean, "showProgerssBar");
    if (paramBoolean.booleanValue())
    {
      mBinding.progressBar.setVisibility(0);
      mBinding.messagesRecycler.setVisibility(8);
    }
    else
    {
      mBinding.progressBar.setVisibility(8);
      mBinding.messagesRecycler.setVisibility(0);
    }
  }
}
