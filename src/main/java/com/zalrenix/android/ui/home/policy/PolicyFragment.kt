/*
 * Shows the privacy policy. When the view is created, the fragment reports Screen.POLICY to the
 * reading view model, then fills one text view with the privacy_policy.txt asset rendered through
 * HtmlTextUtils. The view model is reached through the hosting HomeActivity, so the fragment must
 * live inside that activity.
 */
package com.zalrenix.android.ui.home.policy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.prefs.PreferenceStore
import app.util.ui.HtmlTextUtils
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.history.bookmark.KeyboardUtils
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.home.HomeActivity
import com.mystery.oracles.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class PolicyFragment : Hilt_PolicyFragment() {

    @Inject
    lateinit var appManager: DeviceInfo

    @Inject
    lateinit var appPreferences: PreferenceStore

    /**
     * Throws on first access if the fragment is not attached or its host is not a HomeActivity.
     */
    val homeActivity: HomeActivity by lazy { requireActivity() as HomeActivity }
    private val readingViewModel by lazy { homeActivity.readingViewModel }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? = inflater.inflate(R.layout.fragment_policy, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks this screen as current for observers of currentScreenLiveData; setting value must
        // happen on the main thread, as it does in this callback.
        readingViewModel.currentScreenLiveData.value = Screen.POLICY
        setupMenu()
    }

    private fun setupMenu() {
        findTV(ResourceIds.tvContent).apply {
            // The asset is read with the activity as context, and the text is handed to
            // HtmlTextUtils rather than set as plain text.
            HtmlTextUtils.setHtmlText(this, KeyboardUtils.readAssetText(homeActivity, "privacy_policy.txt"))
        }

    }

    private fun findTV(id: Int): AppCompatTextView {
        // Throws if no view has this id or that view is not an AppCompatTextView.
        return requireView().findViewById(id)
    }
}
