/*
 * Turns a TRUE error flag into a one-time error dialog: it hides the spinner and the message list,
 * navigates to the shared dialog destination with arguments for the something-went-wrong variant
 * on the messages screen, and then lowers the flag. A FALSE value does nothing, so lowering the
 * flag does not reopen the dialog.
 */
package app.message.list;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.MessagesBaseBinding;
import app.util.Outline;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.messages.MessagesFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorDialogObserver
  implements Observer
{
  public final MessagesBaseBinding binding;
  
  public final MessagesFragment fragment;
  
  public ErrorDialogObserver(MessagesBaseBinding messagesBinding, MessagesFragment messagesFragment)
  {
    this.binding = messagesBinding;
    this.fragment = messagesFragment;
  }
  
  public final void onChanged(Object value)
  {
    MessagesBaseBinding messagesBinding = this.binding;
    MessagesFragment messagesFragment = this.fragment;
    Boolean showError = (Boolean) value;
    Intrinsics.checkNotNullParameter(messagesFragment, "this$0");
    // A null value fails here, before any view is touched.
    Intrinsics.checkNotNullExpressionValue(showError, "showError");
    if (showError.booleanValue())
    {
      // Both the spinner and the list are hidden, so only the dialog is visible.
      messagesBinding.progressBar.setVisibility(View.GONE);
      messagesBinding.messagesRecycler.setVisibility(View.GONE);
      // The dialogOptions and invalidCpr entries choose the dialog's variant and calling screen;
      // toBundle is then handed the source key with a null value.
      HashMap map = Outline.buildMap("Showing something went wrong dialog", new Object[0], "dialogOptions", "something_went_wrong", "invalidCpr", "MESSAGES");
      Bundle bundle = Outline.toBundle(map, "source", null, map, null);
      Intrinsics.checkNotNullExpressionValue(bundle, "Builder(dk.dalveno.sundhed.ui.dialog.DialogFragment.DIALOG_SOMETHING_WENT_WRONG,\"MESSAGES\",null).build().toBundle()");
      // Navigation happens before the reset below, so the FALSE that the reset delivers back to
      // this observer finds the dialog already open and is ignored.
      NavHostFragment.findNavController(messagesFragment).navigate(R.id.dialogFragment, bundle, null);
      // errorState is the state MessagesCallback raises with TRUE on a failed call; FALSE
      // is passed back here once the dialog is opened.
      messagesFragment.getViewModel().errorState.setValue(Boolean.FALSE);
    }
  }
}
