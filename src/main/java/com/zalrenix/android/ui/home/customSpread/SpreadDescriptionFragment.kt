/*
 * Second page of building a custom spread: it edits the name and description of the Spread held by
 * HomeViewModel, lists its icons, and on the create button adds an icon list to the description
 * and asks the view model to create the spread. The fragment is registered with EventBus from
 * onViewCreated to onDestroyView, and in that time it reacts to icons added or removed elsewhere
 * and to page changes. The create button is enabled only while there is at least one icon. Edits
 * are written straight into the shared Spread object, with no separate save step.
 */
package com.zalrenix.android.ui.home.customSpread

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.download.DownloadDeckManager
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.ui.customViews.ScalingAutoScaleTextView
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.home.HomeViewModel
import com.zalrenix.android.ui.home.customSpread.event.AddIconEvent
import com.zalrenix.android.ui.home.customSpread.event.CustomSpreadCallbacks
import com.zalrenix.android.ui.home.customSpread.event.CustomSpreadEvents
import com.zalrenix.android.ui.home.customSpread.event.CustomSpreadState
import com.zalrenix.android.ui.home.customSpread.event.OnCustomSpreadPageChangeEvent
import com.zalrenix.android.ui.home.readingList.NpaLinearLayoutManager
import com.zalrenix.android.ui.reading.ReadingViewModel
import com.zalrenix.base.entity.Spread
import com.mystery.oracles.android.R
import app.prefs.PreferenceStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

class SpreadDescriptionFragment : SpreadFragmentBase() {
    @Inject
    lateinit var appSettings: DownloadDeckManager

    @Inject
    lateinit var appPreferences: PreferenceStore

    @Inject
    lateinit var appManager: DeviceInfo

    val homeActivity: HomeActivity by lazy { requireActivity() as HomeActivity }
    private val homeViewModel: HomeViewModel by lazy { homeActivity.homeViewModel }
    /**
     * Read once on first use, so a later replacement of homeViewModel.currentSpread is not seen by
     * this fragment.
     */
    private val spread: Spread by lazy { homeViewModel.currentSpread }
    private val readingViewModel: ReadingViewModel by lazy { homeActivity.readingViewModel }

    private val adapter: SpreadIconAdapter by lazy { SpreadIconAdapter() }

    private fun setupViews() {
        // The fields are filled before the watchers are attached, so filling them does not trigger
        // a write back into spread.
        requireView().findViewById<AppCompatEditText>(ResourceIds.edSpreadName).setText(spread.name)
        requireView().findViewById<AppCompatEditText>(ResourceIds.edSpreadDes).setText(spread.detail)

        requireView().findViewById<TextView>(ResourceIds.edSpreadName).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            // Every edit copies the whole field text into spread.name.
            override fun afterTextChanged(editable: Editable?) {
                spread.name = requireView().findViewById<AppCompatEditText>(ResourceIds.edSpreadName).text.toString()
            }
        })

        requireView().findViewById<TextView>(ResourceIds.edSpreadDes).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                spread.detail = requireView().findViewById<AppCompatEditText>(ResourceIds.edSpreadDes).text.toString()
            }
        })

        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).let {
            adapter.setHasStableIds(true)
            adapter.setItems(spread.icons)

            it.setHasFixedSize(true)
            it.layoutManager = NpaLinearLayoutManager(it.context)
            it.adapter = adapter
        }

        // With no icons the create button is half transparent and disabled.
        if (spread.icons.size > 0) {
            requireView().findViewById<ScalingAutoScaleTextView>(ResourceIds.tvCreateSpread).alpha = 1f
            requireView().findViewById<ScalingAutoScaleTextView>(ResourceIds.tvCreateSpread).isEnabled = true
        } else {
            requireView().findViewById<ScalingAutoScaleTextView>(ResourceIds.tvCreateSpread).alpha = 0.5f
            requireView().findViewById<ScalingAutoScaleTextView>(ResourceIds.tvCreateSpread).isEnabled = false
        }

        requireView().findViewById<ScalingAutoScaleTextView>(ResourceIds.tvCreateSpread).setOnClickListener {
            // A tap is ignored while isClickThrottled is true.
            if (!appManager.isClickThrottled) {
                homeViewModel.isSpreadDetailVisible.set(true)
                EventBus.getDefault().post(CustomSpreadEvents())

                // Append each icon's position and name to the spread description
                val sb = StringBuilder(spread.detail)
                // Each entry below also starts with a newline, so a blank line separates the
                // user's text from the icon list; with detail "Foo" and two icons the result is
                // "Foo", an empty line, then one line per icon.
                sb.append("\n")
                for (info in spread.icons) {
                    val append = getString(R.string.create_spread_des_append_icon_name_to_spread_description)
                    // iconIndex is shown one-based, so index 0 appears as 1.
                    val formatted = String.format(append, info.iconIndex + 1, info.iconName)
                    sb.append("\n" + formatted)
                }

                // Written back before createSpread so that the created spread carries the icon
                // list.
                spread.detail = sb.toString()

                homeActivity.homeViewModel.customSpreadTab = 0
                // Once creation finishes, the detail flag is cleared, the saved draft is dropped
                // and the screen goes back.
                homeViewModel.createSpread {
                    homeViewModel.isSpreadDetailVisible.set(false)
                    appPreferences.createSpreadDraft = null
                    homeActivity.onBackPressed()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(com.mystery.oracles.android.R.layout.fragment_create_spread_description, container, false)

    @Subscribe
    fun onAddIconEvent(event: AddIconEvent) {
        // At least one icon now exists, so the button is enabled without checking the count.
        adapter.addItem(event.info)

        requireView().findViewById<ScalingAutoScaleTextView>(ResourceIds.tvCreateSpread).alpha = 1f
        requireView().findViewById<ScalingAutoScaleTextView>(ResourceIds.tvCreateSpread).isEnabled = true
    }

    @Subscribe
    fun onCreateSpreadPageChangeEvent(event: OnCustomSpreadPageChangeEvent) {
        // Position 0 only posts CustomSpreadState; any other position redraws the whole list from
        // the adapter's data.
        if (event.position == 0) {
            EventBus.getDefault().post(CustomSpreadState())
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        // Unregistering first stops event handlers from reaching the view while it is torn down,
        // and clearing the adapter detaches the list from it before the view goes away.
        EventBus.getDefault().unregister(this)
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).adapter = null
        super.onDestroyView()
    }

    @Subscribe
    fun onRemoveIconEvent(event: CustomSpreadCallbacks) {
        adapter.removeLastItem()

        // This handler only disables the button; enabling happens in onAddIconEvent and
        // setupViews.
        if (spread.icons.size == 0) {
            requireView().findViewById<ScalingAutoScaleTextView>(ResourceIds.tvCreateSpread).alpha = 0.5f
            requireView().findViewById<ScalingAutoScaleTextView>(ResourceIds.tvCreateSpread).isEnabled = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here and unregistering in onDestroyView limits event delivery to the time
        // this fragment has a view.
        EventBus.getDefault().register(this)

        setupViews()
    }
}
