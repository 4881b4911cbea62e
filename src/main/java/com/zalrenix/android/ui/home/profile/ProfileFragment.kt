/*
 * Shows the signed-in user's profile and menu. When the view is created, the fragment reports
 * Screen.MY_PROFILE, fills name, email and avatar from firebaseViewModel.currentUser, and wires
 * the logout, linked devices, my decks and membership entries. Each click first checks
 * appManager.isClickThrottled, then hands navigation to the hosting HomeActivity. Logout goes
 * through a LogoutDialog whose listener goes back and signs out. The membership entry is visible
 * only when the remote config enables subscription billing.
 */
package com.zalrenix.android.ui.home.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.prefs.PreferenceStore
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.platform.GlideApp
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.dialog.LogoutDialog
import com.zalrenix.android.ui.home.HomeActivity
import com.mystery.oracles.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class ProfileFragment : Hilt_ProfileFragment() {

    @Inject
    lateinit var appManager: DeviceInfo

    @Inject
    lateinit var appPreferences: PreferenceStore

    /**
     * Throws on first access if the fragment is not attached or its host is not a HomeActivity;
     * the view models below come from that activity.
     */
    val homeActivity: HomeActivity by lazy { requireActivity() as HomeActivity }
    private val readingViewModel by lazy { homeActivity.readingViewModel }
    private val firebaseViewModel by lazy { homeActivity.firebaseViewModel }
    private val subscriptionViewModel by lazy { homeActivity.subscriptionViewModel }

    private fun onMembershipClicked(view: View) {
        // Repeated taps inside the throttle window are dropped, so the subscription screen opens
        // once.
        if (!appManager.isClickThrottled) {
            homeActivity.openSubscriptionPlan();
        }
    }

    private fun showLogoutDialog() {
        LogoutDialog().apply {
            // Runs when the user confirms: it goes back first, then signs out with the stored
            // preferences.
            listener = {
                homeActivity.onBackPressed();
                firebaseViewModel.signOut(homeActivity, appPreferences, true)
            }
        }.showNow(homeActivity.supportFragmentManager, LogoutDialog::class.java.name)
    }

    private fun bindUser() {
        val currentUser = firebaseViewModel.currentUser
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvUserName).visibility = View.VISIBLE
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvEmail).visibility = View.VISIBLE
        // The avatar is shown only when a photo URL exists; otherwise it is hidden so no empty
        // image takes space.
        if (currentUser.photoUrl != null) {
            requireView().findViewById<AppCompatImageView>(ResourceIds.ivAvatar).visibility = View.VISIBLE
            val avatar = currentUser.photoUrl
            val requestBuilder =
                GlideApp.with(this).load(avatar).circleCrop()
            requestBuilder.into(requireView().findViewById<ImageView>(ResourceIds.ivAvatar))
        } else {
            requireView().findViewById<AppCompatImageView>(ResourceIds.ivAvatar).visibility = View.GONE
        }
        // An empty email falls back to a string resource, e.g. "" shows
        // profile_fragment_message_no_email; the name below follows the same rule.
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvEmail).text =
            if (currentUser.email.isEmpty()) {
                getString(R.string.profile_fragment_message_no_email)
            } else {
                currentUser.email
            }
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvUserName).text =
            if (currentUser.name.isEmpty()) {
                getString(R.string.profile_fragment_message_no_display_name)
            } else {
                currentUser.name
            }
    }

    private fun setupMenu() {
        // Fills the user fields before wiring the menu, so the profile shows as soon as the view
        // is set up.
        bindUser();

        requireView().findViewById<AppCompatTextView>(ResourceIds.tvLogout).setOnClickListener { onLogoutClicked(it) }
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvLinkedDevices).setOnClickListener { onLinkedDevicesClicked(it) }
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvMyDecks).setOnClickListener { onMyDecksClicked(it) }
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvMembership).setOnClickListener { onMembershipClicked(it) }

        // Both branches set visibility, so the entry always matches the current remote config
        // flag.
        if (!firebaseViewModel.remoteConfig.appConfig.enableSubscriptionBilling) {
            findTV(ResourceIds.tvMembership).visibility = View.GONE
        } else {
            findTV(ResourceIds.tvMembership).visibility = View.VISIBLE
        }

    }

    private fun onLogoutClicked(view: View) {
        if (!appManager.isClickThrottled) {
            showLogoutDialog()
        }
    }

    private fun onLinkedDevicesClicked(view: View) {
        if (!appManager.isClickThrottled) {
            homeActivity.openLinkedDevices()
        }
    }

    private fun onMyDecksClicked(view: View) {
        if (!appManager.isClickThrottled) {
            homeActivity.openMyDecks()
        }
    }

    private fun findTV(id: Int): AppCompatTextView {
        return requireView().findViewById(id)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? = inflater.inflate(R.layout.fragment_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks this screen as current for observers of currentScreenLiveData.
        readingViewModel.currentScreenLiveData.value = Screen.MY_PROFILE
        setupMenu()
        initViews()
    }

    private fun initViews() {
    }
}
