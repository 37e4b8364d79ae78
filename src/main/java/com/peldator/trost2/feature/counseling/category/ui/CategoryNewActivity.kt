/*
 * Hosts a three-step survey form (info, an optional mobile-phone step, then the main category
 * form) by swapping fragments in one container frame. onCreate reads the read-only and save-only
 * flags from the intent, builds the three fragments, shows the info step and loads the stored
 * data. If that data is already finished, the activity jumps straight to the form. The fragments
 * call back through the moveTo methods, loadNewData/loadOriginalData, save and submit. Saving
 * marks the data finished, records user properties, adds counselingNo unless save-only, and closes
 * the activity on success.
 */
package com.peldator.trost2.feature.counseling.category.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.di.AppDependencies
import app.extension.getBooleanSafely
import app.extension.onDebounceClick
import app.form.LayoutIds
import app.form.ViewIds
import app.res2.StringRes2
import app.survey.FormView
import app.survey.SurveyCategoryProvider
import app.ui.binding.CategoryNewActivityBinding
import app.userdata.GenderLoader
import app.userdata.GenderSaver
import com.google.gson.JsonObject
import io.reactivex.rxjava3.disposables.CompositeDisposable

class CategoryNewActivity : CategoryNewActivityBase(), LifecycleOwner, SurveyCategoryProvider, FormView {
    /**
     * Set from the intent in onCreate and forced true for partner status; passed to the form
     * fragment and to the close handler.
     */
    private var readOnly = false
    private lateinit var mobileFragment: CategoryMobileFragment
    private lateinit var infoFragment: CategoryInfoFragment
    private lateinit var testFragment: CategoryFragment
    /**
     * Set only through loadOriginalData; while it is null, handleClose exits without asking.
     */
    private var originalData: JsonObject? = null
    /**
     * Set by loadNewData. handleClose reads it only after originalData is non-null.
     */
    private lateinit var newData: JsonObject
    lateinit var getCategoryUseCase: GenderLoader

    lateinit var writeCategoryUseCase: GenderSaver

    private lateinit var binding: CategoryNewActivityBinding
    /**
     * True only when loaded data carries a non-blank phone; when true, moveToMobile skips the
     * phone step.
     */
    private var hasPhone = false
    /**
     * When true, saveCategory leaves counselingNo out of the written data.
     */
    private var saveOnly = false
    /**
     * Set only by save. It is toasted once after a successful write and cleared on success or
     * failure, so submit shows no success toast.
     */
    private var savedMessage: String? = null

    /**
     * The JVM name keeps the lazy property's generated getter from clashing with the
     * getDisposables() method below.
     */
    @get:JvmName("lazyDisposables")
    private val disposables by lazy { createDisposables() }

    private val setting = AppDependencies.setting

    companion object {
        const val KEY_READ_ONLY = "key_read_only"
        const val KEY_SAVE_ONLY = "key_save_only"

        fun getReadOnlyIntent(context: Context): Intent {
            val intent = Intent(context, CategoryNewActivity::class.java)
            intent.putExtra(KEY_READ_ONLY, true)
            return intent
        }

        fun getSaveOnlyIntent(context: Context): Intent {
            val intent = Intent(context, CategoryNewActivity::class.java)
            intent.putExtra(KEY_SAVE_ONLY, true)
            return intent
        }
    }

    /** ================== Logic ================== */

    private fun trackUserProperties(category: JsonObject) {
        // Missing keys and empty strings are skipped. Every other value goes to both analytics and
        // the Mixpanel people profile under the same key.
        val keys = listOf(
            "gender", "birthday", "job",
            "counselingExpe", "hospitalExpe",
            "trostReason", "marriage", "religion"
        )

        keys.forEach { key ->
            val value = category[key]?.asString
            if (!value.isNullOrEmpty()) {
                analytics.setUserProperty(key, value)
                AppDependencies.mixpanelAPI.people.set(key, value)
            }
        }
    }

    private fun moveToTestIfFinished(isFinish: Boolean, mobile: String) {
        if (isFinish) moveToTest(mobile)
    }

    private fun createDisposables(): CompositeDisposable {
        return CompositeDisposable()
    }

    private fun getDisposables(): CompositeDisposable {
        return disposables
    }

    /** ================== UI Setup ================== */

    private fun setupButtons(binding: CategoryNewActivityBinding, readOnly: Boolean) {
        // initFragments must run first, because moveToInfo commits infoFragment. loadCategory may
        // later replace the info step with the form.
        moveToInfo()
        loadCategory()

        binding.btnBack.onDebounceClick { finish() }
        binding.btnClose.onDebounceClick { handleClose(readOnly) }
    }

    private fun initFragments(binding: CategoryNewActivityBinding, readOnly: Boolean, saveOnly: Boolean) {
        infoFragment = CategoryInfoFragment.newInstance(this)
        mobileFragment = CategoryMobileFragment.newInstance(this)
        testFragment = CategoryFragment.newInstance(this, readOnly, saveOnly)
    }

    /** ================== Network ================== */

