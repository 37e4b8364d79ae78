/*
 * Runs a bottom sheet where the user checks emotion keywords from a list set up in advance, types
 * new keywords of their own and deletes custom ones, then passes the checked texts and the deleted
 * custom texts to the host. setInitKeywords must run before the view is created, because
 * populateKeywords throws when no keyword list is set. onAttach requires the host Context to
 * implement EmotionKeywordsListener. onCreateView fills a FlowLayout with one checkbox item per
 * keyword plus a last write-your-own item, then wires the text input. Checkbox listeners on the
 * items keep selectedKeywords and removedKeywords in step, and confirm hands both lists to the
 * listener.
 */
package com.peldator.trost2.domain.selectemotion

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.peldator.trost2.AppColors as ColorResources
import com.peldator.trost2.LayoutResourceIds
import app.res2.StyleRes as StyleResourceIds
import com.peldator.trost2.ViewIds
import com.peldator.trost2.core.android.common.ui.FlowLayout
import com.peldator.trost2.shared.feature.base.extended.ExtendedBottomSheetFragment

import app.dialog.KeywordSettingView
import app.extension.setImageTint
import app.helper.AppUtils
import emotion.EmotionKeyword

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class EmotionKeywordsBottomSheetDialog : ExtendedBottomSheetFragment(), KeywordSettingView {
    /**
     * Set in onAttach from the host Context; confirm and cancel call it after dismissing.
     */
    private lateinit var listener: EmotionKeywordsListener
    /**
     * Read only in populateKeywords; when it is null, tvMessage keeps the text from the layout.
     */
    private var message: String? = null
    /**
     * Filled by setInitKeywords with preset entries first and custom ones after; populateKeywords
     * throws IllegalStateException while it is null.
     */
    private var keywords: List<EmotionKeyword>? = null


    /**
     * Tag set on the write-your-own checkbox so resetWriteInput can find it with findViewWithTag.
     */
    private val writeKeywordTag = "btnWriteKeyword"
    /**
     * Used only as the denominator of the counter text; e.g. typing "happy" shows "5/10". This
     * code does not cut input at this length.
     */
    private val maxKeywordLength = 10
    /**
     * Right and bottom padding in pixels, from 8dp, given to every keyword item to space the items
     * in the flow layout.
     */
    private val keywordPadding = AppUtils.dpTopx(8)

    /**
     * Texts of the keywords checked now, in check order; this is the list passed to
     * onKeywordsConfirm. Unchecking removes the first match.
     */
    private val selectedKeywords: MutableList<String> by lazy {
        createSelectedList()
    }

    private fun createSelectedList() = mutableListOf<String>()


    /**
     * Custom keywords the user deleted with their close button; a custom keyword that is checked
     * again is taken back out.
     */
    private val removedKeywords: MutableList<String> by lazy {
        createRemovedList()
    }

    private fun createRemovedList() = mutableListOf<String>()

    /**
     * Hides the hint, moves the keyword from selected to removed, and takes its item view out of
     * the container by its item tag.
     */
    private fun removeKeyword(export: EmotionKeywordsHolder, keyword: String) {
        export.tvMessageInfo.visibility = View.GONE

        selectedKeywords.remove(keyword)
        removedKeywords.add(keyword)

        with(export) {
            findKeywordItem(this, keyword)?.let { containerKeywords.removeView(it) }
        }
    }

    /**
     * Unchecking the write checkbox also hides the input area through its listener; then the text
     * is emptied, focus is dropped and the keyboard is hidden.
     */
    private fun resetWriteInput(export: EmotionKeywordsHolder) {
        // 체크박스 해제
        with(export) {
            (containerKeywords.findViewWithTag<CheckBox>(writeKeywordTag)).isChecked = false

            editWriteKeyword.setText("")
            editWriteKeyword.clearFocus()
            hideKeyboard()
        }
    }

    /**
     * Returns null when no item carries the keyword's tag, and also for the write item, which has
     * no item tag.
     */
    private fun findKeywordCheckBox(export: EmotionKeywordsHolder, keyword: String): CheckBox? {
        val item = findKeywordItem(export, keyword) ?: return null
        return item.findViewById(ViewIds.btn_keyword_check)
    }

    /**
     * Item views are tagged "item-<keyword>", so lookup is by exact text; e.g. "sad" finds the
     * view tagged "item-sad".
     */
    private fun findKeywordItem(
        export: EmotionKeywordsHolder,
        keyword: String
    ): ViewGroup? {
        with(export) {
            return containerKeywords.findViewWithTag(itemTag(keyword))
        }
    }

    /**
     * Inflates a preset keyword item. On a check change it first calls clickCallback, then adds or
     * removes the text in selectedKeywords; checking one particular keyword also opens
     * showSensitiveNotice.
     */
    private fun createKeywordView(keyword: EmotionKeyword, clickCallback: (Boolean) -> Unit): View {
        val viewItem = View.inflate(context, LayoutResourceIds.keyword_select_emotion_feeling, null)
            .apply {
                tag = itemTag(keyword.emotion)
                setPadding(0, 0, keywordPadding, keywordPadding)
            }
        val export = KeywordHolder(viewItem).apply {
            name.text = keyword.emotion
            name.setOnCheckedChangeListener { _, isChecked ->
                with(keyword.emotion) {
                    clickCallback(isChecked)
                    if (isChecked) {
                        if (this == "자살") {
                            showSensitiveNotice()
                        }
                        selectedKeywords.add(this)
                    } else {
                        selectedKeywords.remove(this)
                    }
                }
            }
        }
        return viewItem
    }

    /**
     * Like createKeywordView, but with a close button that runs closeCallback. Checking the item
     * takes its text out of removedKeywords, so a keyword that was deleted and then added again is
     * not reported as both.
     */
    private fun createCustomKeywordView(
        newKeyword: EmotionKeyword,
        clickCallback: (Boolean) -> Unit,
        closeCallback: () -> Unit,
        updateSelected: Boolean
    ): View {
        val viewItem =
            View.inflate(
                context,
                LayoutResourceIds.keyword_select_emotion_feeling_customed,
                null
            )
                .apply {
                    tag = itemTag(newKeyword.emotion)
                    setPadding(0, 0, keywordPadding, keywordPadding)
                }
        val export = CustomKeywordHolder(viewItem).apply {
            btnClose.setOnClickListener {
                closeCallback()
            }

            name.text = newKeyword.emotion
            name.setOnCheckedChangeListener { _, isChecked ->
                with(newKeyword.emotion) {
                    clickCallback(isChecked)
                    if (isChecked) {
                        selectedKeywords.add(this)
                        // 새로 추가했을 때 같은 키워드가 삭제 됐던 키워드중에 있다면 해제
                        if (removedKeywords.contains(this))
                            removedKeywords.remove(this)
                    } else
                        selectedKeywords.remove(this)
                }
            }
            // Set after the listener is attached, so the check goes through it and the keyword
            // lands in selectedKeywords at once; new typed keywords pass true, loaded ones pass
            // false.
            if (updateSelected)
                name.isChecked = true
        }
        return viewItem
    }

    private fun itemTag(keyword: String) = "item-$keyword"

    /**
     * Inflates the write-your-own item. Its checkbox shows or hides the input area and the bottom
     * spacer, tints the icon orange or gray, then passes the state to clickCallback.
     */
    private fun createWriteKeywordView(
        export: EmotionKeywordsHolder,
        clickCallback: (isTyping: Boolean) -> Unit
    ): View {

        val viewItem: View = View.inflate(
            context,
            LayoutResourceIds.keyword_select_emotion_feeling_type_myself,
            null
        )
        val defaultCheck =
            viewItem.findViewById<CheckBox>(ViewIds.btn_keyword_check).apply {
                tag = writeKeywordTag
            }

        val iconLayoutWrite = viewItem.findViewById<ImageView>(ViewIds.iv_icon_write)
        defaultCheck.setOnCheckedChangeListener { _, isChecked ->
            with(export) {
                if (isChecked) {
                    containerWrite.visibility = View.VISIBLE
                    blankBottom.visibility = View.VISIBLE
                    iconLayoutWrite.setImageTint(ColorResources.trost_orange)
                } else {
                    containerWrite.visibility = View.GONE
                    blankBottom.visibility = View.GONE
                    iconLayoutWrite.setImageTint(ColorResources.trost_disablegray)
                }
                clickCallback.invoke(isChecked)
            }
        }
        return viewItem
    }

    /**
     * Binds the typing area: a live length counter, scrolling to the bottom on focus, and the
     * register button.
     */
    private fun bindWriteInput(export: EmotionKeywordsHolder) {
        with(export) {
            editWriteKeyword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Counter shows the current length over the maximum; e.g. 3 characters gives
                // "3/10".
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    with(export) {
                        "${s?.length}/$maxKeywordLength".also { tvWriteCounter.text = it }
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            // On focus the scroll view moves to its end, where the input area sits.
            editWriteKeyword.setOnFocusChangeListener { view, focus -> scrollOnFocus(export, view, focus) }

            btnRegisterKeyword.setOnClickListener { view ->
                val inputKeyword = editWriteKeyword.text.toString()
                // Whitespace-only input is ignored; any other text is used as typed, including
                // leading or trailing spaces.
                if (inputKeyword.isBlank()) return@setOnClickListener
                // This looks for an item view already showing this text, whether it came from
                // setInitKeywords or was registered in this session.
                val checkBox = findKeywordCheckBox(export, inputKeyword)
                // An existing item with the same text is reused, so no duplicate is added. If it
                // is already checked, a toast appears and the input is kept; otherwise checking it
                // runs its listener and the input is reset.
                if (checkBox != null) {
                    if (checkBox.isChecked) {
                        toast("키워드가 이미 선택되어있습니다.")
                        return@setOnClickListener
                    }
                    checkBox.isChecked = true
                    resetWriteInput(export)
                    return@setOnClickListener
                }

                // 직접입력의 layout안에 키워드를 만듬
                val newKeyword = EmotionKeyword.of(inputKeyword, true)
                // The new custom item starts checked, and its close button removes it by the typed
                // text.
                val viewKeyword = createCustomKeywordView(
                    newKeyword,
                    { isChecked: Boolean ->
                        if (isChecked) tvMessageInfo.visibility = View.GONE
                    },
                    {
                        removeKeyword(export, inputKeyword)
                    },
                    true
                )

                // Inserts before the last child, the write-your-own item that populateKeywords
                // adds last; e.g. with 5 children the new item goes to index 4 and the write item
                // moves to 5.
                val childConut = containerKeywords.childCount
                containerKeywords.addView(viewKeyword, childConut - 1)

                resetWriteInput(export)
            }
        }
    }

    /**
     * Only gaining focus scrolls; v is not read.
     */
    private fun scrollOnFocus(export: EmotionKeywordsHolder, v: View, hasFocus: Boolean) {
        if (hasFocus) {
            export.layoutKeywords.fullScroll(ScrollView.FOCUS_DOWN)
        }
    }


    /**
     * Adds one view per keyword in list order. Custom ones (isMade) get a close button and start
     * unchecked, while preset ones have none. The write item goes last, which the insert index in
     * bindWriteInput depends on. Checking any item hides the hint.
     */
    private fun populateKeywords(export: EmotionKeywordsHolder) {
        message?.let { export.tvMessage.text = it }
        // A null keyword list makes the elvis throw IllegalStateException, so view creation fails.
        keywords?.let { keywords ->
            with(keywords.iterator()) {
                forEach { keyword ->
                    export.run {
                        val item = if (keyword.isMade) {
                            createCustomKeywordView(
                                keyword,
                                { isChecked: Boolean ->
                                    if (isChecked) tvMessageInfo.visibility = View.GONE
                                },
                                {
                                    removeKeyword(export, keyword.emotion)
                                },
                                false
                            )
                        } else {
                            createKeywordView(keyword) { isChecked: Boolean ->
                                if (isChecked) tvMessageInfo.visibility = View.GONE
                            }
                        }
                        containerKeywords.addView(item)
                    }
                }
            }
            export.run {
                // 직접입력을 마지막아이템으로 추가
                val view = createWriteKeywordView(export) { isChecked: Boolean ->
                    if (isChecked) runBlocking(Dispatchers.IO) {
                        delay(50)
                        CoroutineScope(Dispatchers.Main).launch {
                            layoutKeywords.fullScroll(ScrollView.FOCUS_DOWN)
                        }
                    }
                }
                containerKeywords.addView(view)
            }
        } ?: throw IllegalStateException("키워드를 설정하여야 합니다.")
    }

    /**
     * Exact text match against the initial keyword list; returns false when the list is null or
     * empty.
     */
    private fun containsKeyword(keyword: String): Boolean {
        val keywords = keywords ?: return false
        if (keywords.isEmpty()) return false
        with(keywords.iterator()) {
            forEach { emotionKeyword ->
                if (emotionKeyword.emotion == keyword) return true
            }
            return false
        }
    }

    /**
     * Shows an alert that can't be cancelled by back press or an outside touch; its one button
     * dismisses it. The text padding values are raw pixels.
     */
    private fun showSensitiveNotice() {
        val ss =
            SpannableString(
                "본인 또는 타인의 생명이 위급한 상황일 경우에는 트로스트 상담을 신청하지 마시고, 반드시 아래 기관에 도움을 요청하시기 바랍니다. \n\n\n\n안전신고센터: 119\n\n· 정신건강 위기상담전화: 1577-0199\n· 보건복지콜센터: 129\n· 한국생명의전화: 1588-9191\n· 여성긴급전화: 1366\n· 청소년전화: 1388\n(해외 이용시, 보건복지콜센터: 82-129 / 8231-389-7000)\n\n* 지금 현재 위급한 상황이 아닌 경우에만 트로스트에서 상담을 진행하시기 바랍니다."
            )
        // Turns the phone numbers in the text into links; LinkMovementMethod below makes them
        // respond to taps.
        Linkify.addLinks(ss, Linkify.PHONE_NUMBERS)

        val dialogMessage = TextView(context).apply {
            setPadding(40, 20, 40, 10)
            text = ss
            setTextColor(ContextCompat.getColor(context, ColorResources.trost_disablegray))
            movementMethod = LinkMovementMethod.getInstance()
        }

        val dialog =
            AlertDialog.Builder(context, StyleResourceIds.AppBaseThemeDialog).create().apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setTitle("소중한 당신을 위해 알려드립니다.")
                setView(dialogMessage)
                setButton("확인") { el, n -> dismiss() }

            }
        dialog.show()
    }

    /**
     * With nothing checked, the hint is shown and the sheet stays open; otherwise the sheet
     * dismisses and reports both lists.
     */
    private fun confirmKeywords(export: EmotionKeywordsHolder, view: View) {
        if (selectedKeywords.isEmpty()) {
            export.tvMessageInfo.visibility = View.VISIBLE
            return
        }

        dismiss()
        listener.onKeywordsConfirm(selectedKeywords, removedKeywords)
    }

    /**
     * Dismisses and notifies the listener without any keyword lists.
     */
    private fun cancelKeywords(view: View) {
        dismiss()
        listener.onKeywordsCancel()

    }

    /**
     * Looks up each view of the sheet by id on first access and keeps it, so each findViewById
     * runs at most once per holder.
     */
    inner class EmotionKeywordsHolder(val view: View) {
        val tvMessage: TextView by lazy { findTvMessage() }
        private fun findTvMessage() = view.findViewById<TextView>(ViewIds.tv_message)

        val tvMessageInfo: TextView by lazy { findTvMessageInfo() }
        private fun findTvMessageInfo() = view.findViewById<TextView>(ViewIds.tv_message_info)

        val btnConfirm: Button by lazy { findBtnConfirm() }
        private fun findBtnConfirm() = view.findViewById<Button>(ViewIds.btn_confirm)

        val btnCancel: Button by lazy { findBtnCancel() }
        private fun findBtnCancel() = view.findViewById<Button>(ViewIds.btn_cancel)

        val layoutKeywords: ScrollView by lazy { findLayoutKeywords() }
        private fun findLayoutKeywords() = view.findViewById<ScrollView>(ViewIds.sv_keywords)

        val containerKeywords: FlowLayout by lazy { findContainerKeywords() }
        private fun findContainerKeywords() =
            view.findViewById<FlowLayout>(ViewIds.container_keywords)

        val containerWrite: ConstraintLayout by lazy { findContainerWrite() }
        private fun findContainerWrite() =
            view.findViewById<ConstraintLayout>(ViewIds.container_register_new_keyword)

        val editWriteKeyword: EditText by lazy { findEditWriteKeyword() }
        private fun findEditWriteKeyword() = view.findViewById<EditText>(ViewIds.edit_new_keyword)

        val tvWriteCounter: TextView by lazy { findTvWriteCounter() }
        private fun findTvWriteCounter() =
            view.findViewById<TextView>(ViewIds.tv_typed_keyword_count)

        val btnRegisterKeyword: Button by lazy { findBtnRegisterKeyword() }
        private fun findBtnRegisterKeyword() =
            view.findViewById<Button>(ViewIds.btn_register_keyword)

        val blankBottom: View by lazy { findBlankBottom() }
        private fun findBlankBottom() = view.findViewById<View>(ViewIds.blank_bottom)
    }

    /**
     * name exposes the item's checkbox, whose text is the keyword.
     */
    open inner class KeywordHolder(val view: View) {
        private val checkBox: CheckBox by lazy { findCheckBox() }
        val name: CheckBox get() = checkBox
        private fun findCheckBox() = view.findViewById<CheckBox>(ViewIds.btn_keyword_check)
    }

    /**
     * Adds the close button that custom items carry.
     */
    inner class CustomKeywordHolder(view: View) : KeywordHolder(view) {
        private val closeButton: ImageView by lazy { findCloseButton() }
        val btnClose get() = closeButton

        private fun findCloseButton() = view.findViewById<ImageView>(ViewIds.btn_remove)
    }

    /**
     * Forces the sheet fully expanded. The view comes from the fragment's dialog, not from
     * dialogInterface, and the !! throws if the material bottom sheet container is not found.
     */
    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheet =
            dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back press and outside touches can't dismiss the sheet, so only confirm or cancel close
        // it.
        isCancelable = false

        // Throws ClassCastException if the host Context does not implement
        // EmotionKeywordsListener.
        listener = context as EmotionKeywordsListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated with a null parent, so the root's layout params are not resolved against a
        // container.
        val view = inflater.inflate(
            LayoutResourceIds.dialog_selectemotion_keywords,
            null
        )
        val export = EmotionKeywordsHolder(view)

        export.apply {
            btnConfirm.setOnClickListener { view ->
                confirmKeywords(export, view)
            }
            btnCancel.setOnClickListener { view -> cancelKeywords(view) }
        }

        // Both run on every view creation, so a recreated view gets fresh unchecked items while
        // selectedKeywords and removedKeywords keep their earlier entries.
        populateKeywords(export)
        bindWriteInput(export)

        // The sheet is expanded each time the dialog is shown.
        dialog?.setOnShowListener {
            expandBottomSheet(it)
        }

        return view
    }

    /**
     * Preset keywords come first and custom ones, with the made flag true, after them; this is the
     * display order. Must be called before onCreateView.
     */
    override fun setInitKeywords(keywords: List<String>, customKeywords: List<String>) {
        this.keywords = mutableListOf<EmotionKeyword>().apply {
            addAll(keywords.map { EmotionKeyword.of(it) })
            addAll(customKeywords.map { EmotionKeyword.of(it, true) })
        }
    }
}
