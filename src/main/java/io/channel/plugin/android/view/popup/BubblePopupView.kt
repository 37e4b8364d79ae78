/*
 * Renders a message as a compact bubble popup. onShow reads the bubble option from SettingsStore,
 * places the view by gravity and vertical margin in a FrameLayout parent, fills the text, chooses
 * between a web page and previewable files for the media area, then fills the form card. The
 * base-class hooks handleOnSetContentLayout, handleOnSetFileRow, handleOnSetProfile and onClear
 * only toggle visibility of the content area, file-name row, avatar and media for a message. Every
 * step reads and writes views through the one inflated binding, which popupBinding also wraps.
 */
package io.channel.plugin.android.view.popup

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChPluginViewPushBubbleBinding
import com.dordavel.channel.plugin.android.model.entity.Previewable
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.WebPage
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.util.Utils
import com.dordavel.channel.plugin.android.view.listener.OnPopupClickListener
import io.channel.plugin.android.enumerate.BubblePosition
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.model.entity.Form
import io.channel.plugin.android.open.option.BubbleOption
import io.channel.plugin.android.selector.ColorSelector
import io.channel.plugin.android.view.popup.viewbinding.BasePopupViewBinding
import io.channel.plugin.android.view.popup.viewbinding.BubblePopupViewBinding

internal class BubblePopupView : BasePopupView<ChPluginViewPushBubbleBinding> {
    override var onPopupClickListener: OnPopupClickListener? = null

    /**
     * Created on first access, and it wraps the same binding instance, so both refer to the same
     * child views.
     */
    override val popupBinding: BasePopupViewBinding by lazy {
        BubblePopupViewBinding(binding)
    }

