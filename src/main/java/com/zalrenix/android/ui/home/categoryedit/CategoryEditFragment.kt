/*
 * Lets the user rename one category, choose which decks belong to it, search the deck list and
 * delete the category. onViewCreated sets the current screen, then wires the search field and the
 * selection adapter, and only then observes homeViewModel.categories. Each emission finds the
 * category matching categoryId and refreshes the name field and delete icon. It then rebuilds the
 * deck list with checked flags and hands it to the adapter. Check toggles flow from the adapter
 * callback into view-model calls that keep deck positions within the category contiguous. The
 * typed name is saved on pause, and an event is posted when the view is destroyed.
 */
package com.zalrenix.android.ui.home.categoryedit

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.events.CountHolder
import com.zalrenix.android.events.IndexHolder
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.customViews.ScalingImageView
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.base.entity.Category
import com.zalrenix.base.entity.Deck
import com.zalrenix.base.entity.DeckCategory
import com.zalrenix.base.ui.common.effect.BounceEdgeEffectFactory
import app.prefs.PreferenceStore
import com.mystery.oracles.android.R
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.Locale

class CategoryEditFragment : SearchFragmentBase() {

    /**
     * Lazy cast, so it works only once the fragment is attached to a HomeActivity; any other host
     * throws ClassCastException on first use.
     */
    val homeActivity by lazy { requireActivity() as HomeActivity }
    private val homeViewModel by lazy { homeActivity.homeViewModel }
    private val readingViewModel by lazy { homeActivity.readingViewModel }
    /**
     * Read once on first access and cached for the fragment's lifetime, so later changes to
     * homeViewModel.categoryId are not seen here.
     */
    private val categoryId by lazy { homeViewModel.categoryId }
    @Inject
    lateinit var appManager: DeviceInfo
    @Inject
    lateinit var eventTracker: PreferenceStore
    /**
     * Assigned only inside the categories observer, once a category with a matching id is found.
     */
    private lateinit var category: Category
    private var adapter: DeckSelectionAdapter? = null

