/*
 * Shows the reading-steps help screen for the current deck as a list of steps, drawn with a card
 * image and a back image. onViewCreated sets the screen state, deck title and text size, decodes
 * the card bitmap, builds the adapter in setupStepList, then starts observing connectivity and
 * calls loadSteps. Steps come from a cached JSON file for the deck and selected language, or else
 * from JSON bundled with the activity. When no cached file exists, a download is started and its
 * callbacks replace the adapter items. The adapter and callbacks are held in fields and cleared in
 * onDestroyView.
 */
package com.zalrenix.android.ui.home.readingsteps

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.download.DownloadDeckManager
import com.zalrenix.android.download.SizeDimens
import com.zalrenix.android.spread.EncryptedCardStore
import com.zalrenix.android.history.bookmark.getCardDescriptionImagePath
import com.zalrenix.android.history.bookmark.getReadingStepsPath
import com.zalrenix.android.platform.ConnectivityLiveData
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.platform.ZalrenixApplication
import com.zalrenix.android.platform.GlideApp
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.home.HomeViewModel
import com.zalrenix.android.ui.reading.ReadingViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mystery.oracles.android.R
import app.prefs.PreferenceStore
import java.io.File
import javax.inject.Inject

class HelpFragment : HiltFragmentBase() {


    /**
     * Set in setupStepList and nulled in onDestroyView, so loadSteps and the download callbacks
     * use safe calls and do nothing while it is null.
     */
    private var stepAdapter: SpreadBitmapAdapter? = null
    /**
     * These are kept as fields so onDestroyView can drop the fragment's references to them; each
     * downloadSteps call replaces both and passes them to downloadDeckContent.
     */
    private var downloadSuccessCallback: (() -> Unit)? = null
    private var downloadFailedCallback: (() -> Unit)? = null
    @Inject
    lateinit var appManager: DeviceInfo
    @Inject
    lateinit var appPreferences: PreferenceStore

    @Inject
    lateinit var downloadDeckManager: DownloadDeckManager

    @Inject
    lateinit var connectivityLiveData: ConnectivityLiveData

    /**
     * These are resolved on first access, which needs the fragment attached to a HomeActivity,
     * since the cast throws otherwise.
     */
    private val readingViewModelLazy = lazy {
        homeActivity.readingViewModel
    }

    private val homeViewModelLazy = lazy {
        homeActivity.homeViewModel
    }

    private val homeActivityLazy = lazy {
        requireActivity() as HomeActivity
    }

    private val readingViewModel by readingViewModelLazy
    private val homeViewModel by homeViewModelLazy
    val homeActivity by homeActivityLazy

    private fun observeConnectivity() {
        // A null emission counts as disconnected.
        connectivityLiveData.observe(viewLifecycleOwner) { isAvailable ->
            onConnectivityChanged(isAvailable == true)
        }
    }

    private fun onConnectivityChanged(isConnected: Boolean) {
        // If connectivity is available and steps not yet downloaded, download them
        if (isConnected) {
            val applicationContext = requireContext().applicationContext
            val stepPath =
                getReadingStepsPath(applicationContext, readingViewModel.deck.deckId, appPreferences.getSelectedLanguage())
            val localFile = File(stepPath)
            // A download starts only when no cached file exists for this deck and language; an
            // existing file is not refreshed here.
            if (!localFile.exists()) {
                downloadSteps()
            }
        }
    }

    // =========================================================================
    // STEPS
    // =========================================================================

    private fun setupStepList(cardBitmap: Bitmap) {
        stepAdapter = SpreadBitmapAdapter(
            homeViewModel,
            GlideApp.with(this),
            SizeDimens.FACTORY.forIndex(appPreferences.fontSizeLevel)
        )
        val recyclerView = requireView().findViewById<RecyclerView>(ResourceIds.recyclerStep)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.setHasFixedSize(true)
        // The cast expects the default item animator; turning off change animations stops items
        // flashing when setItems replaces the list.
        val animator = recyclerView.itemAnimator as SimpleItemAnimator
        animator.supportsChangeAnimations = false
        stepAdapter?.cardBitmap = cardBitmap
        stepAdapter?.backBitmap = BitmapFactory.decodeResource(recyclerView.context.resources, 2131231102)
        // The scale is relative to a 320-unit base width, so a screenWidth of 1080 gives 1080 /
        // 320 = 3.375.
        stepAdapter?.scale = appManager.screenWidth / 320.toDouble()
        recyclerView.adapter = stepAdapter
    }

