/*
 * Dialog that lets the user pick a language and reports what must be downloaded before switching
 * to it. The caller fills languages, languageItems, spreads, tablet and dialogCancelable, then
 * calls show(). show builds a SupportedLanguageAdapter whose selection callback records the chosen
 * language and, on a coroutine, works out on the IO dispatcher which downloaded decks lack cards
 * in that language and whether spreads need data. The result sets the button label and message.
 * Confirming passes the language, pending decks and spread flag to listener and dismisses, and
 * dismiss detaches the adapter.
 */
package com.zalrenix.android.ui.home.selectLanguage

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.history.bookmark.areSpreadsReady
import com.zalrenix.android.history.bookmark.isCardLanguageAvailable
import com.zalrenix.android.ui.customViews.ScalingTextView
import com.zalrenix.base.entity.Deck
import com.zalrenix.base.entity.Spread
import com.zalrenix.base.model.remoteConfig.SupportedLanguage
import com.zalrenix.base.ui.BaseDialog
import com.mystery.oracles.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectLanguageDialog(context: Context) : BaseDialog(context) {
    /**
     * Called only from onConfirmClick, with the language and the last computed download needs.
     */
    var listener: OnLanguageSelectedListener? = null
    var languages: List<SupportedLanguage> = emptyList()
    /**
     * Chooses a two-column grid when true and a single-column list otherwise.
     */
    var tablet: Boolean = false
    var languageItems: List<Deck> = emptyList()
    var spreads: List<Spread> = emptyList()
    /**
     * Returned from the isCancelable override.
     */
    var dialogCancelable = true
    /**
     * Both code paths that assign it do so before attaching the confirm click listener, so
     * onConfirmClick reads it only after it is set.
     */
    lateinit var currentSelectedLanguage: SupportedLanguage
    /**
     * Reset to empty on each new selection and refilled when the background check for that
     * selection finishes.
     */
    var pendingDownloads: List<Deck> = emptyList()
    /**
     * True when areSpreadsReady reported the spreads are not ready for the selected language.
     */
    var needsDownload: Boolean = false

    /**
     * Reports the current values to listener before dismissing, so listener sees them with the
     * dialog still showing.
     */
    private fun onConfirmClick(view: View) {
        listener?.onLanguageSelected(currentSelectedLanguage, pendingDownloads, needsDownload)
        dismiss()
    }

    override fun initView() {
        setContentView(R.layout.dialog_select_language)

        val isTablet = context.resources.getBoolean(R.bool.is_tablet)
        // The width is the full screen width minus the _24sdp offset. For example, a 1080 px wide
        // screen with a 48 px offset gives a 1032 px wide dialog. The height wraps its content.
        val screenWidthPx = Resources.getSystem().displayMetrics.widthPixels
        val screenHeightPx = Resources.getSystem().displayMetrics.heightPixels
        window?.setLayout(
            screenWidthPx - context.resources.getDimensionPixelOffset(R.dimen._24sdp),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun isCancelable(): Boolean {
        return dialogCancelable
    }

    override fun dismiss() {
        super.dismiss()
        // Detaching runs after super.dismiss(), so the RecyclerView drops its adapter each time
        // the dialog closes.
        findViewById<RecyclerView>(ResourceIds.rvLanguage).adapter = null
    }

    override fun show() {
        super.show()
        // A new adapter is built on every show(), so selection callbacks always write into this
        // dialog's current fields.
        val adapter = SupportedLanguageAdapter().apply {
            onItemSelected = {
                currentSelectedLanguage = it
                findViewById<ScalingTextView>(ResourceIds.tvChangeAndDownload).setOnClickListener { onConfirmClick(it) }
                val languageCode = it.languageCode
                pendingDownloads = listOf()
                needsDownload = false
                CoroutineScope(coroutineContext).launch {
                    // The confirm button stays hidden and the progress bar stays shown while the
                    // check runs, so the button cannot be clicked with half-computed download
                    // values.
                    findViewById<ScalingTextView>(ResourceIds.tvChangeAndDownload).isVisible = false
                    findViewById<ProgressBar>(ResourceIds.progressBar).isVisible = true
                    // Work out in the background what has to be downloaded for the chosen language
                    val result = withContext(Dispatchers.IO) {
                        // Only decks already downloaded are checked. A deck not yet downloaded
                        // never appears in pendingDownloads.
                        val decks = languageItems.filter { deck ->
                            deck.downloaded && !isCardLanguageAvailable(context, deck.deckId, languageCode)
                        }
                        // The pair's first element is the list of decks to download, and the
                        // second is true when spreads are not ready for languageCode.
                        decks to !areSpreadsReady(context, spreads, languageCode)
                    }
                    // Identity check for a superseded selection. If the user picks A and then B
                    // before A's check returns, currentSelectedLanguage is B, so A's result is
                    // discarded and B's own coroutine updates the UI.
                    if (currentSelectedLanguage !== it) return@launch
                    pendingDownloads = result.first
                    needsDownload = result.second
                    findViewById<ProgressBar>(ResourceIds.progressBar).isVisible = false
                    findViewById<ScalingTextView>(ResourceIds.tvChangeAndDownload).isVisible = true
                    // With nothing to download, the message is hidden and the plain change label
                    // is used. Otherwise the change-and-download label and the message are shown.
                    if (pendingDownloads.isEmpty() && !needsDownload) {
                        findViewById<AppCompatTextView>(ResourceIds.tvMessage).visibility = View.GONE
                        findViewById<ScalingTextView>(ResourceIds.tvChangeAndDownload).text =
                            context.getText(R.string.select_language_label_change)
                    } else {
                        findViewById<ScalingTextView>(ResourceIds.tvChangeAndDownload).text =
                            context.getText(R.string.select_language_label_change_and_download)
                        findViewById<AppCompatTextView>(ResourceIds.tvMessage).visibility = View.VISIBLE
                    }
                }
            }
        }
        findViewById<RecyclerView>(ResourceIds.rvLanguage).apply {
            this.adapter = adapter
            setHasFixedSize(true)
            layoutManager = when {
                tablet -> {
                    GridLayoutManager(context, 2)
                }
                else -> {
                    LinearLayoutManager(context)
                }
            }
        }

        // The first language flagged isSelected becomes current. The confirm click is set only
        // once a language is current; with none flagged it waits for the user's choice.
        adapter.setItems(languages)
        // Stops at the first language flagged isSelected, so later flagged entries are not
        // considered.
        for (language in languages) {
            if (language.isSelected) {
                currentSelectedLanguage = language
                findViewById<ScalingTextView>(ResourceIds.tvChangeAndDownload).setOnClickListener { onConfirmClick(it) }
                return
            }
        }
    }

    /**
     * Implemented by the dialog's caller and assigned to listener.
     */
    interface OnLanguageSelectedListener {

        fun onLanguageSelected(
            selectedLanguage: SupportedLanguage,
            needDownLanguageDecks: List<Deck>,
            needDownSpreads: Boolean
        )
    }
}
