/*
 * Runs the next onboarding step, built like NTOnBoarding5Activity but with a fixed title and
 * progress 3: the user picks one item from a single-column list. Its view model arrives through
 * ViewModelRegistry, keyed by an intent extra that createIntent writes and onCreate reads and
 * removes. bindInputs subscribes the adapter, the Next button and the back button to the view
 * model streams, then fires init. On toNextActivity the chosen keyword is logged, and
 * NTOnBoarding7Activity starts with nickname, depth1, depth2 and the keyword as depth3.
 */
package com.peldator.trost2.newtrost.scene.onboarding.view

import Ua.b_2
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity
import com.peldator.trost2.LayoutRes
import com.peldator.trost2.newtrost.scene.onboarding.viewmodel.NTOnBoarding6ViewModel
import databinding.ActivityOnBoarding6Binding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.navigation.ViewModelRegistry
import util.ClickThrottle

class NTOnBoarding6Activity : BaseViewModelActivity2<NTOnBoarding6ViewModel>() {

    private lateinit var binding: ActivityOnBoarding6Binding
    override fun getScreenName(): String = "온보딩기대"
    lateinit var adapter: NTOnBoardingAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, LayoutRes.activity_on_boarding_6)
        // A missing extra fails at !!, and a key that was never registered fails at the throw
        // below.
        val key: String = intent.getStringExtra(EXTRA_VIEWMODEL_HASHCODE)!!

        viewModel = if (ViewModelRegistry.viewModelMap.containsKey(key)) {
            ViewModelRegistry.viewModelMap[key] as NTOnBoarding6ViewModel
        } else {
            throw IllegalStateException("뷰모델을 찾을 수 없습니다. " + NTOnBoarding6ViewModel::class.java.name)
        }
        // Removing the entry after the read means this key cannot be resolved again.
        ViewModelRegistry.viewModelMap.remove(key)
        adapter = NTOnBoardingAdapter(this, viewModel.input.clickViewHolder)
        binding.rv.run {
            this.adapter = this@NTOnBoarding6Activity.adapter
            // A span count of 1 gives one item per row.
            layoutManager = GridLayoutManager(this@NTOnBoarding6Activity, 1)
        }
        val str = "트로스트에서\n가장 하고 싶은 게 뭐야?"

        binding.textTitle.text = str
        binding.progress.progress = 3
    }

    override fun bindInputs() {
        ClickThrottle.throttleClicks(view = binding.btnBack).subscribe {
            finish()
        }.let { disposeBag.add(it) }


        // Each emitted list is appended to the adapter, and then the whole list is redrawn.
        viewModel.output.drawAdapter.observeOn(b_2.mainThread()).subscribe {
            adapter.addList(list = it)
            adapter.notifyDataSetChanged()
        }.let { disposeBag.add(it) }

        // Selection state from the view model goes to the adapter, then every row is rebound.
        viewModel.output.returnClickList.observeOn(b_2.mainThread())
            .subscribe { list ->
                adapter.getClickList(text = list)
                adapter.notifyDataSetChanged()
            }.let { disposeBag.add(it) }

        // The enabled state of Next follows enableNext exactly.
        viewModel.output.enableNext.observeOn(b_2.mainThread()).subscribe {
            binding.btnNext.run {
                isEnabled = it
            }
        }.let { disposeBag.add(it) }

        // Unlike step 5, the click stream here also passes through observeOn(b_2.mainThread())
        // before it reaches the view model.
        ClickThrottle.throttleClicks(view = binding.btnNext).observeOn(b_2.mainThread()).subscribe {
            viewModel.input.clickNextBtn.onNext(Unit)
        }.let { disposeBag.add(it) }

        // The keyword is logged as a one-element array together with the page name and platform; a
        // JSONException from put is only printed, so tracking and navigation go ahead with
        // whatever fields were set.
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

            getMixpanel()?.track("기대선택완료", data)
            // Intent(...) copies the intent that createIntent returns; depth1 and depth2 come from
            // this step's dependency, carried forward unchanged.
            startActivity(
                Intent(
                    NTOnBoarding7Activity.createIntent(
                        from = this,
                        nickname = viewModel.dependency.nickname,
                        depth1 = viewModel.dependency.depth1,
                        depth2 = viewModel.dependency.depth2,
                        depth3 = keyword
                    )
                )
            )
        }.let { disposeBag.add(it) }

        // Fired after all subscriptions, so the first drawAdapter emission already has a
        // subscriber.
        viewModel.input.init.onNext(Unit)
    }

    override fun bindOutputs() {
    }

    companion object {
        /**
         * Registers a new view model holding the three choices made so far and passes its key as
         * the extra.
         */
        fun createIntent(from: Context, nickname: String, depth1: String, depth2: String): Intent {
            return Intent(from, NTOnBoarding6Activity::class.java).apply {
                val viewModel = NTOnBoarding6ViewModel(NTOnBoarding6ViewModel.Dependency(nickname, depth1, depth2))
                putExtra(BaseActivity.EXTRA_VIEWMODEL_HASHCODE, ViewModelRegistry.registerViewModel(viewModel))
            }
        }
    }
}
