package cyrorel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding2.WebviewBridgeBottomsheetBinding
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Native bottom sheet that a web page opens through the bridge: an image, a title, a text and
 * one or two buttons. A press is reported to the view model and closes the sheet.
 */
class BridgeBottomSheet : BottomSheetDialogFragment() {

    companion object {
        fun create(viewModel: BridgeViewModel): BridgeBottomSheet =
            BridgeBottomSheet().apply { this.viewModel = viewModel }
    }

    private var viewModel: BridgeViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = WebviewBridgeBottomsheetBinding.inflate(inflater, container, false)
        // A sheet restored without its view model has nothing to show.
        val model = viewModel ?: return binding.root.also { dismissAllowingStateLoss() }
        val dependency = model.dependency
        with(binding) {
            textTitle.visibility = if (dependency.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            textTitle.text = dependency.title
            textContent.text = dependency.description
            Glide.with(containerImage).load(dependency.image).into(containerImage)
            btnLeft.visibility = if (dependency.leftButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE
            btnLeft.text = dependency.leftButtonText
            btnRight.text = dependency.rightButtonText
            btnLeft.setOnClickListener { onButton(model, BottomSheetButton.left) }
            btnRight.setOnClickListener { onButton(model, BottomSheetButton.right) }
        }
        return binding.root
    }

    private fun onButton(model: BridgeViewModel, button: BottomSheetButton) {
        model.clickButton(button)
        dismiss()
    }
}
