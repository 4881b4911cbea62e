/*
 * Gives the reading pager one BookmarkListFragment per entry in cardDetails; each page is built
 * from its position alone, and the list is only counted.
 */
package com.zalrenix.android.ui.reading.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalrenix.android.ui.reading.pager.list.BookmarkListFragment

class ReadingPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val cardDetails: MutableList<Any>
) : FragmentStateAdapter(fm, lifecycle) {

    override fun createFragment(position: Int): Fragment =
        BookmarkListFragment.newInstance(position)

    override fun getItemCount(): Int = cardDetails.size

}
