package com.zalrenix.android.account

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.cache.deck.DeckRepository
import app.prefs.PreferenceStore
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.zalrenix.android.download.DownloadDeckManager
import com.zalrenix.android.local.AppDatabase
import com.zalrenix.android.local.DatabaseModule
import com.zalrenix.android.repository.FirebaseRepositoryImpl
import com.zalrenix.android.ui.FirebaseViewModel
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Sign-in and sign-out through FirebaseViewModel and the cloud repository, on the Auth and Firestore stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase
    private lateinit var decks: DeckRepository
    private lateinit var prefs: PreferenceStore
    private lateinit var viewModel: FirebaseViewModel
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        db = DatabaseModule().provideDatabase(app)
        decks = DeckRepository(db.getDeckDao())
        prefs = PreferenceStore(app)
        viewModel = FirebaseViewModel(decks, FirebaseRepositoryImpl(app), DownloadDeckManager(app, decks), SavedStateHandle())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        db.close()
        FirebaseAuth.getInstance().signOut()
    }

    private fun user(email: String): DocumentReference =
        FirebaseFirestore.getInstance().collection("Users").document(email)

    private fun linkDevice(email: String, uuid: String) {
        user(email).collection("Devices").document(uuid).set(mapOf("uuid" to uuid, "name" to uuid))
    }

    /** The account picked on the sign-in screen comes back with RESULT_OK, as HomeActivity hands it on. */
    private fun signIn(email: String) {
        FirebaseAuth.getInstance().updateCurrentUser(FirebaseUser(email, email, "Reader", null))
        viewModel.handleSignInResponse(activity, prefs, "This phone", Activity.RESULT_OK, Intent())
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aNewUserGetsItsDocumentThisDeviceAndTheUnlockedDecks() {
        decks.unlock(517)
        signIn("new@test")
        waitFor { viewModel.loginSuccess.value == true }

        assertEquals(true, user("new@test").get().result.get("is_not_new_user"))
        assertTrue(user("new@test").collection("Devices").document(prefs.deviceId).get().result.exists())
        assertEquals(true, user("new@test").collection("Decks").document("517").get().result.get("unlock"))
    }

    @Test
    fun aReturningUserGetsItsCloudDecksButAThirdDeviceIsRefused() {
        user("back@test").set(mapOf("is_not_new_user" to true, "name" to "Reader"))
        user("back@test").collection("Decks").document("120").set(mapOf("deckId" to 120, "unlock" to true))
        linkDevice("back@test", "tablet")
        signIn("back@test")
        waitFor { viewModel.ownedDecks.value != null }
        assertEquals(listOf(120), viewModel.ownedDecks.value!!.map { it.deckId })
        assertTrue(user("back@test").collection("Devices").document(prefs.deviceId).get().result.exists())

        user("full@test").set(mapOf("is_not_new_user" to true, "name" to "Reader"))
        linkDevice("full@test", "tablet")
        linkDevice("full@test", "laptop")
        signIn("full@test")
        waitFor { viewModel.deviceLimitReached.value == true }
        assertFalse(user("full@test").collection("Devices").document(prefs.deviceId).get().result.exists())
    }

    @Test
    fun signingOutForgetsTheAccount() {
        signIn("leaving@test")
        waitFor { viewModel.loginSuccess.value == true }
        viewModel.signOut(activity, prefs, true)
        waitFor { viewModel.signedOut.value == true }

        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals("", prefs.email)
    }
}
