/*
 * Shows the feeling chosen on the previous screen and lists its detail emotions as tappable items.
 * It then runs a strength dialog and a keywords sheet. Each answer goes to EmotionPresenter, which
 * decides the next view call. The presenter is built in onCreate and comes back through
 * setPresenter before any click can reach it. The outcome leaves as an activity result:
 * RESULT_CANCELED with an empty intent when the user reselects the feeling, or RESULT_OK with
 * feeling, emotion, strength and two keyword lists from moveToJaldeVelBot.
 */
package com.peldator.trost2.domain.selectemotion

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import app.base.BasePresenter
import app.databinding2.ActivitySelectEmotionBinding
import app.emotion.EmotionSituationKeywords
import app.extension.onClick
import app.json.ext.toJsonArray
import com.bumptech.glide.Glide
import com.peldator.trost2.R
import com.peldator.trost2.domain.selectfeeling.FeelingEmotionVO

/**
 * Second step of the feeling record: picks a detail emotion of the feeling chosen on
 * SelectFeelingActivity, then its strength and keywords, and returns all of them to that screen.
 */
class SelectEmotionActivity : SelectEmotionInjectingActivity(), EmotionView,
    StrengthSelectionListener, EmotionKeywordsListener {
    private lateinit var presenter: EmotionPresenter
    private lateinit var binding: ActivitySelectEmotionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectEmotionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing extras fall back to an empty feeling and an empty emotion list; through
        // EmotionStatus.of an empty feeling counts as Good.
        val feeling = intent.getStringExtra("feeling") ?: ""
        val emotions = intent.getStringArrayListExtra("emotions") ?: arrayListOf()
        // This may be null when the caller put no situations; it is handed to the presenter as it
        // is.
        val situations = intent.getParcelableExtra<EmotionSituationKeywords>("situations")

        // The presenter registers itself through setPresenter.
        EmotionPresenterImpl(this, FeelingEmotionVO.of(feeling, emotions), situations)
        // The presenter field is assigned by the constructor call above through setPresenter;
        // without that, this line and the next would throw UninitializedPropertyAccessException.
        binding.tvFeelingReselect.onClick { presenter.reselectFeeling() }
        // Only "negative" gives Bad here; "positive", "" or any other key gives Good.
        presenter.setEmotion(EmotionStatus.of(feeling))
    }

    override fun setPresenter(presenter: BasePresenter) {
        // Any presenter that is not an EmotionPresenter fails this cast with ClassCastException.
        this.presenter = presenter as EmotionPresenter
    }

    override fun showOnGoodFeeling() = showFeeling(EmotionStatus.Good, "기분이 좋아요!")

    override fun showOnBadFeeling() = showFeeling(EmotionStatus.Bad, "기분이 좋지 않아요..")

    private fun showFeeling(status: EmotionStatus, text: String) {
        binding.tvFeelingStatus.text = text
        Glide.with(this).asGif().load(status.emojiUrl).into(binding.ivFeelingStatus)
    }

    override fun initKeywords(emotions: List<String>) {
        // The container is cleared first, so a repeated call replaces the items instead of
        // appending to them.
        binding.containerEmotionKeywords.removeAllViews()
        emotions.forEach { emotion ->
            val item = LayoutInflater.from(this)
                .inflate(R.layout.select_emotion_viewholder, binding.containerEmotionKeywords, false)
            item.findViewById<TextView>(R.id.text).text = emotion
            // Each item's listener captures its own emotion text, so a tap reports the word that
            // item shows.
            item.onClick { presenter.selectDetailEmotion(DetailEmotion(emotion)) }
            binding.containerEmotionKeywords.addView(item)
        }
    }

    override fun showStrengthDialog() {
        StrengthDialogFragment().apply {
            setMessage("그 감정은 얼마나 강한가요?")
            setLegendVisibility(true)
            setLegend("0", "50", "100")
            // The slider starts in the middle, matching the middle label of the 0/50/100 legend.
            setInitValue(50)
        }.show(supportFragmentManager, StrengthDialogFragment::class.java.simpleName)
    }

    override fun onStrengthConfirm(strength: Int) = presenter.selectStrength(strength)

    /**
     * The dialog calls this for its cancel button and for a back press or outside tap, so every
     * cancel path reaches the presenter.
     */
    override fun onStrengthCancel() = presenter.cancelSelectedEmotion()

    override fun showEmotionKeywordsDialog(base: List<String>, custom: List<String>) {
        EmotionKeywordsBottomSheetDialog().apply { setInitKeywords(base, custom) }
            .show(supportFragmentManager, EmotionKeywordsBottomSheetDialog::class.java.simpleName)
    }

    override fun onKeywordsConfirm(keywords: List<String>, deleted: List<String>) =
        presenter.selectEmotionKeywords(keywords, deleted)

    override fun onKeywordsCancel() = presenter.cancelEmotionKeywords()

    override fun moveToSelectFeeling() {
        // The empty intent carries no extras; the caller only learns that the pick was abandoned.
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    /** The chat bot screens read these extras; the keyword lists travel as JSON arrays. */
    override fun moveToJaldeVelBot(feeling: String, emotion: DetailEmotion, strength: Int, keywords: List<String>, deleted: List<String>) {
        val data = Intent()
            .putExtra("feeling", feeling)
            .putExtra("emotion", emotion.name)
            .putExtra("strength", strength)
            .putExtra("situations", keywords.toJsonArray().toString())
            .putExtra("deleted", deleted.toJsonArray().toString())
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
