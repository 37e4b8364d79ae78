/*
 * Hosts a two-tab screen that swaps one of two fragments into R.id.container and can forward to
 * detail or poll screens based on intent extras. onCreate builds the tabs, then takes one of three
 * paths: a "from" extra, a "destination" extra, or neither, in which case it shows the fragment
 * for the selected tab. onTransfer maps a destination string to a tab index and is shared by
 * onCreate and the MediaViewerPresenterImpl contract. Tab index 0 always means syveVoFragment and
 * any other index means mentalTherapyFragment, and this mapping is repeated in four places that
 * must stay in step.
 */
package com.peldator.trost2.domain.mental

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import com.peldator.trost2.R
import ef.Logger2
import app.extension.onClick
import app.extension.getStringOrNull
import p7.TabItemView
import rb.ErrorReporter
import rb.MediaViewerPresenterImpl
import rb.MentalTherapyFragment
import r9.SupportClickTracker
import u7.MentalActivityBinding
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity
import ve.HeaderType

class MentalActivity : BaseActivity(), MediaViewerPresenterImpl, SupportClickTracker {

    private lateinit var binding: MentalActivityBinding

    /**
     * Set from the incoming extras or by onTransfer.
     */
    private var destination: String = ""

    private var syveVoFragment: ErrorReporter = ErrorReporter.newInstance(this)

    /**
     * Built when the activity object is constructed, before onCreate runs, so it gets the initial
     * destination value, not the one read from the intent later.
     */
    private var mentalTherapyFragment: MentalTherapyFragment = MentalTherapyFragment(destination)

    /**
     * Clears the highlight on every tab whose custom view is a TabItemView; other tabs are
     * skipped.
     */
    private fun TabLayout.resetTabs() {
        (0 until this.tabCount).map { this.getTabAt(it) }.forEach {
            (it?.customView as? TabItemView)?.unselect()
        }
    }

    private fun createTabView(text: String): TabItemView {
        return TabItemView(this).apply {
            setText(text)
        }
    }

    private fun setupTabs(binding: MentalActivityBinding) {
        // 탭 레이아웃 설정
        binding.tabLayout.apply {
            newTab().apply {
                customView = createTabView("멘탈톡톡")
            }.also { addTab(it) }

            newTab().apply {
                customView = createTabView("병원/약찾기")
            }.also { addTab(it) }

            // The listener is added after both tabs exist, so adding the tabs does not trigger it.
            addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    resetTabs()
                    (tab?.customView as? TabItemView)?.select()
                    binding.barHeader.visibility = View.GONE

                    this@MentalActivity.showFragment(tab?.position ?: 0)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
                override fun onTabUnselected(tab: TabLayout.Tab?) {}
            })

