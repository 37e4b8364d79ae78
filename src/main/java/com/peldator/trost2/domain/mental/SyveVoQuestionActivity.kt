/*
 * Shows two question lists as swipeable pages under a tab strip, and the back button closes the
 * screen. The pager adapter supplies the join fragment for page 0 and the like fragment for page
 * 1. TabLayoutMediator builds the tabs from the adapter's item count and labels each one through
 * configureTab. A selection listener then makes the selected tab's text bold and turns the text of
 * the previously selected tab back to regular.
 */
package com.peldator.trost2.domain.mental

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding2.SyveVoQuestionActivityBinding
import app.extension.onClick
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.peldator.trost2.LayoutResourceIds

class SyveVoQuestionActivity : SyveVoQuestionActivityBase() {
    private lateinit var binding: SyveVoQuestionActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            LayoutResourceIds.syvevo_question_activity
        )

        setupViews(binding)
    }

    private fun setupViews(binding: SyveVoQuestionActivityBinding) = with(binding) {
        viewpager.adapter = QuestionPagerAdapter(this@SyveVoQuestionActivity)
        // The mediator creates one tab per adapter item, so attach has to run after the adapter is
        // assigned on the line above. ViewPager2 rejects attaching a mediator to a pager that has
        // no adapter.
        TabLayoutMediator(layoutTab, viewpager) { tab, position ->
            configureTab(tab, position)
        }.attach()

        // configureTab sets the bold text on the first tab only; from then on this listener keeps
        // only the selected tab bold.
        layoutTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.view?.let { setTabTypeface(it, Typeface.DEFAULT_BOLD) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.let { setTabTypeface(it, Typeface.DEFAULT) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        btnBack onClick ::onBackClicked
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Page 0 is the one shown first, so its tab gets the first label and starts out bold.
        tab.text = if (position == 0) "참여한 질문" else "찜한 질문"
        if (position == 0) {
            tab.view?.let { setTabTypeface(it, Typeface.DEFAULT_BOLD) }
        }
    }

    private fun onBackClicked(@Suppress("unused") view: View) {
        finish()
    }

    /**
     * Expects the tab view to contain a TextView child. If none exists, firstOrNull returns null
     * and the cast to TextView throws.
     */
    private fun setTabTypeface(tabView: ViewGroup, typeface: Typeface) {
        (tabView.children
            .firstOrNull { it is TextView } as TextView)
            .typeface = typeface
    }

    class QuestionPagerAdapter(
        context: FragmentActivity
    ) : FragmentStateAdapter(context) {

        /**
         * Two pages, matching the two labels set in configureTab.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                SyveVoQuestionJoinFragment.newInstance()
            } else {
                SyveVoQuestionLikeFragment.newInstance()
            }
        }
    }
}
