package app.message.list;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.MessagesBaseBinding;
import app.util.AesDecryptor;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.messages.MessagesFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the generic error dialog when the observed flag is true.
 */
public final class ErrorDialogObserver
  implements Observer
{
  public final MessagesBaseBinding binding;
  
  public final MessagesFragment fragment;
  
  public ErrorDialogObserver(MessagesBaseBinding paramMessagesBaseBinding, MessagesFragment paramMessagesFragment)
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
    Intrinsics.checkNotNullExpressionValue(paramBoolean, "showError");
    // A false value leaves the views as they are.
    if (paramBoolean.booleanValue())
    {
      // Both the spinner and the list are hidden (8 is View.GONE), so only the dialog is visible.
      paramMessagesBaseBinding.progressBar.setVisibility(8);
      paramMessagesBaseBinding.messagesRecycler.setVisibility(8);
      // The arguments carry dialogOptions = something_went_wrong and invalidCpr = MESSAGES.
      HashMap map = AesDecryptor.buildMap("Showing something went wrong dialog", new Object[0], "dialogOptions", "something_went_wrong", "invalidCpr", "MESSAGES");
      Bundle bundle = AesDecryptor.toBundle(map, "source", null, map, null);
      Intrinsics.checkNotNullExpressionValue(bundle, "Builder(dk.dalveno.sundhed.ui.dialog.DialogFragment.DIALOG_SOMETHING_WENT_WRONG,\"MESSAGES\",null).build().toBundle()");
      NavHostFragment.findNavController(paramMessagesFragment).navigate(R.id.dialogFragment, bundle, null);
      // networkErrorState is the state MessagesCallback raises with TRUE on a failed call; FALSE
      // is passed back here once the dialog is opened.
      paramMessagesFragment.getViewModel().networkErrorState.setValue(Boolean.FALSE);
    }
  }
}
