/*
 * Click handler that leaves the messages dialog for the profile screen. It dismisses the
 * fragment's dialog when one exists, removes any profile entry already on the back stack, and then
 * navigates to a fresh profile destination whose source argument is home.
 */
package app.message.list;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.message.callback.ProfileFragmentArgs;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.messages.MessagesFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileNavigationListener
  implements View.OnClickListener
{
  public final MessagesFragment fragment;
  
  public ProfileNavigationListener(MessagesFragment messagesFragment)
  {
    this.fragment = messagesFragment;
  }
  
  public final void onClick(View view)
  {
    DialogFragment dialogFragment = this.fragment;
    Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
    Dialog dialog = dialogFragment.getDialog();
    if (dialog != null) {
      dialog.dismiss();
    }
    Intrinsics.checkParameterIsNotNull(dialogFragment, "$this$findNavController");
    NavController navController = NavHostFragment.findNavController(dialogFragment);
    Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
    // Inclusive pop: the existing profile entry and everything above it are removed, so the
    // navigate below leaves a single profile screen; when no profile entry is on the stack, the
    // pop does nothing.
    navController.popBackStack(R.id.profileFragment, true);
    HashMap map = new HashMap<>();
    map.put("source", "home");
    Bundle bundle = new ProfileFragmentArgs(map, null).toBundle();
    Intrinsics.checkNotNullExpressionValue(bundle, "Builder(ProfileFragment.HOME).build().toBundle()");
    Intrinsics.checkParameterIsNotNull(dialogFragment, "$this$findNavController");
    // The NavController is looked up again from the same fragment after the pop.
    navController = NavHostFragment.findNavController(dialogFragment);
    Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
    navController.navigate(R.id.profileFragment, bundle, null);
  }
}
