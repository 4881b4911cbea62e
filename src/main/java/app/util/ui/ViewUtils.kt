/*
 * View helpers that convert dp to pixels and guess whether the soft keyboard is open from the
 * window's visible frame.
 */
package app.util.ui

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import kotlin.math.roundToInt

fun Context.dpToPx(dp: Float) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp,
    resources.displayMetrics
)

fun Activity.getContentView(): View = findViewById(android.R.id.content)

fun Activity.isKeyboardOpen(): Boolean {
    val r = Rect()
    getContentView().getWindowVisibleDisplayFrame(r)
    // More than 50dp of the content view's height outside the visible frame counts as the keyboard
    // being open.
    return getContentView().height - (r.bottom - r.top) > dpToPx(50f).roundToInt()
}
