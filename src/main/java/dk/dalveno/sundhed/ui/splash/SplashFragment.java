package dk.dalveno.sundhed.ui.splash;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.main.AppUtils;
import app.ui.binding.WelcomeBaseBinding;
import app.client.core.ui.splash.SplashObserver;
import app.client.core.ui.splash.SplashRunnable;
import app.client.core.ui.splash.SplashViewModel;

import g.l.e_2;
import g.p.a0;
import g.p.b0;

import i.n.c.h_2;

import kotlin.jvm.internal.Intrinsics;

public final class SplashFragment extends Fragment {
   public static final int UNSET = 0;
   public final i.b_2 viewModel$delegate;

   public SplashFragment() {
      // Creates the view model on first access
      final class ViewModelInitializer extends h_2 implements i.n.b.a {
         @Override
         public Object invoke() {
            a0 viewModel = new b0(SplashFragment.this).a(SplashViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).get(SplashViewModel::class.java)");
            return (SplashViewModel) viewModel;
         }

         public ViewModelInitializer() {
            super(0);
         }
      }
      this.viewModel$delegate = AppUtils.lazy(new ViewModelInitializer());
   }

   public final SplashViewModel getViewModel() {
      return (SplashViewModel)this.viewModel$delegate.getValue();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      ViewDataBinding baseBinding = (WelcomeBaseBinding)e_2.b(inflater, dk.dalveno.sundhed.sund.R.layout.fragment_splash, container, false);
      baseBinding.setLifecycleOwner(this);
      this.getViewModel().navigation.observe(this.getViewLifecycleOwner(), new SplashObserver(this));
      return baseBinding.getRoot();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      (new Handler()).postDelayed(new SplashRunnable(this), 1500L);
   }
}
