/*
 * Hosts a screen that swaps two fragments, an info fragment and a test fragment, in the
 * R.id.content container. onCreate reads read-only and save-only flags from the launching intent,
 * builds both fragments with them, shows the test fragment first and then wires the back and close
 * buttons. moveToMain shows only the back button and moveToTest shows only the close button. The
 * fragments are lateinit, so initFragments must run before either move method is called.
 */
package com.peldator.trost2.domain.sct

import ad.HeadBarHost
import ad.InfoFragment
import ad.SctInnerTestInterface
import ad.SctNavigator
import ad.TestFragment

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.peldator.trost2.R
import com.peldator.trost2.TrostApplication

import ef.ClickUtils
import app.extension.getBooleanSafely

import m7.SettingManager2

import u7.SctActivityBinding

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity

class SctActivity : BaseActivity(),SctNavigator,HeadBarHost {
    private lateinit var infoFragment: InfoFragment
    private lateinit var testFragment: TestFragment
var flag:Boolean=false
    private lateinit var binding: SctActivityBinding
    /**
     * Filled when the activity is constructed and read again in onCreate. The close handler reads
     * its status on each click.
     */
    private var setting: SettingManager2 = TrostApplication.getSettingManager()


    private fun initFragments(readOnly:Boolean,saveOnly:Boolean) {
        infoFragment = InfoFragment.newInstance(this,readOnly)
        testFragment = TestFragment.newInstance(this,readOnly,saveOnly)
    }

    fun init(
        binding: SctActivityBinding,readOnly: Boolean
    ) {
        ClickUtils.onDebounceClick(binding.btnBack) {
            finish() }

        ClickUtils.onDebounceClick(binding.btnClose) {
            // Close finishes the activity for the "partner" status or in read-only mode. Otherwise
            // the test fragment handles the close through SctInnerTestInterface.
            if (setting.status == "partner") {
                finish()
            } else {
                if(readOnly){
                    finish()
                }
                else(testFragment as SctInnerTestInterface).closeBtn()
            }

        }
    }

    override fun moveToMain() {

        binding.btnBack.visibility= View.VISIBLE
        binding.btnClose.visibility= View.GONE
        val trans = supportFragmentManager.beginTransaction()
        trans.replace(R.id.content,infoFragment,infoFragment.tag).commit()
    }
    override fun moveToTest(){
        binding.btnBack.visibility= View.GONE
        binding.btnClose.visibility= View.VISIBLE
        val trans = supportFragmentManager.beginTransaction()
        trans.replace(R.id.content,testFragment,testFragment.tag).commit()
    }
    companion object {
        const val KEY_READ_ONLY = "key_read_only"
        const val KEY_SAVE_ONLY = "key_save_only"
        const val KEY_SCT_SUBMIT_STATE = "key_sct_submit_state"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
     binding = DataBindingUtil.setContentView(this, R.layout.sct_activity)
        setting = TrostApplication.getSettingManager()
        val extras =intent
        // These literals match KEY_READ_ONLY and KEY_SAVE_ONLY, and a missing extra counts as
        // false.
        val readOnly=getBooleanSafely(extras,"key_read_only", false)
        val saveOnly=getBooleanSafely(extras,"key_save_only", false)
        initFragments(readOnly,saveOnly)
       // This must follow initFragments because testFragment is lateinit and would throw if it
       // were not set yet.
       moveToTest()
        init(binding,readOnly)
    }

    override fun getScreenTitle(): String {
       return "문장완성검사"
    }

    override fun showHeadBar() {

    }

    override fun hideHeadBar() {
    }

}