    private fun loadCategory() {
        startProgress()
        val disposable = getCategoryUseCase().subscribe(
            { data ->
                endProgress()

                // A missing or JSON-null phone leaves hasPhone at its current value; a blank
                // string sets it false.
                val phone = data["phone"]?.takeIf { !it.isJsonNull }?.asString
                if (phone != null) {
                    hasPhone = phone.isNotBlank()
                }

                // Example: {"isFinished": true, "phone": ""} gives hasPhone false, and
                // moveToTest("") then shows the form without adding a mobile. A false value stays
                // on the info step.
                val isFinished = data["isFinished"]?.takeIf { !it.isJsonNull }?.asBoolean
                if (isFinished != null) {
                    moveToTestIfFinished(isFinished, phone.orEmpty())
                }
                // The data goes to the form fragment whichever step is showing.
                testFragment.loadData(data)
            },
            {
                endProgress()
                // On failure only a toast appears; the info step stays and hasPhone keeps its
                // value.
                Toast.makeText(context, StringRes2.info_network_check_internet_and_retry, Toast.LENGTH_SHORT).show()
            }
        )
        getDisposables().add(disposable)
    }

    private fun saveCategory(data: JsonObject, isFinish: Boolean, finishAfter: Boolean) {
        // This mutates the caller's object. save and submit both pass true.
        data.addProperty("isFinished", isFinish)

        trackUserProperties(data)

        if (!saveOnly) {
            // Example: roomNum "12" gives 12, while null or "abc" gives 0.
            val counselingNo = setting.roomNum?.toIntOrNull() ?: 0
            data.addProperty("counselingNo", counselingNo)
        }

        val disposable = writeCategoryUseCase(data).subscribe(
            {
                endProgress()
                savedMessage?.let { toast(it) }
                savedMessage = null
                if (finishAfter) moveToFinish()
            },
            {
                endProgress()
                savedMessage = null
                toast(StringRes2.info_network_check_internet_and_retry)
            }
        )
        getDisposables().add(disposable)
    }

    /** ================== Navigation ================== */

    override fun moveToInfo() {
        // Info step: only the back button is visible, and it finishes the activity.
        binding.btnClose.visibility = View.GONE
        binding.btnBack.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.container_frame, infoFragment)
            .commit()
    }

    override fun moveToMobile() {
        binding.btnBack.visibility = View.VISIBLE
        // The phone step appears only when no phone is stored, the setting requires one and the
        // user is not a partner. Otherwise it goes to the form with an empty mobile.
        val isPartner = setting.status == "partner"
        if (!hasPhone && setting.needCategoryMobilePhone && !isPartner) {
            binding.btnClose.visibility = View.GONE
            supportFragmentManager.beginTransaction()
                .replace(ViewIds.container_frame, mobileFragment)
                .commit()
        } else {
            moveToTest("")
        }
    }

    override fun moveToTest(mobile: String) {
        // A blank mobile adds nothing to the form fragment.
        if (mobile.isNotBlank()) {
            testFragment.addMobile(mobile)
        }
        // On the form step, back is hidden and close is shown, so leaving goes through
        // handleClose.
        binding.btnBack.visibility = View.GONE
        binding.btnClose.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.container_frame, testFragment)
            .commit()
    }

    override fun moveToFinish() {
        finish()
    }

    /** ================== Lifecycle ================== */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.category_new_activity)

        readOnly = intent.getBooleanSafely(KEY_READ_ONLY, false)
        saveOnly = intent.getBooleanSafely(KEY_SAVE_ONLY, false)

        // partner는 무조건 readOnly
        if (setting.status == "partner") {
            readOnly = true
        }

        initFragments(binding, readOnly, saveOnly)
        setupButtons(binding, readOnly)
    }

    override fun onDestroy() {
        // clear disposes pending load and save subscriptions so their callbacks stop after
        // destroy.
        getDisposables().clear()
        super.onDestroy()
    }

    /** ================== BackPress / Close ================== */

    override fun onBackPressed() {
        // Back on the form step runs the same check as close, but reads the read-only flag
        // straight from the intent. handleClose still checks partner status itself.
        if (testFragment.isVisible) {
            handleClose(intent.getBooleanSafely(KEY_READ_ONLY, false))
        } else {
            super.onBackPressed()
        }
    }

    private fun handleClose(readOnly: Boolean) {

        // partner 계정이라면 무조건 alert 없이 그냥 나가도록
        if (setting.status == "partner") {
            finish()
            return
        }

        if (readOnly) {
            finish()
            return
        }

        // Asks the form fragment for its current values. The comparison below reads newData, which
        // only loadNewData sets.
        testFragment.newData()

        // 원본 데이터가 없다면 그냥 나가도록
        if (originalData == null) {
            finish()
            return
        }

        // Gson's JsonObject equality compares contents, so an unchanged form exits without a
        // prompt.
        if (originalData == newData) {
            finish()
            return
        }

        // The positive button finishes the activity; the negative button only dismisses the dialog
        // and stays.
        AlertDialog.Builder(context!!)
            .setMessage("정말 나가시겠어요?\n변경하신 정보는 저장되지 않아요.")
            .setPositiveButton("네, 나갈게요") { _, _ -> finish() }
            .setNegativeButton("아니요") { dialog, _ -> dialog.cancel() }
            .show()
    }

    /** ================== Overrides ================== */

    override fun getScreenName(): String {
        return "상담접수지"
    }

    override fun getProgress(progress: Int) {
    }

    override fun loadNewData(jsonObject: JsonObject) {
        newData = jsonObject
    }

    override fun loadOriginalData(jsonObject: JsonObject) {
        originalData = jsonObject
    }

    /**
     * Unlike submit, save sets the success message first. Both calls mark the data finished and
     * close after a successful write.
     */
    override fun save(jsonObject: JsonObject, exit: Boolean) {
        savedMessage = "상담접수지가 저장되었습니다."
        saveCategory(jsonObject, true, true)
    }

    override fun submit(jsonObject: JsonObject) {
        saveCategory(jsonObject, true, true)
    }
}
