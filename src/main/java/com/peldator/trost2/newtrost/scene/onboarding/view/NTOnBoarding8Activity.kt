/*
 * Shows an onboarding step that collects gender, age, job and inflow channel through a list
 * adapter and a year drop-down, then forwards them with the earlier answers to
 * NTOnBoarding9Activity. createIntent builds the view model, registers it in ViewModelRegistry and
 * puts only the returned key in the intent. onCreate looks the model up by that key and removes
 * the entry. bindInputs sends view events into viewModel.input subjects and renders
 * viewModel.output streams. On toNextActivity it logs an analytics event and maps the chosen
 * labels to codes for the next screen.
 */
package com.peldator.trost2.newtrost.scene.onboarding.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.peldator.trost2.R
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity
import viewmodel.NTOnBoarding8ViewModel
import schedulers.AndroidSchedulers
import app.navigation.ViewModelRegistry
import databinding.ActivityOnBoarding8Binding
import org.json.JSONException
import org.json.JSONObject
import util.RxClicks

class NTOnBoarding8Activity : BaseOnBoardingActivity<NTOnBoarding8ViewModel>(), DropDownBottomSheet.DropDownListener {

    private lateinit var binding: ActivityOnBoarding8Binding
    lateinit var adapter: NTOnBoardingAdapter

