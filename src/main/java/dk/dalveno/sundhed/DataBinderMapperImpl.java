/*
 * Maps Android data binding layouts to their generated binding classes for this app. Each of the
 * 29 layouts has an R.layout id, a dense internal number from 1 to 29, and a root view tag
 * "layout/<name>_0". getDataBinder turns the R.layout id into the internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP, switches on it, and checks the view's tag before building the
 * binding. getLayoutId goes the other way, from tag to R.layout id, and convertBrIdToString names
 * the two BR variable ids. The nested lookup classes build their tables on first use. Adding a
 * layout means updating the constants, both tables and the switch together.
 */
package dk.dalveno.sundhed;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ConsentBindingImpl;
import app.ui.binding.ContactCardBinding;
import app.ui.binding.ConsentBinding2;
import app.ui.binding.ContactsBinding;
import app.ui.binding.DialogBinding;
import app.ui.binding.FingerprintBindingImpl;
import app.ui.binding.FingerprintSettingsBinding;
import app.ui.binding.HealthInsuranceBinding;
import app.ui.binding.HealthInsuranceBindingImpl;
import app.ui.binding.HealthInsuranceSelectionBindingImpl;
import app.ui.binding.HomeBindingImpl;
import app.ui.binding.InsuranceBindingImpl;
import app.ui.binding.InsuranceDetailsBinding;
import app.ui.binding.InsuranceDetailsBindingImpl;
import app.ui.binding.LoginOptionsBinding;
import app.ui.binding.LoginOptionsBinding2;
import app.ui.binding.MessageDetailsBinding;
import app.ui.binding.MessageItemBinding;
import app.ui.binding.MessagesBinding;
import app.ui.binding.MoreScreenBindingImpl;
import app.ui.binding.NotCoveredBinding;
import app.ui.binding.ParentHotlineBinding;
import app.ui.binding.PiSubpageBinding;
import app.ui.binding.ProfileBinding;
import app.ui.binding.SafeHotlineBinding;
import app.ui.binding.StartBinding;
import app.ui.binding.IxmeRexBinding;
import app.ui.binding.WebViewBinding2;
import app.ui.binding.WelcomeBinding;

