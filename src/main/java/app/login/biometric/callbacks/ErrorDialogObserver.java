/*
 * When the observed Boolean is true, opens the error dialog through the login fragment's
 * navigation action and then clears the view model's sessionExpired flag. Both branches pass the
 * fragment's typeError as dialogOptions. They differ only in invalidCpr: HOME when
 * biometricOptions equals FIRST_TIME_LOGIN, and NEM_ID_LOGIN for any other non-null option. A
 * false value does nothing. biometricOptions and typeError must both be set first, since a null in
 * either throws UninitializedPropertyAccessException.
 */
package app.login.biometric.callbacks;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.util.Helpers;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.login.biometric.BiometricLoginFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorDialogObserver implements Observer<Boolean> {
    public final BiometricLoginFragment fragment;

    public ErrorDialogObserver(BiometricLoginFragment biometricLoginFragment) {
        this.fragment = biometricLoginFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Boolean showErrorDialog) {
        BiometricLoginFragment biometricLoginFragment = this.fragment;
        Intrinsics.checkNotNullParameter(biometricLoginFragment, "this$0");
        // A null emitted value throws NullPointerException here rather than counting as false.
        Intrinsics.checkNotNullExpressionValue(showErrorDialog, "showErrorDialog");
        if (showErrorDialog.booleanValue()) {
            String biometricOptions = biometricLoginFragment.biometricOptions;
            if (biometricOptions == null) {
                Intrinsics.throwUninitializedPropertyAccessException("biometricOptions");
                throw null;
            } else if (Intrinsics.areEqual(biometricOptions, "FIRST_TIME_LOGIN")) {
                // findNavController throws IllegalStateException if the fragment is not inside a
                // navigation host.
                NavController navController = NavHostFragment.findNavController(biometricLoginFragment);
                String typeError = biometricLoginFragment.typeError;
                if (typeError == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("typeError");
                    throw null;
                }
                // source is added as an explicit null so that containsKey reports it. The bundle
                // then gets a source entry holding null instead of leaving the key out.
                HashMap hashMap = Helpers.hashMapOf("dialogOptions", typeError, "invalidCpr", "HOME");
                hashMap.put("source", null);
                Bundle bundle = new Bundle();
                if (hashMap.containsKey("dialogOptions")) {
                    bundle.putString("dialogOptions", (String) hashMap.get("dialogOptions"));
                }
                if (hashMap.containsKey("invalidCpr")) {
                    bundle.putString("invalidCpr", (String) hashMap.get("invalidCpr"));
                }
                if (hashMap.containsKey("source")) {
                    bundle.putString("source", (String) hashMap.get("source"));
                }
                // The third argument, the navigation options, is null, so the action's own
                // settings apply.
                navController.navigate(R.id.action_biometricLoginFragment_to_dialogFragment, bundle, null);
                // sessionExpired is reset only after navigate returns; if navigate throws, the
                // flag keeps its value.
                biometricLoginFragment.getViewModel().sessionExpired.setValue(Boolean.FALSE);
            } else {
                NavController navController = NavHostFragment.findNavController(biometricLoginFragment);
                String typeError = biometricLoginFragment.typeError;
                if (typeError == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("typeError");
                    throw null;
                }
                // Same bundle as the first branch except that invalidCpr is NEM_ID_LOGIN.
                HashMap hashMap = Helpers.hashMapOf("dialogOptions", typeError, "invalidCpr", "NEM_ID_LOGIN");
                hashMap.put("source", null);
                Bundle bundle = new Bundle();
                if (hashMap.containsKey("dialogOptions")) {
                    bundle.putString("dialogOptions", (String) hashMap.get("dialogOptions"));
                }
                if (hashMap.containsKey("invalidCpr")) {
                    bundle.putString("invalidCpr", (String) hashMap.get("invalidCpr"));
                }
                if (hashMap.containsKey("source")) {
                    bundle.putString("source", (String) hashMap.get("source"));
                }
                navController.navigate(R.id.action_biometricLoginFragment_to_dialogFragment, bundle, null);
                biometricLoginFragment.getViewModel().sessionExpired.setValue(Boolean.FALSE);
            }
        }
    }
}
