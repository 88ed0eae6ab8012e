package app.message.list;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.MessagesBaseBinding;
import app.ui.dialog.DialogArgs;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.messages.MessagesFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the no-internet dialog when the observed flag is true.
 */
public final class NetworkErrorObserver
  implements Observer
{
  public final MessagesBaseBinding binding;
  
  public final MessagesFragment fragment;
  
  public NetworkErrorObserver(MessagesBaseBinding paramMessagesBaseBinding, MessagesFragment paramMessagesFragment)
  {
    this.binding = paramMessagesBaseBinding;
    this.fragment = paramMessagesFragment;
  }
  
  public final void onChanged(Object paramObject)
  {
    MessagesBaseBinding paramMessagesBaseBinding = this.binding;
    MessagesFragment paramMessagesFragment = this.fragment;
    Boolean paramBoolean = (Boolean) paramObject;
    int zero = MessagesFragment.ZERO;
    Intrinsics.checkNotNullParameter(paramMessagesFragment, "this$0");
    Intrinsics.checkNotNullExpressionValue(paramBoolean, "showNetworkError");
    if (paramBoolean.booleanValue())
    {
      paramMessagesBaseBinding.progressBar.setVisibility(8);
      paramMessagesBaseBinding.messagesRecycler.setVisibility(8);
      // Uses the same dialog destination as the generic error. Only the dialogOptions value
      // differs, and source is stored as null.
      HashMap map = new HashMap<>();
      map.put("dialogOptions", "no_internet");
      map.put("invalidCpr", "MESSAGES");
      map.put("source", null);
      Bundle bundle = new DialogArgs(map, null).toBundle();
      Intrinsics.checkNotNullExpressionValue(bundle, "Builder(dk.dalveno.sundhed.ui.dialog.DialogFragment.DIALOG_NO_INTERNET,\"MESSAGES\",null).build().toBundle()");
      NavHostFragment.findNavController(paramMessagesFragment).navigate(R.id.dialogFragment, bundle, null);
      // FALSE goes to loginRequiredState, which the view model raises with TRUE when nothing is
      // cached and no network is available.
      paramMessagesFragment.getViewModel().loginRequiredState.setValue(Boolean.FALSE);
    }
  }
}