            // Stops TabLayout from saving and restoring its own state, so onCreate and onTransfer
            // alone decide the selected tab.
            isSaveEnabled = false
        }

        // 공통 액션 설정
        binding.btnBack.onClick { finish() }
    }

    private fun openDetail(from: String?, id: String?, reviewID: String?) {
        // Without an id no detail screen opens; reviewID is optional and is only put in the intent
        // when it is present.
        id ?: return

        Intent(getContext(), MentalTherapyDetailActivity::class.java).apply {
            putExtra("from", from)
            putExtra("id", id)
            reviewID?.let { putExtra("reviewID", it) }
        }.also {
            startActivity(it)
        }
    }

    /**
     * A position of 0 shows syveVoFragment; null or any other value shows mentalTherapyFragment.
     * Each call adds a back stack entry, but back presses finish the activity instead of popping
     * it.
     */
    private fun showFragment(integer: Int?) {
        (when (integer) {
            0 -> syveVoFragment
            else -> mentalTherapyFragment
        }).also {
            supportFragmentManager.apply {
                beginTransaction()
                    .replace(R.id.container, it)
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    private fun handlePollIntent() {
        if (!intent.hasExtra("pollID")) return

        val pollID = intent.getStringExtra("pollID") ?: return

        // A pollID of "0" opens SyveVoJoinActivity with no extra; any other value, such as "42",
        // opens SyveVoPostActivity carrying it. onCreate goes on to its other steps afterwards.
        Intent(this, if (pollID != "0") SyveVoPostActivity::class.java else SyveVoJoinActivity::class.java).apply {
            if (pollID != "0") {
                putExtra("pollID", pollID)
            }
        }.also { startActivity(it) }
    }
    override fun getScreenTitle(): String? {
        return "멘탈톡톡"
    }

    /**
     * Back closes the whole screen rather than going back through the fragments.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Logger2.debug("MentalActivity")
        binding = DataBindingUtil.setContentView(this, R.layout.mental_activity)
        setupTabs(binding)

        handlePollIntent()

        // The "from" path wins over "destination" and returns early. It asks for an immediate
        // swap, and the extra is removed so later reads of this intent no longer see it.
        intent?.getStringOrNull("from")?.let {
            Logger2.debug("onStart: hasFrom")

            intent?.removeExtra("from")

            destination = it

            onTransfer(destination, true)

            openDetail(it, intent?.getStringOrNull("id"), intent?.getStringOrNull("reviewID"))

            return
        }

        if (intent.hasExtra("destination")) {
            this@MentalActivity.intent.getStringExtra("destination")?.let {
                destination = it
                intent.removeExtra("destination")
                onTransfer(destination, false)

                val id = intent.getStringExtra("id")
                val reviewID = intent.getStringExtra("reviewID")
                openDetail(destination, id, reviewID)
            }
            return
        }
        // With neither extra, the selected tab decides both the fragment and the title: 1 gives
        // "찾기", anything else gives "멘탈톡톡".
        val selectedTabPosition = binding.tabLayout.selectedTabPosition
        binding.tabLayout.resetTabs()
        (binding.tabLayout.getTabAt(selectedTabPosition)?.customView as? TabItemView)?.select()
        val fragment = when (selectedTabPosition) {
            0 -> syveVoFragment
            else -> mentalTherapyFragment
        }
        if (selectedTabPosition == 1) {
            binding.title.text =  "찾기"
        } else {
            binding.title.text = "멘탈톡톡"
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    override fun onCreatedFragment(tag: String) {
        HeadBarUtil.initHeadBar(this, R.id.bar_header, HeaderType.HeadBarType.RecyclerView)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded to mentalTherapyFragment even when syveVoFragment is the one showing.
        mentalTherapyFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        // Pops the top back stack entry before the state is saved.
        supportFragmentManager.popBackStackImmediate()
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onTransfer(destination: String, immediate: Boolean) {
        // Only "findMedicines" or "findHospitals" pick tab 1. For example, "findHospitals" gives
        // tabPos 1 and mentalTherapyFragment; "findDoctors" gives tabPos 0.
        val shouldSelectProduct = destination == "findMedicines" ||
                                destination == "findHospitals"

        this.destination = destination

        val tabPos = if (shouldSelectProduct) 1 else 0

        binding.tabLayout.resetTabs()
        binding.tabLayout.getTabAt(tabPos)?.let {
            // Tab.select() notifies the listener from setupTabs when the selection changes, and
            // that listener also calls showFragment. The posted call sets the highlight again
            // after the view is laid out.
            it.select()
            it.customView?.run {
                post {
                    (it.customView as? TabItemView)?.select()
                }
            }
        }

        if (immediate) {
            // Deferred until the container has been handled by the UI loop. The fragment is
            // removed and then added in one transaction so it is attached again even if it is
            // already there.
            binding.container.post {
                val fragment = when (tabPos) {
                    1 -> mentalTherapyFragment
                    else -> syveVoFragment
                }

                supportFragmentManager.beginTransaction()
                    .remove(fragment)
                    .add(R.id.container, fragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            }
        } else {
           showFragment(tabPos)
        }
    }
}
