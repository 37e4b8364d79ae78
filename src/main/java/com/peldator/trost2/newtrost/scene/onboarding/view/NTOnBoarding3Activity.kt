/*
 * Runs an onboarding screen that loops a bundled sound and lets the user pause or resume it.
 * createIntent builds the view model from a nickname and stores it in ViewModelRegistry under a
 * key sent as an intent extra. onCreate reads that key, takes the view model out, and then sets up
 * the title, the animation and the player. Play-button clicks go to viewModel.input, and each
 * playState output emission toggles the local state, the player and the button image, then logs an
 * analytics event. onDestroy stops and releases the single MediaPlayer held for the activity's
 * life.
 */
package com.peldator.trost2.newtrost.scene.onboarding.view

import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.peldator.trost2.R
import com.peldator.trost2.newtrost.scene.onboarding.viewmodel.NTOnBoarding3ViewModel
import databinding.OnBoarding3Binding
import app.extension.throttleClicks
import org.json.JSONException
import org.json.JSONObject
import app.navigation.ViewModelRegistry
import Ua.b_2

class NTOnBoarding3Activity : OnBoarding3BaseActivity<NTOnBoarding3ViewModel>() {

    private lateinit var bnd: OnBoarding3Binding

    /**
     * Created together with the activity and released in onDestroy, so it must not be used after
     * that.
     */
    private val player = MediaPlayer()

    /**
     * Starts as Play, so the first playState emission pauses the sound.
     */
    private var playState: PlayState = PlayState.Play

    enum class PlayState {
        Play,
        Pause
    }

    /**
     * Passes startOffset and length with the descriptor because the asset is a slice of the
     * packaged file. Any failure while setting the source or preparing is printed and leaves the
     * player unprepared. The descriptor is closed in every case.
     */
    private fun prepareSound() {
        val afd: AssetFileDescriptor = assets.openFd("on_boarding_sound.aac")

        try {
            player.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            player.prepare()
            player.setOnPreparedListener { startLooping(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            afd.close()
        }
    }

    /**
     * Starts the shared player and makes it repeat from the beginning each time it reaches the
     * end.
     */
    private fun startLooping(it: MediaPlayer?) {
        player.start()
        player.isLooping = true
    }

    /**
     * Needs bnd and viewModel already assigned. Back closes this screen, next opens the emotion
     * screen with the same nickname, and the play button only forwards a click to the view model.
     */
    override fun bindInputs() {

        disposeBag.add(
            throttleClicks(bnd.btnBack)
                .subscribe {
                    finish()
                }
        )

        disposeBag.add(
            throttleClicks(bnd.btnNext)
                .subscribe {

                    val intent = NTOnBoarding4Activity.createIntent(this, viewModel.dependency.nickname)
                    startActivity(intent)
                }
        )

        disposeBag.add(
            throttleClicks(bnd.btnSoundPlay)
                .subscribe {

                    viewModel.input.clickPlayBtn.onNext(Unit)
                }
        )

        disposeBag.add(
            viewModel.output.playState
                .observeOn(b_2.mainThread())
                .subscribe {
                    // Each emission flips the state whatever its value. From Play it pauses and
                    // shows the play icon; from Pause it starts and shows the pause icon. Each
                    // branch logs its own control name.
                    if (playState == PlayState.Play) {
                        playState = PlayState.Pause
                        player.pause()
                        bnd.btnSoundPlay.setImageResource(R.drawable.btn_onboarding_play)

                        // Holds the page name, the control used and the platform. A JSONException
                        // is printed and the event is still sent with the keys already put. When
                        // getMixpanel() returns null, nothing is tracked.
                        val props = JSONObject()
                        try {
                            props.put("페이지이름", getPageName())
                            props.put("조작요소", "일시정지")
                            props.put("플랫폼", "App")
                        } catch (e: JSONException) { e.printStackTrace() }
                        getMixpanel()?.track("배경사운드선택", props)

                    } else {
                        playState = PlayState.Play
                        player.start()
                        bnd.btnSoundPlay.setImageResource(R.drawable.btn_onboarding_pause)

                        val props = JSONObject()
                        try {
                            props.put("페이지이름", getPageName())
                            props.put("조작요소", "재생")
                            props.put("플랫폼", "App")
                        } catch (e: JSONException) { e.printStackTrace() }
                        getMixpanel()?.track("배경사운드선택", props)

                    }
                }
        )
    }

    override fun bindOutputs() {
        // do nothing
    }

    override fun getPageName(): String = "온보딩사운드"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bnd = DataBindingUtil.setContentView(this, R.layout.activity_on_boarding_3)

        // The extra is set by createIntent, and the !! throws if the activity is started without
        // it.
        val key = intent.getStringExtra(EXTRA_VIEWMODEL_HASHCODE)!!

        // Throws IllegalStateException naming the view model class when the key is not in the
        // registry.
        check(ViewModelRegistry.viewModelMap.containsKey(key)) {
            "뷰모델을 찾을 수 없습니다. ${NTOnBoarding3ViewModel::class.java.name}"
        }

        val vm = ViewModelRegistry.viewModelMap[key] as NTOnBoarding3ViewModel
        // The entry is removed once read, so the registry keeps no reference and a second lookup
        // with the same key fails the check above.
        ViewModelRegistry.viewModelMap.remove(key)
        viewModel = vm

        // highlight the 8-character sound phrase in the title
        val title = SpannableString("마음이 편해지도록\n마음쉼표 사운드를 켜줄게\n들으면서 따라와🎶")
        // The phrase starts after the 10-character first line (9 characters plus the newline), so
        // the span runs from 10 to 18. If the phrase were missing, indexOf would return -1 and
        // setSpan would throw.
        title.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.secondary_cobalt)),
            title.indexOf("마음쉼표 사운드"),
            title.indexOf("마음쉼표 사운드") + 8,
            0
        )
        bnd.textSoundTitle1.text = title

        bnd.lottie.setAnimation("emoji_sound.json")
        bnd.lottie.scaleType = ImageView.ScaleType.FIT_CENTER
        bnd.lottie.loop(true)
        bnd.lottie.playAnimation()
        // prepare() in prepareSound runs synchronously, so loading the sound happens on the main
        // thread during onCreate.
        prepareSound()

        Toast.makeText(this, "힐링 사운드를 재생할게요 🎹", Toast.LENGTH_SHORT).show()
    }

    /**
     * Stops and releases the player before super.onDestroy so its resources go with the screen.
     */
    override fun onDestroy() {
        player.stop()
        player.release()
        super.onDestroy()
    }


    companion object {

        /**
         * Registers a fresh view model and puts only its registry key in the intent. The key must
         * reach this activity's onCreate for the view model to be found.
         */
        fun createIntent(from: Context, nickname: String): Intent {
            val intent = Intent(from, NTOnBoarding3Activity::class.java)
            val vm = NTOnBoarding3ViewModel(NTOnBoarding3ViewModel.Dependency(nickname))
            intent.putExtra(EXTRA_VIEWMODEL_HASHCODE, ViewModelRegistry.registerViewModel(vm))
            return intent
        }
    }
}
