package com.peldator.trost2.domain.client.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.peldator.trost2.domain.maint.ServiceWebFragment

class MainTabAdapter(private val fa: FragmentActivity) : FragmentStateAdapter(fa) {

    enum class MainTab {
        HOME,
        SELFCARE,
        SOUNDS,
        COUNSELING,
        MY;

        fun title(): String = when (this) {
            HOME -> ""
            SELFCARE -> "셀프케어"
            SOUNDS -> "사운드테라피"
            COUNSELING -> "심리상담"
            MY -> "내 공간"
        }
    }

    /**
     * All five fragments are built once with the adapter. Order must match MainTab, since positions
     * index this list.
     */
    val fragment: ArrayList<Fragment> = arrayListOf(
        ServiceWebFragment.newInstance(MainTab.HOME),
        ServiceWebFragment.newInstance(MainTab.SELFCARE),
        ServiceWebFragment.newInstance(MainTab.SOUNDS),
        ServiceWebFragment.newInstance(MainTab.COUNSELING),
        ServiceWebFragment.newInstance(MainTab.MY)
    )

    /**
     * Builds a new instance and keeps it in the list, so getFragment(position) yields the
     * same object shown in the pager.
     */
    override fun createFragment(position: Int): Fragment =
        ServiceWebFragment(MainTab.values()[position]).also { fragment[position] = it }

    override fun getItemCount() = fragment.size

    fun getFragment(position: Int): Fragment =
        fa.supportFragmentManager.findFragmentByTag("f${getItemId(position)}") ?: fragment[position]

}
