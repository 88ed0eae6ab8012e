/*
 * Home screen that binds HomeViewModel to its layout and connects each of its LiveData values,
 * such as name, unread count, book-claim visibility, banners and navigation events, to an observer
 * class. At construction it stores itself in SundhedApplication's static forcedLogoutListener and
 * refreshListener slots, and it implements ToggleListener and ValueListener through onToggled and
 * onChanged. On every resume it refreshes counts, sets book-claim visibility from the application
 * flag, and turns a notification pending on MainActivity into navigation to message details. Two
 * helpers test the policy strings stored in KeystorePrefs.
 */
package dk.dalveno.sundhed.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.main.ToggleListener
import app.main.ValueListener
import app.ui.binding.HomeBinding
import app.secure.prefs.KeystorePrefs
import app.text.TextHelper
import app.home.observers.BannerCounterObserver
import app.home.observers.BannerLinkObserver
import app.home.observers.BookClaimLinkObserver
import app.home.observers.BookClaimVisibilityObserver
import app.home.observers.CounterVisibilityObserver
import app.home.observers.FirstNameObserver
import app.home.observers.FnolWebObserver
import app.home.observers.HealthInsuranceObserver
import app.home.observers.HomeViewModel
import app.home.observers.MedicalHotlineObserver
import app.home.observers.ParorendeHotlineObserver
import app.home.observers.ProfileObserver
import app.messagedetails.listeners.MessageDetailsArgs
import dk.dalveno.sundhed.MainActivity
import dk.dalveno.sundhed.SundhedApplication
import dk.dalveno.sundhed.model.MessageContent
import dk.dalveno.sundhed.sund.R
import timber.log.Timber
import java.util.HashMap

class HomeFragment : Fragment(), ToggleListener, ValueListener {

    /**
     * Assigned in onCreateView. Because the listener registration in init happens earlier,
     * onToggled must check isInitialized before using it.
     */
    lateinit var homeViewModel: HomeViewModel

    /**
     * Set once in init from the application's getInstance().
     */
    private val sundhedApplication: SundhedApplication


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the fragment, so the same view model is returned when the view is recreated.
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        val dataBinding =
            DataBindingUtil.inflate<HomeBinding>(inflater, R.layout.fragment_home, container, false)
        dataBinding.lifecycleOwner = this
        dataBinding.setViewModel(homeViewModel)
        homeViewModel.userName.observe(viewLifecycleOwner,
            FirstNameObserver(this, dataBinding))

        homeViewModel.unreadCount.observe(viewLifecycleOwner, CounterVisibilityObserver(dataBinding))
        homeViewModel.showBookClaim.observe(viewLifecycleOwner, BookClaimVisibilityObserver(dataBinding))
        homeViewModel.bannerCounter.observe(viewLifecycleOwner, BannerCounterObserver(this, dataBinding))
        homeViewModel.navigateToProfile.observe(viewLifecycleOwner, ProfileObserver(this))
        homeViewModel.navigateToBanner.observe(viewLifecycleOwner, BannerLinkObserver(this))

        homeViewModel.navigateToInsurance.observe(viewLifecycleOwner, HealthInsuranceObserver(this))
        homeViewModel.navigateToBookClaim.observe(viewLifecycleOwner, BookClaimLinkObserver(this))
        homeViewModel.navigateToHotline.observe(viewLifecycleOwner, MedicalHotlineObserver(this))
        homeViewModel.navigateToFnolWeb.observe(viewLifecycleOwner, FnolWebObserver(this))
        homeViewModel.navigateToParorende.observe(viewLifecycleOwner, ParorendeHotlineObserver(this))

