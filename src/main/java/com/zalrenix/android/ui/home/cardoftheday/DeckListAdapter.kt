/*
 * Binds each Deck into a row that shows a download progress bar, a card-of-the-day switch, or a
 * download or watch-video label. The choice comes from the deck's percent, downloaded flag, access
 * and premium status. Switch toggles and label taps go through companion functions to one optional
 * DeckListener. That listener is read when the event happens, so setListener may run before or
 * after rows are bound. A toggle is written into the Deck before the listener hears of it. For
 * premium decks, the remote config in the FirebaseViewModel picks the label text.
 */
package com.zalrenix.android.ui.home.cardoftheday

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import com.zalrenix.android.binding.DeckCardOfTheDayBinding
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.ui.FirebaseViewModel
import com.zalrenix.base.entity.Deck
import com.zalrenix.base.ui.common.BaseBindingAdapter
import com.zalrenix.base.ui.common.BindingViewHolder
import com.mystery.oracles.android.R

class DeckListAdapter(private val firebaseViewModel: FirebaseViewModel) :
    BaseBindingAdapter<Deck, DeckCardOfTheDayBinding>() {
    /**
     * When null, toggles and taps are dropped; set through setListener.
     */
    private var listener: DeckListener? = null

    /**
     * Ids come from deckId, so two decks with the same deckId in one list would share an id.
     */
    override fun getItemId(position: Int): Long = items[position].deckId.toLong()

    override fun bindItem(
        binding: DeckCardOfTheDayBinding,
        item: Deck,
        holder: BindingViewHolder<out DeckCardOfTheDayBinding>
    ) {
        binding.entity = item

        binding.label.text = DeckCatalog.getDeckTitle(item.deckId)

        // Percent 1..99 counts as an active download and 100 as finished; any other value, such as
        // 0, falls through to the downloaded and access checks.
        when (item.percent) {
            in 1..99 -> {
                binding.verticalProgressBar.visibility = View.VISIBLE
                binding.enableSwitch.visibility = View.GONE
                // INVISIBLE rather than GONE keeps the label's space in the layout while the bar
                // is shown.
                binding.tvWatchVideoAd.visibility = View.INVISIBLE
            }
            100 -> {
                binding.verticalProgressBar.visibility = View.GONE
                binding.enableSwitch.visibility = View.VISIBLE
                binding.tvWatchVideoAd.visibility = View.GONE
            }
            else -> {
                binding.verticalProgressBar.visibility = View.GONE
                if (item.downloaded) {
                    binding.enableSwitch.visibility = View.VISIBLE
                    binding.tvWatchVideoAd.visibility = View.GONE
                } else {
                    binding.enableSwitch.visibility = View.GONE
                    // Example: percent 0, not downloaded, no full access, a premium deck and the
                    // remote flag on give a visible label reading label_watch_video_ad; with the
                    // flag off it reads label_download.
                    when {
                        item.hasFullAccess -> {
                            binding.tvWatchVideoAd.visibility = View.VISIBLE
                            binding.tvWatchVideoAd.setText(R.string.label_download)
                        }
                        DeckCatalog.isPremiumDeck(item.deckId) -> {
                            binding.tvWatchVideoAd.visibility = View.VISIBLE
                            when {
                                firebaseViewModel.remoteConfig.appConfig.isWatchVideoToDownloadDeck
                                -> binding.tvWatchVideoAd.setText(R.string.label_watch_video_ad)
                                else -> binding.tvWatchVideoAd.setText(R.string.label_download)
                            }
                        }
                        else -> binding.tvWatchVideoAd.visibility = View.INVISIBLE
                    }
                }
            }
        }

        // The bar carries its deck id, and this same bar is handed to onWatchVideoClick, so its
        // receiver can tell which deck it belongs to.
        binding.verticalProgressBar.tag = item.deckId
        binding.verticalProgressBar.setCurrentValue(item.percent)

        // On a recycled row the previous item's listener is still attached when this runs, so it
        // may fire with the old item; the isPressed check in onCheckedChanged keeps that from
        // writing into the wrong deck.
        binding.enableSwitch.setChecked(item.isCardOfTheDay)
        binding.enableSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChanged(item, this@DeckListAdapter, buttonView, isChecked)
        }

        binding.tvWatchVideoAd.setOnClickListener { onWatchVideoClick(this@DeckListAdapter, item, binding, it) }
    }

    override fun createBinding(parent: ViewGroup): DeckCardOfTheDayBinding =
        DeckCardOfTheDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    fun setListener(listener: DeckListener?) {
        this.listener = listener
    }

    interface DeckListener {
        fun onCheckedChanged(
            deck: Deck,
            isChecked: Boolean,
        )

        fun onWatchVideoClick(deck: Deck, titleText: AppCompatTextView, progressBar: View)
    }

    companion object {
        /**
         * Kept static with the adapter passed in, so the listener field is read only when the
         * toggle happens.
         */
        private fun onCheckedChanged(
            item: Deck,
            adapter: DeckListAdapter,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            // Only react to user toggles, not to programmatic updates while binding
            if (buttonView.isPressed) {
                // Updating the Deck first means a later rebind of this row shows the new switch
                // state.
                item.isCardOfTheDay = isChecked
                adapter.listener?.onCheckedChanged(item, isChecked)
            }
        }

        private fun onWatchVideoClick(
            adapter: DeckListAdapter,
            item: Deck,
            binding: DeckCardOfTheDayBinding,
            view: View
        ) {
            // The tapped view itself is not forwarded; the receiver gets this row's label and
            // progress bar instead.
            adapter.listener?.onWatchVideoClick(item, binding.tvWatchVideoAd, binding.verticalProgressBar)
        }
    }
}
