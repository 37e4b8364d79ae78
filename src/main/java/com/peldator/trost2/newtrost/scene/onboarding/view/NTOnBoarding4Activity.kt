/*
 * Runs the onboarding screen where the user picks an emotion from a list. createIntent stores a
 * view model in ViewModelRegistry, and onCreate takes it back out by key before building the
 * adapter and the title. bindInputs subscribes to outputs that fill the list, apply clicked items
 * and enable the next button, and then fires input.init. When toNextActivity emits the selection,
 * an analytics event is logged and the next screen opens with the nickname and that selection.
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
import com.peldator.trost2.newtrost.scene.onboarding.viewmodel.NTOnBoarding4ViewModel
import databinding.OnBoarding11Binding
import app.extension.throttleClicks
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.navigation.ViewModelRegistry
import Ua.b_2

class NTOnBoarding4Activity : OnBoarding4BaseActivity<NTOnBoarding4ViewModel>() {

    private lateinit var bnd: OnBoarding11Binding
    /**
     * Built in onCreate with viewModel.input.clickViewHolder, so item clicks flow back into the
     * view model.
     */
    lateinit var adapter: NTOnBoardingAdapter

    /**
     * Needs bnd, viewModel and adapter already assigned by onCreate.
     */
    override fun bindInputs() {

        disposeBag.add(
            throttleClicks(bnd.btnBack)
                .subscribe {
                    finish()
                }
        )

        disposeBag.add(
            viewModel.output.drawAdapter
                .observeOn(b_2.mainThread())
                .subscribe {
                    // Each drawAdapter list is added to the adapter, and then every row is
                    // redrawn.
                    adapter.addList(it)
                    adapter.notifyDataSetChanged()
                }
        )

        disposeBag.add(
            viewModel.output.returnClickList
                .observeOn(b_2.mainThread())
                .subscribe {
                    // Hands the view model's current click list to the adapter and redraws all
                    // rows so each row's look matches it.
                    adapter.getClickList(it)
                    adapter.notifyDataSetChanged()
                }
        )

        disposeBag.add(
            viewModel.output.enableNext
                .observeOn(b_2.mainThread())
                .subscribe {
                    bnd.btnNext.isEnabled = it
                }
        )


        disposeBag.add(
            throttleClicks(bnd.btnNext)
                .subscribe {
                    // Only signals the view model; navigation happens when toNextActivity emits.
                    viewModel.input.clickNextBtn.onNext(Unit)
                }
        )

        disposeBag.add(
            viewModel.output.toNextActivity
                .subscribe {

                    val props = JSONObject()
                    try {
                        props.put("페이지이름", getPageName())
                        // The emitted selection is wrapped in a one-element list for the
                        // JSONArray. The same value is passed to the next screen.
                        props.put("키워드", JSONArray(listOf(it)))
                        props.put("플랫폼", "App")
                    } catch (e: JSONException) { e.printStackTrace() }
                    getMixpanel()?.track("감정선택완료", props)

                    val intent = Intent(NTOnBoarding5Activity.createIntent(this, viewModel.dependency.nickname, it))
                    startActivity(intent)
                }
        )

        // Sent only after every subscription above is added, so outputs it triggers at once
        // already have subscribers.
        viewModel.input.init.onNext(Unit)
    }

    override fun bindOutputs() {
        // do nothing
    }

    override fun getPageName(): String = "온보딩감정"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bnd = DataBindingUtil.setContentView(this, R.layout.activity_on_boarding_4)

        val key = intent.getStringExtra(EXTRA_VIEWMODEL_HASHCODE)!!

        check(ViewModelRegistry.viewModelMap.containsKey(key)) {
            "뷰모델을 찾을 수 없습니다. ${NTOnBoarding4ViewModel::class.java.name}"
        }

        val vm = ViewModelRegistry.viewModelMap[key] as NTOnBoarding4ViewModel
        ViewModelRegistry.viewModelMap.remove(key)
        viewModel = vm

        adapter = NTOnBoardingAdapter(this, viewModel.input.clickViewHolder)
        bnd.rv.adapter = adapter
        // A span count of 1 lays the list out as a single column.
        val gridLayoutManager = GridLayoutManager(this, 1)
        bnd.rv.layoutManager = gridLayoutManager

        var nickname = viewModel.dependency.nickname
        // Names longer than 6 characters are cut to 6 and get "..." added. For example, a
        // 10-character name becomes 6 + 3 = 9 characters, and a 6-character name stays as it is.
        if (nickname.length > 6) {
            nickname = nickname.substring(0, 6)
            nickname += "..."
        }

        val title = SpannableString("요즘 $nickname" + "의\n제일 많이 느끼는 감정은?")
        // Colours the first occurrence of the shown, possibly shortened, name. Normally this
        // starts at index 3 after the 3-character prefix and runs for the name's length.
        title.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.secondary_cobalt)),
            title.indexOf(nickname),
            title.indexOf(nickname) + nickname.length,
            0
        )
        bnd.textTitle.text = title

        bnd.progress.setProgress(1)
    }

    companion object {

        /**
         * Same hand-off as the sound screen: a new view model is registered, and only its key
         * travels in the intent.
         */
        fun createIntent(from: Context, nickname: String): Intent {
            val intent = Intent(from, NTOnBoarding4Activity::class.java)
            val vm = NTOnBoarding4ViewModel(NTOnBoarding4ViewModel.Dependency(nickname))
            intent.putExtra(EXTRA_VIEWMODEL_HASHCODE, ViewModelRegistry.registerViewModel(vm))
            return intent
        }
    }
}
