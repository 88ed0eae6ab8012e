/*
 * Shows the splash layout and hands navigation to SplashObserver, which observes the view model's
 * navigation live data. When the view has been created, it posts SplashRunnable to run after a
 * fixed delay. The observer is registered in onCreateView, which runs before onViewCreated posts
 * the runnable, so navigation values set once the delay ends reach the observer.
 */
package dk.dalveno.sundhed.ui.splash;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.main.AppUtils;
import app.ui.binding.WelcomeBaseBinding;
import app.client.core.ui.splash.SplashObserver;
import app.client.core.ui.splash.SplashRunnable;
import app.client.core.ui.splash.SplashViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SplashFragment extends Fragment {
   public final Lazy viewModelLazy;

   public SplashFragment() {
      // Creates the view model on first access
      final class ViewModelInitializer extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            SplashViewModel viewModel = new ViewModelProvider(SplashFragment.this).get(SplashViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).get(SplashViewModel::class.java)");
            return viewModel;
         }

         public ViewModelInitializer() {
            super(0);
         }
      }
      this.viewModelLazy = AppUtils.lazy(new ViewModelInitializer());
   }

   public final SplashViewModel getViewModel() {
      return (SplashViewModel)this.viewModelLazy.getValue();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      WelcomeBaseBinding baseBinding = DataBindingUtil.inflate(inflater, dk.dalveno.sundhed.sund.R.layout.fragment_splash, container, false);
      baseBinding.setLifecycleOwner(this);
      // The observer is bound to the view lifecycle, so it stops receiving navigation values once
      // the view is destroyed.
      this.getViewModel().navigation.observe(this.getViewLifecycleOwner(), new SplashObserver(this));
      return baseBinding.getRoot();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      // The no-argument Handler uses the calling thread's looper, here the main thread.
      // SplashRunnable therefore runs on the main thread 1500 ms after the view is created.
      Intrinsics.checkNotNullParameter(view, "view");
      (new Handler()).postDelayed(new SplashRunnable(this), 1500L);
   }
}
