package dk.dalveno.sundhed.ui.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.main.AppUtils;
import app.ui.binding.MoreScreenBinding;
import app.logging.TealiumTracker;
import ui.more.observers.ConsentNavObserver;
import ui.more.observers.GotoLoginObserver;
import ui.more.observers.HeaderTextObserver;
import ui.more.observers.HotlineLinkObserver;
import ui.more.observers.InfoTextObserver;
import ui.more.observers.MoreViewModel;
import ui.more.observers.ProfileNavObserver;
import ui.more.observers.SectionTitleObserver;
import ui.more.observers.IxmeRexNavObserver;

import dk.dalveno.sundhed.SundhedApplication;

import g.l.e_2;
import g.p.a0;
import g.p.b0;

import i.n.c.g_2;
import i.n.c.h_2;

import java.util.HashMap;

public final class MoreFragment extends Fragment {
   public static final int UNSET = 0;
   public final i.b_2 viewModel$delegate;
   public final SundhedApplication sundhedApp;

   public MoreFragment() {
      // Creates the view model on first access
      final class ViewModelInitializer extends h_2 implements i.n.b.a {
         @Override
         public Object invoke() {
            a0 viewModel = new b0(MoreFragment.this).a(MoreViewModel.class);
            g_2.d(viewModel, "ViewModelProvider(this).get(MoreViewModel::class.java)");
            return (MoreViewModel) viewModel;
         }

         public ViewModelInitializer() {
            super(0);
         }
      }
      this.viewModel$delegate = AppUtils.lazy(new ViewModelInitializer());
      this.sundhedApp = SundhedApplication.Companion.getInstance();
   }

   public final MoreViewModel getViewModel() {
      return (MoreViewModel)this.viewModel$delegate.getValue();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      g_2.e(inflater, "inflater");
      MoreScreenBinding moreBinding = (MoreScreenBinding)e_2.b(inflater, dk.dalveno.sundhed.sund.R.layout.fragment_more, container, false);
      moreBinding.setLifecycleOwner(this);
      moreBinding.setViewModel(this.getViewModel());
      HashMap<String, String> eventParams = new HashMap<>();
      eventParams.put("link_anchor_or_label", "more screen");
      TealiumTracker.INSTANCE.trackScreen("home screen", eventParams);

      this.getViewModel().fullName.e(this.getViewLifecycleOwner(), new HeaderTextObserver(moreBinding));
      this.getViewModel().firstStoredValue.e(this.getViewLifecycleOwner(), new InfoTextObserver(moreBinding));
      this.getViewModel().secondStoredValue.e(this.getViewLifecycleOwner(), new SectionTitleObserver(moreBinding));
      this.getViewModel().gotoProfile.e(this.getViewLifecycleOwner(), new ProfileNavObserver(this));
      this.getViewModel().gotoHotlineLink.e(this.getViewLifecycleOwner(), new HotlineLinkObserver(this));
      this.getViewModel().gotoConsent.e(this.getViewLifecycleOwner(), new ConsentNavObserver(this));
      this.getViewModel().gotoLogin.e(this.getViewLifecycleOwner(), new GotoLoginObserver(this));
      this.getViewModel().gotoIxmeRex.e(this.getViewLifecycleOwner(), new IxmeRexNavObserver(this));
      return moreBinding.getRoot();
   }
}
