/*
 * Builds the "more" screen by inflating a data-bound layout, attaching a lazily created view model
 * and recording a screen-view event. It then subscribes observers to the view model's live data.
 * Three observers receive the binding and push the user name and policy number texts into it. The
 * rest receive the fragment and act on navigation events for profile, hotline link, consent, login
 * and IxmeRex. The view model is created on the first getViewModel call, so it exists before the
 * binding needs it.
 */
package dk.dalveno.sundhed.ui.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.main.AppUtils;
import app.ui.binding.MoreScreenBinding;
import app.logging.TealiumTracker;
import ui.more.observers.ConsentNavObserver;
import ui.more.observers.GotoLoginObserver;
import ui.more.observers.UserNameObserver;
import ui.more.observers.HotlineLinkObserver;
import ui.more.observers.PolicyNumberObserver;
import ui.more.observers.MoreViewModel;
import ui.more.observers.ProfileNavObserver;
import ui.more.observers.PersonalPolicyNumberObserver;
import ui.more.observers.IxmeRexNavObserver;

import dk.dalveno.sundhed.SundhedApplication;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MoreFragment extends Fragment {
   /**
    * The initializer asks a ViewModelProvider scoped to this fragment for the view model, so it is
    * built only on first read. The provider then returns the same instance for as long as this
    * fragment's view model store lives.
    */
   public final Lazy viewModelLazy;
   public final SundhedApplication sundhedApp;

   public MoreFragment() {
      // Creates the view model on first access
      final class ViewModelInitializer extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            // The provider needs the fragment to be attached, which is why this runs behind the
            // lazy rather than in the constructor, where the fragment is not yet attached.
            ViewModel viewModel = new ViewModelProvider(MoreFragment.this).get(MoreViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).get(MoreViewModel::class.java)");
            return (MoreViewModel) viewModel;
         }

         public ViewModelInitializer() {
            super(0);
         }
      }
      this.viewModelLazy = AppUtils.lazy(new ViewModelInitializer());
      this.sundhedApp = SundhedApplication.Companion.getInstance();
   }

   public final MoreViewModel getViewModel() {
      return (MoreViewModel)this.viewModelLazy.getValue();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      MoreScreenBinding moreBinding = DataBindingUtil.inflate(inflater, dk.dalveno.sundhed.sund.R.layout.fragment_more, container, false);
      // Without a lifecycle owner, live data used in the layout's binding expressions would not
      // refresh the views when its value changes.
      moreBinding.setLifecycleOwner(this);
      moreBinding.setViewModel(this.getViewModel());
      HashMap<String, String> eventParams = new HashMap<>();
      eventParams.put("link_anchor_or_label", "more screen");
      TealiumTracker.INSTANCE.trackScreen("home screen", eventParams);

      // Observers are tied to the view lifecycle owner rather than the fragment. They are dropped
      // when the view is destroyed, so a recreated view does not stack duplicate observers. Every
      // getViewModel call after the first returns the cached instance.
      this.getViewModel().fullName.observe(this.getViewLifecycleOwner(), new UserNameObserver(moreBinding));
      this.getViewModel().policyNumberText.observe(this.getViewLifecycleOwner(), new PolicyNumberObserver(moreBinding));
      this.getViewModel().personalPolicyNumberText.observe(this.getViewLifecycleOwner(), new PersonalPolicyNumberObserver(moreBinding));
      this.getViewModel().gotoProfile.observe(this.getViewLifecycleOwner(), new ProfileNavObserver(this));
      this.getViewModel().gotoHotlineLink.observe(this.getViewLifecycleOwner(), new HotlineLinkObserver(this));
      this.getViewModel().gotoConsent.observe(this.getViewLifecycleOwner(), new ConsentNavObserver(this));
      this.getViewModel().gotoLogin.observe(this.getViewLifecycleOwner(), new GotoLoginObserver(this));
      this.getViewModel().gotoIxmeRex.observe(this.getViewLifecycleOwner(), new IxmeRexNavObserver(this));
      // The layout was inflated with attachToParent false, so the returned root is not yet in the
      // container; the fragment manager adds it.
      return moreBinding.getRoot();
   }
}
