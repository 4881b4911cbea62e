/*
 * Moves a History item's bookmark state and keeps a bookmark icon, and optionally a label, in step
 * with it. cycleBookmarkState advances the state one step around OFF → ON → ARCHIVED → OFF, stamps
 * the time and shows a toast. reverseBookmarkState only redraws the icon and label for the state
 * the item already holds. Both change the passed History in place, and neither saves it.
 */
package com.zalrenix.android.history.bookmark

import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.zalrenix.android.spread.ViewUtils
import com.zalrenix.base.entity.History
import com.mystery.oracles.android.R
import java.util.Calendar

fun AppCompatImageView.cycleBookmarkState(history: History, subject: AppCompatTextView? = null) {
    // The time is stamped before the state is matched. A bookmark value outside the three states
    // still gets a new time, while its icon and label stay unchanged.
    history.bookmarkTime = Calendar.getInstance().timeInMillis

    if (history.bookmark == History.BookmarkState.STATE_BOOKMARK_OFF.getValue()) {
        this.setImageResource(R.drawable.ic_baseline_bookmark_add_24)
        history.bookmark = History.BookmarkState.STATE_BOOKMARK_ON.getValue()
        Toast.makeText(
            context,
            R.string.bookmark_state_changed_viewed_into_to_read,
            Toast.LENGTH_SHORT
        ).show()
        subject?.setText(R.string.bookmark_state_changed_viewed_into_to_read)

    } else if (history.bookmark == History.BookmarkState.STATE_BOOKMARK_ON.getValue()) {
        this.setImageResource(R.drawable.ic_baseline_bookmark_outline_24)
        history.bookmark = History.BookmarkState.STATE_BOOKMARK_ARCHIVED.getValue()
        Toast.makeText(
            context,
            R.string.bookmark_state_changed_to_read_into_archive,
            Toast.LENGTH_SHORT
        ).show()
        subject?.setText(R.string.bookmark_state_changed_to_read_into_archive)

    } else if (history.bookmark == History.BookmarkState.STATE_BOOKMARK_ARCHIVED.getValue()) {
        this.setImageResource(R.drawable.ic_baseline_bookmark_off_24)
        history.bookmark = History.BookmarkState.STATE_BOOKMARK_OFF.getValue()
        Toast.makeText(
            context,
            R.string.bookmark_state_changed_archive_into_viewed,
            Toast.LENGTH_SHORT
        ).show()
        // Unlike the other two steps, the label here gets the recently-viewed title rather than
        // the toast's message.
        subject?.setText(R.string.reading_list_recently_viewed)
    }

    // Runs on every call, whether or not a state matched.
    ViewUtils.animateStateChange(this)
}

/**
 * Each branch writes back the value it just matched, so the state never changes. No time stamp,
 * toast or animation happens here.
 */
fun AppCompatImageView.reverseBookmarkState(history: History, subject: AppCompatTextView? = null) {
    if (history.bookmark == History.BookmarkState.STATE_BOOKMARK_OFF.getValue()) {
        this.setImageResource(R.drawable.ic_baseline_bookmark_off_24)
        history.bookmark = History.BookmarkState.STATE_BOOKMARK_OFF.getValue()
        subject?.setText(R.string.reading_list_recently_viewed)

    } else if (history.bookmark == History.BookmarkState.STATE_BOOKMARK_ON.getValue()) {
        this.setImageResource(R.drawable.ic_baseline_bookmark_add_24)
        history.bookmark = History.BookmarkState.STATE_BOOKMARK_ON.getValue()
        subject?.setText(R.string.bookmark_state_changed_viewed_into_to_read)

    } else if (history.bookmark == History.BookmarkState.STATE_BOOKMARK_ARCHIVED.getValue()) {
        this.setImageResource(R.drawable.ic_baseline_bookmark_outline_24)
        history.bookmark = History.BookmarkState.STATE_BOOKMARK_ARCHIVED.getValue()
        subject?.setText(R.string.bookmark_state_changed_to_read_into_archive)
    }
}
