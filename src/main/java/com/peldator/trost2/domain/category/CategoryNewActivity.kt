/*
 * Hosts a three-step form (info, mobile number, test) by swapping fragments in one container, and
 * acts as the callback target those fragments use to move between steps and report data. On
 * creation it builds the fragments, shows the info step and loads saved form data through the load
 * use case; if that data is marked finished it jumps straight to the test step. Fragments push the
 * original and edited JSON back through loadOriginalData and loadNewData, and closing compares the
 * two to decide whether to ask before leaving. Save and submit mark the data finished, send it
 * through the save use case and close on success. Every subscription goes into one composite that
 * is cleared in onDestroy.
 */
package com.peldator.trost2.domain.category

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonObject
import com.peldator.trost2.R
import com.peldator.trost2.TrostApplication
import app.extension.getBooleanSafely
import app.extension.onDebounceClick
import k7.Injection
import l7.AnalyticsTracker
import u7.CategoryNewBinding
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity
import y7.CategoryInfoFragment
import y7.MediaViewerPresenter
import y7.MobileFragment
import y7.SkeletonScreen
import y7.TestFragment
import ym.b_2
import a8.LoadUseCase
import a8.SaveUseCase
import z7.ClickRepository
import z7.SupportClickTracker

class CategoryNewActivity : BaseActivity(), MediaViewerPresenter, SkeletonScreen {

    private lateinit var binding: CategoryNewBinding

    private lateinit var infoFragment: CategoryInfoFragment
    private lateinit var mobileFragment: MobileFragment
    private lateinit var testFragment: TestFragment

    private val compositeDisposable by lazy { b_2() }

    // Data state
    private var originalData: JsonObject? = null
    /**
     * confirmExit reads this field, so it must be assigned through loadNewData first; reading a
     * lateinit before assignment throws.
     */
    private lateinit var newData: JsonObject

    // Use Cases
    private val loadUseCase by lazy { LoadUseCase(ClickRepository(SupportClickTracker)) }
    private val saveUseCase by lazy { SaveUseCase(ClickRepository(SupportClickTracker)) }

    /**
     * Set only from a non-null phone in the loaded data. It decides whether moveToMobile shows the
     * mobile step or skips it.
     */
    private var hasMobile = false
    private var saveOnly = false
    private var readOnly = false
    /**
     * One-shot flag: save sets it, and submitData consumes it and resets it, so only the call
     * right after save shows the saved toast.
     */
    private var showSavedToast = false

    companion object {
        const val KEY_READ_ONLY = "key_read_only"
        const val KEY_SAVE_ONLY = "key_save_only"
    }

    // ------------------------------------------------------
    // 라이프사이클
    // ------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.category_new_activity)
        // Intent extras set the starting mode, but a partner status below always forces read-only.
        readOnly = intent.getBooleanSafely(KEY_READ_ONLY, false)
        saveOnly = intent.getBooleanSafely(KEY_SAVE_ONLY, false)

        val settingManager = TrostApplication.getSettingManager()
        if (settingManager.getStatus() == "partner") {
            readOnly = true
        }

        // Must run before setupButtons, because that immediately shows infoFragment and loads data
        // into testFragment.
        createFragments(binding, readOnly, saveOnly)
        setupButtons(binding, readOnly)
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    private fun createFragments(binding: CategoryNewBinding, readOnly: Boolean, onlySave: Boolean) {
        infoFragment = CategoryInfoFragment.newInstance(this)
        mobileFragment = MobileFragment.newInstance(this)
        testFragment = TestFragment.newInstance(this, readOnly, onlySave)
    }

    private fun setupButtons(binding: CategoryNewBinding, readOnly: Boolean) {
        // 초기 화면을 InfoFragment로 설정
        moveToInfo()
        // 초기 데이터 로드 (기존 데이터 가져오기)
        loadCategoryData()

        binding.btnBack.onDebounceClick {
            finish()
        }

        binding.btnClose.onDebounceClick {
            confirmExit(readOnly)
        }
    }

    // ------------------------------------------------------
    // Data Management Methods
    // ------------------------------------------------------

