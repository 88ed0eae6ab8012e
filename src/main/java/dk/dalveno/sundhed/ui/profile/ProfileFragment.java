/*
 * Builds the profile screen: a data-bound layout backed by a lazily created view model. It shows
 * the policy numbers and an unread-message count, and tracks a screen-view event whose name
 * depends on the navigation source. Live data observers update the binding, while click listeners
 * given the fragment open messages, consent revocation, settings, coverage check or the home/more
 * screen. onResume recounts unread messages from the view model's parsed message data and writes
 * the count into the same live data that the count observer shows. Two helpers classify the stored
 * policy ids by prefix.
 */
package dk.dalveno.sundhed.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.main.AppUtils;
import app.ui.binding.ProfileBaseBinding;
import app.logging.TealiumTracker;
import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;
import app.message.callback.CountObserver;
import app.message.callback.GoToLoginObserver;
import app.message.callback.PolicyNumberObserver;
import app.message.callback.HomeMoreClickListener;
import app.message.callback.InsuranceClickListener;
import app.message.callback.OpenConsentRevokeListener;
import app.message.callback.OpenMessagesListener;
import app.message.callback.OpenSettingsListener;
import app.message.callback.ProfileFragmentArgs;
import app.message.callback.ProfileViewModel;
import app.message.callback.PersonalPolicyNumberObserver;

