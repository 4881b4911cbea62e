/*
 * Wraps Firebase Auth, Firestore and Crashlytics behind the CloudRepository interface so the app
 * can sign users in, read and write per-user and per-device documents, and sync profile metadata.
 * signIn launches the FirebaseUI flow, handleIntent stores the returned IdpResponse, and
 * initialize and isSignedIn read that stored response, so handleIntent must run first. Most
 * Firestore paths are keyed by the signed-in user's email under "Users", or by a device uuid under
 * "DeckTrial" and "UserPoints". Writes are fire-and-forget, while suspend loaders await their
 * tasks and turn failures into null or empty results.
 */
package com.zalrenix.android.repository

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import com.zalrenix.android.firebase.model.DeckFireStore
import com.zalrenix.android.firebase.model.LinkedDevice
import com.zalrenix.android.firebase.model.OnSaleDeck
import com.zalrenix.android.firebase.model.User
import com.zalrenix.android.firebase.model.UserPoint
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.base.entity.Deck
import com.firebase.ui.auth.AuthMethodPickerLayout
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.IdpResponse
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mystery.oracles.android.R
import kotlinx.coroutines.tasks.await
import java.util.Date
import java.util.Locale

class FirebaseRepositoryImpl(applicationContext: Context) : CloudRepository {

    private val context: Context = applicationContext
    private val firestore = FirebaseFirestore.getInstance()
    private val fireBaseAuth = FirebaseAuth.getInstance()
    private val remoteConfig = FirebaseRemoteConfig.getInstance()


    /**
     * Constant true that isNetworkAvailable returns as is.
     */
    private val initialized = true

    /**
     * Set only by handleIntent; stays null until a sign-in result has been handled.
     */
    private var idpResponse: IdpResponse? = null

