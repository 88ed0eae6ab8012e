/*
 * Clickable text span that, when tapped, navigates from IxmeRexLineFragment to the web fragment
 * with the string argument Web_Url set to "PRIVACY_POLICY". It holds the fragment so it can find
 * the NavController at click time rather than at creation.
 */
package app.ixmerex.ui;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.stressstopline.IxmeRexLineFragment;

import java.util.HashMap;

public final class PrivacyPolicySpan extends ClickableSpan {

    public final IxmeRexLineFragment fragment;

    @Override
    public void onClick(View widget) {
        NavController navigation = NavHostFragment.findNavController(fragment);
        HashMap<String, String> args = new HashMap<>();
        args.put("Web_Url", "PRIVACY_POLICY");
        Bundle result = new Bundle();
        // The map is filled just above with Web_Url, so this check always passes and the bundle
        // always carries the key.
        if (args.containsKey("Web_Url")) {
            result.putString("Web_Url", args.get("Web_Url"));
        }
        navigation.navigate(R.id.action_ixmeRexLineFragment_to_webFragment, result, null);
    }

    /**
     * @param fragment {@link IxmeRexLineFragment}
     */
    public PrivacyPolicySpan(IxmeRexLineFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
