package app.message.list;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import dk.dalveno.sundhed.ui.messages.MessagesFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogShowListener
  implements DialogInterface.OnShowListener
{
  public final MessagesFragment fragment;
  
  public DialogShowListener(MessagesFragment paramMessagesFragment)
  {
    this.fragment = paramMessagesFragment;
  }
  
  public final void onShow(DialogInterface paramDialogInterface)
  {
    DialogFragment paramDialogFragment = this.fragment;
    int zero = MessagesFragment.ZERO;
    Intrinsics.checkNotNullParameter(paramDialogFragment, "this$0");
    Dialog shownDialog = paramDialogFragment.getDialog();
    if (shownDialog != null)
    {
      Window shownWindow = shownDialog.getWindow();
      if (shownWindow != null) {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        shownWindow.setLayout(-1, -2);
      }
    }
    Dialog dialog = paramDialogFragment.getDialog();
    WindowManager.LayoutParams params = null;
    Window window;
    if (dialog == null)
    {
      window = null;
    }
    else
    {
      window = dialog.getWindow();
    }
    if (window != null) {
      params = window.getAttributes();
    }
    if (params != null) {
      // 80 is Gravity.BOTTOM, which pins the dialog to the lower edge.
      params.gravity = 80;
    }
    if (params != null) {
      // flags is replaced, not OR-ed: 2 is FLAG_DIM_BEHIND, and any other window flags are
      // cleared.
      params.flags = 2;
    }
    if (window != null) {
      window.setAttributes(params);
    }
    Dialog currentDialog = paramDialogFragment.getDialog();
    if (currentDialog != null) {
      // Taps outside the dialog do not dismiss it.
      currentDialog.setCanceledOnTouchOutside(false);
    }
  }
}
