/*
 * Binds each Deck into a list row whose controls reflect how far its download has got. The deck's
 * percent and its flags pick one of three states: a progress bar while it downloads, an on/off
 * switch once it is available, or a label offering a download or a video ad. A user flip of the
 * switch writes item.isSpecial and then calls onDownloadToggled on the optional listener. A tap on
 * the label calls onWatchAdClicked with the label and progress views, so the caller can update
 * that row.
 */
package com.zalrenix.android.ui.home.deck

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import com.zalrenix.android.binding.AbstractDeckSpecialItemBinding
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.ui.FirebaseViewModel
import com.zalrenix.base.entity.Deck
import com.zalrenix.base.ui.common.BaseBindingAdapter
import com.zalrenix.base.ui.common.BindingViewHolder
import com.mystery.oracles.android.R

class DeckAdapter(
    private val firebaseViewModel: FirebaseViewModel
) : BaseBindingAdapter<Deck, AbstractDeckSpecialItemBinding>() {

    /**
     * The row id is the deck id widened to Long, so rows are identified by deck rather than by
     * position.
     */
    override fun getItemId(position: Int) = items[position].deckId.toLong()

    override fun bindItem(
        binding: AbstractDeckSpecialItemBinding,
        item: Deck,
        holder: BindingViewHolder<AbstractDeckSpecialItemBinding>
    ) {
        binding.entity = item
        binding.valueText.text = DeckCatalog.getDeckTitle(item.deckId)

        // percent chooses the state: 42 shows only the progress bar, and 100 shows only the
        // switch. 0 or any value outside 0..100 falls to the else branch, where the downloaded
        // flag decides.
        when (item.percent) {

            in 1..99 -> {
                binding.verticalProgressBar.visibility = View.VISIBLE
                binding.switchToggle.visibility = View.GONE
                // INVISIBLE rather than GONE keeps the label's space, so the row does not shift
                // while a download runs.
                binding.tvWatchVideoAd.visibility = View.INVISIBLE
            }

            100 -> {
                binding.verticalProgressBar.visibility = View.GONE
                binding.switchToggle.visibility = View.VISIBLE
                binding.tvWatchVideoAd.visibility = View.GONE
            }

            else -> {
                binding.verticalProgressBar.visibility = View.GONE
                if (item.downloaded) {
                    binding.switchToggle.visibility = View.VISIBLE
                    binding.tvWatchVideoAd.visibility = View.GONE
                } else {
                    binding.switchToggle.visibility = View.GONE

                    // Full access is checked before premium status, so a premium deck with full
                    // access gets the plain download label. A non-premium deck without full access
                    // leaves the label invisible and shows no action.
                    if (item.hasFullAccess) {
                        binding.tvWatchVideoAd.visibility = View.VISIBLE
                        binding.tvWatchVideoAd.setText(R.string.label_download)
                    } else if (DeckCatalog.isPremiumDeck(item.deckId)) {
                        binding.tvWatchVideoAd.visibility = View.VISIBLE
                        // A remote config flag decides whether a premium deck asks for a video ad
                        // or shows plain download text.
                        if (firebaseViewModel.remoteConfig.appConfig.isWatchVideoToDownloadDeck) {
                            binding.tvWatchVideoAd.setText(R.string.label_watch_video_ad)
                        } else {
                            binding.tvWatchVideoAd.setText(R.string.label_download)
                        }
                    } else {
                        binding.tvWatchVideoAd.visibility = View.INVISIBLE
                    }
                }
            }
        }

        // Tagging the progress bar with the deck id lets code that receives only this view tell
        // which deck it belongs to.
        binding.verticalProgressBar.tag = item.deckId
        binding.verticalProgressBar.setCurrentValue(item.percent)
        // Views are recycled, so the listener from a previous bind is still attached when
        // setChecked runs. The isPressed guard in onCheckChanged keeps that programmatic change
        // from reaching the listener.
        binding.switchToggle.setChecked(item.isSpecial)
        // The listener is replaced on every bind so that it captures the item currently shown in
        // the row.
        binding.switchToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckChanged(item, buttonView, isChecked)
        }

        binding.tvWatchVideoAd.setOnClickListener { v ->
            onWatchAdClick(item, binding, v)
        }
    }

    override fun createBinding(parent: ViewGroup): AbstractDeckSpecialItemBinding {
        return AbstractDeckSpecialItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
    }

    private fun onCheckChanged(
        item: Deck, buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Only react to changes made by the user, not to programmatic ones while binding
        if (!buttonView.isPressed) {
            return
        }

        // The Deck in items is mutated, so a later rebind shows the new switch state without
        // reloading.
        item.isSpecial = isChecked
        listener?.onDownloadToggled(item, isChecked)
    }

    private fun onWatchAdClick(
        item: Deck,
        binding: AbstractDeckSpecialItemBinding,
        v: View?
    ) {
        listener?.onWatchAdClicked(item, binding.tvWatchVideoAd, binding.verticalProgressBar)
    }

    /**
     * Callbacks for row actions; both receive the Deck the row was bound with.
     */
    interface Listener {
        fun onDownloadToggled(deck: Deck, toggleState: Boolean)
        fun onWatchAdClicked(deck: Deck, autoScaleText: AppCompatTextView, verticalProgress: View)
    }

    /**
     * When no listener is set, switch flips still update isSpecial, but taps and toggles reach
     * nobody.
     */
    var listener: Listener? = null
}
