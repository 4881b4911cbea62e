/*
 * Shows a question-and-answer screen. When its view is created, it records the screen in the
 * reading view model, then fills a RecyclerView from a language-specific JSON asset parsed with
 * Gson. The view models are taken lazily from the host activity, so the fragment must be attached
 * to a HomeActivity before they are first used. The adapter exists only between onViewCreated and
 * onDestroyView, where it is detached and dropped.
 */
package com.zalrenix.android.ui.home.detail2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.prefs.PreferenceStore
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.history.bookmark.KeyboardUtils
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.home.HomeActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mystery.oracles.android.R
import javax.inject.Inject

class QuestionAnswerFragment : HiltDetailFragmentBase() {

    @Inject
    lateinit var viewModelFactory: DeviceInfo

    @Inject
    lateinit var appPreferences: PreferenceStore

    private var adapter: QuestionAnswerAdapter? = null

    val homeActivity by lazy {
        requireActivity() as HomeActivity
    }

    private val readingViewModel by lazy {
        homeActivity.readingViewModel
    }

    private val homeViewModel by lazy {
        homeActivity.homeViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_question_and_answer, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter lets the RecyclerView and adapter release each other along with
        // the row views.
        view!!.findViewById<RecyclerView>(ResourceIds.rvQuestionAndAnswer).adapter = null
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readingViewModel.currentScreenLiveData.value = Screen.QUESTION_AND_ANSWER
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        adapter = QuestionAnswerAdapter()
        val recyclerView = view!!.findViewById<RecyclerView>(ResourceIds.rvQuestionAndAnswer)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.setHasFixedSize(true)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerView.adapter = adapter
        // The asset name follows the stored language, so a selectedLanguage of "en" reads
        // qna/en.json.
        val json = KeyboardUtils.getStringFromAsset(
            homeActivity,
            "qna/${appPreferences.selectedLanguage}.json"
        )
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // QuestionAnswer objects instead of plain maps.
        val listType = object : TypeToken<MutableList<QuestionAnswer>>() {}.type
        val list: MutableList<QuestionAnswer> = Gson().fromJson(json, listType)
        // Expand the first entry by default
        if (list.size > 0) {
            list[0].expanded = true
        }
        adapter?.setItems(list)
    }
}
