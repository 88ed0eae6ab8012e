/*
 * Opens the web login from the login option screen. On click, it finds the fragment's
 * NavController and navigates along action_loginoption_to_webfragment, passing the Web_Url
 * argument with the value NEM_ID_LOGIN.
 */
package app.login.option;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.login.loginoption.LoginOptionFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class WebLoginClickListener implements View.OnClickListener {
    public final LoginOptionFragment fragment;

    public WebLoginClickListener(LoginOptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LoginOptionFragment loginOptionFragment = this.fragment;
        Intrinsics.checkNotNullParameter(loginOptionFragment, "this$0");
        Intrinsics.checkParameterIsNotNull(loginOptionFragment, "$this$findNavController");
        // findNavController throws if the fragment is not inside a navigation host.
        NavController navController = NavHostFragment.findNavController(loginOptionFragment);
        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
        HashMap hashMap = new HashMap();
        hashMap.put("Web_Url", "NEM_ID_LOGIN");
        Bundle bundle = new Bundle();
        // The key was put just above, so this branch always runs and the bundle always carries
        // Web_Url.
        if (hashMap.containsKey("Web_Url")) {
            bundle.putString("Web_Url", (String) hashMap.get("Web_Url"));
        }
        navController.navigate(R.id.action_loginoption_to_webfragment, bundle, null);
    }
}
