/*
 * Supplies one fragment per MainTab entry to a ViewPager2, where a page's position is the entry's
 * index in MainTab.entries. HOME and COMMUNITY get their own fragment types, and every other tab
 * gets a ClientMainFragment built for that tab. getItemCount equals the number of entries, so
 * positions stay in range.
 */
package com.peldator.trost2.domain.client.main

import alarm.HomeClientFragment
import app.tab.MainTab
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.trost.other.TrostOtherFragment
import com.peldator.trost2.domain.maint.ClientMainFragment

// 탭별 Fragment 생성
class MainPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return when (MainTab.entries[position]) {
            MainTab.HOME -> HomeClientFragment()
            MainTab.COMMUNITY -> TrostOtherFragment()
            else -> ClientMainFragment.newInstance(MainTab.entries[position])
        }
    }

    override fun getItemCount(): Int = MainTab.entries.size
}
