/*
 * Settings screen for the deck of the current reading: five switches, each with a tappable label,
 * plus rows that open the draw-from dialog, the full-screen display dialog or the significator
 * picker. Values come from the deck held by ReadingViewModel. Each change mutates that deck in
 * memory and is then persisted: jump, advice and reversed through readingViewModel.updateDeck, the
 * other options through per-field HomeViewModel calls. onCreateView inflates the binding,
 * onViewCreated wires listeners, and every onResume pushes deck state back into the views before
 * calling the subclass hook updateCardSettings; the binding and any open dialog are released in
 * onDestroyView.
 */
package com.zalrenix.android.ui.reading.reader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.prefs.PreferenceStore
import com.zalrenix.android.binding.FragmentCardSettingBinding
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.spread.EncryptedCardStore
import com.zalrenix.android.history.bookmark.getCardDataDir
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.platform.ZalrenixApplication
import com.zalrenix.android.suit.Suit
import com.zalrenix.android.ui.dialog.CardDisplayDialog
import com.zalrenix.android.ui.dialog.DialogStub
import com.zalrenix.android.ui.dialog.DrawFromDialog
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.home.HomeViewModel
import com.zalrenix.android.ui.reading.ReadingViewModel
import com.zalrenix.base.entity.CardMode
import com.zalrenix.base.entity.Deck
import com.zalrenix.base.entity.DrawFrom
import com.zalrenix.base.entity.Toggle
import com.mystery.oracles.android.R
import javax.inject.Inject

abstract class AbstractReadingSettingsFragment: InjectableReadingFragment() {

    /**
     * The host activity must be a HomeActivity, or the cast throws on first access.
     */
    val homeActivity: HomeActivity by lazy { requireActivity() as HomeActivity }

    val readingViewModel: ReadingViewModel by lazy { homeActivity.readingViewModel }
    val homeViewModel: HomeViewModel by lazy { homeActivity.homeViewModel }

    /**
     * Captured once on first access; the switch and label handlers change this cached object,
     * while the dialogs and text updaters read readingViewModel.deck again on every call.
     */
    private val deck: Deck by lazy { readingViewModel.deck }

    @Inject lateinit var appManager: DeviceInfo
    @Inject lateinit var appPreferences: PreferenceStore

    private var drawFromDialog: DrawFromDialog? = null
    private var fullScreenDialog: CardDisplayDialog? = null
    private var bottomSheet: DialogStub? = null

    private var binding: FragmentCardSettingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window binding is null and
     * the !! throws.
     */
    val ui: FragmentCardSettingBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCardSettingBinding.inflate(inflater, container, false)
        // Ties data-binding observers to the view's lifecycle rather than the fragment's, so they
        // stop when the view is destroyed.
        ui.lifecycleOwner = viewLifecycleOwner
        return ui.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Listeners are cleared before the dialogs close, so no selection can reach this fragment
        // after its view is gone.
        dismissDrawFromDialog()
        dismissFullScreenDialog()

