/*
 * Builds the settings screen: inflates a data-bound layout with a lazily created view model,
 * tracks a screen-view event and wires the back button. It reads two flags from one private
 * shared-preferences file. One decides whether the biometric option row is visible; the other sets
 * the current state of its switch. The switch's change listener is detached while that state is
 * applied and attached afterwards, so only user toggles reach BiometricCheckedListener.
 */
package dk.dalveno.sundhed.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.main.AppUtils;
import app.ui.binding.NotificationSettingBinding;
import app.logging.TealiumTracker;
import app.client.core.ui.settings.BiometricCheckedListener;
import app.client.core.ui.settings.BackClickListener;
import app.client.core.ui.settings.SettingsViewModel;

import dk.dalveno.sundhed.SundhedApplication;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class SettingsFragment extends Fragment {
   public final Lazy viewModelLazy;
   public String pendingValue;
   /**
    * The application instance from the companion is kept here and used as the Context for the
    * preferences reads below.
    */
   public final SundhedApplication sundhedApp;

   public SettingsFragment() {
      // Creates the view model on first access
      final class ViewModelInitializer extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            SettingsViewModel viewModel = new ViewModelProvider(SettingsFragment.this).get(SettingsViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).get(SettingsViewModel::class.java)");
            return viewModel;
         }

         public ViewModelInitializer() {
            super(0);
         }
      }
      this.viewModelLazy = AppUtils.lazy(new ViewModelInitializer());
      this.sundhedApp = SundhedApplication.Companion.getInstance();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      NotificationSettingBinding baseBinding = DataBindingUtil.inflate(inflater, dk.dalveno.sundhed.sund.R.layout.fragment_settings, container, false);
      baseBinding.setLifecycleOwner(this);
      // Reading the lazy creates the fragment-scoped view model on first access; later reads
      // return the same instance.
      baseBinding.setViewModel((SettingsViewModel)this.viewModelLazy.getValue());
      HashMap<String, String> eventParams = new HashMap<>();
      eventParams.put("link_anchor_or_label", "setting open");
      TealiumTracker.INSTANCE.trackScreen("my profile screen", eventParams);
      baseBinding.imgBack.setOnClickListener(new BackClickListener(this));
      Context context = this.sundhedApp;
      Intrinsics.checkNotNullParameter(context, "context");
      // If the key was never written, the option row is shown, because the default is true.
      boolean isEnabled = context.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).getBoolean("show_biometric_enable_option", true);
      Timber.d(Intrinsics.stringPlus("isEnabled -> VisibleOrNot ", isEnabled));
      context = this.sundhedApp;
      Intrinsics.checkNotNullParameter(context, "context");
      SharedPreferences preferences = context.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE);
      Timber.d("getIsBiometricEnabled");
      // If the key was never written, the switch starts unchecked, because the default is false.
      boolean isActivated = preferences.getBoolean("is_biometric_enabled", false);
      Timber.d(Intrinsics.stringPlus("isActivated -> Enabled ", isActivated));
      // Removing the listener before setChecked stops the programmatic state change from firing
      // BiometricCheckedListener as if the user had toggled it. Reattaching it only after
      // setChecked keeps that order intact.
      baseBinding.notificationSwitch.setOnCheckedChangeListener(null);
      if (isEnabled) {
         baseBinding.layoutNotifications.setVisibility(View.VISIBLE);
      } else {
         // INVISIBLE keeps the row's space in the layout, so the surrounding views do not move
         // when the option is hidden.
         baseBinding.layoutNotifications.setVisibility(View.INVISIBLE);
      }

      baseBinding.notificationSwitch.setChecked(isActivated);
      baseBinding.notificationSwitch.setOnCheckedChangeListener(new BiometricCheckedListener(this));
      return baseBinding.getRoot();
   }
}
