/*
 * Shows an onboarding step where the user picks one option from a single-column list. The title
 * highlights a tag taken from the depth1 choice made earlier. The view model is not built here:
 * createIntent builds it, registers it in ViewModelRegistry and passes the registry key as an
 * extra, which onCreate reads back and then removes. bindInputs connects the list, the Next button
 * and the back button to the view model's input and output streams, then fires init. When
 * toNextActivity emits the picked keyword, an analytics event is sent and NTOnBoarding6Activity
 * starts with nickname, depth1 and that keyword as depth2.
 */
package com.peldator.trost2.newtrost.scene.onboarding.view

import Ua.b_2
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity
import com.peldator.trost2.AppColors as ColorRes
import com.peldator.trost2.LayoutRes
import com.peldator.trost2.newtrost.scene.onboarding.viewmodel.NTOnBoarding5ViewModel
import databinding.ActivityOnBoarding5Binding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.navigation.ViewModelRegistry
import util.ClickThrottle

class NTOnBoarding5Activity : BaseViewModelActivity<NTOnBoarding5ViewModel>() {

    private lateinit var binding: ActivityOnBoarding5Binding
    override fun getScreenName(): String = "온보딩상황"
    lateinit var adapter: NTOnBoardingAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, LayoutRes.activity_on_boarding_5)
        // The extra must be present; if it is absent, !! throws before the registry is consulted.
        val key: String = intent.getStringExtra(EXTRA_VIEWMODEL_HASHCODE)!!

        viewModel = if (ViewModelRegistry.viewModelMap.containsKey(key)) {
            ViewModelRegistry.viewModelMap[key] as NTOnBoarding5ViewModel
        } else {
            throw IllegalStateException("뷰모델을 찾을 수 없습니다. " + NTOnBoarding5ViewModel::class.java.name)
        }
        // The entry is removed once read, so the registry no longer holds it and a later lookup
        // with the same key reaches the throw above.
        ViewModelRegistry.viewModelMap.remove(key)
        adapter = NTOnBoardingAdapter(this, viewModel.input.clickViewHolder)
        binding.rv.run {
            this.adapter = this@NTOnBoarding5Activity.adapter
            // A span count of 1 lays the items out as a single column.
            layoutManager = GridLayoutManager(this@NTOnBoarding5Activity, 1)
        }
        // removeRange(0, 3) drops the first three characters of depth1, so depth1 must be at least
        // three characters long or this throws; for example "abcXYZ" gives "#XYZ".
        val depth = "#${viewModel.dependency.depth1.removeRange(0, 3)}"
        val str = "${depth} 이유를\n한 가지 떠올려볼까?"
        val ssb = SpannableString(str).apply {
            // The tag opens the string, so indexOf(depth) is 0 and the cobalt span covers exactly
            // the tag's characters; 0 is passed as the span flags.
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this@NTOnBoarding5Activity, ColorRes.secondary_cobalt
                    )
                ),
                indexOf(depth),
                indexOf(depth) + depth.length,
                0
            )
        }

        binding.textTitle.text = ssb
        // This step shows progress 2; NTOnBoarding6Activity sets 3.
        binding.progress.progress = 2
    }

    override fun bindInputs() {
        ClickThrottle.throttleClicks(view = binding.btnBack).subscribe {
            finish()
        }.let { disposeBag.add(it) }


        // Each emitted list is added to the adapter, and then every row is redrawn.
        viewModel.output.drawAdapter.observeOn(b_2.mainThread()).subscribe {
            adapter.addList(list = it)
            adapter.notifyDataSetChanged()
        }.let { disposeBag.add(it) }

        // The view model reports the current selection, which is handed to the adapter before all
        // rows are rebound so the selection state shows.
        viewModel.output.returnClickList.observeOn(b_2.mainThread())
            .subscribe { list ->
                adapter.getClickList(text = list)
                adapter.notifyDataSetChanged()
            }.let { disposeBag.add(it) }

        // The view model alone decides whether Next can be pressed.
        viewModel.output.enableNext.observeOn(b_2.mainThread()).subscribe {
            binding.btnNext.run {
                isEnabled = it
            }
        }.let { disposeBag.add(it) }

        // A Next click only signals the view model; navigation waits until toNextActivity emits.
        ClickThrottle.throttleClicks(view = binding.btnNext).subscribe {
            viewModel.input.clickNextBtn.onNext(Unit)
        }.let { disposeBag.add(it) }

        // keyword is the chosen item; it is logged as a one-element JSON array and forwarded as
        // depth2.
        viewModel.output.toNextActivity.subscribe { keyword ->
            val data = JSONObject().apply {
                try {
                    put("페이지이름", getScreenName())
                    put("키워드", JSONArray(listOf(keyword)))
                    put("플랫폼", "App")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // The event is skipped when getMixpanel() returns null, but navigation still happens.
            getMixpanel()?.track("상황선택완료", data)
            startActivity(
                Intent(
                    NTOnBoarding6Activity.createIntent(
                        from = this,
                        nickname = viewModel.dependency.nickname,
                        depth1 = viewModel.dependency.depth1,
                        depth2 = keyword
                    )
                )
            )
        }.let { disposeBag.add(it) }

        // init is pushed last, after every subscription above is in place, so outputs the view
        // model emits in reply already have subscribers.
        viewModel.input.init.onNext(Unit)
    }

    override fun bindOutputs() {
    }

    companion object {
        /**
         * Builds the view model from nickname and depth1 before the activity exists, registers it,
         * and stores the returned key under EXTRA_VIEWMODEL_HASHCODE for onCreate to look up.
         */
        fun createIntent(from: Context, nickname: String, depth1: String): Intent {
            return Intent(from, NTOnBoarding5Activity::class.java).apply {
                val viewModel = NTOnBoarding5ViewModel(NTOnBoarding5ViewModel.Dependency(nickname, depth1))
                putExtra(BaseActivity.EXTRA_VIEWMODEL_HASHCODE, ViewModelRegistry.registerViewModel(viewModel))
            }
        }
    }
}
