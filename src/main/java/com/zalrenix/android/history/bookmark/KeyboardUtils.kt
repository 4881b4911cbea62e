/*
 * Extension helpers on Activity and AppCompatActivity hide the soft keyboard, read asset files as
 * text, open store pages, swap fragments and attach tap-to-dismiss listeners, and the
 * KeyboardUtils object at the end forwards to them for callers that pass an activity as an
 * argument. Asset text flows through readAssetText, and its empty result on an IOException is what
 * makes loadComingSoonJson fall back to the English file. Both store openers pick their URIs from
 * the shared Defaults.default state, reading it once for the first launch and again for the
 * fallback. The tap-to-dismiss setup walks the view tree recursively and sends each tap through
 * hideKeyboard before the optional callbacks.
 */
package com.zalrenix.android.history.bookmark

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.IBinder
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrenix.android.config.Defaults
import com.zalrenix.android.download.ReviewState
import com.zalrenix.android.ui.home.HomeActivity
import com.mystery.oracles.android.R
import java.io.IOException

/**
 * Flags of 0 set no restriction, so the keyboard is hidden whether it was shown implicitly or
 * explicitly; the token picks the window whose input method is closed.
 */
fun Activity.hideKeyboard(windowToken: IBinder) {
    (getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
        windowToken,
        0
    )
}

fun Activity.loadComingSoonJson(languageCode:String): String {
    // English maps to the unsuffixed file and any other code to a suffixed one, e.g. "de" gives
    // deck_step/coming_soon_de.json.
    val fileName = if (languageCode == "en")
        "deck_step/coming_soon.json"
    else
        "deck_step/coming_soon_$languageCode.json"
    // A missing localized asset makes readAssetText return an empty string, so the English file is
    // read instead; an existing but empty localized file falls back the same way, and if the
    // English file also fails the result is empty.
    return readAssetText(fileName).ifEmpty { readAssetText("deck_step/coming_soon.json") }
}

/**
 * Each call creates a new DisplayMetrics and fills it from the window manager's default display.
 */
fun Activity.getDisplayMetrics() =
    DisplayMetrics().also { windowManager.defaultDisplay.getMetrics(it) }


/** Reads the content of an asset file as text. */
fun Activity.readAssetText(fileName: String): String {
    return try {
        // use closes the reader and its stream even if readText throws.
        assets.open(fileName).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        // Any IOException, including a missing file, is printed and turned into an empty string,
        // so callers cannot tell a missing asset from an empty one.
        e.printStackTrace()
        ""
    }
}

/**
 * The store URI depends on Defaults.default. If no app handles the first URI, a second
 * one is tried, and an exception from that launch is not caught here.
 */
fun AppCompatActivity.openOwnAppStore() {
    // Only ActivityNotFoundException, raised when no installed app can handle the first URI, moves
    // control to the second attempt below; other exceptions propagate.
    try {
        when (Defaults.default) {
            // EligibleState and IdleState both first launch the same amzn scheme URI carrying this
            // app's package name; they differ only in their fallback.
            ReviewState.EligibleState ->
                startActivity(Intent(Intent.ACTION_VIEW, "amzn://apps/android?p=${packageName}".toUri()))
            ReviewState.IdleState ->
                startActivity(Intent(Intent.ACTION_VIEW, "amzn://apps/android?p=${packageName}".toUri()))
            // BlockedState uses one fixed https page built from two literals, with no package
            // name, and its fallback repeats the same URI.
            ReviewState.BlockedState ->
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        ("https://appgallery.cloud.huawei.com/marketshare/app/C" + "YOUR_APPGALLERY_APP_ID").toUri()
                    )
                )
        }
    } catch (anfe: ActivityNotFoundException) {
        // Defaults.default is read again here rather than reused from the first attempt.
        when (Defaults.default) {
            // EligibleState falls back to the market scheme details page for the package.
            ReviewState.EligibleState ->
                startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=${packageName}".toUri()))
            // IdleState falls back to an http web page, with the package name put in place of %s
            // by String.format.
            ReviewState.IdleState ->
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        String.format("http://www.amazon.com/gp/mas/dl/android?p=%s", packageName)
                            .toUri()
                    )
                )
            ReviewState.BlockedState ->
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        ("https://appgallery.cloud.huawei.com/marketshare/app/C" + "YOUR_APPGALLERY_APP_ID").toUri()
                    )
                )
        }
    }
}