        dismissSheet()
    }

    override fun onResume() {
        super.onResume()
        // Calling setChecked here also fires the change listeners, but they ignore it because the
        // switch is not pressed, so resuming writes nothing back.
        ui.jumpCardSwitch.setChecked(deck.enableJump)
        ui.adviceCardSwitch.setChecked(deck.enableAdvice)
        ui.reversedCardSwitch.setChecked(deck.enableReversed)
        ui.useMajorsOnlySwitch.setChecked(deck.isUseMajorsOnly)
        ui.drawCardsFaceUpSwitch.setChecked(deck.isDrawCardsFaceUp)

        this.updateMeaningVisibility()

        this.updateDrawFromText()
        this.updateFullScreenText()
        this.updateCardSettings()
        this.updateSignificatorText()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.bindListeners()
    }

    /**
     * Called from onViewCreated; an override must call super or none of these views get handlers.
     */
    open fun bindListeners() {

        ui.jumpCardSwitch.setOnCheckedChangeListener { buttonView, isChecked -> onJumpCardCheckedChanged(buttonView, isChecked) }
        ui.adviceCardSwitch.setOnCheckedChangeListener { buttonView, isChecked -> onAdviceCardCheckedChanged(buttonView, isChecked)  }
        ui.reversedCardSwitch.setOnCheckedChangeListener { buttonView, isChecked -> onReversedCardCheckedChanged(buttonView, isChecked) }
        ui.useMajorsOnlySwitch.setOnCheckedChangeListener { buttonView, isChecked -> onUseMajorsOnlyCheckedChanged(buttonView, isChecked)  }
        ui.drawCardsFaceUpSwitch.setOnCheckedChangeListener { buttonView, isChecked -> onDrawCardsFaceUpCheckedChanged(buttonView, isChecked)  }

        ui.jumpCardLabel.setOnClickListener { onJumpCardLabelClick(it) }
        ui.adviceCardLabel.setOnClickListener { onAdviceCardLabelClick(it) }
        ui.reversedCardLabel.setOnClickListener { onReversedCardLabelClick(it) }
        ui.useMajorsOnlyLabel.setOnClickListener { onUseMajorsOnlyLabelClick(it) }
        ui.drawCardsFaceUpLabel.setOnClickListener { onDrawCardsFaceUpLabelClick(it) }

        ui.drawFromTitle.setOnClickListener { onDrawFromClick(it) }
        ui.fullScreenCardsShowActionLabel.setOnClickListener { onFullScreenClick(it) }
        ui.significatorActionLabel.setOnClickListener { onResetClick(it) }
    }

    private fun onJumpCardCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // isPressed is true only for a user touch, so programmatic setChecked calls from onResume
        // or the label handlers do not persist a second time.
        if (buttonView.isPressed) {
            deck.enableJump = isChecked
            readingViewModel.updateDeck(deck)
        }
    }

    private fun onAdviceCardCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed) {
            deck.enableAdvice = isChecked
            readingViewModel.updateDeck(deck)
        }
    }

    private fun onReversedCardCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed) {
            deck.enableReversed = isChecked
            readingViewModel.updateDeck(deck)
        }
    }

    private fun onUseMajorsOnlyCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed) {
            // Majors-only and face-up are saved through HomeViewModel by deck id, not through
            // readingViewModel.updateDeck.
            deck.isUseMajorsOnly = isChecked
            homeViewModel.updateIsUseMajorsOnly(deck.deckId, deck.isUseMajorsOnly)
        }
    }

    private fun onDrawCardsFaceUpCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed) {
            deck.isDrawCardsFaceUp = isChecked
            homeViewModel.updateIsDrawCardsFaceUp(deck.deckId, deck.isDrawCardsFaceUp)
        }
    }

    private fun onJumpCardLabelClick(view: View) {
        // When the click is not throttled, the label flips the flag, mirrors it on the switch and
        // saves it; for example jump off becomes on, the switch shows checked and updateDeck runs
        // once.
        if (!appManager.isClickThrottled) {
            deck.enableJump = !deck.enableJump
            ui.jumpCardSwitch.setChecked(deck.enableJump)
            readingViewModel.updateDeck(deck)
        }
    }

    private fun onAdviceCardLabelClick(view: View) {
        if (!appManager.isClickThrottled) {
            deck.enableAdvice = !deck.enableAdvice
            ui.adviceCardSwitch.setChecked(deck.enableAdvice)
            readingViewModel.updateDeck(deck)
        }
    }

    private fun onReversedCardLabelClick(view: View) {
        if (!appManager.isClickThrottled) {
            deck.enableReversed = !deck.enableReversed
            ui.reversedCardSwitch.setChecked(deck.enableReversed)
            readingViewModel.updateDeck(deck)
        }
    }

    private fun onUseMajorsOnlyLabelClick(view: View) {
        if (!appManager.isClickThrottled) {
            deck.isUseMajorsOnly = !deck.isUseMajorsOnly
            ui.useMajorsOnlySwitch.setChecked(deck.isUseMajorsOnly)
            homeViewModel.updateIsUseMajorsOnly(deck.deckId, deck.isUseMajorsOnly)
        }
    }

    private fun onDrawCardsFaceUpLabelClick(view: View) {
        if (!appManager.isClickThrottled) {
            deck.isDrawCardsFaceUp = !deck.isDrawCardsFaceUp
            ui.drawCardsFaceUpSwitch.setChecked(deck.isDrawCardsFaceUp)
            homeViewModel.updateIsDrawCardsFaceUp(deck.deckId, deck.isDrawCardsFaceUp)
        }
    }

    private fun onDrawFromClick(view: View) {
        if (!appManager.isClickThrottled) {
            this.showDrawFromDialog()
        }
    }

    private fun dismissDrawFromDialog() {
        if (drawFromDialog != null) {
            // The listener is detached first, so closing the dialog cannot deliver a stale
            // selection.
            drawFromDialog?.listener = null
            drawFromDialog?.dismiss()

            drawFromDialog = null
        }
    }

    private fun showDrawFromDialog() {
        // Closing any earlier instance first keeps at most one draw-from dialog alive.
        this.dismissDrawFromDialog()
        drawFromDialog = DrawFromDialog(requireContext())

        // Preselects the deck's current mode in the dialog.
        drawFromDialog!!.drawMode = readingViewModel.deck.drawFrom
        drawFromDialog!!.listener = object : DrawFromDialog.DrawModeListener {

            override fun onDrawModeSelected(drawFrom: DrawFrom) {
                // The in-memory deck, the label and the stored value are all updated, so the
                // screen matches the new mode without waiting for a reload.
                readingViewModel.deck.drawFrom = drawFrom
                this@AbstractReadingSettingsFragment.updateDrawFromText()
                homeViewModel.updateDrawFrom(readingViewModel.deck.deckId, drawFrom)
            }
        }

        drawFromDialog!!.show()
    }

    private fun onFullScreenClick(view: View) {
        if (!appManager.isClickThrottled) {
            this.showFullScreenDialog()
        }
    }

    private fun dismissFullScreenDialog() {
        if (fullScreenDialog != null) {
            fullScreenDialog!!.listener = null
            fullScreenDialog!!.dismiss()

            fullScreenDialog = null
        }
    }

    private fun showFullScreenDialog() {
        this.dismissFullScreenDialog()
        fullScreenDialog = CardDisplayDialog(requireContext())
        fullScreenDialog!!.mode = readingViewModel.deck.fullScreenCardsShow
        fullScreenDialog!!.listener = object : CardDisplayDialog.OnModeSelectedListener {
            override fun onModeSelected(fullScreenCardsShow: CardMode?) {
                // A null choice is ignored and leaves the mode unchanged.
                if (fullScreenCardsShow == null) return
                readingViewModel.deck.fullScreenCardsShow = fullScreenCardsShow
                this@AbstractReadingSettingsFragment.updateFullScreenText()
                homeViewModel.updateFullScreenCardsShow(readingViewModel.deck.deckId, fullScreenCardsShow)
            }
        }

        fullScreenDialog!!.show()
    }

    private fun dismissSheet() {
        val sheet = bottomSheet
        if (sheet != null) {
            throw NullPointerException()
        }
        if (sheet != null) {
            throw NullPointerException()
        }
    }

    private fun onResetClick(view: View) {
        if (!appManager.isClickThrottled) {
            homeActivity.openPickSignificator()
        }
    }

    private fun updateDrawFromText() {
        ui.drawFromLabel.text = when (readingViewModel.deck.drawFrom) {
            DrawFrom.Default -> getString(R.string.card_setting_draw_from_top_of_deck)
            DrawFrom.Grid -> getString(R.string.card_setting_draw_from_grid_of_cards)
            DrawFrom.List -> getString(R.string.card_setting_draw_from_list_of_cards)
        }
    }

    private fun updateFullScreenText() {
        ui.fullScreenCardsShowLabel.text = when (readingViewModel.deck.fullScreenCardsShow) {

            CardMode.CardImage -> getString(R.string.card_setting_full_screen_cards_show_image)
            CardMode.CardMeaning -> getString(R.string.card_setting_full_screen_cards_show_meaning)
            CardMode.BothImageAndMeaning -> getString(R.string.card_setting_full_screen_cards_show_both)
        }
    }

    private fun updateSignificatorText() {

        // For deck 999 the significator packs a deck id and a card number as deckId * 10000 +
        // card, e.g. 10230005 gives deck 1023 and 120005 deck 12.
        if (readingViewModel.deck.deckId == 999) {

            // Only a positive significator names a card; -1 and -2 are sentinels handled below,
            // and 0 also hides the deck name.
            if (readingViewModel.deck.significator > 0) {
                val deckId = readingViewModel.deck.significator / 10000

                ui.significatorDeckNameLabel.visibility = View.VISIBLE
                ui.significatorDeckNameLabel.text = String.format(getString(R.string.card_setting_significator_deck_name),
                    DeckCatalog.instance.getDeckTitle(deckId)
                )
            } else {
                ui.significatorDeckNameLabel.visibility = View.GONE
            }
        } else {
            ui.significatorDeckNameLabel.visibility = View.GONE
        }

        // -1 means no significator and -2 means prompt when a reading starts; any other value,
        // including 0, is read as a card.
        ui.significatorLabel.text = when (readingViewModel.deck.significator) {

            -1 -> {
                getString(R.string.card_setting_significatior_none)
            }
            -2 -> {
                getString(R.string.card_setting_significatior_prompt_at_start_of_get_card)
            }
            else -> {
                // Show the first part of the selected significator card's text.
                var deckId = readingViewModel.deck.deckId
                var cardId = readingViewModel.deck.significator

                if (readingViewModel.deck.deckId == 999) {
                    // For example 10230005 gives deckId 1023 and cardId 5.
                    deckId = readingViewModel.deck.significator / 10000
                    cardId = readingViewModel.deck.significator % 10000
                }

                // Each % in the stored card text is replaced with &#37 before it is split and
                // shown.
                val selectedCard = EncryptedCardStore.readText(
                    dataPathCardData = homeActivity.getCardDataDir(),
                    cipher = (homeActivity.applicationContext as ZalrenixApplication).cipher,
                    cardNumber = deckId,
                    adviceNumber = cardId,
                    language = appPreferences.selectedLanguage
                ).replace(Regex("%"), "&#37")

                // The text is split on ---, trailing empty pieces are dropped, and the first piece
                // is shown with one leading and one trailing newline removed; "Intro\n---\nMore"
                // shows "Intro". If every piece is empty, no parts remain and index 0 throws.
                val parts = selectedCard.split(Regex("---"))
                val contentParts = parts.dropLastWhile { it.isEmpty() }.toTypedArray()

                val selectedContent = contentParts[0].removePrefix("\n").removeSuffix("\n")

                selectedContent
            }
        }
    }

    private fun updateMeaningVisibility() {

        // If the Majors deck section does not exist in this deck, then use
        //  majors only will not function. Switch it off and hide it.

        if (readingViewModel.deck.deckId != 999) {
            // Sections are matched by the exact name Majors; deck 999 skips this lookup and always
            // shows the switch.
            val majorsSection: Suit? = DeckCatalog.instance.getDeckSections(readingViewModel.deck.deckId).firstOrNull { suit ->
                suit.name == "Majors"
            }

            if (majorsSection == null) {
                // The setting is only written when it is on, so a deck without Majors that is
                // already off triggers no update.
                if (readingViewModel.deck.isUseMajorsOnly) {
                    readingViewModel.deck.isUseMajorsOnly = false
                    homeViewModel.updateIsUseMajorsOnly(readingViewModel.deck.deckId, false)
                }

                ui.useMajorsOnlyLabel.visibility = View.GONE
                ui.useMajorsOnlySwitch.visibility = View.GONE

            } else {
                ui.useMajorsOnlyLabel.visibility = View.VISIBLE
                ui.useMajorsOnlySwitch.visibility = View.VISIBLE
            }
        } else {
            ui.useMajorsOnlyLabel.visibility = View.VISIBLE
            ui.useMajorsOnlySwitch.visibility = View.VISIBLE
        }

        // Toggle.Off selects full book text and Toggle.On short meanings; matching with is covers
        // both cases.
        ui.whichCardLabel.text = when (readingViewModel.deck.whichCardMeaningToUse) {
            is Toggle.Off -> {
                getString(R.string.card_setting_which_card_meaning_to_use_full_text_from_book)
            }
            is Toggle.On -> {
                getString(R.string.card_setting_which_card_meaning_to_use_short_meanings)
            }
        }
    }

    /**
     * Runs at the end of every onResume, after the shared switches and labels are refreshed.
     */
    abstract fun updateCardSettings()
}