    /**
     * This screen name is also the "페이지이름" value of the analytics event sent in bindInputs.
     */
    override fun getScreenTitle(): String = "온보딩인구통계정보"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_on_boarding_8)

        // 인텐트로 받은 해시코드로 등록된 뷰모델을 꺼내고 맵에서 제거
        val hashCode = intent.getStringExtra(BaseActivity.EXTRA_VIEWMODEL_HASHCODE)
        val registry = ViewModelRegistry
        // hashCode!! throws when the extra is absent, and an unknown key throws
        // IllegalStateException, so the intent must carry a key registered as createIntent does.
        if (!registry.viewModelMap.containsKey(hashCode!!)) {
            throw IllegalStateException("뷰모델을 찾을 수 없습니다. " + NTOnBoarding8ViewModel::class.java.name)
        }
        val found = registry.viewModelMap[hashCode] as NTOnBoarding8ViewModel
        // Once the entry is removed, the activity's viewModel field is the only reference this
        // code keeps, and the key no longer resolves in the registry.
        registry.viewModelMap.remove(hashCode)
        viewModel = found

        adapter = NTOnBoardingAdapter(this, viewModel.input.clickDropDown)
        binding.rv.adapter = adapter
        binding.rv.layoutManager = GridLayoutManager(this, 1)

        // 닉네임이 6자를 넘으면 앞 6자만 보여주고 ... 을 붙임
        var str = viewModel.dependency.nickname
        // Example: the 7-character nickname "가나다라마바사" becomes "가나다라마바..."; names of six characters
        // or fewer are shown whole.
        if (str.length > 6) {
            str = str.substring(0, 6) + "..."
        }
        val strText = SpannableString(str + "에 대해\n조금 더 알려줄래?")
        // The text starts with str, so indexOf(str) is 0 and the color covers the nickname plus
        // any "..." suffix, e.g. range 0 to 9 for a truncated name.
        strText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.secondary_cobalt)),
                strText.indexOf(str),
                strText.indexOf(str) + str.length,
                0
        )
        binding.textTitle.text = strText

        adapter.setBottomSheetSubject(viewModel.input.clickDropDown)

        binding.progress.setProgress(5)

        // Hands clickViewHolder to the adapter so taps on its items are sent to the view model.
        adapter.getRadioSubject(viewModel.input.clickViewHolder)
    }

    /**
     * DropDownBottomSheet calls this through DropDownListener with the chosen year, which is
     * forwarded to setAge.
     */
    override fun onItemClick(year: Int) {
        viewModel.input.setAge.onNext(year)
    }

    override fun bindInputs() {
        // throttleClicks drops rapid repeat taps; back only finishes this activity and passes
        // nothing on.
        disposeBag.add(RxClicks.throttleClicks(binding.btnBack)
                .subscribe {
                    finish()
                })

        // This stream, returnClickList and returnAge each update adapter state, then
        // notifyDataSetChanged redraws every row; observeOn runs them on the main thread because
        // they touch views.
        disposeBag.add(viewModel.output.drawAdapter.observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    adapter.addList(it)
                    adapter.notifyDataSetChanged()
                })

        disposeBag.add(viewModel.output.returnClickList.observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    adapter.getClickList(it)
                    adapter.notifyDataSetChanged()
                })

        disposeBag.add(viewModel.output.returnAge.observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    adapter.getAge(it)
                    adapter.notifyDataSetChanged()
                })

        disposeBag.add(viewModel.output.enableNext.observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The same button switches between a filled "다음" style and an outlined "건너뛸래"
                    // style; in both states a tap only sends clickNextBtn, so the view model
                    // decides what follows.
                    if (it) {    // true일 경우 다음
                        binding.btnNext.setBackgroundResource(R.drawable.background_trost_black_round_12dp)
                        binding.btnNext.text = "다음"
                        binding.btnNext.setTextColor(resources.getColor(R.color.white))
                    } else {     // false 일 경우 건너뛸래
                        binding.btnNext.setBackgroundResource(R.drawable.border_trostblack_white_round_12dp)
                        binding.btnNext.text = "건너뛸래"
                        binding.btnNext.setTextColor(resources.getColor(R.color.trost_black_new))
                    }
                })

        disposeBag.add(RxClicks.throttleClicks(binding.btnNext)
                .subscribe {
                    viewModel.input.clickNextBtn.onNext(Unit)
                })

        disposeBag.add(viewModel.output.showDropDownBottomSheet.observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Passing this as the listener makes the chosen year come back through
                    // onItemClick.
                    DropDownBottomSheet.show(supportFragmentManager, this, it)
                })

        disposeBag.add(viewModel.output.toNextActivity
                .subscribe {

                    val jsonObject = JSONObject()
                    // A JSONException is caught and printed, so the event is still tracked with
                    // whatever keys were added before it; mixpanel()?. skips tracking when it
                    // returns null.
                    try {
                        jsonObject.put("페이지이름", getScreenTitle())
                        jsonObject.put("섬별", viewModel.gender)
                        jsonObject.put("나이", viewModel.age)
                        jsonObject.put("직업", viewModel.job)
                        jsonObject.put("유입경로", viewModel.incomingChannel)
                        jsonObject.put("플랫폼", "App")
                    } catch (e1: JSONException) {
                        e1.printStackTrace()
                    }
                    this.mixpanel()?.track("인구통계정보선택완료", jsonObject)

                    // Any gender value not listed becomes an empty string.
                    val gender = when (viewModel.gender) {
                        "남자" -> "M"
                        "여자" -> "F"
                        "그 외" -> "O"
                        else -> ""
                    }

                    // Age gets no label mapping; its string form is passed as is.
                    val age = viewModel.age.toString()

                    // Job labels become codes "0" to "6" in the listed order, e.g. "직장인" gives
                    // "5"; anything else gives "".
                    val job = when (viewModel.job) {
                        "학생" -> "0"
                        "취준생" -> "1"
                        "유학생" -> "2"
                        "무직/은퇴" -> "3"
                        "주부" -> "4"
                        "직장인" -> "5"
                        "기타" -> "6"
                        else -> ""
                    }

                    // Channel labels become fixed identifiers, e.g. "지인 추천" gives "recommend";
                    // anything else gives "".
                    val channel = when (viewModel.incomingChannel) {
                        "네이버 검색" -> "naver_search"
                        "구글 검색" -> "google_search"
                        "트로스트 웹사이트" -> "trost_website"
                        "블로그/후기" -> "content_review"
                        "페이스북" -> "facebook"
                        "인스타그램" -> "instagram"
                        "유튜브" -> "youtube"
                        "지인 추천" -> "recommend"
                        "그 외 경로" -> "etc"
                        else -> ""
                    }

                    // Nickname and depth1 to depth4 pass through unchanged from the dependency;
                    // this activity is not finished, so back returns here.
                    startActivity(Intent(NTOnBoarding9Activity.createIntent(this,
                            viewModel.dependency.nickname,
                            viewModel.dependency.depth1,
                            viewModel.dependency.depth2,
                            viewModel.dependency.depth3,
                            viewModel.dependency.depth4,
                            gender,
                            age,
                            job,
                            channel)))
                })

        // init is pushed after every subscription above is added, so outputs it triggers reach
        // these subscribers.
        viewModel.input.init.onNext(Unit)
    }

    /**
     * Left empty; all bindings, outputs included, are made in bindInputs.
     */
    override fun bindOutputs() {

    }

    companion object {
        /**
         * The view model is built before the activity exists; the key returned by
         * registerViewModel is the extra that onCreate reads back.
         */
        fun createIntent(
                from: Context,
                nickname: String,
                depth1: String,
                depth2: String,
                depth3: String,
                depth4: ArrayList<String>
        ): Intent {
            return Intent(from, NTOnBoarding8Activity::class.java).apply {
                val viewModel = NTOnBoarding8ViewModel(
                        NTOnBoarding8ViewModel.Dependency(
                                nickname,
                                depth1,
                                depth2,
                                depth3,
                                depth4
                        )
                )
                putExtra(BaseActivity.EXTRA_VIEWMODEL_HASHCODE, ViewModelRegistry.registerViewModel(viewModel))
            }
        }
    }
}
