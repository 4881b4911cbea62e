/*
 * Drives cloud account sign-in, deck syncing between the local deck store and the cloud
 * repository, linked-device checks and remote config loading for the UI. Each public method either
 * forwards straight to CloudRepository or launches a coroutine that runs the repository call on
 * Dispatchers.IO and then publishes the result to a LiveData field the screens observe. Sign-in
 * flows through handleSignInResponse, which checks the account and the device limit before handing
 * over to handleWhenLoginSuccess. remoteConfig stays unassigned until loadRemoteConfig runs, so
 * callers check isRemoteConfigMissing before reading it.
 */
package com.zalrenix.android.ui

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.cache.deck.DeckRepository
import app.prefs.PreferenceStore
import com.zalrenix.android.base.BaseViewModel
import com.zalrenix.android.base.SingleEventLiveData
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.download.DownloadDeckManager
import com.zalrenix.android.firebase.model.DeckFireStore
import com.zalrenix.android.firebase.model.LinkedDevice
import com.zalrenix.android.firebase.model.OnSaleDeck
import com.zalrenix.android.firebase.model.UserPoint
import com.zalrenix.android.repository.CloudRepository
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.base.entity.Deck
import com.zalrenix.base.model.remoteConfig.RemoteConfigModel
import com.google.gson.Gson
import com.mystery.oracles.android.R
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FirebaseViewModel @Inject constructor(
  private val deckRepository: DeckRepository,
  private val firebaseRepository: CloudRepository,
  private val downloadDeckManager: DownloadDeckManager,
  private val handle: SavedStateHandle
) : BaseViewModel() {

  val serverDecks: MutableLiveData<List<DeckFireStore>> = MutableLiveData()
  /**
   * The single-event fields carry one-shot results such as login, device lists and toasts;
   * toastMessage carries progress text and is reset to an empty string once each step ends.
   */
  val ownedDecks: SingleEventLiveData<List<DeckFireStore>> = SingleEventLiveData()
  val loginSuccess: SingleEventLiveData<Boolean> = SingleEventLiveData()
  lateinit var remoteConfig: RemoteConfigModel
    private set
  val remoteConfigStatus =
    SingleEventLiveData<Pair<Boolean/*first success*/, Boolean/*second updated*/>>()
  val userPoint = SingleEventLiveData<UserPoint>()

  val onSaleDeck = SingleEventLiveData<OnSaleDeck?>()
  val toastMessage = SingleEventLiveData<String>()
  val deviceLimitReached = SingleEventLiveData<Boolean>()
  val linkedDevices = SingleEventLiveData<List<LinkedDevice>>()
  val deLinkResult = SingleEventLiveData<Pair<Boolean, String>>()
  /**
   * Set only by signOut, and only when showResult is true.
   */
  val signedOut = MutableLiveData<Boolean>()

  private suspend fun updateDeckFromLocalToFirestore() {
    // Recent decks are read on the IO dispatcher, and each save goes through saveDeckToFirestore,
    // so nothing is uploaded while isCloudSyncEnabled is false.
    val unlockDecks = withContext(Dispatchers.IO) { deckRepository.getRecent() }
    unlockDecks.forEach { deck ->
      // deck id 99 is never synced to Firestore
      if (deck.deckId != 99) {
        saveDeckToFirestore(deck)
      }
    }
  }

  val currentUser get() = firebaseRepository.getUser()

  fun handleSignInResponse(
    activity: Activity,
    appPreferences: PreferenceStore,
    deviceName: String,
    deckId: Int,
    intent: Intent?
  ) {
    // The result intent goes to the repository first so that isSignedIn below reflects it; when
    // not signed in, the progress text is cleared and the method stops.
    firebaseRepository.handleIntent(intent)
    if (!firebaseRepository.isSignedIn()) {
      toastMessage.value = ""
      return
    }

    // This value is what gets matched against the uuids in the linked-device list.
    val deviceId = appPreferences.deviceId

    val deckIdPurchaseSuccess = firebaseRepository.isPurchased(deckId)
    // deckId carries the sign-in result code; isPurchased holds for RESULT_OK. Any other code
    // shows the sign-in error through initialize.
    if (deckIdPurchaseSuccess) {
      CoroutineScope(coroutineContext).launch {
        toastMessage.value = activity.applicationContext.getString(R.string.login_logging)

        // Accounts without an e-mail (isPremium) are signed out with showResult false, so no
        // sign-out toast or signedOut event follows. Only the toast below is shown.
        if (!firebaseRepository.isPremium()) {
          signOut(activity, appPreferences, false)

          toastMessage.value = ""
          Toast.makeText(
            activity.applicationContext,
            activity.applicationContext.getString(R.string.login_this_account_have_no_an_email),
            Toast.LENGTH_LONG
          ).show()

          return@launch
        }
        // The result picks between the new-user path below and the existing-user path after it.
        val isNewUser = firebaseRepository.checkSubscription()

        // A new user gets its user document and this device as its first linked device, so login
        // finishes here without the linked-device limit check.
        if (isNewUser) {
          firebaseRepository.refresh()

          toastMessage.value = activity.applicationContext.getString(R.string.login_synchronizing_your_decks)

          // Registers this device under its name before the local decks are uploaded.
          firebaseRepository.updateDeckName(deviceId, deviceName)

          updateDeckFromLocalToFirestore()

          toastMessage.value = ""

          loginSuccess.value = true
          Toast.makeText(
            activity.applicationContext,
            activity.applicationContext.getString(R.string.login_successful),
            Toast.LENGTH_LONG
          )
            .show()

          return@launch
        }

        // Existing user: linked devices are loaded, and a null result counts as no devices.
        firebaseRepository.sync()

        val response1 = withContext(Dispatchers.IO) { firebaseRepository.loadLinkedDevices() }
        val devices = response1 ?: emptyList()
        val listDeviceLinked = devices.map { it.uuid }

        // Login goes on when this device is already linked or fewer than two devices are linked;
        // e.g. with devices A and B linked, device C signing in sees size 2 without its own id, so
        // deviceLimitReached fires and login stops, while with only A linked, size 1 lets C
        // through.
        if (listDeviceLinked.contains(deviceId) || devices.size < 2) {
          handleWhenLoginSuccess(activity, deviceName, deviceId, listDeviceLinked)
        } else {
          deviceLimitReached.value = true
          toastMessage.value = ""
          Toast.makeText(
            activity.applicationContext,
            R.string.profile_message_limited_linked_devices,
            Toast.LENGTH_LONG
          ).show()
        }
      }
    } else {
      toastMessage.value = ""

      // Hands the activity to the repository, which shows the sign-in error.
      firebaseRepository.initialize(activity)
    }
  }

  fun handleWhenLoginSuccess(
    activity: Activity,
    deviceName: String,
    uuid: String,
    linkedUuids: List<String>
  ) {
    // The device name is written only for a uuid not yet in linkedUuids, so an already linked
    // device keeps its entry; the cloud decks are loaded in the same IO block.
    CoroutineScope(coroutineContext).launch {
      toastMessage.value = activity.applicationContext.getString(R.string.login_synchronizing_your_decks)
      val response = withContext(Dispatchers.IO) {
        if (!linkedUuids.contains(uuid)) {
          firebaseRepository.updateDeckName(uuid, deviceName)
        }
        firebaseRepository.loadDecks()
      }
      // The upload runs after the cloud decks were fetched, so ownedDecks gets the cloud list as
      // it stood before this upload.
      updateDeckFromLocalToFirestore()
      toastMessage.value = ""

      loginSuccess.value = true
      firebaseRepository.deleteDeck(currentUser.email)
      ownedDecks.value = response
      Toast.makeText(
        activity.applicationContext,
        activity.applicationContext.getString(R.string.login_successful),
        Toast.LENGTH_LONG
      )
        .show()
    }
  }

  /**
   * Network availability is the only gate on every Firestore deck save.
   */
  fun isCloudSyncEnabled() = firebaseRepository.isNetworkAvailable()

  fun isLinkedToHome(homeActivity: HomeActivity) = firebaseRepository.handleHomeNavigation(homeActivity)

  fun signOutFirebase(
    activity: Activity
  ) {
    firebaseRepository.signIn(activity)
  }

  /**
   * True until loadRemoteConfig has assigned remoteConfig at least once; reading remoteConfig
   * before then throws UninitializedPropertyAccessException.
   */
  fun isRemoteConfigMissing() = !::remoteConfig.isInitialized

  fun signOut(
    activity: Activity,
    appPreferences: PreferenceStore,
    showResult: Boolean
  ) {
    // Cloud decks are cleared at once, before the repository reports success or failure.
    serverDecks.value = emptyList()
    // The first lambda runs on success and clears the stored email; the second runs on failure.
    // Toasts and the signedOut event appear only when showResult is true.
    firebaseRepository.requestPurchase(
      activity,
      {
        appPreferences.email = ""

        if (showResult) {
          Toast.makeText(activity.applicationContext, R.string.sign_out_successful, Toast.LENGTH_SHORT).show()
          signedOut.value = true
        }
      },
      {
        if (showResult) {
          Toast.makeText(activity.applicationContext, R.string.sign_out_failed, Toast.LENGTH_SHORT).show()
        }
      }
    )
  }

  fun updateSevenDayFreeUsedDeckIds(uuid: String, sevenDayFreeUsedDeckIds: List<Int>) {
    firebaseRepository.updateSpreads(uuid, sevenDayFreeUsedDeckIds)
  }

  fun saveDeckToFirestore(deck: Deck) {
    // Without a network the deck is skipped, and nothing here retries it.
    if (isCloudSyncEnabled()) firebaseRepository.saveEntry(deck)
  }

  fun updateDeckTimestamp(deckId: Int, timestamp: Long) {
    firebaseRepository.setPoints(deckId, timestamp)
  }

  fun linkDevice(uuid: String, deckId: Int, deviceName: String) {
    firebaseRepository.saveSpread(uuid, deckId, deviceName)
  }

  fun checkThisDeviceIsUnlinkAndSyncServerDecks(
    homeActivity: HomeActivity,
    appPreferences: PreferenceStore
  ) {
    // Returns without any network call when isLinkedToHome is false.
    if (!isLinkedToHome(homeActivity)) return
    CoroutineScope(coroutineContext).launch {
      // A null device list ends the check without signing out.
      val response1 = withContext(Dispatchers.IO) { firebaseRepository.loadLinkedDevices() } ?: return@launch
      val listDeviceLinked = response1.map { it.uuid }

      // A device missing from the linked list gets a toast and a sign-out with visible result; a
      // linked device gets its server decks refreshed.
      if (!listDeviceLinked.contains(appPreferences.deviceId)) {
        Toast.makeText(
          homeActivity,
          R.string.login_this_device_is_unlinked,
          Toast.LENGTH_LONG
        ).show()
        signOut(homeActivity, appPreferences, true)
      } else {
        fetchServerDecks()
      }
    }
  }

  fun deLinkDevice(uuid: String) {
    CoroutineScope(coroutineContext).launch {
      val isSuccess = withContext(Dispatchers.IO) { firebaseRepository.isDeckOwned(uuid) }
      // The uuid is paired with the repository's boolean so the observer knows which device the
      // result belongs to.
      deLinkResult.postValue(Pair(isSuccess, uuid))
    }
  }

  fun fetchSevenDayFreeUsedDeckIds(uuid: String, onSuccess: (List<Int>) -> Unit) {
    firebaseRepository.observeSpreadIds(uuid, onSuccess)
  }

  fun fetchCurrentHolidayOnSaleDeckNumber(deckId: Int) {
    CoroutineScope(coroutineContext).launch {
      val response = withContext(Dispatchers.IO) { firebaseRepository.loadOnSaleDeck(deckId) }
      // A missing record, a null numb or a numb of zero or below all emit a new OnSaleDeck for the
      // requested deckId with numb 20; e.g. a record with numb -3 emits numb 20, while numb 5
      // emits the record unchanged.
      if (response == null || (response.numb ?: 0L) <= 0L) {
        onSaleDeck.value = OnSaleDeck().apply {
          this.deckId = deckId
          this.numb = 20L
        }
        return@launch
      }
      onSaleDeck.value = response
    }
  }

  fun fetchPointsOfUser(uuid: String) {
    CoroutineScope(coroutineContext).launch {
      val response = withContext(Dispatchers.IO) { firebaseRepository.loadUserPoint(uuid) }

      // A null response or zero or negative points emit nothing, so observers keep their last
      // value.
      if (response == null || response.points <= 0) return@launch

      userPoint.value = response
    }
  }

  fun loadRemoteConfig(
    remoteConfigJsonFile: File,
    remoteConfigDefaultAssetJson: String,
    useDebugUrl: Boolean
  ) {
    // Reads the JSON file; if reading or parsing throws, the bundled default JSON is parsed
    // instead.
    fun parseConfig(): RemoteConfigModel = try {
      val inputString = remoteConfigJsonFile.bufferedReader().use { reader -> reader.readText() }
      Gson().fromJson(inputString, RemoteConfigModel::class.java)
    } catch (e: Exception) {
      Gson().fromJson(remoteConfigDefaultAssetJson, RemoteConfigModel::class.java)
    }

    remoteConfig = parseConfig()
    // The first status, (true, false), reports the config from the file or the defaults; when the
    // download callback runs, the same file is parsed again and (true, true) is sent.
    remoteConfigStatus.value = Pair(true, false)

    downloadDeckManager.downloadFile(DeckCatalog.remoteConfigUrl(useDebugUrl)) {
      remoteConfig = parseConfig()
      remoteConfigStatus.value = Pair(true, true)
    }
  }

  fun fetchServerDecks() {
    CoroutineScope(coroutineContext).launch {
      toastMessage.value = ""

      val freeDecks = withContext(Dispatchers.IO) { firebaseRepository.loadDecks() }

      toastMessage.value = ""

      // serverDecks is replaced whole with the loaded list; the progress text is cleared both
      // before and after the load.
      serverDecks.value = freeDecks
    }
  }

  fun getDevices() {
    CoroutineScope(coroutineContext).launch {
      toastMessage.value = ""

      val deviceList = withContext(Dispatchers.IO) {
        val fetched = firebaseRepository.loadLinkedDevices()
        fetched ?: emptyList()
      }

      toastMessage.value = ""

      // A null device list is posted as an empty list, so observers always receive a list.
      linkedDevices.postValue(deviceList)
    }
  }
}
