/*
 * Binds a SeekbarItem row with a title, a volume readout, an inverted seekbar and a background
 * chosen from the item's background string. bind first wires the seekbar, then classifies the
 * background with BackgroundType and applies it. Seekbar changes report volume as 0 to 1 through
 * listener, and releasing the drag calls stopListener. Both lateinit fields must be assigned
 * before the user moves the seekbar, because the callbacks dereference them.
 */
package playerlist

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.item.SeekbarItem
import app.soundplayer.databinding.ItemPlayerSeekbarBinding
import audio.VolumeControl
import audio.VolumeStopper
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.peldator.trost2.feature.soundplayer.R

/**
 * 사운드 플레이어의 볼륨 조절 항목을 표시하는 뷰 홀더
 */
class SoundPlayerViewHolder(private val binding: ItemPlayerSeekbarBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * These are the default gradient endpoints, left then right. createGradient reads only the
         * first two entries.
         */
        private val gradientColors = listOf(
            "#38D790",
            "#4A79F1"
        )
    }

    lateinit var listener: VolumeControl // 볼륨 기능을 컨트롤해주는 리스너
    lateinit var stopListener: VolumeStopper // 볼륨 조절이 끝났을 때 알려주는 리스너
    /**
     * Built once per holder from gradientColors and reused for every DEFAULT bind.
     */
    private val defaultBackground = createGradient(gradientColors)

    /**
     * Visibility is reset first; the LOTTIE and IMAGE branches then change it. The returned value
     * is not used by bind.
     */
    private fun applyBackground(context: Context, background: String, type: BackgroundType): Any {
        // Resetting visibility and stopping any Lottie animation first clears state that a
        // recycled row kept from its previous background.
        binding.gradientLayout.visibility = View.VISIBLE
        binding.lottieBackground.cancelAnimation()
        binding.lottieBackground.visibility = View.GONE
        binding.imageSeekbar.visibility = View.GONE
        return when (type) {
            BackgroundType.GRADIENT -> {
                // Expects two '-'-separated colors such as "#38D790-#4A79F1". Fewer than two makes
                // colors[1] fail in createGradient, and any extra entries are ignored.
                val colors = background.split("-")
                val gradientDrawable = createGradient(colors)

                binding.gradientLayout.background = gradientDrawable
                binding.seekbar.progressDrawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.seekbar_soundplayer_gradient
                )
            }

            BackgroundType.LOTTIE -> {
                // Hiding the gradient layout leaves the looping animation as the only visible
                // background.
                binding.gradientLayout.visibility = View.GONE
                binding.lottieBackground.visibility = View.VISIBLE
                binding.lottieBackground.repeatCount = LottieDrawable.INFINITE
                binding.lottieBackground.setAnimationFromUrl(background)
                binding.lottieBackground.playAnimation()
            }

            BackgroundType.IMAGE -> {
                // The gradient layout stays visible behind the image view, and its background is
                // not reassigned here, so it keeps whatever an earlier bind set.
                binding.lottieBackground.visibility = View.GONE
                binding.imageSeekbar.visibility = View.VISIBLE

                Glide.with(context)
                    .load(background)
                    .listener(ImageLoadListener(binding)) // 이미지 로드 실패 시 이미지 뷰 숨김
                    .into(binding.imageSeekbar)
            }

            BackgroundType.DEFAULT -> {
                binding.gradientLayout.background = defaultBackground
                binding.seekbar.progressDrawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.seekbar_soundplayer_gradient
                )
            }
        }
    }

    /**
     * Builds a left-to-right two-stop gradient from colors[0] and colors[1]. Color.parseColor
     * throws on an unparsable color string.
     */
    private fun createGradient(colors: List<String>): GradientDrawable {
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, // 오른쪽으로 그라디언트
            intArrayOf(
                Color.parseColor(colors[0]),
                Color.parseColor(colors[1])
            )
        )
        gradientDrawable.cornerRadius = 0f
        return gradientDrawable
    }

    /**
     * Hides the image view when a load fails. Returning false from both callbacks lets Glide
     * continue its normal handling of the target.
     */
    class ImageLoadListener(private val binding: ItemPlayerSeekbarBinding) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            binding.imageSeekbar.visibility = View.GONE
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }

    private fun setupSeekbar(item: SeekbarItem, position: Int) {
        binding.seekbarLayout.run {
            // The layout is measured with UNSPECIFIED specs, and clipToOutline makes it clip its
            // children to its outline.
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            clipToOutline = true
        }

        binding.textSeekbar.text = item.title
        binding.textSeekbarValue.text = item.defaultVolumeSize.toString()
        // Detaching the old listener before setting progress stops a recycled row's previous
        // listener from reporting this bind's initial value as a volume change.
        binding.seekbar.setOnSeekBarChangeListener(null)
        // The seekbar runs opposite to volume, so volume 30 becomes progress 70.
        binding.seekbar.progress = 100 - item.defaultVolumeSize // 볼륨 값을 seekbar를 위해 변환
        binding.seekbar.setOnSeekBarChangeListener(
            VolumeSeekListener(
                binding = binding,
                holder = this,
                position = position,
                item = item
            )
        )
    }

    /**
     * Each bind creates a new listener that captures the current position and item, so callbacks
     * always refer to the row as last bound.
     */
    class VolumeSeekListener(
        private val binding: ItemPlayerSeekbarBinding,
        private val holder: SoundPlayerViewHolder,
        private val position: Int,
        private val item: SeekbarItem,
    ) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekbar: SeekBar?, progress: Int, fromUser: Boolean) {
            // This is the inverse of setupSeekbar: progress 70 gives volume 30, sent as 0.3f with
            // the row position and player index. fromUser is not checked, so programmatic progress
            // changes also reach setVolume.
            val volume = 100 - progress // seekbar 값을 볼륨을 위해 변환
            binding.textSeekbarValue.text = volume.toString()
            holder.listener.setVolume(volume.toFloat() / 100f, position, item.playerIndex)
        }

        override fun onStartTrackingTouch(seekbar: SeekBar?) {

        }

        override fun onStopTrackingTouch(seekbar: SeekBar?) {
            // Fires once when a drag ends and passes only the player index.
            holder.stopListener.stopVolume(item.playerIndex)
        }
    }

    fun bind(context: Context, item: SeekbarItem?, position: Int) {
        // A null item leaves the recycled row's seekbar, texts and background exactly as the
        // previous bind left them.
        item ?: return

        setupSeekbar(item, position)

        // The classification happens after setupSeekbar, and applyBackground then overrides the
        // progress drawable only for GRADIENT and DEFAULT.
        val backgroundType = BackgroundType.from(item.background)

        applyBackground(
            context = context,
            background = item.background,
            type = backgroundType
        )
    }
}