import dk.dalveno.sundhed.model.MessageContent;
import dk.dalveno.sundhed.model.MessagesInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class ProfileFragment extends Fragment {
   /**
    * Created on first read through a ViewModelProvider scoped to this fragment, so the fragment
    * must be attached before getViewModel is called.
    */
   public final Lazy viewModelLazy;

   public ProfileFragment() {
      // Creates the view model on first access
      final class ViewModelInitializer extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            ViewModel viewModel = new ViewModelProvider(ProfileFragment.this).get(ProfileViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).get(ProfileViewModel::class.java)");
            return (ProfileViewModel) viewModel;
         }

         public ViewModelInitializer() {
            super(0);
         }
      }
      this.viewModelLazy = AppUtils.lazy(new ViewModelInitializer());
   }

   public final ProfileViewModel getViewModel() {
      return (ProfileViewModel)this.viewModelLazy.getValue();
   }

   /**
    * Reads the stored customer policy id through a new KeystorePrefs on each call. Null or empty
    * gives false; otherwise the result is true only when the id begins with "652", compared
    * case-sensitively. Example: "6521234" gives true and "7521234" gives false.
    */
   public final boolean hasHealthInsurance() {
      KeystorePrefs keystorePrefs = new KeystorePrefs(TextHelper.app);
      String policyId = keystorePrefs.getCustomerPolicy();
      return !(policyId == null || policyId.length() == 0) && StringsKt.startsWith(policyId, "652", false);
   }

   /**
    * Returns true only when the stored personal policy id is non-empty, starts with "680", "780"
    * or "880", and the personal policy category contains "Personforsikring" case-sensitively.
    * Example: id "680123" with category "Personforsikring Basis" gives true; id "123456" gives
    * false without the category being examined.
    */
   public final boolean hasNorneRo() {
      KeystorePrefs keystorePrefs = new KeystorePrefs(TextHelper.app);
      String policyId = keystorePrefs.getCustomerPersonalPolicy();
      keystorePrefs = new KeystorePrefs(TextHelper.app);
      String policyCategory = keystorePrefs.getPersonalPolicyCategory();
      if (policyId != null && policyId.length() != 0) {
         if (StringsKt.startsWith(policyId, "680", false) || StringsKt.startsWith(policyId, "780", false) || StringsKt.startsWith(policyId, "880", false)) {
            // When the prefix matches, a null category makes checkNotNull throw instead of
            // returning false, so such ids need a stored category.
            Intrinsics.checkNotNull(policyCategory);
            if (StringsKt.contains(policyCategory, "Personforsikring", false)) {
               return true;
            }
         }
         return false;
      }
      return false;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      ProfileBaseBinding baseBinding = DataBindingUtil.inflate(inflater, dk.dalveno.sundhed.sund.R.layout.fragment_profile, container, false);
      baseBinding.setLifecycleOwner(this);
      baseBinding.setViewModel(this.getViewModel());
      // A non-null arguments bundle is required; checkNotNull throws if the fragment was opened
      // without one. fromBundle then supplies the source used below.
      Bundle arguments = this.getArguments();
      Intrinsics.checkNotNull(arguments);
      ProfileFragmentArgs args = ProfileFragmentArgs.fromBundle(arguments);
      Intrinsics.checkNotNullExpressionValue(args, "fromBundle(arguments!!)");

      Timber.d(Intrinsics.stringPlus("Incoming Source :-> ", args.getSource()));
      HashMap<String, String> eventParams = new HashMap<>();
      eventParams.put("link_anchor_or_label", "my profile screen");
      // areEqual tolerates null. Source "home" records "home screen", and any other value, null
      // included, records "more screen".
      if (Intrinsics.areEqual(args.getSource(), "home")) {
         TealiumTracker.INSTANCE.trackScreen("home screen", eventParams);
      } else {
         TealiumTracker.INSTANCE.trackScreen("more screen", eventParams);
      }

      this.getViewModel().personalPolicyNumberData.observe(this.getViewLifecycleOwner(), new PersonalPolicyNumberObserver(baseBinding));
      this.getViewModel().policyNumberData.observe(this.getViewLifecycleOwner(), new PolicyNumberObserver(baseBinding));
      // unreadCountData is also written by onResume, so the count shown here is recomputed each
      // time the fragment comes back to the foreground.
      this.getViewModel().unreadCountData.observe(this.getViewLifecycleOwner(), new CountObserver(baseBinding));
      // The listeners receive the fragment so they can navigate from it; they are set directly on
      // views, unlike the live-data driven login navigation below.
      baseBinding.postsLayout.setOnClickListener(new OpenMessagesListener(this));
      baseBinding.consentLayout.setOnClickListener(new OpenConsentRevokeListener(this));
      baseBinding.settingsLayout.setOnClickListener(new OpenSettingsListener(this));
      baseBinding.closeImage.setOnClickListener(new HomeMoreClickListener(this));
      baseBinding.coverageCheckLayout.setOnClickListener(new InsuranceClickListener(this));
      this.getViewModel().gotoLoginData.observe(this.getViewLifecycleOwner(), new GoToLoginObserver(this));
      return baseBinding.getRoot();
   }

   @Override
   public void onResume() {
      super.onResume();
      ProfileViewModel viewModel = this.getViewModel();
      // A null message JSON resets the count to "0". Otherwise messagesInfo must already be
      // initialized: if it is null, the first call always throws, and the throw null after it is
      // never reached.
      if (viewModel.getMessagesJson() != null) {
         MessagesInfo messagesInfo = viewModel.messagesInfo;
         if (messagesInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messagesInfo");
            throw null;
         }

         List<MessageContent> messages = messagesInfo.getMsgContent();
         Timber.d(Intrinsics.stringPlus("Total Message count :- ", messages.size()));
         ArrayList<MessageContent> unreadMessages = new ArrayList<>();
         Iterator<MessageContent> iterator = messages.iterator();

         // Keeps only the messages whose read status is false. Example: three messages with read
         // statuses true, false, false leave two in the list, and unreadCountData becomes "2".
         while (iterator.hasNext()) {
            MessageContent message = iterator.next();
            if (!message.getReadStatus()) {
               unreadMessages.add(message);
            }
         }

         Timber.d(Intrinsics.stringPlus("Unread Message count :- ", unreadMessages.size()));
         // The live data holds text, so the size is converted to a string. setValue needs the main
         // thread, which onResume runs on.
         viewModel.unreadCountData.setValue(String.valueOf(unreadMessages.size()));
      } else {
         viewModel.unreadCountData.setValue("0");
      }

   }
}
