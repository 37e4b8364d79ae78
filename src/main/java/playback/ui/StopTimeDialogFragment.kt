/*
 * Shows a bottom-sheet picker of stop-timer options and sends the chosen one to the sound player
 * view model shared with the activity. The option minutes and the starting index arrive in the
 * arguments bundle that newInstance writes, and lazy properties turn them into a list with
 * matching labels. onCreateView reads the start index before configuring the picker, whose changes
 * update selectedIndex. The submit button then posts a SetStopTime action built from that index
 * and closes the sheet.
 */
package playback.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.extension.onDebounceClick
import app.res2.StyleRes
import app.soundplayer.databinding.FragmentThemePlayerBottomsheetBinding
import com.peldator.trost2.feature.soundplayer.PlayerAction
import com.peldator.trost2.feature.soundplayer.SoundPlayerLayoutIds
import com.peldator.trost2.feature.soundplayer.SoundPlayerViewModel
import com.peldator.trost2.shared.feature.base.extended.ExtendedBottomSheetFragment

class StopTimeDialogFragment : ExtendedBottomSheetFragment() {

    /**
     * Index into stopTimes and stopTimeLabels; the picker listener keeps it current and submit
     * reads it.
     */
    private var selectedIndex = 5

    private val stopTimes: List<Int> by lazy {
        arguments?.getIntArray("KEY_STOP_TIME_OPTIONS")?.toList() ?: emptyList()
    }

    /**
     * One label per option, in the same order, so one index serves both lists; hours use integer
     * division, so 90 minutes gives 1.
     */
    private val stopTimeLabels: List<String> by lazy {
        stopTimes.map { minutes ->
            when {
                minutes == 0 -> "없음"
                minutes >= 60 -> "${minutes / 60}시간 후"
                else -> "${minutes}분 후"
            }
        }
    }

    private val viewModel: SoundPlayerViewModel by activityViewModels()
    /**
     * Actions go through the activity-scoped view model's dispatcher, so the player outside this
     * sheet receives them.
     */
    private val onTimeSelected: (PlayerAction) -> Unit = { viewModel.dispatcher.postAction(it) }

    private lateinit var binding: FragmentThemePlayerBottomsheetBinding

    override val screenName: String get() = "테마(ASMR) 타이머 바텀시트"

    override val style: Int get() = StyleRes.AppBottomSheetBlackRound24dpStyle

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The background is applied once the dialog is shown, and only on API 27 and above.
        dialog.setOnShowListener { di ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                applyWindowBackground()
            }
        }
        return dialog
    }

    /**
     * Layers a white drawable over a transparent one and insets the white layer from the top by
     * the display's full pixel height. The white therefore covers only the part of the window that
     * lies below that height.
     */
    private fun applyWindowBackground() {
        dialog?.window?.let { window ->
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            window.windowManager.defaultDisplay.getMetrics(metrics)
            window.setBackgroundDrawable(
                LayerDrawable(
                    arrayOf(
                        ColorDrawable(Color.TRANSPARENT),
                        ColorDrawable(Color.WHITE)
                    )
                ).apply {
                    setLayerInsetTop(1, metrics.heightPixels)
                }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            SoundPlayerLayoutIds.fragment_theme_player_bottomsheet,
            null,
            false
        )
        // Must run before setupNumberPicker, which uses selectedIndex as the picker's starting
        // value.
        readDefaultTimeIndex()
        setupNumberPicker()
        setupSubmitButton()
        return binding.root
    }

    private fun readDefaultTimeIndex() {
        // If a bundle exists but lacks the key, getInt returns 0; the fallback of 5 applies only
        // when arguments is null.
        selectedIndex = arguments?.getInt("KEY_DEFAULT_TIME_INDEX") ?: 5
    }

    private fun setupNumberPicker() {
        binding.numberPicker.apply {
            minValue = 0
            // The range 0 to size-1 has exactly one slot per entry of displayedValues, so each
            // picker value is a list index.
            maxValue = stopTimes.size - 1
            value = selectedIndex
            wrapSelectorWheel = false
            displayedValues = stopTimeLabels.toTypedArray()
            // Keep the picker's children (its text field) from taking focus.
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            setOnValueChangedListener { _, _, newVal ->
                selectedIndex = newVal
            }
        }
    }

    private fun setupSubmitButton() {
        binding.btnSubmit.onDebounceClick {
            // The picker value and the list index are the same number, so the selected minutes and
            // label are read straight from the lists.
            val selected = stopTimes[selectedIndex]
            val label = stopTimeLabels[selectedIndex]
            onTimeSelected(PlayerAction.SetStopTime(selected, selectedIndex, label))
            dismiss()
        }
    }

    companion object {
        /**
         * The keys written here must match the ones read by stopTimes and readDefaultTimeIndex.
         */
        fun newInstance(stopTimeList: List<Int>, defaultTimeIndex: Int): StopTimeDialogFragment {
            return StopTimeDialogFragment().apply {
                arguments = Bundle().apply {
                    putIntArray("KEY_STOP_TIME_OPTIONS", stopTimeList.toIntArray())
                    putInt("KEY_DEFAULT_TIME_INDEX", defaultTimeIndex)
                }
            }
        }
    }
}
