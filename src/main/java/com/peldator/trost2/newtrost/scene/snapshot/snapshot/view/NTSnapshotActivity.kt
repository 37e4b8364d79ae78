/*
 * Hosts the screen where a user decorates an emotion polaroid with text and stickers and then
 * uploads the result. createIntent registers a DiaryEditPresenter and passes only its registry id,
 * which onCreate resolves before building the PhotoEditor and playing the intro animations.
 * bindInputs forwards clicks into the view model's input subjects and reacts to its output streams
 * by showing the text editor, sticker sheet or diary screen, or by finishing after a save. Saving
 * renders the editor to a bitmap, writes it as a PNG in private storage and sends it as a
 * multipart part through requestData. Analytics events are sent on each decoration step.
 */
package com.peldator.trost2.newtrost.scene.snapshot.snapshot.view

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import app.ui.sheet.ViewModelActivity
import com.bumptech.glide.Glide
import com.peldator.trost2.R
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.newtrost.client.rest.api.EmotionAPI
import com.jakewharton.rxbinding4.widget.textChangeEvents
import app.databinding2.SnapshotBinding
import emotion2.EmotionRemoteDataSource
import diary.DiaryEditPresenter
import diary.WriteMode
import app.extension.RxView as ViewClicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import ja.burhanrashid52.photoeditor.OnPhotoEditorListener
import ja.burhanrashid52.photoeditor.OnSaveBitmap
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.ViewType
import java.io.File
import network.api.FixedRetrofitProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import app.navigation.ViewModelRegistry

/**
 * Also receives sticker picks from the sticker list through StickerAdapter.ItemClickListener.
 */