    private var alertDialog: AlertDialog? = null
    /**
     * Reused buffer for search results; cleared before each filter pass.
     */
    private val filteredDecks = ArrayList<Deck>()
    /**
     * Full deck list, rebuilt on every categories emission; the search filters from it.
     */
    private val decks = ArrayList<Deck>()
    /**
     * Last trimmed query; lets duplicate edits return early and lets stale debounced jobs give up.
     */
    private var searchQuery = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_category_edit, container, false)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<RecyclerView>(ResourceIds.rvDecks).adapter = null
        // Clears the callback as well as the adapter so neither keeps a reference to this fragment
        // after the view is gone.
        adapter?.onSelectionChanged = null
        adapter = null
        alertDialog?.dismiss()
        alertDialog = null
        homeViewModel.categories.removeObservers(viewLifecycleOwner)
        // Tells EventBus subscribers which category was being edited once this screen closes.
        EventBus.getDefault().post(CountHolder(categoryId))
    }

    override fun onPause() {
        super.onPause()
        val s = requireView().findViewById<AppCompatEditText>(ResourceIds.tvCategoryName).text.toString()
        // Writes only when the category has loaded and the field is not blank, so clearing the
        // field keeps the old name.
        if (::category.isInitialized && !s.isNullOrBlank()) {
            category.name = requireView().findViewById<AppCompatEditText>(ResourceIds.tvCategoryName).text.toString()
            homeViewModel.updateCategory(category)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readingViewModel.currentScreenLiveData.value = Screen.CATEGORY_EDIT
        setupViews()
        observeCategory()
    }

    private fun observeCategory() {
        // Set true here and cleared on the first categories emission.
        homeViewModel.isSpreadDetailVisible.set(true)
        homeViewModel.categories.observe(viewLifecycleOwner) { categories ->
            homeViewModel.isSpreadDetailVisible.set(false)
            // If no category matches, for example after it was deleted, the observer returns and
            // the previous category value stays.
            category = categories?.firstOrNull { it.categoryId == categoryId } ?: return@observe
            // Default categories cannot be deleted; INVISIBLE hides the icon but keeps its layout
            // space.
            if (category.isDefault) {
                requireView().findViewById<ScalingImageView>(ResourceIds.ivDeleteCategory).visibility = View.INVISIBLE
            }
            else {
                requireView().findViewById<ScalingImageView>(ResourceIds.ivDeleteCategory).isVisible = true
            }
            requireView().findViewById<AppCompatEditText>(ResourceIds.tvCategoryName).setText(category.name)

            decks.clear()
            // A null deck list becomes an empty list rather than failing.
            decks.addAll(homeViewModel.decks.value ?: ArrayList())

            val selectedDecks = ArrayList<Int>()
            category.decks.forEach {
                selectedDecks.add(it.deckId)
            }
            // Each flag is reset before it is set, because the Deck objects can keep flags from an
            // earlier emission. If the category holds decks 3 and 7, deck 7 ends checked and deck
            // 5 unchecked.
            decks.iterator().forEach {
                it.isCategoryEditChecked = false
                if (selectedDecks.contains(it.deckId)) {
                    it.isCategoryEditChecked = true
                }
            }
            // Shows the full list, replacing any filtered results on screen.
            adapter?.setItems(decks)
        }
    }
    private fun setupViews() {
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivSearchClear).setOnClickListener {
            // Emptying the field fires the text watcher, which hides this button and restores the
            // full list.
            requireView().findViewById<AppCompatEditText>(ResourceIds.edSearch).setText("")
        }
        requireView().findViewById<TextView>(ResourceIds.edSearch).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The clear button's visibility is updated before the duplicate check, so it stays
                // in step with the field even when the query is unchanged.
                val trimmedText = s.toString().trim()
                if (!trimmedText.isNullOrBlank()) {
                    requireView().findViewById<AppCompatImageView>(ResourceIds.ivSearchClear).isVisible = true
                }
                else {
                    requireView().findViewById<AppCompatImageView>(ResourceIds.ivSearchClear).isVisible = false
                }
                // Typing a trailing space turns "tar " into "tar"; if that equals the current
                // query, nothing is refiltered.
                if (trimmedText == searchQuery) {
                    return
                }
                searchQuery = trimmedText

                // Each change starts its own coroutine. After 300 ms, only the one whose text
                // still equals searchQuery filters, so typing "t", "ta", "tar" quickly filters
                // once, for "tar".
                launch {
                    //debounce so the list is not filtered on every text change
                    delay(300)
                    if (trimmedText != searchQuery) {
                        return@launch
                    }
                    filteredDecks.clear()
                    if (!s.toString().isNullOrBlank()) {
                        decks.forEach { deck ->
                            val deckTitle = DeckCatalog.getDeckTitle(deck.deckId)
                            // Case-insensitive substring match on the catalog title, using the
                            // device's default locale.
                            if (deckTitle.lowercase(Locale.getDefault()).contains(s.toString().lowercase(Locale.getDefault()))) {
                                filteredDecks.add(deck)
                            }
                        }
                        adapter?.setItems(filteredDecks)
                    }
                    else {
                        adapter?.setItems(decks)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        requireView().findViewById<RecyclerView>(ResourceIds.rvDecks).setHasFixedSize(true)
        val recyclerView = requireView().findViewById<RecyclerView>(ResourceIds.rvDecks)
        adapter = DeckSelectionAdapter()
        // A checked deck gets a new link at position equal to the current deck count. For example,
        // with decks at positions 0 to 2, the new deck gets 3. It is still inserted at index 0 of
        // the in-memory list.
        adapter?.onSelectionChanged = { d, checked ->
            if (checked) {
                val deckCategory = DeckCategory()
                deckCategory.categoryId = categoryId
                deckCategory.deckId = d.deckId
                deckCategory.position = category.decks.size
                homeViewModel.addDeckCategory(deckCategory)
                category.decks.add(0, d)
                d.categoryPositionMap2[categoryId] = deckCategory.position
            }
            else {
                // After removal, positions above the removed deck's position shift down by one and
                // each is persisted. Removing position 1 from 0,1,2,3 gives 0,1,2. The !! calls
                // require every deck in the category to have an entry for categoryId.
                category.decks.remove(d)
                category.decks.forEach {
                    if (it.categoryPositionMap2[categoryId]!! > d.categoryPositionMap2[categoryId]!!) {
                        it.categoryPositionMap2[categoryId] = it.categoryPositionMap2[categoryId]!! - 1
                        homeViewModel.updateDeckCategory(categoryId, it.deckId, it.categoryPositionMap2[categoryId]!!)
                    }
                }
                homeViewModel.deleteDeckCategory(categoryId, d.deckId)
            }
        }
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.edgeEffectFactory = BounceEdgeEffectFactory()
        requireView().findViewById<ScalingImageView>(ResourceIds.ivDeleteCategory)
            .setOnClickListener {
                // Rapid taps are ignored while the click throttle is active.
                if (appManager.isClickThrottled) return@setOnClickListener
                showDeleteConfirmation()
            }
    }
    private fun showDeleteConfirmation() {
        // Any dialog already showing is dismissed before a new one is built.
        if (alertDialog != null && alertDialog?.isShowing == true) {
            alertDialog?.dismiss()
        }
        alertDialog = null
        alertDialog = AlertDialog.Builder(requireContext(),
            R.style.AlertDialogTheme).setMessage(getString(R.string.delete_category_title)).setCancelable(true)
            .setNegativeButton(R.string.label_cancel) { _, _ ->

            }
            .setPositiveButton(R.string.label_delete) { _, _ ->
                EventBus.getDefault().post(IndexHolder(categoryId))
                homeViewModel.deleteCategoryAsync(categoryId)
                homeActivity.popTopFragment()
            }
            .create()
        alertDialog?.show()
        // getButton returns the buttons only after the dialog has been created, so the colours are
        // set after show().
        alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
            ?.setTextColor(ContextCompat.getColor(requireContext().applicationContext,
                R.color.color_text_black))
        alertDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)
            ?.setTextColor(ContextCompat.getColor(requireContext().applicationContext,
                R.color.color_text_black))
    }
}