import dk.dalveno.sundhed.sund.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Internal layout numbers run densely from 1 to 29 and are only switch labels. 0 is left free
     * because SparseIntArray.get returns 0 for a missing key, so 0 means "not a layout of this
     * mapper".
     */
    private static final int LAYOUT_FRAGMENTBIOMETRICLOGIN = 1;
    private static final int LAYOUT_FRAGMENTCONSENT = 2;
    private static final int LAYOUT_FRAGMENTCONSENTREVOKE = 3;
    private static final int LAYOUT_FRAGMENTCONTACT = 4;
    private static final int LAYOUT_FRAGMENTDIALOG = 5;
    private static final int LAYOUT_FRAGMENTHEALTHINSURANCE = 6;
    private static final int LAYOUT_FRAGMENTHEALTHINSURANCEDETAILS = 7;
    private static final int LAYOUT_FRAGMENTHOME = 8;
    private static final int LAYOUT_FRAGMENTLOGIN = 9;
    private static final int LAYOUT_FRAGMENTLOGINOPTION = 10;
    private static final int LAYOUT_FRAGMENTMEDICALHOTLINE = 11;
    private static final int LAYOUT_FRAGMENTMESSAGEDETAILS = 12;
    private static final int LAYOUT_FRAGMENTMESSAGES = 13;
    private static final int LAYOUT_FRAGMENTMORE = 14;
    private static final int LAYOUT_FRAGMENTPARORENDEHOTLINE = 15;
    private static final int LAYOUT_FRAGMENTPERSONALINSURANCE = 16;
    private static final int LAYOUT_FRAGMENTPERSONALINSURANCEDETAILS = 17;
    private static final int LAYOUT_FRAGMENTPERSONALINSURANCESUBPAGE = 18;
    private static final int LAYOUT_FRAGMENTPROFILE = 19;
    private static final int LAYOUT_FRAGMENTSELECTION = 20;
    private static final int LAYOUT_FRAGMENTSETTINGS = 21;
    private static final int LAYOUT_FRAGMENTSPLASH = 22;
    private static final int LAYOUT_FRAGMENTSTRESSSTOPLINE = 23;
    private static final int LAYOUT_FRAGMENTSUNDHED = 24;
    private static final int LAYOUT_FRAGMENTWEB = 25;
    private static final int LAYOUT_FRAGMENTWHATISNOTCOVERED = 26;
    private static final int LAYOUT_FRAGMENTWHATISNOTPERSONALCOVERED = 27;
    private static final int LAYOUT_ITEMCONTACTLIST = 28;
    private static final int LAYOUT_ITEMMESSAGELIST = 29;

    /**
     * Keyed by R.layout id, valued by the internal numbers above. A capacity of 29 matches the 29
     * entries, so the array never grows.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

    static {
        // Registers each of the 29 layouts once; a layout left out here makes getDataBinder return
        // null for it even when its switch case exists.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_biometric_login, LAYOUT_FRAGMENTBIOMETRICLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consent, LAYOUT_FRAGMENTCONSENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consent_revoke, LAYOUT_FRAGMENTCONSENTREVOKE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog, LAYOUT_FRAGMENTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_insurance, LAYOUT_FRAGMENTHEALTHINSURANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_insurance_details, LAYOUT_FRAGMENTHEALTHINSURANCEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_option, LAYOUT_FRAGMENTLOGINOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medical_hotline, LAYOUT_FRAGMENTMEDICALHOTLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_details, LAYOUT_FRAGMENTMESSAGEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_messages, LAYOUT_FRAGMENTMESSAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parorende_hotline, LAYOUT_FRAGMENTPARORENDEHOTLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_insurance, LAYOUT_FRAGMENTPERSONALINSURANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_insurance_details, LAYOUT_FRAGMENTPERSONALINSURANCEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_insurance_subpage, LAYOUT_FRAGMENTPERSONALINSURANCESUBPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selection, LAYOUT_FRAGMENTSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stress_stop_line, LAYOUT_FRAGMENTSTRESSSTOPLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sundhed, LAYOUT_FRAGMENTSUNDHED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_what_is_not_covered_, LAYOUT_FRAGMENTWHATISNOTCOVERED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_what_is_not_personal_covered, LAYOUT_FRAGMENTWHATISNOTPERSONALCOVERED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_list, LAYOUT_ITEMCONTACTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_list, LAYOUT_ITEMMESSAGELIST);
    }

    /**
     * Builds a new one-element list on each call, holding the base adapters mapper, so that
     * library's layouts and BR ids can be resolved alongside these.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * internalId is an R.layout id, not one of the internal numbers. Returns null for a layout not
     * in the lookup. Throws RuntimeException for an untagged view, and IllegalArgumentException
     * when the tag names a different layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int internalId) {
        // Example: R.layout.fragment_home gives 8, which selects the LAYOUT_FRAGMENTHOME case; an
        // unknown id gives 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
        // Only a registered layout reaches the tag check; other ids skip straight to the final
        // return null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag is how the root view records which layout inflated it, so a binding cannot
            // be chosen without it.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a binding or throws, so control falls out of the switch
            // only for a value that is not one of the 29 constants.
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTBIOMETRICLOGIN: {
                    // The literal is the receiver of equals, so a tag that is not a String, or a
                    // different string, just fails the match instead of throwing a
                    // ClassCastException.
                    if("layout/fragment_biometric_login_0".equals(tag)) {
                        return new FingerprintBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_biometric_login is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCONSENT: {
                    // The expected tag is always the layout name with "layout/" in front and "_0"
                    // after it, the same strings used as keys in InnerLayoutIdLookup.
                    if("layout/fragment_consent_0".equals(tag)) {
                        return new ConsentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_consent is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCONSENTREVOKE: {
                    if("layout/fragment_consent_revoke_0".equals(tag)) {
                        return new ConsentBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_consent_revoke is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCONTACT: {
                    if("layout/fragment_contact_0".equals(tag)) {
                        return new ContactsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDIALOG: {
                    // The binding class returned for each layout comes from the table here, not
                    // from the layout name, so the class name need not resemble the layout name.
                    if("layout/fragment_dialog_0".equals(tag)) {
                        return new DialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHEALTHINSURANCE: {
                    if("layout/fragment_health_insurance_0".equals(tag)) {
                        return new HealthInsuranceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_health_insurance is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHEALTHINSURANCEDETAILS: {
                    if("layout/fragment_health_insurance_details_0".equals(tag)) {
                        return new InsuranceDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_health_insurance_details is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if("layout/fragment_home_0".equals(tag)) {
                        return new HomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOGIN: {
                    // fragment_login is bound with StartBinding; changing which class a layout
                    // uses means editing only this case.
                    if("layout/fragment_login_0".equals(tag)) {
                        return new StartBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOGINOPTION: {
                    if("layout/fragment_login_option_0".equals(tag)) {
                        return new LoginOptionsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_option is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMEDICALHOTLINE: {
                    if("layout/fragment_medical_hotline_0".equals(tag)) {
                        return new SafeHotlineBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_medical_hotline is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMESSAGEDETAILS: {
                    if("layout/fragment_message_details_0".equals(tag)) {
                        return new MessageDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_message_details is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMESSAGES: {
                    if("layout/fragment_messages_0".equals(tag)) {
                        return new MessagesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_messages is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMORE: {
                    if("layout/fragment_more_0".equals(tag)) {
                        return new MoreScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPARORENDEHOTLINE: {
                    if("layout/fragment_parorende_hotline_0".equals(tag)) {
                        return new ParentHotlineBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_parorende_hotline is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPERSONALINSURANCE: {
                    if("layout/fragment_personal_insurance_0".equals(tag)) {
                        return new HealthInsuranceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_personal_insurance is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPERSONALINSURANCEDETAILS: {
                    if("layout/fragment_personal_insurance_details_0".equals(tag)) {
                        return new InsuranceDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_personal_insurance_details is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPERSONALINSURANCESUBPAGE: {
                    // Each tag mismatch reports the layout name and the received tag in the
                    // exception message, which is the only clue when a layout file and this table
                    // disagree.
                    if("layout/fragment_personal_insurance_subpage_0".equals(tag)) {
                        return new PiSubpageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_personal_insurance_subpage is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROFILE: {
                    if("layout/fragment_profile_0".equals(tag)) {
                        return new ProfileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSELECTION: {
                    if("layout/fragment_selection_0".equals(tag)) {
                        return new HealthInsuranceSelectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_selection is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTINGS: {
                    if("layout/fragment_settings_0".equals(tag)) {
                        return new FingerprintSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSPLASH: {
                    if("layout/fragment_splash_0".equals(tag)) {
                        return new WelcomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSTRESSSTOPLINE: {
                    if("layout/fragment_stress_stop_line_0".equals(tag)) {
                        return new IxmeRexBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_stress_stop_line is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSUNDHED: {
                    // fragment_sundhed maps to WebViewBinding2, while fragment_web below maps to
                    // LoginOptionsBinding2.
                    if("layout/fragment_sundhed_0".equals(tag)) {
                        return new WebViewBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sundhed is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWEB: {
                    if("layout/fragment_web_0".equals(tag)) {
                        return new LoginOptionsBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWHATISNOTCOVERED: {
                    // The layout name already ends in an underscore, so adding "_0" gives two
                    // underscores: "fragment_what_is_not_covered_" becomes
                    // "layout/fragment_what_is_not_covered__0".
                    if("layout/fragment_what_is_not_covered__0".equals(tag)) {
                        return new NotCoveredBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_what_is_not_covered_ is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWHATISNOTPERSONALCOVERED: {
                    if("layout/fragment_what_is_not_personal_covered_0".equals(tag)) {
                        return new InsuranceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_what_is_not_personal_covered is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCONTACTLIST: {
                    // The two item_ layouts, for contact and message list rows, follow the same
                    // tag rule as the fragment layouts.
                    if("layout/item_contact_list_0".equals(tag)) {
                        return new ContactCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_contact_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMESSAGELIST: {
                    if("layout/item_message_list_0".equals(tag)) {
                        return new MessageItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message_list is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for an R.layout id missing from INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    /**
     * The multi-root overload never builds a binding. It returns null for a null or empty array,
     * and for unknown and known layouts alike. The one case that ends differently is a known
     * layout whose first view has no tag, which throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int internalId) {
        // Checked before views[0] is read, so an empty array cannot cause an index error.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
        if(localizedLayoutId > 0) {
            // Only the first root view's tag is read; the other views in the array are not
            // examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * The layout id for a root tag "layout/<name>_0", or 0 for a tag of no layout here.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map.
        if(tag == null) {
            return 0;
        }
        // Touching InnerLayoutIdLookup.sKeys here triggers that class's static initializer, so the
        // 29-entry map is built on the first getLayoutId call, not when this mapper loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check is needed because unboxing a missing, null Integer would throw
        // NullPointerException. Example: "layout/fragment_home_0" gives R.layout.fragment_home,
        // while "layout/unknown_0" gives 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * The name of a BR id, or null for an id of no variable here.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry, and that null is passed through
        // unchanged.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Holds the BR id to name table in a nested class so it is built only when convertBrIdToString
     * first runs.
     */
    private static class InnerBrLookup {
        /**
         * Has two entries, so a capacity of 2 avoids any growth.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            // These are the only two BR ids named here: the catch-all _all and the viewModel
            // variable; every other id converts to null.
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.viewModel, "viewModel");
        }
    }

    /**
     * Reverse table from root tag to R.layout id, also built on first access, for getLayoutId. It
     * must use the same tag strings that getDataBinder checks.
     */
    private static class InnerLayoutIdLookup {
        /**
         * With the default load factor of 0.75, capacity 29 rounds up to a 32-slot table whose
         * threshold is 24, so inserting the 29 entries resizes it once, to 64 slots.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

        static {
            // One entry per layout in INTERNAL_LAYOUT_ID_LOOKUP, 29 in all. A layout missing here
            // makes getLayoutId return 0 for its tag even though getDataBinder accepts it.
            sKeys.put("layout/fragment_biometric_login_0", R.layout.fragment_biometric_login);
            sKeys.put("layout/fragment_consent_0", R.layout.fragment_consent);
            sKeys.put("layout/fragment_consent_revoke_0", R.layout.fragment_consent_revoke);
            sKeys.put("layout/fragment_contact_0", R.layout.fragment_contact);
            sKeys.put("layout/fragment_dialog_0", R.layout.fragment_dialog);
            sKeys.put("layout/fragment_health_insurance_0", R.layout.fragment_health_insurance);
            sKeys.put("layout/fragment_health_insurance_details_0", R.layout.fragment_health_insurance_details);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
            sKeys.put("layout/fragment_login_option_0", R.layout.fragment_login_option);
            sKeys.put("layout/fragment_medical_hotline_0", R.layout.fragment_medical_hotline);
            sKeys.put("layout/fragment_message_details_0", R.layout.fragment_message_details);
            sKeys.put("layout/fragment_messages_0", R.layout.fragment_messages);
            sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
            sKeys.put("layout/fragment_parorende_hotline_0", R.layout.fragment_parorende_hotline);
            sKeys.put("layout/fragment_personal_insurance_0", R.layout.fragment_personal_insurance);
            sKeys.put("layout/fragment_personal_insurance_details_0", R.layout.fragment_personal_insurance_details);
            sKeys.put("layout/fragment_personal_insurance_subpage_0", R.layout.fragment_personal_insurance_subpage);
            sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
            sKeys.put("layout/fragment_selection_0", R.layout.fragment_selection);
            sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
            sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
            sKeys.put("layout/fragment_stress_stop_line_0", R.layout.fragment_stress_stop_line);
            sKeys.put("layout/fragment_sundhed_0", R.layout.fragment_sundhed);
            sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
            // This key has the same double underscore as the matching check in getDataBinder; the
            // two strings must stay identical.
            sKeys.put("layout/fragment_what_is_not_covered__0", R.layout.fragment_what_is_not_covered_);
            sKeys.put("layout/fragment_what_is_not_personal_covered_0", R.layout.fragment_what_is_not_personal_covered);
            sKeys.put("layout/item_contact_list_0", R.layout.item_contact_list);
            sKeys.put("layout/item_message_list_0", R.layout.item_message_list);
        }
    }
}