    /**
     * All three constructors lead to the three-argument super constructor, with null attrs and 0
     * defStyleAttr by default, so the view can be built from code or inflated from XML.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * attachToRoot is true, so the layout's views are added as children of this view itself rather
     * than returned detached.
     */
    override fun initBinding(): ChPluginViewPushBubbleBinding {
        return ChPluginViewPushBubbleBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * The content area shows when the message has anything besides plain text (blocks, files or a
     * web page); with none of the three it is GONE and takes no space.
     */
    override fun handleOnSetContentLayout(message: Message) {
        val layoutContent = binding.chLayoutPopupContentLayout
        if (message.blocks != null || message.hasFiles() || message.webPage != null) {
            layoutContent.visibility = VISIBLE
        } else {
            layoutContent.visibility = GONE
        }
    }

    /**
     * Files are sorted by fileComparator, and the row names only the first one plus the total,
     * e.g. three files give the first sorted file and 3. The row hides when there are no files, or
     * when blocks exist and a file is previewable.
     */
    override fun handleOnSetFileRow(message: Message) {
        val fileList = message.files?.sortedWith(fileComparator)
        val textFile = binding.chTextPopUpFileName
        if (fileList.isNullOrEmpty() || (message.blocks != null && message.containsPreviewableFile())) {
            textFile.visibility = GONE
        } else {
            textFile.visibility = VISIBLE
            textFile.setFile(fileList[0], fileList.size orElse 0)
        }
    }

    /**
     * The avatar is shown only for messages where hasPreview is false.
     */
    override fun handleOnSetProfile(message: Message) {
        val avatar = binding.chAvatarPopUp
        if (message.hasPreview().not()) {
            avatar.visibility = VISIBLE
        } else {
            avatar.visibility = GONE
        }
    }

    /**
     * Resets the media view and hides its container so a reused popup does not keep the previous
     * message's media.
     */
    override fun onClear() {
        binding.chPopUpMedia.reset()
        binding.chViewPopUpMedia.visibility = GONE
    }

    /**
     * When the offered width exceeds the ch_popup_max_width dimension, the spec is rebuilt with a
     * fixed size but the parent's mode kept; otherwise the parent's spec passes through unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = ResUtils.getDimen(context, R.dimen.ch_popup_max_width)
        var finalWidthMeasureSpec = widthMeasureSpec
        if (maxWidth < MeasureSpec.getSize(widthMeasureSpec)) {
            val mode = MeasureSpec.getMode(widthMeasureSpec)
            finalWidthMeasureSpec = MeasureSpec.makeMeasureSpec(Utils.dpToPx(520f).toInt(), mode)
        }
        super.onMeasure(finalWidthMeasureSpec, heightMeasureSpec)
    }

    override fun onShow(message: Message) {
        // The option may be null; setPopupPosition then falls back to a default BubbleOption.
        val option = SettingsStore.get().bubbleOptionState.get()

        setPopupPosition(option)
        // hasPreviewableFile is null when there is no primary file; setText treats null the same
        // as true, and only an explicit false changes its maxLines condition.
        setText(
            blocks = message.blocks ?: listOf(),
            webPage = message.webPage,
            hasPreviewableFile = message.getPrimaryFile()?.isPreviewable
        )
        // Sorting before filtering keeps the first previewable file in the same order as the
        // file-name row uses.
        val previewableFiles = message.files
            ?.sortedWith(fileComparator)
            ?.filter { file ->
                file.isPreviewable
            }
        // A web page preview takes precedence over previewable files
        if (message.webPage != null) {
            // listOfNotNull turns the single web page into the one-item list setPreviewable
            // expects, so no multiple badge appears.
            setPreviewable(message, listOfNotNull(message.webPage))
        } else if (!previewableFiles.isNullOrEmpty()) {
            setPreviewable(message, previewableFiles)
        } else {
            // With nothing to preview the media view is reset, dropping content bound for an
            // earlier message.
            binding.chPopUpMedia.reset()
        }
        // The regular content card and the form close button use the same check, so whenever the
        // close button is shown the content card is hidden.
        binding.chCardBubbleContents.visibility = if (shouldShowFormBubbleCloseButton(message)) GONE else VISIBLE
        setFormContent(message)
    }

    /**
     * Title is the first input's label, or null when inputs is empty. Description uses the count
     * string for more than one input, e.g. 3 inputs format question_count with 3, and the singular
     * string for 0 or 1 inputs.
     */
    private fun setFormContent(message: Message) {
        val rootLayout = binding.chLayoutBubbleForms
        val forms = message.form
        if (forms == null) {
            rootLayout.visibility = GONE
        } else {
            rootLayout.visibility = VISIBLE
            rootLayout.setOnClickListener(FormClickListener(view = rootLayout, form = forms, message = message))
            binding.chTextBubblePopupFormTitle.text = forms.inputs.getOrNull(0)?.label
            binding.chTextBubblePopupFormDescription.text = if (forms.inputs.size > 1) {
                String.format(ResUtils.getString(context, "ch.popup.question_count"), forms.inputs.size)
            } else {
                ResUtils.getString(context, "ch.popup.question")
            }
            // The icon is tinted with the text color via SRC_IN and the card filled with the
            // background color, so the form card follows the channel color pair.
            val (backgroundColor, textColor) = ColorSelector.getChannelColor(context)

            binding.chImageBubblePopupForm.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
            binding.chCardBubblePopupForm.setCardBackgroundColor(backgroundColor)
            val closeButton = binding.chButtonBubblePopupFormClose

            if (shouldShowFormBubbleCloseButton(message)) {
                closeButton.visibility = VISIBLE
            } else {
                closeButton.visibility = GONE
            }
            binding.chButtonBubblePopupFormClose.setOnClickListener(
                FormCloseClickListener(
                    rootLayout,
                    forms,
                    message
                )
            )
        }
    }

    private inner class FormCloseClickListener(
        private val view: View,
        private val form: Form,
        private val message: Message
    ) : OnClickListener {
    override fun onClick(view: View) {
    }
    }

    /**
     * Tapping anywhere on the form card goes to onPopupClick, the same handler the media view is
     * bound to.
     */
    private inner class FormClickListener(
        private val view: View,
        private val form: Form,
        private val message: Message
    ) : OnClickListener {
        override fun onClick(view: View) {
            onPopupClick()
        }
    }

    /**
     * Acts only when the current params are FrameLayout params, i.e. the parent is a FrameLayout.
     * TOP sets top gravity and the top margin from pixelsYMargin with bottom 0; BOTTOM mirrors it;
     * left and right margins are kept. pixelsYMargin is truncated by toInt, e.g. 24.7 becomes 24.
     */
    private fun setPopupPosition(bubbleOption: BubbleOption?) {
        val option = bubbleOption ?: BubbleOption()
        val layoutParams = layoutParams as? FrameLayout.LayoutParams
        if (layoutParams != null) {
            when (option.position) {
                BubblePosition.TOP -> {
                    layoutParams.gravity = Gravity.TOP
                    layoutParams.setMargins(
                        layoutParams.leftMargin,
                        option.pixelsYMargin.toInt(),
                        layoutParams.rightMargin,
                        0
                    )
                }
                BubblePosition.BOTTOM -> {
                    layoutParams.gravity = Gravity.BOTTOM
                    layoutParams.setMargins(
                        layoutParams.leftMargin,
                        0,
                        layoutParams.rightMargin,
                        option.pixelsYMargin.toInt()
                    )
                }
                else -> {}
            }
            // Reassigning the params makes the changed gravity and margins take effect in the next
            // layout pass; other positions reassign them unchanged.
            setLayoutParams(layoutParams)
        }
    }

    /**
     * Requires a non-empty list, which both callers in onShow ensure. The first item sets the
     * media aspect ratio and is bound to the media view; the multiple-image badge shows only for
     * two or more items.
     */
    private fun setPreviewable(message: Message, previewable: List<Previewable>) {
        val media = binding.chViewPopUpMedia
        (media.layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio =
            getRatio(previewable[0].width, previewable[0].height)

        if (previewable.size > 1) {
            binding.chImagePopUpImageMultiple.visibility = VISIBLE
        } else {
            binding.chImagePopUpImageMultiple.visibility = GONE
        }

        // Visibility follows hasPreview, not the list, so a message without a preview keeps the
        // container hidden even though media is bound.
        binding.chViewPopUpMedia.visibility = if (message.hasPreview()) VISIBLE else GONE
        binding.chPopUpMedia.bind(
            requestId = message.id,
            previewable = previewable[0],
            usePlayIcon = true,
            shouldClosePopup = false,
            applyResize = true,
            onPopupClick = { onPopupClick() }
        )
    }

    /**
     * With no blocks and no web page the view is hidden and cleared. With no blocks but a web page
     * it shows text from the page's title and url in at most two lines. Otherwise blocks are
     * rendered with setBlocks.
     */
    private fun setText(blocks: List<Block>, webPage: WebPage?, hasPreviewableFile: Boolean?) {
        val textView = binding.chViewPopUpMessage
        if (blocks.isEmpty()) {
            if (webPage != null) {
                textView.visibility = VISIBLE
                textView.maxLines = 2
                textView.text = webPage.title orElse webPage.url ?: ""
            } else {
                textView.visibility = GONE
                textView.text = ""
            }
        } else {
            textView.visibility = VISIBLE
            textView.maxLines = ifTrue(hasPreviewableFile != null && hasPreviewableFile == false, 1, 2)
            textView.setBlocks(blocks)
        }
    }
}