    /**
     * 상담접수지 데이터 로드 (UseCase 사용)
     */
    private fun loadCategoryData() {
        // Both the success and the error branch end the progress.
        startProgress()

        val disposable = loadUseCase.invoke()
            .subscribe(
                { result ->
                    endProgress()

                    // 모바일 번호 유무 체크
                    val phoneJson = if (result.has("phone") && !result.get("phone").isJsonNull) {
                        // A missing or JSON-null phone gives null here, which leaves hasMobile
                        // unchanged. A blank phone such as " " sets hasMobile to false.
                        result["phone"]?.asString
                    } else null

                    val mobileNumber = phoneJson ?: ""
                    if (phoneJson != null) {
                        hasMobile = phoneJson.isNotBlank()
                    }

                    // 이미 완료된 데이터면 테스트 화면으로 바로 이동
                    if (result.has("isFinished") && !result.get("isFinished").isJsonNull) {
                        // Only a present, non-null true value jumps to the test step. The number
                        // is passed on, and moveToTest adds it only when not blank.
                        val isFinished = result.get("isFinished").asBoolean
                        moveToTestIfFinished(isFinished, mobileNumber)
                    }

                    // TestFragment에 데이터 로딩
                    testFragment.loadData(result)
                },
                { error ->
                    endProgress()
                    // On failure the user stays on the info step and testFragment gets no data.
                    Toast.makeText(context, R.string.info_network_check_internet_and_retry, Toast.LENGTH_SHORT).show()
                }
            )
        compositeDisposable.add(disposable)
    }

    private fun moveToTestIfFinished(isFinished: Boolean, mobileNumber: String) {
        if (isFinished) {
            moveToTest(mobileNumber)
        }
    }

    /**
     * 상담접수지 제출 (UseCase 사용)
     */
    private fun submitData(submitData: JsonObject, isFinished: Boolean, isFinishRequired: Boolean) {
        // The flag is copied before the reset so this call's success callback still sees it, while
        // any later call starts false.
        val savedMessage = showSavedToast
        showSavedToast = false
        // This changes the caller's JSON object in place before sending it.
        submitData.addProperty("isFinished", isFinished)

        // Set user properties from survey data
        sendUserProperties(submitData)

        if (!saveOnly) {
            // A missing or non-numeric room number becomes 0. For example, "12" gives 12 and "abc"
            // gives 0.
            val roomNum = TrostApplication.getSettingManager().getRoomNum()?.toIntOrNull() ?: 0
            submitData.addProperty("counselingNo", roomNum)
        }

        // On success the toast depends on the copied flag, and the screen closes when
        // isFinishRequired is true. Both save and submit pass true.
        val disposable = saveUseCase.invoke(submitData).subscribe(
            {
                endProgress()
                if (savedMessage) {
                    toast("상담접수지가 저장되었습니다.")
                }
                if (isFinishRequired) {
                    moveToFinish()
                }
            },
            { error ->
                endProgress()
                toast(R.string.info_network_check_internet_and_retry)
            }
        )
        compositeDisposable.add(disposable)
    }

    // ------------------------------------------------------
    // Helper Methods
    // ------------------------------------------------------

    private fun sendUserProperties(data: JsonObject) {
        // Only these keys are copied to the analytics and Mixpanel user profiles.
        val userProps = listOf("gender", "birthday", "job", "counselingExpe", "hospitalExpe", "trostReason", "marriage", "religion")

        for (prop in userProps) {
            // A missing key gives null. Null and empty values are skipped, so existing profile
            // values are not overwritten with blanks.
            val value = data.get(prop)?.asString

            if (!value.isNullOrEmpty()) {
                // Set user property in analytics
                analytics.setUserProperty(prop, value)

                // Set people property in Mixpanel
                val mixPanel = this.mixPanel
                // Each key and value go to both the analytics user properties and the Mixpanel
                // people profile.
                mixPanel.people.set(prop, value)
            }
        }
    }

