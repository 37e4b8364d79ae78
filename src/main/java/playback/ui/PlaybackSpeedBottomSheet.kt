/*
 * A bottom sheet that lets the user pick a playback speed from a list passed in through its
 * arguments. newInstance packs the speeds as a float array, along with the starting index.
 * onCreateView reads both back and fills a NumberPicker: its positions are indices into the list,
 * and its labels are the speeds with an x suffix. Submitting posts the speed at the picked index
 * to the dispatcher of the activity-scoped SoundPlayerViewModel, then closes the sheet. Because
 * that view model is shared with the hosting activity, the action reaches the player there.
 */
package playback.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.fragment.app.activityViewModels
import app.extension.onDebounceClick
import app.res2.StyleRes
import app.soundplayer.databinding.SoundPlayerBottomSheetBinding
import com.peldator.trost2.feature.soundplayer.PlayerAction
import com.peldator.trost2.feature.soundplayer.SoundPlayerViewModel
import com.peldator.trost2.shared.feature.base.extended.ExtendedBottomSheetFragment

/**
 * Meditation playback-speed bottom sheet: a picker over the speeds the player offers, starting at
 * the current one; submitting sends the chosen speed to the player.
 */
class PlaybackSpeedBottomSheet : ExtendedBottomSheetFragment() {

    /**
     * Read once, on first use. Arguments that are missing or hold no array give an empty list.
     */
    private val speeds: List<Float> by lazy {
        arguments?.getFloatArray(KEY_SPEED_OPTIONS)?.toList() ?: emptyList()
    }

    private val viewModel: SoundPlayerViewModel by activityViewModels()

    private lateinit var binding: SoundPlayerBottomSheetBinding

    override val screenName: String get() = "명상 재생속도 바텀시트"

    override val style: Int get() = StyleRes.AppBottomSheetBlackRound24dpStyle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SoundPlayerBottomSheetBinding.inflate(inflater, container, false)
        binding.textTitle.text = "재생 속도"
        binding.numberPicker.apply {
            minValue = 0
            // Positions run from 0 to size minus 1. For example, speeds [0.5, 1.0, 1.5] give
            // positions 0 to 2.
            maxValue = speeds.size - 1
            // A speed that is not in the list (index -1) starts the picker at the first entry.
            value = arguments?.getInt(KEY_SPEED_INDEX)?.coerceIn(0, maxValue) ?: 0
            wrapSelectorWheel = false
            // Labels follow the list order, so picker value i shows speeds[i]. For example, 1.5f
            // shows as 1.5x and 1.0f as 1.0x.
            displayedValues = speeds.map { "${it}x" }.toTypedArray()
            // Keeps the picker's inner text field from taking focus, so values are chosen by
            // scrolling rather than typed.
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        }
        binding.btnSubmit.onDebounceClick {
            // The picker value is an index into speeds, so the action carries the speed itself
            // rather than its position.
            viewModel.dispatcher.postAction(PlayerAction.ChangePlayerSpeed(speeds[binding.numberPicker.value]))
            dismiss()
        }
        return binding.root
    }

    companion object {
        private const val KEY_SPEED_OPTIONS = "KEY_SPEED_OPTIONS"
        private const val KEY_SPEED_INDEX = "KEY_SPEED_INDEX"

        /**
         * speedIndex is the position of the current speed within speedList. The sheet clamps it
         * into the picker's range when it builds the view.
         */
        fun newInstance(speedList: List<Float>, speedIndex: Int): PlaybackSpeedBottomSheet =
            PlaybackSpeedBottomSheet().apply {
                arguments = Bundle().apply {
                    putFloatArray(KEY_SPEED_OPTIONS, speedList.toFloatArray())
                    putInt(KEY_SPEED_INDEX, speedIndex)
                }
            }
    }
}
