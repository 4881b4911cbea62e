/*
 * Drives the whole home activity under Robolectric through account flows. Each test starts a fresh
 * HomeActivityImpl and waits until the home view model has decks. It signs in by setting a
 * FirebaseUser and then answering the sign-in launch with RESULT_OK. Each step then waits through
 * waitFor on view-model state, stored preferences, views or Firestore documents rather than
 * assuming an order of completion. The helpers share the one activity field and the Users/<email>
 * document layout, and @After signs out so no user carries into the next test.
 */
package com.zalrenix.android.account

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.firebase.model.DeckFireStore
import com.zalrenix.android.firebase.model.LinkedDevice
import com.zalrenix.android.ui.dialog.LogoutDialog
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.home.HomeActivityImpl
import com.zalrenix.android.ui.home.decks2.MyProfileDeckFragment
import com.zalrenix.android.ui.home.decks2.SpecialDecksAdapter
import com.zalrenix.android.ui.home.devices.MyDevicesFragment
import com.zalrenix.android.ui.home.waitFor
import com.zalrenix.base.entity.Deck
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowChoreographer

/**
 * From the started app: sign-in through the FirebaseUI result the activity receives,
 * profile and sign-out, linked devices at the device limit, cloud decks; on the Auth and Firestore
 * stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreenTest {
    /**
     * Replaced in start before every test, so no test sees another's activity.
     */
    private lateinit var activity: HomeActivity

    @Before
    fun start() {
        // Frame callbacks now run only as the main looper's clock moves, for instance through
        // idleFor in tap.
        ShadowChoreographer.setPaused(true)
        // setup() takes the activity through create, start, resume and visible before any test
        // step.
        activity = Robolectric.buildActivity(HomeActivityImpl::class.java).setup().get()
        // Tests start only once the deck list is non-empty, so deck checks compare against loaded
        // data.
        waitFor { activity.homeViewModel.decks.value.orEmpty().isNotEmpty() }
    }

    @After
    fun signOut() {
        // Leaves no current user behind for the next test's sign-in.
        FirebaseAuth.getInstance().signOut()
    }

    /** A tap after the app's double-tap guard (half a second) has passed. */
    private fun tap(view: View?) {
        // Advancing 600 ms clears a 500 ms guard with 100 ms to spare and also runs pending frames
        // and posted work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // A missing view fails here with a NullPointerException, pointing at the tap rather than a
        // later wait.
        view!!.performClick()
    }

    /** The deck as the database holds it, read again through the home view model. */
    private fun storedDeck(deckId: Int): Deck {
        // The current list is kept by reference so the wait below can notice a replacement.
        val before = activity.homeViewModel.decks.value
        activity.homeViewModel.fetchDecks()
        // The check compares references with !==, so a freshly fetched list counts even when its
        // contents equal the old one.
        waitFor { activity.homeViewModel.decks.value !== before }
        // single throws unless exactly one deck has this id.
        return activity.homeViewModel.decks.value!!.single { it.deckId == deckId }
    }

    /**
     * Each account's data lives under Users, keyed by its email.
     */
    private fun user(email: String): DocumentReference =
        FirebaseFirestore.getInstance().collection("Users").document(email)

    /**
     * This install's link is the Devices document named by its deviceId; result is read at once
     * without waiting on the task.
     */
    private fun thisDevice(email: String) =
        user(email).collection("Devices").document(activity.appPreferences.deviceId).get().result

    /** The account picked on the sign-in screen, which answers RESULT_OK. */
    private fun signIn(email: String) {
        // The email serves as both the first and second constructor arguments, so each test
        // account is told apart by email alone.
        FirebaseAuth.getInstance().updateCurrentUser(FirebaseUser(email, email, "Reader", null))
        // This call must start the sign-in screen for a result; if none was started, signIn.intent
        // below fails the test.
        activity.firebaseViewModel.signOutFirebase(activity)
        val signIn = shadowOf(activity).nextStartedActivityForResult
        // Returning the launch intent lets Robolectric match the request code before
        // onActivityResult runs.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
    }

    @Test
    fun aNewUserSignsInWithTheUnlockedDecksAndSigningOutFromTheProfileLocksThem() {
        // Deck 517 is unlocked locally before sign-in, so its upload can be checked in the new
        // account's Decks.
        activity.homeViewModel.unlockDeck(517)
        signIn("new@test")
        waitFor { activity.appPreferences.email == "new@test" }
        // A first sign-in is expected to create the user document with this flag set.
        assertEquals(true, user("new@test").get().result.get("is_not_new_user"))
        assertTrue(thisDevice("new@test").exists())
        assertEquals(true, user("new@test").collection("Decks").document("517").get().result.get("unlock"))

        activity.openMyProfile()
        waitFor { activity.findViewById<TextView>(ResourceIds.tvEmail)?.text == "new@test" }
        tap(activity.findViewById(ResourceIds.tvLogout))
        // The logout dialog is looked up by its class name as fragment tag.
        waitFor { activity.supportFragmentManager.findFragmentByTag(LogoutDialog::class.java.name) != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag(LogoutDialog::class.java.name) as LogoutDialog
        tap(dialog.requireView().findViewById(ResourceIds.tvLogout))
        waitFor { activity.firebaseViewModel.signedOut.value == true }

        assertNull(FirebaseAuth.getInstance().currentUser)
        // Every poll refetches the decks, so this waits until the sign-out has relocked 517 in
        // storage.
        waitFor { !storedDeck(517).isUnlock }
    }

    @Test
    fun atTheDeviceLimitUnlinkingADeviceLetsTheSignInFinishWithTheCloudDecks() {
        // The account already exists with cloud deck 517 and two other linked devices, which makes
        // sign-in stop at the device list.
        user("full@test").set(mapOf("is_not_new_user" to true, "name" to "Reader"))
        user("full@test").collection("Decks").document("517").set(mapOf("deckId" to 517, "unlock" to true))
        for (uuid in listOf("tablet", "laptop")) {
            user("full@test").collection("Devices").document(uuid).set(mapOf("uuid" to uuid, "name" to uuid))
        }
        signIn("full@test")
        waitFor { activity.supportFragmentManager.fragments.any { it is MyDevicesFragment } }
        val devices = { activity.findViewById<RecyclerView>(ResourceIds.rvDevice) }
        // Both counts are needed: the adapter may report two items before the rows are laid out
        // for getChildAt.
        waitFor { devices()?.adapter?.itemCount == 2 && devices()!!.childCount == 2 }
        // Sign-in has not linked this install yet.
        assertFalse(thisDevice("full@test").exists())

        tap(devices()!!.getChildAt(0).findViewById(ResourceIds.ivDelete))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The sign-in only completes once a device was unlinked and confirmed.
        waitFor { activity.appPreferences.email == "full@test" }
        // The first row, laptop, made room for this device.
        val linked = user("full@test").collection("Devices").get().result.toObjects(LinkedDevice::class.java)
        // Tablet stays linked and this install takes the freed place.
        assertEquals(setOf("tablet", activity.appPreferences.deviceId), linked.map { it.uuid }.toSet())

        // The cloud decks are unlocked here too.
        waitFor { storedDeck(517).isUnlock }
        // The cloud list is read from the adapter rather than rows.
        activity.openMyDecks()
        // The random and special decks, unlocked on every install, are pushed with it.
        val cloud = { (activity.findViewById<RecyclerView>(ResourceIds.lvSettingSpecialDeck)?.adapter as SpecialDecksAdapter?)?.items }
        waitFor { cloud()?.map { it.deckId }?.toSet() == setOf(517, 998, 999) }
    }

    @Test
    fun unlinkingThisDeviceFromTheProfileSignsOutAndClosesTheProfile() {
        // A fresh account, so this install is its only linked device.
        signIn("me@test")
        waitFor { activity.appPreferences.email == "me@test" }
        activity.openMyProfile()
        waitFor { activity.findViewById<View>(ResourceIds.tvLinkedDevices) != null }
        tap(activity.findViewById(ResourceIds.tvLinkedDevices))
        val devices = { activity.findViewById<RecyclerView>(ResourceIds.rvDevice) }
        // Only this install's row is listed.
        waitFor { devices()?.childCount == 1 }
        tap(devices()!!.getChildAt(0).findViewById(ResourceIds.ivDelete))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.firebaseViewModel.signedOut.value == true }
        // Closing the profile empties the back stack.
        waitFor { activity.supportFragmentManager.backStackEntryCount == 0 }
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun myCloudDecksShowTheEmptyStateOnceTheLastDeckIsRemoved() {
        // A new account to empty out.
        signIn("gone@test")
        waitFor { activity.appPreferences.email == "gone@test" }
        activity.openMyDecks()
        val cloud = { (activity.findViewById<RecyclerView>(ResourceIds.lvSettingSpecialDeck)?.adapter as SpecialDecksAdapter?)?.items }
        waitFor { cloud().orEmpty().isNotEmpty() }
        val decks = user("gone@test").collection("Decks")
        // Decks are stored under their deckId as text, so each is deleted by that name.
        decks.get().result.toObjects(DeckFireStore::class.java).forEach { decks.document(it.deckId.toString()).delete() }

        // Reopening makes the screen load the now empty cloud decks.
        activity.openMyDecks()
        // The home's decks grid has an empty layout under the same id.
        val screen = { activity.supportFragmentManager.findFragmentByTag(MyProfileDeckFragment::class.java.name)?.view }
        // isShown also needs every ancestor visible, so a hidden screen fails.
        waitFor { screen()?.findViewById<View>(ResourceIds.ivMyDeckEmpty)?.isShown == true }
        // The adapter is emptied as well as the empty state being shown.
        assertEquals(0, cloud()!!.size)
    }
}