/** Opens the store page of a given package. */
fun AppCompatActivity.openAppStoreFor(packageName: String) {
    // Same state-to-URI table as openOwnAppStore, but the packageName parameter, which shadows the
    // activity's own package name, goes into the amzn, market and web URIs; the BlockedState
    // branches ignore it and open the fixed page.
    try {
        when (Defaults.default) {
            ReviewState.EligibleState ->
                startActivity(Intent(Intent.ACTION_VIEW, "amzn://apps/android?p=${packageName}".toUri()))
            ReviewState.IdleState ->
                startActivity(Intent(Intent.ACTION_VIEW, "amzn://apps/android?p=${packageName}".toUri()))
            ReviewState.BlockedState ->
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        ("https://appgallery.cloud.huawei.com/marketshare/app/C" + "YOUR_APPGALLERY_APP_ID").toUri()
                    )
                )
        }
    } catch (anfe: ActivityNotFoundException) {
        // Runs only when no app handles the first URI; a failure of this second launch propagates
        // to the caller.
        when (Defaults.default) {
            ReviewState.EligibleState ->
                startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=${packageName}".toUri()))
            ReviewState.IdleState ->
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        String.format("http://www.amazon.com/gp/mas/dl/android?p=%s", packageName)
                            .toUri()
                    )
                )
            ReviewState.BlockedState ->
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        ("https://appgallery.cloud.huawei.com/marketshare/app/C" + "YOUR_APPGALLERY_APP_ID").toUri()
                    )
                )
        }
    }
}

/**
 * The tag serves both as the fragment tag given to replace and as the back-stack entry name given
 * to addToBackStack.
 */
fun AppCompatActivity.replaceFragment(
    containerViewId: Int,
    fragment: Fragment,
    tag: String,
    applyAnimation: Boolean = false
) {
    // If a fragment with this tag is already known, the back stack is popped down to and including
    // the entry named tag, removing it and every entry above it so the same screen is not stacked
    // twice; this relies on replace and addToBackStack below using the same string.
    if (supportFragmentManager.findFragmentByTag(tag) != null) {
        supportFragmentManager.popBackStack(
            tag,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }
    // The pop is asynchronous and queued before this commit, so it runs first.
    supportFragmentManager
        .beginTransaction()
        .apply {
            // Without applyAnimation the transaction keeps the default transitions.
            if (applyAnimation) {
                val isRtl = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
                // In right-to-left layouts the enter/exit and pop pairs are swapped, so a forward
                // navigation plays the animations that a back navigation plays in left-to-right
                // layouts, and the other way round.
                if (isRtl) {
                    setCustomAnimations(
                        R.anim.fragment_transition_pop_enter,  //enter
                        R.anim.fragment_transition_pop_exit,   //exit
                        R.anim.fragment_transition_enter,      //popEnter
                        R.anim.fragment_transition_exit        //popExit
                    )
                } else {
                    setCustomAnimations(
                        R.anim.fragment_transition_enter,
                        R.anim.fragment_transition_exit,
                        R.anim.fragment_transition_pop_enter,
                        R.anim.fragment_transition_pop_exit
                    )
                }
            }
        }
        .replace(containerViewId, fragment, tag)
        .addToBackStack(tag)
        .commit()
}

/**
 * Sets up click listeners that hide the keyboard on this view and all its descendants,
 * except on EditText and RecyclerView instances.
 */
fun Activity.setupTapToDismissKeyboard(view: View, onClearResults: (() -> Unit)? = null) {
    // 1. Set up listener on current view

    // When it's not an EditText or RecyclerView
    if (view !is EditText && view !is RecyclerView) {
        // Each view other than an EditText or RecyclerView gets its own listener, which replaces
        // any click listener it already had and makes it clickable; taps on the excluded types
        // neither request focus nor hide the keyboard.
        view.setOnClickListener {
            // Move focus to the tapped view
            it.requestFocus()
            // Get window token from the view
            view.windowToken?.let { safeToken ->
                hideKeyboard(safeToken)
                // The callbacks run only when the view has a window token; a tap on a view without
                // one still requests focus but hides nothing and calls nothing.
                onClearResults?.invoke()
                onSetupComplete()
            }
        }
    }

    // 2. Process all children recursively
    if (view is ViewGroup) {
        // RecyclerView is a ViewGroup, so its currently attached item views still get listeners
        // even though the RecyclerView itself does not; every listener in the tree shares the same
        // onClearResults.
        for (i in 0 until view.childCount) {
            setupTapToDismissKeyboard(view.getChildAt(i), onClearResults)
        }
    }
}

/**Called after a tap has hidden the keyboard.*/
fun Activity.onSetupComplete(){}

/** The helpers above, as the screens call them. */
object KeyboardUtils {
    /**
     * The default token comes from the window's decor view and is evaluated at call time, so
     * callers need no focused view.
     */
    fun hideKeyboard(activity: Activity, token: IBinder = activity.window.decorView.windowToken) =
        activity.hideKeyboard(token)

    fun getDisplayMetrics(activity: Activity) = activity.getDisplayMetrics()
    fun readAssetText(activity: Activity, fileName: String) = activity.readAssetText(fileName)
    /**
     * Same result as readAssetText, including an empty string when the asset cannot be read.
     */
    fun getStringFromAsset(activity: Activity, fileName: String) = activity.readAssetText(fileName)
    /**
     * Rating goes through HomeActivity's reviewManager, so this helper accepts only that activity
     * type.
     */
    fun openRating(activity: HomeActivity) = activity.reviewManager.showRatingDialog(activity)
    /**
     * Opens another package's page through openAppStoreFor.
     */
    fun openApp(activity: AppCompatActivity, packageName: String) = activity.openAppStoreFor(packageName)
}
