package com.peldator.trost2.feature.main.word.share

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import app.helper.SnsSharer
import app.lorsanex.QuateRexInfo
import app.lorsanex.ShareType
import app.mindkeywordshare.ActivityMindKeyQuateRexBinding
import app.mindkeywordshare.MindKeyQuateRexTemplateBinding
import com.peldator.trost2.R
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

/**
 * Shares a word (a wise saying or a bible verse) as an image card. The web page opens it through
 * QuateRexRoute with the word in the quateRexType and quateRexInfo extras; each share is counted
 * on the server and the new count is broadcast to the pages that show it.
 */
class MindKeyQuateRexActivity : ViewBindingShareActivity<ActivityMindKeyQuateRexBinding>(), QuateRexView {

    @Inject
    lateinit var shareManager: SnsSharer

    private val viewModel: MindKeyQuateRexViewModel by viewModels()

    override val templateBinding: MindKeyQuateRexTemplateBinding
        get() = binding.layoutTemplate

    override var quateRexInfo: QuateRexInfo? = null

    override var quateRexType: ShareType? = null

    override fun getBinding(layoutInflater: LayoutInflater): ActivityMindKeyQuateRexBinding =
        ActivityMindKeyQuateRexBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initQuateRexInfo(intent)
        val info = quateRexInfo
        // Without a word there is nothing to share.
        if (info == null || quateRexType == null) {
            finish()
            return
        }
        setQuateRexInfo(this, info)
        observeViewModel()
        // A word without its own picture gets a random background from the server.
        if (info.imagePath.isBlank()) viewModel.getRandomImageUrl()

        binding.btnClose.setOnClickListener { finish() }
        binding.btnShareKakao.setOnClickListener {
            saveCard()?.let { viewModel.uploadImageToKakao(it, info.webShareUrl) }
        }
        binding.btnShareInstagram.setOnClickListener {
            saveCard()?.let { shareManager.toInstagramIntentImage(it); countShare() }
        }
        binding.btnShareEtc.setOnClickListener {
            saveCard()?.let { shareManager.toEtcIntent(it); countShare() }
        }
    }

    private fun observeViewModel() {
        viewModel.backgroundImageUrl.observe(this) { url ->
            val info = quateRexInfo
            if (!url.isNullOrBlank() && info != null) {
                info.imagePath = url
                setQuateRexInfo(this, info)
            }
        }
        viewModel.kakaoShareReady.observe(this) { (imageUrl, oneLink) ->
            val info = quateRexInfo ?: return@observe
            shareManager.toKakaoLink(info.word, info.authorName, imageUrl, getString(R.string.quate_rex_kakao_button), oneLink)
            countShare()
        }
        viewModel.kakaoShareError.observe(this) {
            Toast.makeText(this, R.string.quate_rex_share_failed, Toast.LENGTH_SHORT).show()
        }
        viewModel.sendBroadcastSyncQuateRexCount.observe(this) { state ->
            sendBroadcast(
                Intent(ACTION_SYNC_WORD_SHARE_STATE)
                    .setPackage(packageName)
                    .putExtra(EXTRA_SYNC_WORD_SHARE_STATE, state)
            )
        }
    }

    private fun countShare() {
        val id = quateRexInfo?.id ?: return
        when (quateRexType) {
            ShareType.BIBLE_VERSE -> viewModel.postBibleVerseShare(id)
            ShareType.WISE_SAYING -> viewModel.postWiseSayingShare(id)
            null -> Unit
        }
    }

    /**
     * Draws the card into a PNG in the cache folder and returns its path, or null when the card
     * has not been laid out yet.
     */
    private fun saveCard(): String? {
        val card: View = templateBinding.root
        if (card.width == 0 || card.height == 0) return null
        val bitmap = Bitmap.createBitmap(card.width, card.height, Bitmap.Config.ARGB_8888)
        card.draw(Canvas(bitmap))
        val file = File(cacheDir, "quate_rex_share.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    companion object {
        const val ACTION_SYNC_WORD_SHARE_STATE = "com.peldator.trost2.ACTION_SYNC_WORD_SHARE_STATE"
        const val EXTRA_SYNC_WORD_SHARE_STATE = "syncQuateRexState"
    }
}
