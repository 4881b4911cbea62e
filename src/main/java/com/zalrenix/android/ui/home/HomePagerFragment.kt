/*
 * Gives pager screens a lifecycle-bound adapter and page-selection callbacks. onViewCreated keeps
 * the subclass's pager and registers a callback that forwards each selected position to
 * onPageChanged. onDestroyView unregisters that callback and drops the pager. Reading pagerAdapter
 * asks the subclass for its pages, clears older pages held under the same tags and returns a new
 * adapter, so it should be read only while a view exists.
 */
package com.zalrenix.android.ui.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.zalrenix.android.ui.FragmentListAdapter

/**
 * Base of the screens that page through child fragments in a ViewPager2. The subclass names the
 * pages and the pager, sets pagerAdapter on it, and hears every page change in onPageChanged.
 */
abstract class HomePagerFragment : Hilt_BaseFragment() {

    /**
     * Held only between onViewCreated and onDestroyView, so the callback is unregistered from the
     * same pager it was added to.
     */
    private var pager: ViewPager2? = null

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            onPageChanged(position)
        }
    }

    /**
     * The pages in pager order. Called again for every new adapter.
     */
    abstract fun getFragments(): List<Fragment>

    abstract fun getViewPager(): ViewPager2

    abstract fun onPageChanged(position: Int)

    /**
     * Each read builds a new adapter over new pages, tied to the current view's lifecycle. The
     * pagers keep no saved state, so the pages an earlier view left in childFragmentManager (the
     * adapter tags them "f" + position) are removed first rather than left running beside the new.
     */
    val pagerAdapter: FragmentListAdapter
        get() {
            val pages = getFragments()
            // Only tags for the new page count are looked up: with three pages these are f0, f1
            // and f2.
            val stale = pages.indices.mapNotNull { childFragmentManager.findFragmentByTag("f$it") }
            // commitNow finishes the removal before the new adapter adds fragments under the same
            // tags.
            if (stale.isNotEmpty()) childFragmentManager.beginTransaction().apply { stale.forEach { remove(it) } }.commitNow()
            // viewLifecycleOwner throws when there is no view, so this getter fails before
            // onCreateView or after onDestroyView.
            return FragmentListAdapter(pages, childFragmentManager, viewLifecycleOwner.lifecycle)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pager = getViewPager().apply { registerOnPageChangeCallback(pageChangeCallback) }
    }

    override fun onDestroyView() {
        // This runs before super, while the pager is still held, so the old view stops calling
        // onPageChanged.
        pager?.unregisterOnPageChangeCallback(pageChangeCallback)
        pager = null
        super.onDestroyView()
    }
}
