/*
 * A bottom sheet that shows a title and a flow of toggle chips built from "label/key" strings,
 * then hands the chosen labels and keys to the host activity on submit. Callers set the args,
 * title, index and save data through the setters before the sheet is shown. Chips whose labels
 * appear in saveData at the current index start out selected. Title, args and index are kept
 * across recreation through saved state, but saveData and the current picks are not. When the
 * sheet appears it is fixed at 252dp and expanded, and on API O_MR1 or later the window background
 * is made transparent.
 */
package com.peldator.trost2.ui.intro

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.peldator.trost2.DrawableResources
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.core.android.common.ui.FlowLayout
import com.peldator.trost2.shared.feature.base.extended.ExtendedBottomSheetFragment
import app.databinding2.FragmentIntroBottomsheetSelectBinding
import app.extension.ActivityUtils
import app.extension.setOnDebounceClickListener
import app.helper.AppUtils

class IntroChatBotBottomSheetFragment: ExtendedBottomSheetFragment() {
    /**
     * Must be set by setTitle or restored from saved state before onCreateView, which reads it for
     * the title.
     */
    lateinit var _title: String
    /**
     * Each entry must contain "/", because the part after the first "/" is read as the key.
     */
    var _args: MutableList<String> = ArrayList<String>()
    /**
     * Kept parallel to submitArgs: a key is added or removed together with its label.
     */
    var keyArgs: MutableList<String> = ArrayList<String>()
    /**
     * Selects which saveData entry is used for preselection, and is passed back unchanged on
     * submit.
     */
    var _index: Int = 0
    private lateinit var binding: FragmentIntroBottomsheetSelectBinding
    /**
     * Safe to read only after onCreateView has assigned binding.
     */
    private val flowLayout by lazy { binding.flowLayout }
    var submitArgs: MutableList<String> = ArrayList<String>()
    lateinit var listener: SubmitBottomsheet
    /**
     * Each position holds either "" or a list of labels picked earlier for that index.
     */
    private var saveData: MutableList<Any> = ArrayList<Any>()

    override fun onAttach(context: Context){
        super.onAttach(context)
        val activity = ActivityUtils.getBaseContext(context)
        // Throws ClassCastException if the host activity does not implement SubmitBottomsheet.
        listener = activity as SubmitBottomsheet
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Sizing waits until the dialog is shown, because the design_bottom_sheet view is looked
        // up on the live dialog.
        dialog.setOnShowListener { di -> onSheetShown(di) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, LayoutResourceIds.fragment_intro_bottomsheet_select, null, false)
        // Only a recreated fragment has saved state; otherwise the values from the setters are
        // used.
        savedInstanceState?.let {
            it.getString("intro_title")?.let { t -> _title = t }
            it.getStringArrayList("intro_args")?.let { a -> _args = a }
            _index = it.getInt("intro_index", _index)
        }
        populateButtons(binding)
        binding.title.setText(_title)
        return binding.root
    }

    // each entry is "label/key": the label is shown, the key goes to keyArgs
    private fun populateButtons(binding: FragmentIntroBottomsheetSelectBinding) {
        _args.indices.forEach { index ->
            val view = View.inflate(context, LayoutResourceIds.item_chatbot_message_flowlayout, null) as TextView
            // The label is the text before the first "/". For "Sleep/s" the chip shows "Sleep".
            view.text = _args[index].split("/")[0]

            val layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(AppUtils.dpTopx(4), 0, AppUtils.dpTopx(4), AppUtils.dpTopx(12))
            }
            view.layoutParams = layoutParams
            view.setBackgroundResource(DrawableResources.background_white_bordered_round_100dp)
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
            view.minimumWidth = AppUtils.dpTopx(80)

            // Preselects only when _index is within saveData and that entry is not "". Example:
            // saveData ["", ["Sleep"]], _index 1, _args ["Sleep/s","Eat/e"] leaves the Sleep chip
            // yellow, submitArgs ["Sleep"] and keyArgs ["s"].
            if(saveData.size - 1 >= this._index && saveData[this._index] != "") {
                // The cast assumes any non-empty entry is a list.
                for(i in (saveData[this._index] as MutableList<*>) ) {
                    if( i == _args[index].split("/")[0] ) {
                        submitArgs.add(_args[index].split("/")[0])
                        keyArgs.add(_args[index].split("/")[1])
                        view.setBackgroundResource(DrawableResources.background_yellow_bordered_round_100dp)
                        Log.d("testerbot1", submitArgs.toString())
                    }
                }
            }

            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
            // Toggles on whether this label is already chosen. Removal drops the first equal label
            // and key by value.
            view.setOnDebounceClickListener {
                if(!submitArgs.contains(_args[index].split("/")[0])) {
                    submitArgs.add(_args[index].split("/")[0])
                    keyArgs.add(_args[index].split("/")[1])
                    view.setBackgroundResource(DrawableResources.background_yellow_bordered_round_100dp)
                    Log.d("testerbot2", submitArgs.toString())
                } else {
                    submitArgs.remove(_args[index].split("/")[0])
                    keyArgs.remove(_args[index].split("/")[1])
                    view.setBackgroundResource(DrawableResources.background_white_bordered_round_100dp)
                }
            }
            flowLayout.addView(view)
        }

        binding.submitButton.setOnClickListener {
            // Passes the fragment's own lists, not copies, then closes the sheet.
            listener.submitBottomsheet(_index, submitArgs, keyArgs)
            Log.d("testerzzz", "${_index}${submitArgs}")
            dismiss()
        }
    }
    interface SubmitBottomsheet {
        fun submitBottomsheet(index: Int, args: List<String>, keyArgs: List<String>)
    }
    /**
     * Copies into a new mutable list, so later changes to the caller's list are not seen.
     */
    fun setText(args: List<String>) {
        this._args = args.toMutableList()
    }
    fun setTitle(title: String) {
        this._title = title
    }
    fun setIndex(index: Int) {
        this._index = index
    }
    fun setSaveData(saveData: MutableList<Any>) {
        // Keeps the caller's list itself rather than a copy.
        this.saveData = saveData
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (this::_title.isInitialized) outState.putString("intro_title", _title)
        // Copied into an ArrayList because the Bundle stores only that type.
        outState.putStringArrayList("intro_args", ArrayList(_args))
        outState.putInt("intro_index", _index)
    }
    private fun onSheetShown(di: DialogInterface){
        // The !! throws if the dialog or the material bottom-sheet container is missing when the
        // sheet is shown.
        with(this.dialog?.findViewById<View>(R.id.design_bottom_sheet)!!){
            layoutParams.height = AppUtils.dpTopx(252)
            val bottomSheetBehavior = BottomSheetBehavior.from(this)
            // Starts fully expanded instead of half open.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setTransparentBackground(this@IntroChatBotBottomSheetFragment.dialog)
            }
        }
    }
    @RequiresApi(Build.VERSION_CODES.M)
    private fun setTransparentBackground(dialog: Dialog?) {
        dialog?.window?.run {
            val metrics = DisplayMetrics()
            val windowManager = windowManager
            windowManager.defaultDisplay.getMetrics(metrics)
            val colors = arrayOf<Drawable>(
                ColorDrawable(Color.TRANSPARENT),
                ColorDrawable(Color.WHITE)
            )
            val cd = LayerDrawable(colors)
            // The white layer is pushed down by the full display height. Example: with
            // heightPixels 2000, white starts at y=2000, so the visible area shows the transparent
            // layer.
            cd.setLayerInsetTop(1, metrics.heightPixels)
            setBackgroundDrawable(cd)
        }
    }
}