        return dataBinding.root
    }

    /**
     * Returns true only when the stored customer policy string contains the substring "652"
     * anywhere. For example, "100652" gives true, while null or "" gives false.
     */
    fun hasBookableClaim(): Boolean {
        val context = TextHelper.app
        // A new KeystorePrefs is built on every call, so the value is read fresh each time.
        val keystorePrefs = KeystorePrefs(context)
        val customerPolicy = keystorePrefs.customerPolicy

        return if (!customerPolicy.isNullOrEmpty()) {
            customerPolicy.contains("652")
        } else {
            false
        }
    }

    /**
     * True only if the personal policy contains "680", "780" or "880" and the category contains
     * "Personforsikring", which is case-sensitive. For example, policy "A780" with category
     * "Personforsikring" gives true, while the same policy with an empty category gives false.
     */
    fun hasPersonInsurance(): Boolean {
        val context = TextHelper.app
        val keystorePrefs = KeystorePrefs(context)
        val personalPolicy = keystorePrefs.customerPersonalPolicy
        val policyCategory = KeystorePrefs(context).personalPolicyCategory

        return if (!personalPolicy.isNullOrEmpty() && !policyCategory.isNullOrEmpty()) {
            if(personalPolicy.contains("680") || personalPolicy.contains("780") || personalPolicy.contains("880"))
                // The non-null assertion cannot fail because the outer check already rejected a
                // null or empty category.
                policyCategory!!.contains("Personforsikring") else false

        } else {
            false
        }
    }

    /**
     * Only when isCall is true (and the view model exists) is the application's bookable-claim flag copied
     * into showBookClaim, which drives book-claim visibility. Otherwise showBookClaim keeps its value.
     */
    override fun onToggled(isCall: Boolean) {
        if (isCall && this::homeViewModel.isInitialized) {
            Timber.d("checking claim booking")

            homeViewModel.showBookClaim.value = homeViewModel.appContext.isBookableClaim
        } else {
            Timber.d("Skipping bookClaimCheck")
        }
    }

    /**
     * A detached fragment skips the activity's forceLogout; the application logout always runs,
     * after forceLogout.
     */
    override fun onChanged(isCall: Boolean) {
        if (isCall) {
            Timber.d("Forcefully Logging out of application")
            Timber.d("SundhedApplication resetAppForcedLogout called")
            sundhedApplication.forcedLogout = false
            Timber.d("appForcedLogout called")
            (activity as? MainActivity)?.forceLogout()
            sundhedApplication.logout()
        } else {
            Timber.d("Skipping appForcedLogout")
        }
    }

    /**
     * Runs after onCreateView, so homeViewModel is initialized here without a check.
     */
    override fun onResume() {
        super.onResume()
        Timber.d("OnResume")
        // Unread and banner counts are reloaded on every return to this screen.
        homeViewModel.apply {
            updateUnreadCount()
            loadBannerCounter()
        }
        Timber.d("Checking sundhedApplication.isBookableClaim -> ${sundhedApplication.isBookableClaim} ")

        // Overwrites showBookClaim from the application flag on every resume, replacing any value
        // set earlier by onToggled.
        if (sundhedApplication.isBookableClaim) {
            Timber.d("Showing Book claim option")
            homeViewModel.showBookClaim.value = true
        } else {
            Timber.d("Showing Image banners")
            homeViewModel.showBookClaim.value = false
        }

        // A hard cast, unlike the safe cast in onChanged, so a host other than MainActivity throws
        // here.
        with(activity as MainActivity) {
            Timber.d("Checking for notification event : $notificationEvent")
            Timber.d("Checking for pending Foreground notification event : $foregroundNotification")

            // The foreground notification is handled first, then notificationEvent, so both can
            // trigger navigation in the same resume.
            if (foregroundNotification != null) {
                val title = notificationTitle
                val subTitle = notificationSubTitle
                val definition = notificationDescription

                // Rejects an empty title and the literal text "null".
                if (title.isNotEmpty() && title != "null" && title != "") {
                    // The message is built only from the notification's title, subtitle and
                    // description.
                    val selectedMessage = MessageContent(0, title, subTitle, definition, "", "", false)
                    val arguments: HashMap<String, Any?> = HashMap()
                    arguments["messageContent"] = selectedMessage
                    val messageDetailsArgs = MessageDetailsArgs(arguments, null).toBundle()
                    NavHostFragment.findNavController(this@HomeFragment).navigate(
                        R.id.messageDetailsFragment,
                        messageDetailsArgs
                    )
                } else {
                    Timber.d("Invalid Notification")
                }
                // Cleared whether or not the title was valid, so the same notification is not
                // processed again on the next resume.
                this.foregroundNotification = null
            }

            if (notificationEvent) {
                Timber.d("Its a notification event :)")
                val title = notificationTitle
                val subTitle = notificationSubTitle
                val definition = notificationDescription

                if (title.isNotEmpty() && title != "null" && title != "") {
                    val selectedMessage = MessageContent(0, title, subTitle, definition, "", "", false)
                    val arguments: HashMap<String, Any?> = HashMap()
                    arguments["messageContent"] = selectedMessage
                    val messageDetailsArgs = MessageDetailsArgs(arguments, null).toBundle()
                    NavHostFragment.findNavController(this@HomeFragment).navigate(
                        R.id.messageDetailsFragment,
                        messageDetailsArgs
                    )
                } else {
                    Timber.d("Invalid Notification")
                }

                // Reset after handling so that later resumes do not reopen the same message.
                notificationEvent = false

            }
        }
    }

    /**
     * Runs at construction, before any view exists. Each new HomeFragment replaces the previous
     * one in both static listener slots.
     */
    init {
        SundhedApplication.forcedLogoutListener = this
        SundhedApplication.refreshListener = this
        sundhedApplication = SundhedApplication.Companion.getInstance()
    }

}