    // Shows a message for the error code of the last sign-in response
    override fun initialize(context: Context) {
        // A null response or a response without an error gives a null code, which falls into the
        // else branch.
        val errorCode = idpResponse?.error?.errorCode
        when (errorCode) {
            1 -> Toast.makeText(context.applicationContext, R.string.msg_network_is_not_available, Toast.LENGTH_SHORT).show()
            12 -> Toast.makeText(context.applicationContext, "Account is disabled by the administrator", Toast.LENGTH_SHORT).show()
            else -> Toast.makeText(context.applicationContext, "An unknown error occurred", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * True when a user is signed in and has a non-empty email; a provider account without email
     * counts as false.
     */
    override fun isPremium() = !fireBaseAuth.currentUser?.email.isNullOrEmpty()

    override fun getUser(): User {
        // Throws NullPointerException when no user is signed in, so refresh, sync,
        // checkSubscription and saveSpread's premium branch need a signed-in user.
        val user = fireBaseAuth.currentUser!!
        return User(
            name = user.displayName ?: "",
            email = user.email ?: "",
            photoUrl = user.photoUrl
        )
    }

    /**
     * Keeps listening for changes to the device's trial document; the listener registration is not
     * kept, so it is never removed here.
     */
    override fun observeSpreadIds(uuid: String, onSuccess: (List<Int>) -> Unit) {
        firestore.collection("DeckTrial").document(uuid)
            .addSnapshotListener { snapshot: DocumentSnapshot?, exception: FirebaseFirestoreException? ->
                handleUsedDeckIds(onSuccess, snapshot, exception)
            }
    }

    /**
     * Skipped silently when there is no user or no email; set replaces the whole device document
     * with uuid and name.
     */
    override fun updateDeckName(uuid: String, deviceName: String) {
        val user = fireBaseAuth.currentUser ?: return
        val email = user.email ?: return
        firestore.collection("Users").document(email)
            .collection("Devices").document(uuid)
            .set(mapOf(Pair("uuid", uuid), Pair("name", deviceName)))
    }

    override fun handleIntent(intent: Intent?) {
        idpResponse = IdpResponse.fromResultIntent(intent)
    }

    /**
     * Null means either not signed in or the query failed; the caller cannot tell which.
     */
    override suspend fun loadLinkedDevices(): List<LinkedDevice>? {
        val user = fireBaseAuth.currentUser ?: return null
        val email = user.email ?: return null

        try {
            return firestore.collection("Users").document(email)
                .collection("Devices")
                .get().await()
                .toObjects(LinkedDevice::class.java)
        } catch (exception: Exception) {
            return null
        }
    }

    /**
     * Only the value -1 returns true.
     */
    override fun isPurchased(productId: Int): Boolean {
        return productId == -1
    }

    /**
     * The deck id is widened to Long before being stored under "points".
     */
    override fun saveSpread(uuid: String, deckId: Int, deviceName: String) {
        val data = mutableMapOf<String, Any?>(
            "points" to deckId.toLong(), "device" to deviceName
        )

        // Email is attached only for users with a non-empty email, otherwise the document holds
        // just points and device.
        if (isPremium()) {
            data["email"] = getUser().email
        }
        firestore.collection("UserPoints").document(uuid)
            .set(data)
    }

    /**
     * Returns whether a Firebase user is signed in; the activity argument is not used.
     */
    override fun handleHomeNavigation(homeActivity: HomeActivity): Boolean {
        if (fireBaseAuth.currentUser != null) {
            return true
        }
        return false
    }

    override fun isNetworkAvailable() = initialized

    /**
     * Both a missing user and a failed query yield an empty list.
     */
    override suspend fun loadDecks(): List<DeckFireStore> {
        val user = fireBaseAuth.currentUser ?: return emptyList()
        val email = user.email ?: return emptyList()

        try {
            return firestore.collection("Users").document(email)
                .collection("Decks")
                .get().await()
                .toObjects(DeckFireStore::class.java)
        } catch (exception: Exception) {
        }
        return emptyList()
    }

    override fun signIn(activity: Activity) {
        val customLayout = AuthMethodPickerLayout
            .Builder(R.layout.auth_method_picker_custom_layout)
            .setGoogleButtonId(R.id.custom_google_signin_button)
            .setFacebookButtonId(R.id.custom_facebook_signin_button)
            .setYahooButtonId(R.id.custom_yahoo_signin_button)
            .setTosAndPrivacyPolicyId(R.id.custom_tos_pp)
            .build()

        // The result comes back to the activity with request code RC_SIGN_IN and should be passed
        // to handleIntent.
        activity.startActivityForResult(
            AuthUI.getInstance().createSignInIntentBuilder()
                .setTheme(R.style.TLCardTheme)
                .setLogo(R.mipmap.ic_launcher_mystery)
                .setAvailableProviders(getIdpProviders())
                .setIsSmartLockEnabled(true, true)
                .setAuthMethodPickerLayout(customLayout)
                .setTosAndPrivacyPolicyUrls(
                    "https://www.google.com/policies/terms/",
                    "https://firebase.google.com/terms/"
                )
                .build(), RC_SIGN_IN
        )
    }

    /**
     * Unlike updateDeckName, this also stops on an empty email, since an empty document id is not
     * a valid Firestore path.
     */
    override fun saveEntry(deck: Deck) {
        val user = fireBaseAuth.currentUser ?: return
        val email = user.email ?: return
        if (email.isEmpty()) {
            return
        }
        firestore.collection("Users").document(email)
            .collection("Decks").document(deck.deckId.toString())
            .set(deck.toMap())
    }

    /**
     * Null when the document is missing or the read throws.
     */
    override suspend fun loadOnSaleDeck(deckId: Int): OnSaleDeck? {
        return try {
            firestore.collection("OnSaleDecks").document(deckId.toString())
                .get().await().toObject(OnSaleDeck::class.java)
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Overwrites the whole trial document, so the list passed in must be the full set of used ids.
     */
    override fun updateSpreads(uuid: String, sevenDayFreeUsedDeckIds: List<Int>) {
        val data = hashMapOf<String, Any>("usedDeckIds" to sevenDayFreeUsedDeckIds)
        firestore.collection("DeckTrial").document(uuid)
            .set(data)
    }

    override fun setPoints(deckId: Int, points: Long) {

        // Stores one less than the given value, e.g. points 5 is saved as numb 4.
        val data: HashMap<String, Any> = hashMapOf("numb" to points - 1, "deckId" to deckId)

        firestore.collection("OnSaleDecks")
            .document(deckId.toString())
            .set(data)
    }

    /**
     * Null when the document is missing or the read throws.
     */
    override suspend fun loadUserPoint(uuid: String): UserPoint? {
        return try {
            firestore.collection("UserPoints")
                .document(uuid)
                .get().await()
                .toObject(UserPoint::class.java)
        } catch (somethingException: Exception) {
            null
        }
    }

    /**
     * Only sets the Crashlytics user id; no Firestore data is deleted.
     */
    override fun deleteDeck(userId: String) {
        FirebaseCrashlytics.getInstance().setUserId(userId)
    }

    /**
     * Deletes the user's device document and reports true once the delete completes, false on no
     * user, no email or failure.
     */
    override suspend fun isDeckOwned(uuid: String): Boolean {
        val user = fireBaseAuth.currentUser ?: return false
        val email = user.email ?: return false

        return try {
            firestore.collection("Users").document(email)
                .collection("Devices").document(uuid)
                .delete().await()
            true
        } catch (exception: Exception) {
            false
        }
    }

    /**
     * Signs the user out through FirebaseUI and forwards only the outcome, not the result or
     * exception, to the callbacks.
     */
    override fun requestPurchase(activity: Activity, onSuccess: () -> Unit, onFailed: () -> Unit) {
        AuthUI.getInstance()
            .signOut(activity.applicationContext)
            .addOnSuccessListener { notifySuccess(onSuccess, it) }
            .addOnFailureListener() { notifyFailure(onFailed, it) }
    }

    /**
     * set replaces the user document, so create_date is reset to the current time in milliseconds
     * each call.
     */
    override fun refresh() {
        val appIds = listOf(context.packageName)
        val data: HashMap<String, Any> = hashMapOf(
            "is_not_new_user" to true,
            "name" to getUser().name,
            "country_code" to listOf(getCountryCode()),
            "create_date" to Date().time,
            "update_date" to Date().time,
            "app_ids" to appIds
        )
        val user = getUser()
        firestore.collection("Users").document(user.email).set(data)
    }

    /**
     * Merges the device's country and the app package into the stored lists and keeps the existing
     * create_date, name and new-user flag.
     */
    override suspend fun sync() {
        val user = getUser()
        val userInfo = firestore.collection("Users").document(user.email).get().await()
        val countryCode = getCountryCode()
        // Firestore returns arrays as lists; a missing field gives null and leads to a fresh
        // one-element list.
        val countryCodes = userInfo.get("country_code") as MutableList<String>?
        val countryCodesToProceed = if (countryCodes.isNullOrEmpty()) {
            mutableListOf(countryCode)
        } else {
            // Adds without duplicates, e.g. stored ["us"] with device "fr" becomes ["us", "fr"],
            // while "us" leaves it unchanged.
            if (!countryCodes.contains(countryCode)) {
                countryCodes.add(countryCode)
            }
            countryCodes
        }
        // Falls back to now only when the document has no create_date yet.
        val createDate = userInfo.get("create_date") ?: Date().time
        val packageName = context.packageName
        val appIds = userInfo.get("app_ids") as MutableList<String>?
        val appIdsToProceed = if (appIds.isNullOrEmpty()) {
            mutableListOf(packageName)
        } else {
            if (!appIds.contains(packageName)) {
                appIds.add(packageName)
            }
            appIds
        }
        val data: HashMap<String, Any?> = hashMapOf(
            "is_not_new_user" to userInfo.get("is_not_new_user"),
            "country_code" to countryCodesToProceed,
            "create_date" to createDate,
            "name" to userInfo.get("name"),
            "update_date" to Date().time,
            "app_ids" to appIdsToProceed
        )

        // update fails when the document does not exist, and the task is not awaited, so sync
        // returns before the write finishes.
        firestore.collection("Users").document(user.email).update(data)
    }

    /**
     * True unless is_not_new_user is stored as Boolean true, so a missing field or document also
     * gives true.
     */
    override suspend fun checkSubscription(): Boolean {
        val email = getUser().email
        val userInfo = firestore.collection("Users").document(email).get().await()
        val isNotNewUser = userInfo.get("is_not_new_user")
        return (isNotNewUser != true)
    }

    /**
     * True as soon as any sign-in result was handled, including a cancelled or failed one.
     */
    override fun isSignedIn() = (idpResponse != null)

    /**
     * Lowercases the first configured locale's country, e.g. "US" becomes "us"; before API 24 the
     * single deprecated locale is used.
     */
    private fun getCountryCode(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales.get(0).country.toLowerCase(Locale.getDefault())
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale.country.toLowerCase(Locale.getDefault())
        }
    }

    /**
     * Listener errors and a missing document are ignored, and an empty or absent list never
     * reaches onSuccess.
     */
    private fun handleUsedDeckIds(
        onSuccess: (List<Int>) -> Unit,
        snapshot: DocumentSnapshot?,
        e: FirebaseFirestoreException?) {
        if (e != null) {
            return
        }
        if (snapshot != null) {
            val deckIds = snapshot.get("usedDeckIds") as ArrayList<*>?
            if (deckIds.isNullOrEmpty()) {
                return
            } else {
                // Firestore stores whole numbers as Long, so each entry is read as Number and
                // narrowed, e.g. [3L, 7L] becomes [3, 7].
                @Suppress("UNCHECKED_CAST")
                onSuccess(deckIds.map { (it as Number).toLong().toInt() })
            }
        }
    }

    /**
     * The order added here is the order FirebaseUI receives the providers; Google requests no
     * extra scopes.
     */
    private fun getIdpProviders(): MutableList<AuthUI.IdpConfig> {
        val providers = ArrayList<AuthUI.IdpConfig>()
        //Google
        providers.add(
            AuthUI.IdpConfig.GoogleBuilder()
                .setScopes(mutableListOf())
                .build()
        )
        //Facebook
        providers.add(
            AuthUI.IdpConfig.FacebookBuilder().build()
        )
        //Yahoo
        providers.add(
            AuthUI.IdpConfig.YahooBuilder().build()
        )
        return providers
    }

    private fun notifySuccess(onSuccess: () -> Unit, it: Void?) {
        onSuccess()
    }

    private fun notifyFailure(onFailure: () -> Unit, it: Exception) {
        onFailure()
    }

    companion object {
        /**
         * Request code that signIn passes to startActivityForResult.
         */
        private const val RC_SIGN_IN = 100
    }
}
