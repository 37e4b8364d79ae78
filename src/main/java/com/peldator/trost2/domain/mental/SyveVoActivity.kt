/*
 * Hosts a single-tab screen that shows one SyveVoFragment in a container. On first creation, it
 * forwards to a join or post screen when the launching intent carries a poll ID. onCreate binds
 * the layout, builds the tab and shows the fragment. The fragment calls back through
 * onCreatedFragment, which then binds the head bar to RecyclerView scrolling. The fragment is
 * created lazily once, and every showFragment call reuses that instance. Before state is saved,
 * the top back-stack entry is popped.
 */
package com.peldator.trost2.domain.mental

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding2.SyveVoActivityBinding
import app.extension.onClick
import app.headbar.BadgeTabView
import app.headbar.HeadBarScroller
import app.headbar.HeadBarScroller.initHeadBar
import app.helper.AppUtils.debug
import com.google.android.material.tabs.TabLayout
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.StringResourceIds
import com.peldator.trost2.ViewIds
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity

class SyveVoActivity : ExtendedActivity(), SyveVoFragmentListener {

    private lateinit var binding: SyveVoActivityBinding

    /**
     * Created on first access with this activity as its listener; every replace in showFragment
     * puts this same instance back.
     */
    private val fragment by lazy { SyveVoFragment.newInstance(this) }

    override fun getScreenName(): String? {
        return getString(StringResourceIds.mental_talk_talk_title)
    }

    /**
     * Invoked by the fragment rather than from onCreate, so the head bar is initialised only once
     * the fragment reports it was created.
     */
    override fun onCreatedFragment(tag: String) {
        initHeadBar(this, ViewIds.bar_header, HeadBarScroller.ScrollTarget.RecyclerView)
    }

    /**
     * Finishes outright instead of popping the back-stack entries that showFragment adds.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        debug("MentalActivity")

        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.mental_talk_activity)
        setupViews(binding)

        // Guarded so that a recreated activity does not launch the next screen a second time.
        if (savedInstanceState == null) routeFromIntent()
    }

    private fun setupViews(binding: SyveVoActivityBinding) {
        // Tab 초기화
        binding.tabLayout.apply {
            addTab(newTab().apply {
                customView = createTabView(getString(StringResourceIds.mental_talk_talk_title))
            })
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Clears every custom tab view first so that only the chosen tab is marked, then hides
            // the header bar and re-shows the fragment.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                deselectAllTabs(binding.tabLayout)
                (tab?.customView as? BadgeTabView)?.select()

                binding.barHeader.visibility = View.GONE
                showFragment()
            }

        })

        // The tab layout's own view state is neither saved nor restored.
        binding.tabLayout.isSaveEnabled = false

        showFragment()

        binding.btnBack.onClick {
            finish()
        }

    }

    /**
     * Each call adds a back-stack entry, so every tab selection stacks another entry on top of the
     * first one from setupViews.
     */
    private fun showFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(ViewIds.container, fragment)
            .addToBackStack(null)
            .commit()
    }

    private fun routeFromIntent() {
        // Example: pollID "0" opens the join screen with no extra, while "15" opens the post
        // screen with pollID "15". An extra that is absent or not a string launches nothing.
        if (!intent.hasExtra("pollID")) return

        intent.getStringExtra("pollID")?.let {
            val nextIntent = if (it == "0") {
                Intent(this@SyveVoActivity, SyveVoJoinActivity::class.java)
            } else {
                Intent(this@SyveVoActivity, SyveVoPostActivity::class.java).apply {
                    putExtra("pollID", it)
                }
            }

            startActivity(nextIntent)
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        supportFragmentManager.popBackStackImmediate()

        super.onSaveInstanceState(outState, outPersistentState)
    }

    private fun createTabView(title: String): BadgeTabView {
        return BadgeTabView(this).also {
            it.text = title
        }
    }


    /**
     * Unmarks every tab whose custom view is a BadgeTabView; null tabs and other views are
     * skipped.
     */
    private fun deselectAllTabs(tabLayout: TabLayout) {
        (0 until tabLayout.tabCount)
            .map{ tabLayout.getTabAt(it) }
            .forEach { (it?.customView as? BadgeTabView)?.unselect() }
    }

}
