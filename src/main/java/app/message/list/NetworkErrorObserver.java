/*
 * Turns a TRUE no-internet flag into a one-time dialog: it hides the spinner and the message list,
 * opens the shared dialog destination with the no_internet variant for the messages screen, and
 * then lowers the flag. FALSE values do nothing, so the reset does not reopen the dialog.
 */
package app.message.list;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.MessagesBaseBinding;
import app.ui.dialog.DialogArgs;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.messages.MessagesFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkErrorObserver
  implements Observer
{
  public final MessagesBaseBinding binding;
  
  public final MessagesFragment fragment;
  
  public NetworkErrorObserver(MessagesBaseBinding messagesBinding, MessagesFragment messagesFragment)
  {
    this.binding = messagesBinding;
    this.fragment = messagesFragment;
  }
  
  public final void onChanged(Object value)
  {
    MessagesBaseBinding messagesBinding = this.binding;
    MessagesFragment messagesFragment = this.fragment;
    Boolean showNetworkError = (Boolean) value;
    Intrinsics.checkNotNullParameter(messagesFragment, "this$0");
    // A null value fails here, before any view changes.
    Intrinsics.checkNotNullExpressionValue(showNetworkError, "showNetworkError");
    if (showNetworkError.booleanValue())
    {
      messagesBinding.progressBar.setVisibility(View.GONE);
      messagesBinding.messagesRecycler.setVisibility(View.GONE);
      // Three argument entries: dialogOptions picks the variant, invalidCpr carries MESSAGES and
      // source is explicitly null; DialogArgs turns the map into the destination's Bundle.
      HashMap map = new HashMap<>();
      map.put("dialogOptions", "no_internet");
      map.put("invalidCpr", "MESSAGES");
      map.put("source", null);
      Bundle bundle = new DialogArgs(map, null).toBundle();
      Intrinsics.checkNotNullExpressionValue(bundle, "Builder(dk.dalveno.sundhed.ui.dialog.DialogFragment.DIALOG_NO_INTERNET,\"MESSAGES\",null).build().toBundle()");
      // Navigation runs before the flag is lowered.
      NavHostFragment.findNavController(messagesFragment).navigate(R.id.dialogFragment, bundle, null);
      // FALSE goes to noInternetState, which the view model raises with TRUE when nothing is
      // cached and no network is available.
      messagesFragment.getViewModel().noInternetState.setValue(Boolean.FALSE);
    }
  }
}
