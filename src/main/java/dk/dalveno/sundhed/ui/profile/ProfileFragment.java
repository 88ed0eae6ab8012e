package dk.dalveno.sundhed.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.main.AppUtils;
import app.ui.binding.ProfileBaseBinding;
import app.logging.TealiumTracker;
import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;
import app.message.callback.CountObserver;
import app.message.callback.GoToLoginObserver;
import app.message.callback.HeaderTextObserver;
import app.message.callback.HomeMoreClickListener;
import app.message.callback.InsuranceClickListener;
import app.message.callback.OpenConsentRevokeListener;
import app.message.callback.OpenMessagesListener;
import app.message.callback.OpenSettingsListener;
import app.message.callback.ProfileFragmentArgs;
import app.message.callback.ProfileViewModel;
import app.message.callback.TextObserver;

import dk.dalveno.sundhed.model.MessageContent;
import dk.dalveno.sundhed.model.MessagesInfo;

import g.p.a0;
import g.p.b0;

import i.n.c.g_2;
import i.n.c.h_2;
import i.s.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ProfileFragment extends Fragment {
   public static final int UNSET = 0;
   public final i.b_2 viewModel$delegate;

   public ProfileFragment() {
      // Creates the view model on first access
      final class ViewModelInitializer extends h_2 implements i.n.b.a {
         @Override
         public Object invoke() {
            a0 viewModel = new b0(ProfileFragment.this).a(ProfileViewModel.class);
            g_2.d(viewModel, "ViewModelProvider(this).get(ProfileViewModel::class.java)");
            return (ProfileViewModel) viewModel;
         }

         public ViewModelInitializer() {
            super(0);
         }
      }
      this.viewModel$delegate = AppUtils.lazy(new ViewModelInitializer());
   }

   public final ProfileViewModel getViewModel() {
      return (ProfileViewModel)this.viewModel$delegate.getValue();
   }

   public final boolean hasHealthInsurance() {
      TextHelper textHelper = TextHelper.INSTANCE;
      KeystorePrefs keystorePrefs = new KeystorePrefs(TextHelper.app);
      String policyId = keystorePrefs.getCustomerPolicy();
      return !(policyId == null || policyId.length() == 0) && e_2.z(policyId, "652", false, 2);
   }

   public final boolean hasNorneRo() {
      TextHelper textHelper = TextHelper.INSTANCE;
      KeystorePrefs keystorePrefs = new KeystorePrefs(TextHelper.app);
      String policyId = keystorePrefs.getCustomerPersonalPolicy();
      keystorePrefs = new KeystorePrefs(TextHelper.app);
      String policyCategory = keystorePrefs.getPersonalPolicyCategory();
      if (policyId != null && policyId.length() != 0) {
         if (e_2.z(policyId, "680", false, 2) || e_2.z(policyId, "780", false, 2) || e_2.z(policyId, "880", false, 2)) {
            g_2.c(policyCategory);
            if (e_2.b(policyCategory, "Personforsikring", false, 2)) {
               return true;
            }
         }
         return false;
      }
      return false;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      g_2.e(inflater, "inflater");
      ProfileBaseBinding baseBinding = (ProfileBaseBinding)g.l.e_2.b(inflater, dk.dalveno.sundhed.sund.R.layout.fragment_profile, container, false);
      baseBinding.setLifecycleOwner(this);
      baseBinding.setViewModel(this.getViewModel());
      Bundle arguments = this.getArguments();
      g_2.c(arguments);
      ProfileFragmentArgs args = ProfileFragmentArgs.fromBundle(arguments);
      g_2.d(args, "fromBundle(arguments!!)");

      n.a.a.a(g_2.j("Incoming Source :-> ", args.getSource()));
      HashMap<String, String> eventParams = new HashMap<>();
      eventParams.put("link_anchor_or_label", "my profile screen");
      if (g_2.a(args.getSource(), "home")) {
         TealiumTracker.INSTANCE.trackScreen("home screen", eventParams);
      } else {
         TealiumTracker.INSTANCE.trackScreen("more screen", eventParams);
      }

      this.getViewModel().idTokenData.e(this.getViewLifecycleOwner(), new TextObserver(baseBinding));
      this.getViewModel().accessTokenData.e(this.getViewLifecycleOwner(), new HeaderTextObserver(baseBinding));
      this.getViewModel().stringData.e(this.getViewLifecycleOwner(), new CountObserver(baseBinding));
      baseBinding.postsLayout.setOnClickListener(new OpenMessagesListener(this));
      baseBinding.consentLayout.setOnClickListener(new OpenConsentRevokeListener(this));
      baseBinding.settingsLayout.setOnClickListener(new OpenSettingsListener(this));
      baseBinding.closeImage.setOnClickListener(new HomeMoreClickListener(this));
      baseBinding.coverageCheckLayout.setOnClickListener(new InsuranceClickListener(this));
      this.getViewModel().gotoLoginData.e(this.getViewLifecycleOwner(), new GoToLoginObserver(this));
      return baseBinding.getRoot();
   }

   @Override
   public void onResume() {
      super.onResume();
      ProfileViewModel viewModel = this.getViewModel();
      if (viewModel.getMessagesJson() != null) {
         MessagesInfo messagesInfo = viewModel.messagesInfo;
         if (messagesInfo == null) {
            g_2.l("messagesInfo");
            throw null;
         }

         List<MessageContent> messages = messagesInfo.getMsgContent();
         n.a.a.a(g_2.j("Total Message count :- ", messages.size()));
         ArrayList<MessageContent> unreadMessages = new ArrayList<>();
         Iterator<MessageContent> iterator = messages.iterator();

         while (iterator.hasNext()) {
            MessageContent message = iterator.next();
            if (!message.getReadStatus()) {
               unreadMessages.add(message);
            }
         }

         n.a.a.a(g_2.j("Unread Message count :- ", unreadMessages.size()));
         viewModel.stringData.i(String.valueOf(unreadMessages.size()));
      } else {
         viewModel.stringData.i("0");
      }

   }
}
