/*
 * Onboarding screen that picks up a view model handed over through ViewModelRegistry, shows
 * selectable items in a one-column grid, and forwards back, item and next taps to the view model's
 * input subjects. onCreate has to set viewModel and adapter before bindInputs uses them.
 * bindInputs subscribes to every output stream into disposeBag, and only then fires input.init, so
 * anything emitted on init finds its subscribers in place. Results come back as list updates, a
 * next-button style toggle, a selection-limit toast, and a navigation event whose payload goes to
 * analytics and to the next onboarding screen.
 */
package com.peldator.trost2.newtrost.scene.onboarding.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.sheet.ViewModelActivity
import com.peldator.trost2.R
import com.peldator.trost2.newtrost.scene.onboarding.viewmodel.NTOnBoarding7ViewModel
import databinding.ActivityOnBoarding7Binding
import app.extension.throttleClicks
import org.json.JSONException
import org.json.JSONObject
import app.navigation.ViewModelRegistry

/**
 * onboarding 7. 관심사/카테고리 정보 등록 View
 */
class NTOnBoarding7Activity: BaseActivity<NTOnBoarding7ViewModel>() {

    override fun pageName() = "온보딩취향"

    lateinit var adapter: NTOnBoardingAdapter

    companion object {
        /**
         * Builds the view model here and registers it, so the intent carries only the registry key
         * returned for it, not the view model itself.
         */
        fun createIntent(from: Context, nickname: String, depth1: String, depth2: String, depth3: String) =
                Intent(from, NTOnBoarding7Activity::class.java).apply {
                    val viewModel = NTOnBoarding7ViewModel(
                            NTOnBoarding7ViewModel.Dependency(
                                    nickname = nickname,
                                    depth1 = depth1,
                                    depth2 = depth2,
                                    depth3 = depth3))
                    putExtra(ViewModelActivity.EXTRA_VIEWMODEL_HASHCODE, ViewModelRegistry.registerViewModel(viewModel))
                }
    }

    private lateinit var bnd: ActivityOnBoarding7Binding


    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bnd = DataBindingUtil.setContentView(this, R.layout.activity_on_boarding_7)

        // The key must be present in the intent; launching this activity without going through
        // createIntent fails here.
        val hashCode = intent.getStringExtra(ViewModelActivity.EXTRA_VIEWMODEL_HASHCODE)!!
        val viewmodel: NTOnBoarding7ViewModel =
                if (ViewModelRegistry.viewModelMap.containsKey(hashCode)) {
                    val viewmodel = ViewModelRegistry.viewModelMap[hashCode] as NTOnBoarding7ViewModel
                    // Removing the entry means each key is used once; a second lookup with the
                    // same key takes the else branch and throws.
                    ViewModelRegistry.viewModelMap.remove(hashCode)
                    viewmodel
                } else {
                    throw IllegalStateException("뷰모델을 찾을 수 없습니다. ${NTOnBoarding7ViewModel::class.java.name}")
                }

        viewModel = viewmodel

        adapter = NTOnBoardingAdapter(this, viewModel.input.clickViewHolder)

        bnd.rv.adapter = adapter
        bnd.rv.layoutManager = GridLayoutManager(this,1)

        var nickname = viewModel.dependency.nickname
        // Nicknames longer than six characters are cut, e.g. "abcdefgh" becomes "abcdef...",
        // before being placed in the title.
        if(nickname.length>6) {
            nickname = "${nickname.substring(0,6)}..."
        }
        val title = SpannableString("그렇구나~ ${nickname}의\n요즘 취향은 뭐야?")

        val serColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.secondary_cobalt))
        // The highlight starts at the first occurrence of the (possibly shortened) nickname in the
        // title and covers its length.
        title.setSpan(serColorSpan, title.indexOf(nickname), title.indexOf(nickname) + nickname.length, 0)
        bnd.textTitle.text = title

        // Fixed position of this screen in the onboarding progress bar.
        bnd.progress.progress = 4


    }


    @SuppressLint("CheckResult")
    override fun bindInputs() {
        disposeBag.add(bnd.btnBack.throttleClicks().subscribe {
            finish()
        })

        // Each emission is handed to addList and then the whole list is redrawn.
        disposeBag.add(viewModel.output.drawAdapter.observeOn(Ua.b_2.mainThread()).subscribe {
            adapter.addList(it)
            adapter.notifyDataSetChanged()
        })

        // Passes the current selection from the view model to the adapter, then redraws so items
        // show their selected state.
        disposeBag.add(viewModel.output.returnClickList.observeOn(Ua.b_2.mainThread()).subscribe{
            adapter.getClickList(it)
            adapter.notifyDataSetChanged()
        })

        //다음 버튼 enable처리 listener
        disposeBag.add(viewModel.output.enableNext.observeOn(Ua.b_2.mainThread())
            .subscribe { isValid ->
                if (isValid) {
                    // The button stays clickable in both states: a valid selection gets the filled
                    // style, otherwise the outlined style with the skip label.
                    bnd.btnNext.setBackgroundResource(R.drawable.background_trost_black_round_12dp)
                    bnd.btnNext.text = "다음"
                    bnd.btnNext.setTextColor(resources.getColor(R.color.white))
                } else {
                    bnd.btnNext.setBackgroundResource(R.drawable.border_trostblack_white_round_12dp)
                    bnd.btnNext.text = "건너뛸래"
                    bnd.btnNext.setTextColor(resources.getColor(R.color.trost_black_new))
                }
            })

        disposeBag.add(bnd.btnNext.throttleClicks().subscribe {
            viewModel.input.clickNextBtn.onNext(Unit)
        })

        // The emitted value is both logged as the keyword property and passed on as the last
        // argument to the next screen's intent.
        disposeBag.add(viewModel.output.toNextActivity.subscribe{
            //관심사 수집
            val properties = JSONObject()
            try {
                properties.put("페이지이름",
                        pageName())
                properties.put("키워드",
                        it)
                properties.put("플랫폼","App")
            } catch (e : JSONException) {
                e.printStackTrace()
            }
            // mixpanelAPI() may return null, in which case no event is sent.
            mixpanelAPI()?.track("취향선택완료", properties)
            //페이지 이동
            val intent = Intent(NTOnBoarding8Activity.createIntent(this,
                    viewModel.dependency.nickname,
                    viewModel.dependency.depth1,
                    viewModel.dependency.depth2,
                    viewModel.dependency.depth3,
                    it))
            startActivity(intent)
        })

        disposeBag.add(viewModel.output.showMaxInputToast.observeOn(Ua.b_2.mainThread()).subscribe {
            Toast.makeText(this,"관심사는 다섯 개까지 선택할 수 있어요",Toast.LENGTH_SHORT).show()
        })

        // Sent last, after all output subscriptions exist.
        viewModel.input.init.onNext(Unit)

    }


    /**
     * Left empty; all stream wiring lives in bindInputs.
     */
    override fun bindOutputs() {

    }
}
