/*
 * This screen lets the user pick an emotion from a horizontal list and press a shutter, and it is
 * driven through Rx streams by a MelvaTraPresenter. createIntent builds the presenter, registers
 * it and puts its key in the intent, and onCreate resolves the presenter again from that key.
 * bindInputs sends the back, shutter and item clicks to the presenter's inputs. On the main thread
 * it handles the outputs, which set the background, fill the list, mark the selection, show an
 * error toast or play a flash animation. When the flash ends, SnapshotNavigationListener opens the
 * next screen, and every subscription is kept in disposeBag.
 */
package com.peldator.trost2.newtrost.scene.snapshot.melvatra.view

import app.extension.throttleClicks
import app.databinding2.MelvaTraBinding
import app.navigation.ViewModelRegistry
import app.ui.sheet.ViewModelActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.peldator.trost2.DrawableResources
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.newtrost.client.rest.api.EmotionAPI
import emotion2.EmotionRemoteDataSource
import network.api.FixedRetrofitProvider
import org.json.JSONException
import org.json.JSONObject
import melvatra.MelvaTraPresenter

class NTMelvaTraActivity: MelvaTraActivityBase<MelvaTraPresenter>(), EmotionAdapter.ItemClickListener {

    /**
     * This is internal so that SnapshotNavigationListener can reset the flash and shutter views
     * after the animation.
     */
    internal lateinit var binding: MelvaTraBinding
    /**
     * It is assigned only when drawData emits, and setSelectUi reads it, so a selection has to
     * arrive after the list is drawn.
     */
    lateinit var adapter: EmotionAdapter

    companion object {
        fun createIntent(from: Context, type: SnapshotType): Intent {
            val intent = Intent(from, NTMelvaTraActivity::class.java)
            val presenter = MelvaTraPresenter(MelvaTraPresenter.Dependency(
                EmotionRemoteDataSource(FixedRetrofitProvider(EmotionAPI::class.java)),
                type
            ))
            // The registry returns a key for the presenter, and onCreate reads it back from this
            // extra, so the activity has to be started through this intent.
            intent.putExtra(ViewModelActivity.EXTRA_VIEWMODEL_HASHCODE, ViewModelRegistry.registerViewModel(presenter))
            return intent
        }
    }
    override fun bindInputs() {
        // 백버튼 클릭
        binding.btnBack.let {
            it.throttleClicks().subscribe {
                finish()
            }.let { disposeBag.add(it) }
        }

        // 촬영 버튼 클릭
        // 버튼 disable 해야 함, animation 끝나면 원래대로 돌리기
        binding.btnShutter.let {
            it.throttleClicks().subscribe {
                viewModel.input.clickShutter.onNext(Unit)
                // The shutter is disabled right after a click. It is enabled again either by the
                // error toast or by the listener when the flash animation ends.
                binding.btnShutter.isEnabled = false
            }.let { disposeBag.add(it) }
        }

        /**
         *  플래시 animation set
         *  다음 화면으로 넘어가기
         */
        viewModel.output.moveToNext
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // This is the analytics payload. A JSONException is only printed, and the event is
                // still tracked with whatever keys were added before it.
                val jsonObject  = JSONObject().apply {
                    try {
                        put("페이지이름", "감정카메라")
                        put("감정선택", it.description)
                        put("플랫폼", "App")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // If mixpanel() returns null, the safe call skips tracking.
                mixpanel()?.track("감정선택", jsonObject)
                // The view's alpha is raised so that the animation's alpha has something visible
                // to scale, and the listener sets it back to 0 afterwards.
                binding.flash.alpha = 1f
                val fadein = AlphaAnimation(0f, 1f).apply {
                    interpolator = DecelerateInterpolator()
                    duration = 100
                }

                val fadeout = AlphaAnimation(1f, 0f).apply {
                    interpolator = DecelerateInterpolator()
                    // The fade-out waits for the 100 ms fade-in and then runs for 800 ms, so the
                    // flash lasts about 900 ms before onAnimationEnd fires.
                    startOffset = 100

                    duration = 800
                }

                // Passing false keeps each child's own DecelerateInterpolator instead of sharing
                // one set-wide interpolator.
                val animationSet = AnimationSet(false).apply {
                    addAnimation(fadein)
                    addAnimation(fadeout)
                    setAnimationListener(SnapshotNavigationListener(this@NTMelvaTraActivity, it))
                }

                binding.flash.startAnimation(animationSet)
            }.let { disposeBag.add(it) }

        viewModel.output.showErrorToast
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Toast.makeText(this, "감정을 선택하고 촬영 버튼을 눌러주세요!", Toast.LENGTH_SHORT).show()
                // After an error no navigation follows, so the shutter has to be re-enabled here.
                binding.btnShutter.isEnabled = true
            }.let { disposeBag.add(it) }

        // 배경 바꾸기
        viewModel.output.setType
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // This picks a bundled background drawable for each mood, and setBackgroundImage
                // may later replace it with an image loaded through Glide.
                when(it) {
                    SnapshotType.별로에요 -> binding
                        .imageBackground
                        .setImageDrawable(ContextCompat.getDrawable(this, DrawableResources.img_bg_bad))
                    SnapshotType.그냥그래요 -> binding
                        .imageBackground
                        .setImageDrawable(ContextCompat.getDrawable(this, DrawableResources.img_bg_soso))
                    SnapshotType.좋아요 -> binding
                        .imageBackground
                        .setImageDrawable(ContextCompat.getDrawable(this, DrawableResources.img_bg_good))
                }
            }.let { disposeBag.add(it) }

        viewModel.output.drawData
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Each emission builds a new adapter and a new horizontal layout manager,
                // replacing the earlier list and its selection.
                adapter = EmotionAdapter(this, it.data.emotions)
                adapter.setClickListener(this)
                binding.rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                binding.rv.adapter = adapter
            }.let { disposeBag.add(it) }

        viewModel.output.setSelectUi
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                adapter.setSelectView(it)
                binding.textGuide.text = "촬영 버튼을 눌러 감정 한 컷을 남겨보세요!"
            }.let { disposeBag.add(it) }

        viewModel.output.setBackgroundImage
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Glide.with(this).load(it).transition(DrawableTransitionOptions.withCrossFade()).into(binding.imageBackground)
            }.let { disposeBag.add(it) }

        // This is sent last, after every output is subscribed, so that the results the presenter
        // emits in response to init reach a subscriber.
        viewModel.input.init.onNext(Unit)
    }

    override fun bindOutputs() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.activity_snapshot_intro)
        safeInitViewModel(intent.getStringExtra(ViewModelActivity.EXTRA_VIEWMODEL_HASHCODE))

    }

    override fun onItemClick(view: View?, position: Int) {
        // Only the position goes to the presenter, and the highlight comes back through
        // setSelectUi.
        viewModel.input.clickViewHolder.onNext(position)
    }

    override fun getScreenName(): String = "감정카메라"
}
