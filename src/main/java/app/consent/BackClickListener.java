/*
 * Handles the consent screen's back button, choosing a destination from the fragment's consent
 * type and the source string this listener was built with. APP_CONSENT returns straight to the
 * profile screen. Otherwise a matching source removes its target screen from the back stack,
 * including the target itself, and then navigates to it again, so the screen is opened fresh
 * rather than resumed. INSURANCE_DETAILS rebuilds its argument bundle from the held Content. With
 * a null source, only the top entry is popped. The options holder is only logged here and never
 * decides the route.
 */
package app.consent;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.healthinsurance.details.HealthInsuranceDetailsFragmentArgs;
import dk.dalveno.sundhed.model.Content;
import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.consent.ConsentFragment;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import timber.log.Timber;

public final class BackClickListener implements View.OnClickListener {
    public final Content coverageContent;
    public final String source;
    public final ConsentFragment fragment;
    /**
     * Mutable holder whose element is read at click time, so the value logged is the one current
     * when the user taps, not the one at construction.
     */
    public final Ref.ObjectRef options;

    public BackClickListener(ConsentFragment consentFragment, Ref.ObjectRef options, String source, Content content) {
        this.fragment = consentFragment;
        this.options = options;
        this.source = source;
        this.coverageContent = content;
    }

    @Override
    public final void onClick(View view) {
        ConsentFragment consentFragment = this.fragment;
        Ref.ObjectRef options = this.options;
        String source = this.source;
        Content content = this.coverageContent;
        Timber.d("Go Back..");
        Timber.d("consentType : " + consentFragment.consentType + " , consentOptions : " + options.element + ' ');
        if (Intrinsics.areEqual(consentFragment.consentType, "APP_CONSENT")) {
            // Passing false keeps profileFragment on the stack and removes everything above it, so
            // the user lands on that screen without re-creating it.
            NavHostFragment.findNavController(consentFragment).popBackStack(R.id.profileFragment, false);
        } else if (source != null) {
            // A non-null source that matches no case falls through the switch and nothing happens,
            // so the user stays on the consent screen.
            switch (source) {
                case "HOTLINE":
                    Timber.d("Back to medicalHotlineFragment ");
                    // The inclusive pop removes the existing hotline entry before the navigate
                    // call pushes a new one; without it the old copy would remain beneath the new
                    // one.
                    NavHostFragment.findNavController(consentFragment).popBackStack(R.id.medicalHotlineFragment, true);
                    NavHostFragment.findNavController(consentFragment).navigate(R.id.medicalHotlineFragment, null, null);
                    break;
                case "MORE":
                    Timber.d("Back to navigation_more ");
                    NavHostFragment.findNavController(consentFragment).popBackStack(R.id.navigation_more, true);
                    NavHostFragment.findNavController(consentFragment).navigate(R.id.navigation_more, null, null);
                    break;
                case "INSURANCE_DETAILS":
                    Timber.d("Back to healthInsuranceDetailsFragment ");
                    Timber.d("coverageContent " + content + " ");
                    // A null content skips this whole case, so no back navigation happens at all
                    // for INSURANCE_DETAILS without coverage data.
                    if (content != null) {
                        NavHostFragment.findNavController(consentFragment).popBackStack(R.id.healthInsuranceDetailsFragment, true);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("coverageContent", content);
                        HealthInsuranceDetailsFragmentArgs args = new HealthInsuranceDetailsFragmentArgs();
                        args.arguments.putAll(map);
                        Bundle bundle = new Bundle();
                        // The map is copied into the args and read back out, so this key is always
                        // present here and the bundle is always filled.
                        if (args.arguments.containsKey("coverageContent")) {
                            Content argContent = (Content) args.arguments.get("coverageContent");
                            // Content is checked by reflection: a Parcelable type is stored with
                            // putParcelable, a Serializable-only type with putSerializable.
                            if (!Parcelable.class.isAssignableFrom(Content.class) && argContent != null) {
                                if (!Serializable.class.isAssignableFrom(Content.class)) {
                                    // Reached only if Content implements neither interface; the
                                    // click then throws instead of navigating.
                                    throw new UnsupportedOperationException(new StringBuilder().append(Content.class.getName())
                                            .append(" must implement Parcelable or Serializable or must be an Enum.").toString());
                                }
                                bundle.putSerializable("coverageContent", (Serializable) Serializable.class.cast(argContent));
                            } else {
                                bundle.putParcelable("coverageContent", (Parcelable) Parcelable.class.cast(argContent));
                            }
                        }
                        NavHostFragment.findNavController(consentFragment).navigate(R.id.healthInsuranceDetailsFragment, bundle, null);
                    }
                    break;
            }
        } else {
            NavController controller = NavHostFragment.findNavController(consentFragment);
            Timber.d(Intrinsics.stringPlus("Current Destination : ", controller.getCurrentDestination()));
            // Pops only the top entry, returning to whatever screen opened consent; the
            // destination is logged before and after to show the effect.
            NavHostFragment.findNavController(consentFragment).popBackStack();
            NavController controller2 = NavHostFragment.findNavController(consentFragment);
            Timber.d(Intrinsics.stringPlus("Current Destination : ", controller2.getCurrentDestination()));
        }
    }
}
