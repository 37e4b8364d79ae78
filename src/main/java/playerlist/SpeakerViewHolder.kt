/*
 * Binds a SelectVoiceItem row with one or two speaker buttons, each showing an image, a title and
 * content text. The active marker appears on the button whose index equals listener.voice, so
 * listener must be assigned before bind runs. Clicking a button calls listener.setVoice with that
 * button's index and the row position. Images load through Glide with a shared, lazily built
 * transform that combines center-crop with a rounded border.
 */
package playerlist

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extension.DimensionUtils
import app.extension.onDebounceClick
import app.extension.visible
import app.extension.visibleOrInvisible
import app.item.SelectVoiceItem
import app.soundplayer.databinding.ItemPlayerSelectVoiceBinding
import audio.VoiceControl
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import transformation.RoundedBorderTransformation

/**
 * 음성(스피커) 선택 항목을 표시하는 뷰 홀더
 */
class SpeakerViewHolder(val binding: ItemPlayerSelectVoiceBinding) :
    RecyclerView.ViewHolder(binding.root) {
    lateinit var listener: VoiceControl // 음성 기능을 컨트롤해주는 리스너

    /**
     * Both pixel sizes are computed once per holder and passed to RoundedBorderTransformation.
     */
    private val cornerRadiusPx = DimensionUtils.toPx(12) // 12dp를 픽셀로 변환
    private val strokeWidthPx = DimensionUtils.toPx(2) // 2dp를 픽셀로 변환
    private val shadowColor = "#4D000000" // 불투명도 30% 검은색 (ARGB)
    /**
     * Lazy initialization defers building the transform, which reads itemView.context, until the
     * first image load, and then both images reuse it.
     */
    private val transform: Lazy<MultiTransformation<Bitmap>> = lazy { createTransform() }

    fun bind(
        context: Context,
        item: SelectVoiceItem?,
        position: Int
    ) {
        item?.let {
            // Markers compare by equality, so if neither index matches listener.voice, both active
            // markers are hidden.
            val checkedId = listener.voice

            this.binding.run {
                this.btnSelectSpeaker1Active.visible(checkedId == it.btnIndex1)
                this.btnSelectSpeaker2Active.visible(checkedId == it.btnIndex2)

                // The second button's visibility depends only on whether imageUrl2 is non-null.
                this.btnSelectSpeaker2.visibleOrInvisible(item.imageUrl2 != null)

                Glide.with(context)
                    .load(it.imageUrl1)
                    .apply(RequestOptions.bitmapTransform(getTransform()))
                    .into(this.btnSelectSpeaker1Image)

                this.btnSelectSpeaker1Title.text = it.title1
                this.btnSelectSpeaker1Content.text = it.content1

                // The handler is replaced on every bind so that it captures the current item and
                // position.
                this.btnSelectSpeaker1.onDebounceClick { v ->
                    onSpeaker1Click(holder = this@SpeakerViewHolder, item = item, position = position, v = v)
                }

                // When imageUrl2 is null, the second button's image, texts and click handler are
                // not rebound, so a recycled row keeps the earlier values on that hidden button.
                if (item.imageUrl2 != null) {
                    Glide.with(context)
                        .load(it.imageUrl2)
                        .apply(RequestOptions.bitmapTransform(getTransform()))
                        .into(this.btnSelectSpeaker2Image)

                    this.btnSelectSpeaker2Title.text = it.title2
                    this.btnSelectSpeaker2Content.text = it.content2

                    this.btnSelectSpeaker2.onDebounceClick { v ->
                        onSpeaker2Click(holder = this@SpeakerViewHolder, item = item, position = position, v = v)
                    }
                }
            }
        }
    }

    // 스피커 1 버튼 클릭 처리
    private fun onSpeaker1Click(holder: SpeakerViewHolder, item: SelectVoiceItem, position: Int, v: View) {
        // The active markers change only when a later bind reads listener.voice again.
        holder.listener.setVoice(item.btnIndex1, position)
    }

    // 스피커 2 버튼 클릭 처리
    private fun onSpeaker2Click(holder: SpeakerViewHolder, item: SelectVoiceItem, position: Int, v: View) {
        holder.listener.setVoice(item.btnIndex2, position)
    }

    private fun getTransform(): MultiTransformation<Bitmap> = transform.value

    /**
     * CenterCrop runs first, then the rounded border with its shadow color is applied to the
     * cropped bitmap.
     */
    private fun createTransform(): MultiTransformation<Bitmap> {
        val base = CenterCrop()

        val rounded = RoundedBorderTransformation(
            itemView.context,
            cornerRadiusPx,
            shadowColor,
            strokeWidthPx
        )

        return MultiTransformation(base, rounded)
    }
}
