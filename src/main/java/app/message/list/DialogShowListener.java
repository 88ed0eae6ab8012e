/*
 * Styles the dialog when it appears: onShow makes the window full width with content height,
 * places it at the bottom with dimming behind it, and stops taps outside from closing it. Each
 * step fetches the dialog again from the fragment and skips itself when the dialog or its window
 * is absent.
 */
package app.message.list;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import dk.dalveno.sundhed.ui.messages.MessagesFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogShowListener
  implements DialogInterface.OnShowListener
{
  /**
   * The MessagesFragment whose dialog is styled; onShow uses it as a DialogFragment.
   */
  public final MessagesFragment fragment;
  
  public DialogShowListener(MessagesFragment messagesFragment)
  {
    this.fragment = messagesFragment;
  }
  
  public final void onShow(DialogInterface dialogInterface)
  {
    DialogFragment dialogFragment = this.fragment;
    Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
    Dialog shownDialog = dialogFragment.getDialog();
    if (shownDialog != null)
    {
      Window shownWindow = shownDialog.getWindow();
      if (shownWindow != null) {
        // MATCH_PARENT by WRAP_CONTENT: full screen width, with the height sized to the content.
        shownWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      }
    }
    Dialog dialog = dialogFragment.getDialog();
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
      // Pins the dialog to the lower edge.
      params.gravity = Gravity.BOTTOM;
    }
    if (params != null) {
      // flags is replaced, not OR-ed: any other window flags are cleared.
      params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    }
    if (window != null) {
      window.setAttributes(params);
    }
    Dialog currentDialog = dialogFragment.getDialog();
    if (currentDialog != null) {
      // A tap on the dimmed area outside the window no longer cancels the dialog.
      currentDialog.setCanceledOnTouchOutside(false);
    }
  }
}