    private fun confirmExit(readOnly: Boolean) {
        // Logged before any branch, so every close attempt is counted, even ones that exit at
        // once.
        AnalyticsTracker.clickCategoryClose()

        // 파트너 계정은 바로 종료
        val settingManager = Injection.provideSettingManager()
        // Partners and read-only mode leave without comparing data, since they cannot have edits
        // to lose.
        if (settingManager.getStatus() == "partner") {
            finish()
            return
        }

        if (readOnly) {
            finish()
            return
        }

        // 데이터 변경 여부 확인
        testFragment.newData() // TestFragment에서 newData() 호출하여 변경 데이터 갱신

        val originalData = this.originalData
        // Without original data there is nothing to compare against, so the screen closes without
        // asking.
        if (originalData == null) {
            finish()
            return
        }

        // 데이터가 같으면 종료
        if (originalData == newData) {
            // Gson JsonObject equality compares contents, so an unchanged form closes directly and
            // any difference shows the confirmation dialog.
            finish()
        } else {
            // 다르면 나갈지 물어보고 종료
            AlertDialog.Builder(context!!)
                .setMessage("정말 나가시겠어요?\n변경하신 정보는 저장되지 않아요.")
                .setPositiveButton("네, 나갈게요") { _, _ ->
                    AnalyticsTracker.clickCategoryPopupYes()
                    finish()
                }
                .setNegativeButton("아니요") { dialog, _ ->
                    AnalyticsTracker.clickCategoryPopupNo()
                    // Cancelling only dismisses the dialog and keeps the user on the current step.
                    dialog.cancel()
                }
                .show()
        }
    }

    // ------------------------------------------------------
    // Interface Implementation
    // ------------------------------------------------------

    override fun moveToInfo() {
        // The info step shows back and hides close. The test step in moveToTest does the reverse.
        binding.btnClose.visibility = View.GONE
        binding.btnBack.visibility = View.VISIBLE

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container_frame, infoFragment)
            .commit()
    }

    override fun moveToMobile() {
        binding.btnBack.visibility = View.VISIBLE

        val settingManager = Injection.provideSettingManager()
        val isPartner = settingManager.getStatus() == "partner"

        // The mobile step appears only when no phone is known, the setting requires one and the
        // user is not a partner. Otherwise it goes straight to the test step with no number.
        if (!hasMobile && settingManager.getNeedCategoryMobilePhone() && !isPartner) {
            binding.btnClose.visibility = View.GONE

            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container_frame, mobileFragment)
                .commit()
        } else {
            moveToTest("")
        }
    }

    override fun moveToTest(mobile: String) {
        // A blank number is not added, so the skip path's "" never reaches testFragment.
        if (!mobile.isBlank()) {
            testFragment.addMobile(mobile)
        }

        binding.btnBack.visibility = View.GONE
        binding.btnClose.visibility = View.VISIBLE

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container_frame, testFragment)
            .commit()
    }

    override fun moveToFinish() {
        finish()
    }

    override fun loadNewData(jsonObject: JsonObject) {
        this.newData = jsonObject
    }

    override fun loadOriginalData(jsonObject: JsonObject) {
        this.originalData = jsonObject
    }

    /**
     * The progress value is ignored.
     */
    override fun getProgress(progress: Int) {
    }

    override fun save(jsonObject: JsonObject, finished: Boolean) {
        showSavedToast = true
        // Setting the flag first makes save, unlike submit, show the saved toast. Both submit as
        // finished and close on success.
        submitData(jsonObject, true, true)
    }

    override fun submit(jsonObject: JsonObject) {
        submitData(jsonObject, true, true)
    }

    override fun getTitleText(): String {
        return "상담접수지"
    }

    override fun onBackPressed() {
        // TestFragment가 보이는 상태라면 confirmExit 로직 실행, 아니면 기본 동작
        if (testFragment.isVisible) {
            // Reads the extra rather than the readOnly field, so a partner's forced read-only is
            // not passed here. confirmExit still ends early for partners through its own status
            // check.
            confirmExit(intent.getBooleanSafely(KEY_READ_ONLY, false))
        } else {
            super.onBackPressed()
        }
    }
}