    private fun loadSteps() {
        val stepsFile =
            File(getReadingStepsPath(homeActivity, readingViewModel.deck.deckId, appPreferences.getSelectedLanguage()))
        // With no cached file, the bundled steps are shown at once while the download runs; the
        // success callback later swaps in the downloaded list.
        var steps = if (stepsFile.exists()) {
            readCachedSteps(stepsFile)
        } else {
            // Fallback to bundled asset; also fetch remotely in background
            downloadSteps()
            readBundledSteps()
        }

        // Only the first step starts expanded, and an empty list is left as it is.
        if (steps.isNotEmpty()) steps[0].expanded = true // Expand 1st step

        stepAdapter?.setItems(steps)
    }

    private fun downloadSteps() {
        // On success, reload view once local file is available
        downloadSuccessCallback = {
            context?.let { ctx ->
                val applicationContext = ctx.applicationContext
                val stepPath = getReadingStepsPath(
                    applicationContext,
                    readingViewModel.deck.deckId,
                    appPreferences.getSelectedLanguage()
                )
                val stepsFile = File(stepPath)
                val steps = readCachedSteps(stepsFile)
                steps[0].expanded = true
                stepAdapter?.setItems(steps)
            }
        }

        // If the download fails, the bundled steps are shown with the first step expanded.
        downloadFailedCallback = {
            val steps = readBundledSteps()
            steps[0].expanded = true
            stepAdapter?.setItems(steps)
        }

        downloadDeckManager.downloadDeckContent(
            readingViewModel.deck.deckId,
            appPreferences.getSelectedLanguage(),
            downloadSuccessCallback,
            downloadFailedCallback
        )
    }

    private fun readBundledSteps(): List<ReadingStep> {
        val jsonString = homeActivity.getReadingSteps(appPreferences.getSelectedLanguage())
        // The anonymous TypeToken subclass keeps the generic List<ReadingStep> type, so Gson
        // builds ReadingStep objects rather than maps.
        return Gson().fromJson(jsonString, object : TypeToken<List<ReadingStep>>() {}.type)
    }

    private fun readCachedSteps(file: File): List<ReadingStep> {
        return try {
            val jsonString = file.bufferedReader().use { it.readText() }
            Gson().fromJson(jsonString, object : TypeToken<List<ReadingStep>>() {}.type)
        } catch (e: Exception) {
            readBundledSteps()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_help, container, false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This detaches the adapter from the RecyclerView and clears the fragment's references to
        // the adapter and callbacks.
        val recyclerView = requireView().findViewById<RecyclerView>(ResourceIds.recyclerStep)
        recyclerView.adapter = null
        stepAdapter = null
        downloadSuccessCallback = null
        downloadFailedCallback = null

        connectivityLiveData.removeObservers(viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readingViewModel.currentScreenLiveData.setValue(Screen.HELP)
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvDeckName).text =
            DeckCatalog.getDeckTitle(readingViewModel.deck.deckId)
        val sizeDimens = SizeDimens.FACTORY.forIndex(appPreferences.fontSizeLevel)

        requireView().findViewById<AppCompatTextView>(ResourceIds.tvDeckName)
            .setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(sizeDimens.textSize))
        // Deck 999 uses the bundled drawable directly. Other decks decrypt the stored description
        // image and fall back to the same drawable when readEncryptedFile returns null.
        if (readingViewModel.deck.deckId != 999) {
            val cipher = (context?.applicationContext as ZalrenixApplication).cipher
            val localPath = getCardDescriptionImagePath(homeActivity, readingViewModel.deck.deckId)
            val encryptedBytes = EncryptedCardStore.readEncryptedFile(cipher, localPath)
            val cardBitmap = if (encryptedBytes != null) {
                BitmapFactory.decodeByteArray(encryptedBytes, 0, encryptedBytes.size)
            } else {
                BitmapFactory.decodeResource(resources, R.drawable.c999d)
            }
            setupStepList(cardBitmap)
        } else {
            val cardBitmap = BitmapFactory.decodeResource(resources, R.drawable.c999d)
            setupStepList(cardBitmap)
        }

        // setupStepList has already run above, so loadSteps can fill stepAdapter; the connectivity
        // observer may also call downloadSteps when no cached file exists.
        observeConnectivity()
        loadSteps()
    }

}