class NTSnapshotActivity : SnapshotActivityBase<DiaryEditPresenter>(), StickerAdapter.ItemClickListener {
    /**
     * Runs as the end action of the overlay fade in onCreate. It fades the button row and bottom
     * bar in over 800 ms, then after a 1000 ms delay swaps the status text for the save button,
     * and finally asks for external storage write permission with request code 100.
     */
    private fun startIntroAnimations(activity: NTSnapshotActivity) {
        binding.overlay.visibility= View.GONE
        binding.layoutBtn.animate()
            .setStartDelay(20)
            .setDuration(800)
            .alpha(1f)
            .withEndAction { showLayoutButtons(activity) }
            .start()

        binding.layoutBottom.animate()
            .setStartDelay(20)
            .setDuration(800)
            .alpha(1f)
            .withEndAction { showBottomLayout(activity) }
            .start()

        // No property is animated here, so this animator serves only as a delay before its end
        // action.
        binding.txtState.animate()
            .setStartDelay(1000)
            .withEndAction { showSaveText(activity) }
            .start()

        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100)

    }

    /**
     * The end actions set the final alpha again, so the views end fully visible even if the fade
     * is cut short.
     */
    private fun showLayoutButtons(activity: NTSnapshotActivity) {
        binding.layoutBtn.alpha = 1f
    }

    private fun showBottomLayout(activity: NTSnapshotActivity) {
        binding.layoutBottom.alpha = 1f
    }

    /**
     * The save button appears only here, so it cannot be tapped during the intro.
     */
    private fun showSaveText(activity: NTSnapshotActivity) {
        binding.txtState.visibility = View.GONE
        binding.textSave.visibility = View.VISIBLE
    }

    override fun bindInputs() {
        ViewClicks.throttleClicks(binding.addText)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.input.clickAddText.onNext(Unit)

                // JSONObject.put declares the checked JSONException, which is why the put calls
                // sit in a try block; a failure only prints the trace and the event is still sent.
                val mpObject  = JSONObject()
                try {
                    mpObject.put("페이지이름", "감정꾸미기")
                    mpObject.put("꾸미기요소", "텍스트")
                    mpObject.put("플랫폼","App")
                } catch (e: JSONException) {
                    e.printStackTrace();
                }

                // mixpanelApi() may return null, in which case no event is sent.
                mixpanelApi()?.track("꾸미기시작", mpObject);
            }
            .also { disposeBag.add(it) }

        // Another subscription on textSaveEdit further down sends the typed text; this one only
        // hides the dim overlay.
        ViewClicks.throttleClicks(binding.textSaveEdit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.editDim.visibility = View.GONE
            }
            .also { disposeBag.add(it) }

        ViewClicks.throttleClicks(binding.addImage)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.input.clickAddImage.onNext(Unit)

                val mpObject  = JSONObject()
                try {
                    mpObject.put("페이지이름", "감정꾸미기")
                    mpObject.put("꾸미기요소", "스티커")
                    mpObject.put("플랫폼","App")
                } catch (e: JSONException) {
                    e.printStackTrace();
                }

                mixpanelApi()?.track("꾸미기시작", mpObject);
            }
            .also { disposeBag.add(it) }

        // The model is set on the sheet before show so the sheet has its data when it opens;
        // onItemClick closes it again.
        viewModel.output.showStickerBottomSheet
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { model ->
                stickerSheet.viewModel = model
                stickerSheet.show(supportFragmentManager, "")
            }
            .also { disposeBag.add(it) }

        ViewClicks.throttleClicks(binding.btnWriteDiary)
            .subscribe {
                viewModel.input.clickWriteDiary.onNext(Unit)
            }
            .also { disposeBag.add(it) }

        // The emitted value and the shared viewModel are both handed to NTSnapshotDiaryActivity,
        // so the diary screen works on the same presenter.
        viewModel.output.showDiaryBottomSheet
            .subscribe {
                val mpObject  = JSONObject()
                try {
                    mpObject.put("페이지이름", "감정꾸미기")
                    mpObject.put("꾸미기요소", "쓰기")
                    mpObject.put("플랫폼","App")
                } catch (e: JSONException) {
                    e.printStackTrace();
                }

                mixpanelApi()?.track("꾸미기시작", mpObject);
                startActivity(Intent(NTSnapshotDiaryActivity.createIntent(this, viewModel, it)))
            }
            .also { disposeBag.add(it) }

        // Confirms before leaving, because leaving throws away unsaved edits; the negative button
        // has no listener and just closes the dialog.
        ViewClicks.throttleClicks(binding.btnBack)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                AlertDialog.Builder(this)
                    .setTitle("페이지를 나갈까요?")
                    .setMessage("작성하신 내용이 저장되지 않습니다")
                    .setPositiveButton("나가기") { _, _ -> finish() }
                    .setNegativeButton("계속쓰기", null)
                    .show()
            }
            .also { disposeBag.add(it) }

        ViewClicks.throttleClicks(binding.textSave)
            .subscribe {
                // The save flow continues asynchronously in onBitmapReady once PhotoEditor has
                // rendered the source image and every added view into one bitmap.
                photoEditor.saveAsBitmap(object : OnSaveBitmap {

                    override fun onBitmapReady(saveBitmap: Bitmap) {
                        // MODE_PRIVATE replaces any earlier emotion.png in filesDir. use closes
                        // the stream even when compress throws, and the quality value has no
                        // effect for PNG.
                        openFileOutput("emotion.png", MODE_PRIVATE).use {
                            saveBitmap?.compress(Bitmap.CompressFormat.PNG, 100, it)
                            it.flush()
                            it.close()
                        }
                        // Rebuilds the path that openFileOutput wrote to (filesDir plus the file
                        // name) so the same file can be wrapped as the request body.
                        var path = this@NTSnapshotActivity.filesDir.absolutePath + "/emotion.png"
                        val file = File(path)
                        val fileReqBody = RequestBody.create(
                            "image/png".toMediaType(),
                            file
                        )
                        // The form field name and the file name are both emotionImage.
                        val part = MultipartBody.Part.createFormData(
                            "emotionImage",
                            "emotionImage",
                            fileReqBody
                        )
                        viewModel.input.requestData.onNext(part)
                        // Blocks a second upload from repeated taps; nothing in this class makes
                        // the button clickable again.
                        binding.textSave.isClickable = false
                    }

                })
            }
            .also { disposeBag.add(it) }

        // Opens text entry: shows the dim overlay, focuses the input and raises the soft keyboard
        // with no flags.
        viewModel.output.showEditText
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.editDim.visibility = View.VISIBLE
                binding.editText.requestFocus()
                val imm =
                    this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(
                    binding.editText,
                    0
                )
            }
            .also { disposeBag.add(it) }

        // Tapping the dim only hides the keyboard; the overlay stays until text is saved.
        ViewClicks.throttleClicks(binding.editDim)
            .subscribe {
                hideKeyboard()
            }
            .also { disposeBag.add(it) }

        ViewClicks.throttleClicks(binding.textSaveEdit)
            .subscribe {
                // Sends the raw text to the view model, which answers through addText.
                viewModel.input.saveEditText.onNext(binding.editText.text.toString())
            }
            .also { disposeBag.add(it) }

        // Closes text entry and clears the input in every case; an empty string adds nothing and
        // sends no analytics event.
        viewModel.output.addText
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                hideKeyboard()
                binding.editDim.visibility = View.GONE
                binding.editText.text.clear()

                if(it != "") {
                    val customFont = ResourcesCompat.getFont(this, R.font.font_emotion_text)
                    val rgbColor = ContextCompat.getColor(this, R.color.black)
                    photoEditor.addText(customFont, it, rgbColor)

                    val mpObject  = JSONObject()
                    try {
                        mpObject.put("페이지이름", "감정꾸미기")
                        mpObject.put("꾸미기요소", "텍스트")
                        mpObject.put("플랫폼","App")
                    } catch (e: JSONException) {
                        e.printStackTrace();
                    }

                    mixpanelApi()?.track("꾸미기선택", mpObject);
                }
            }
            .also { disposeBag.add(it) }

        // Limits the text to 50 characters and at most 4 line breaks
        binding.editText.textChangeEvents()
                .subscribe{
                    // Whatever was typed, the character removed is the last one in the text. For
                    // example, inserting a 51st character in the middle drops the final character
                    // instead.
                    if(binding.editText.text.length>50)
                        binding.editText.text.delete(
                            binding.editText.length() - 1, binding.editText.length()
                        )
                    val newlineCount = binding.editText.text.count { it == '\n' }
                    // With a fifth line break, the final character is trimmed the same way, even
                    // if it is not a newline.
                    if(newlineCount > 4){
                        binding.editText.text.delete(
                            binding.editText.length() - 1, binding.editText.length()
                        )
                    }
                }.also { disposeBag.add(it) }

        // Fires once the upload finishes: it sends the completion event with the emitted value,
        // shows a toast, schedules the album deep link and closes this screen.
        viewModel.output.showSaveBottomSheet
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val mpObject  = JSONObject()
                try {
                    mpObject.put("페이지이름", "감정꾸미기")
                    mpObject.put("꾸미기요소", it)
                    mpObject.put("플랫폼","App")
                } catch (e: JSONException) {
                    e.printStackTrace();
                }

                mixpanelApi()?.track("감정기록완료", mpObject);

                Toast.makeText(this, "지금 내 감정을 앨범에 넣었어요.", Toast.LENGTH_SHORT).show()

                val handler = Handler(Looper.getMainLooper())

                // The 500 ms runnable is posted to the main looper and uses this activity as
                // context, so it still starts SchemeActivity after finish() below has run.
                handler.postDelayed({
                    val intent = Intent(this, SchemeActivity::class.java)
                    intent.data =
                        Uri.parse("hctrost://webview?title=앨범&url=https://web.app.example/webView/emotionRecord/album")
                    startActivity(intent)
                }, 500)

                // RESULT_OK tells the caller that the image was saved.
                setResult(RESULT_OK)
                finish()
            }
            .also { disposeBag.add(it) }

        viewModel.output.drawPolaroid
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Glide loads the polaroid URL into the editor's source image, which is what
                // saveAsBitmap later renders under the text and stickers.
                Glide.with(this)
                    .load(it.polaroidImageUrl)
                    .into(binding.editorView.source)

                // Handler() binds to the current thread's looper, which is the main thread because
                // of the observeOn above; the status text changes 2500 ms after the emission.
                Handler().postDelayed({
                    binding.txtState.text="감정 한 컷이 출력되었어요!"
                }, 2500)
            }
            .also { disposeBag.add(it) }

        viewModel.output.diaryDataState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only these two modes change the write button; any other value leaves its icon
                // and label as they are.
                if(it == WriteMode.쓰기){
                    binding.imageWriteDiary.setImageResource(R.drawable.ic_tab_write_16)
                    binding.textWriteDiary.text="쓰기"
                }else if (it == WriteMode.이어서쓰기){
                    binding.imageWriteDiary.setImageResource(R.drawable.ic_tab_writing_16)
                    binding.textWriteDiary.text="이어서 쓰기"
                }
            }
            .also { diaryDataStateDisposeBag.add(it) }

        // Pushed last so that every output subscription above is already attached when the view
        // model starts emitting.
        viewModel.input.init.onNext(Unit)
    }

    /**
     * Every output subscription is made in bindInputs, so this override has nothing to do.
     */
    override fun bindOutputs() {
    }

    override fun getPageName(): String {
        return "감정꾸미기"
    }

    /**
     * Created once with this activity and reused every time showStickerBottomSheet emits.
     */
    private val stickerSheet : ProfileImageDialog = ProfileImageDialog(this)

    private val helper: EmotionFinishDialogFragment = EmotionFinishDialogFragment()

    /**
     * The binding must be set first because every other step reads views through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_snapshot)

        val id = intent.getStringExtra(ViewModelActivity.EXTRA_VIEWMODEL_HASHCODE)
        // If the registry id cannot be resolved, the method returns early: no animation runs and
        // photoEditor stays uninitialised.
        if (!safeInitViewModel(id)) {
            return
        }

        // Moves the editor vertically, starting one parent height above its place and ending at
        // rest, with no horizontal movement.
        val rightSlide: Animation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, -1.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f
        )

        rightSlide.duration = 1000
        rightSlide.interpolator = AccelerateInterpolator()

        binding.editorWrapper.startAnimation(rightSlide)
        // The overlay starts fading 1500 ms after onCreate and is gone about 2500 ms in, at which
        // point the intro animations take over.
        binding.overlay.animate()
            .alpha(0.0f)
            .setStartDelay(1500)
            .setDuration(1000)
            .setInterpolator(AccelerateInterpolator())
            .withEndAction {
                startIntroAnimations(this)
            }
            .start()

        // Pinch scaling applies to added text, and the source image is clipped to the editor
        // bounds.
        photoEditor = PhotoEditor.Builder(this, binding.editorView)
            .setPinchTextScalable(true)// set flag to make text scalable when pinch
            .setClipSourceImage(true)
            .build()

        // Every callback is empty, so editor events produce no reaction here.
        photoEditor.setOnPhotoEditorListener(object: OnPhotoEditorListener {
            override fun onEditTextChangeListener(rootView: View, text: String, colorCode: Int) {
            }

            override fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int) {
            }

            override fun onRemoveViewListener(viewType: ViewType, numberOfAddedViews: Int) {
            }

            override fun onStartViewChangeListener(viewType: ViewType) {
            }

            override fun onStopViewChangeListener(viewType: ViewType) {
            }

            override fun onTouchSourceImage(event: MotionEvent) {
            }

        })
    }
    /**
     * Builds Pictures/albumName under the app-specific external files directory. mkdirs also
     * returns false when the directory already exists, so the error is logged in that case too,
     * and the File is returned either way.
     */
    fun getAppSpecificAlbumStorageDir(context: Context, albumName: String): File {
        // Get the pictures directory that's inside the app-specific directory on
        // external storage.
        val file = File(context.getExternalFilesDir(
            Environment.DIRECTORY_PICTURES), albumName)
        if (!file.mkdirs()) {
            Log.e("LOG_TAG", "Directory not created")
        }
        return file
    }

    /**
     * Holds only the diaryDataState subscription; it is disposed before super.onDestroy.
     */
    var diaryDataStateDisposeBag : CompositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        diaryDataStateDisposeBag.dispose()
        super.onDestroy()
    }
    /**
     * Assigned in onCreate before any other code reads it.
     */
    lateinit var binding: SnapshotBinding
    private lateinit var photoEditor : PhotoEditor
    /**
     * onItemClick uses the adapter position directly as an index into these 32 drawables, so valid
     * positions are 0 to 31 and anything else throws IndexOutOfBoundsException.
     */
    val imageArray : List<Int> = listOf(
        R.drawable.img_sticker_trost,

        R.drawable.img_sticker_loudspeaker,
        R.drawable.img_sticker_message,
        R.drawable.img_sticker_heart_searching,
        R.drawable.img_sticker_heart,
        R.drawable.img_sticker_broken_heart,
        R.drawable.img_sticker_heart_hurted,
        R.drawable.img_sticker_blue_heart,

        R.drawable.img_sticker_hand_finger,
        R.drawable.img_sticker_hand_scissors,
        R.drawable.img_sticker_hand_rock,
        R.drawable.img_sticker_hand_paper,

        R.drawable.img_sticker_sun,
        R.drawable.img_sticker_cloudy,
        R.drawable.img_sticker_rainy,
        R.drawable.img_sticker_rainbow,
        R.drawable.img_sticker_circus,
        R.drawable.img_sticker_melody,
        R.drawable.img_sticker_rhythm,
        R.drawable.img_sticker_balloon,
        R.drawable.img_sticker_twinkle,
        R.drawable.img_sticker_star,
        R.drawable.img_sticker_confetti,
        R.drawable.img_sticker_gift,
        R.drawable.img_sticker_diamond,
        R.drawable.img_sticker_popcorn,

        R.drawable.img_sticker_coin,
        R.drawable.img_sticker_money,
        R.drawable.img_sticker_yellow_ribborn,
        R.drawable.img_sticker_yellow_ribborn_flutter,
        R.drawable.img_sticker_red_ribborn,
        R.drawable.img_sticker_red_ribborn_flutter
    )

    override fun onItemClick(view: View?, position: Int) {
        // Decodes the drawable at full resolution and adds it as a movable sticker on the editor.
        var bitmap = BitmapFactory.decodeResource(resources, imageArray[position])
        photoEditor.addImage(bitmap)

        val mpObject  = JSONObject()
        try {
            mpObject.put("페이지이름", "감정꾸미기")
            mpObject.put("꾸미기요소", "스티커")
            // The resource string of a drawable is its file path; keep only the file name without extension
            val fileName = resources.getString(imageArray[position]).split("/").last().split(".").first()
            // For example, a path ending in /img_sticker_sun.png gives img_sticker_sun.
            mpObject.put("스티커", fileName)
            mpObject.put("플랫폼","App")
        } catch (e: JSONException) {
            e.printStackTrace();
        }

        mixpanelApi()?.track("꾸미기선택", mpObject);

        // The sheet closes after each pick, so every sticker needs a new opening of the sheet.
        stickerSheet.dismiss()
    }

    companion object {
        /**
         * Builds the whole dependency chain here and stores the presenter in ViewModelRegistry, so
         * only its id travels in the Intent. onCreate reads the id back under the same extra key.
         */
        fun createIntent(
            from: Context,
            emotionCategoryIdx: Int,
            polaroidImageUrl: String,
            description: String
        ): Intent {
            val intent = Intent(from, NTSnapshotActivity::class.java)

            val dep = DiaryEditPresenter.DiaryEditDependency(
                EmotionRemoteDataSource(
                    FixedRetrofitProvider(EmotionAPI::class.java)
                ), emotionCategoryIdx, polaroidImageUrl, description)
            val presenter = DiaryEditPresenter(dep)
            val viewModelId = ViewModelRegistry.registerViewModel(presenter)
            intent.putExtra(ViewModelActivity.EXTRA_VIEWMODEL_HASHCODE, viewModelId)
            return intent
        }
    }

}
