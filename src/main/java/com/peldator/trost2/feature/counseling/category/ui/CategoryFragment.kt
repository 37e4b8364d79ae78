/*
 * Builds and runs a scrollable counseling intake form. Form items from generateCategoryItems are
 * inflated into numbered views and pre-filled from two answer maps. Edits update those maps or the
 * items' value holders, and each change redraws a percentage bar. loadData splits incoming JSON
 * into answers and moreAnswers by whether a key contains "More" or "Detail"; it has to run before
 * onCreateView, because each view reads its stored answer once, while it is built. save and
 * newData merge both maps back into one JsonObject for the FormView host, and the onlyRead and
 * onlySave modes survive re-creation through the saved-instance bundle.
 */
package com.peldator.trost2.feature.counseling.category.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import analytics.AnalyticsTracker
import app.di.AppDependencies
import app.extension.DimensionUtils
import app.extension.indexChildOf
import app.extension.onDebounceClick
import app.extension.playAfterDelay
import app.form.Form2
import app.form.FormItem
import app.form.FormItem2
import app.form.LayoutIds
import app.form.ViewIds
import app.headbar.HeadBarScroller
import app.headbar.KeyboardObserver
import app.helper.AppUtils
import app.helper.CrashLogger
import app.res2.ColorResources
import app.res2.DrawableRes2
import app.res2.StyleRes
import app.survey.FormView
import app.survey.OnSelectItemListener
import app.survey.SurveyCategoryProvider
import app.ui.binding.CategoryItemInnerEditBinding
import app.ui.binding.CategoryItemInnerSelectorBinding
import app.ui.binding.CategoryItemPointBinding
import app.ui.binding.CategoryItemSelectBinding
import app.ui.binding.CategoryItemSelectMultipleBinding
import app.ui.binding.CategoryItemSelectorBinding
import app.ui.binding.CategoryItemTextBinding
import app.ui.binding.CategoryTestFragmentBinding
import com.google.gson.JsonObject
import com.peldator.trost2.core.android.common.ui.FlexibleRadioGroup
import com.peldator.trost2.shared.feature.base.extended.ExtensionFragment

/**
 * A fragment that also acts as the SurveyCategoryProvider for its own items. pageInterface
 * receives progress, loaded data and saves. The two mode flags are vars, and onCreate overwrites
 * them from the saved bundle.
 */
class CategoryFragment(
    pageInterface: FormView? = null,
    var onlyRead: Boolean = false,
    var onlySave: Boolean = false
) : ExtensionFragment(), LifecycleOwner,
    SurveyCategoryProvider {

    /**
     * The system re-creates this fragment (after a rotation or a process restore) through the
     * no-argument constructor; the host activity is then its form, and the modes come back from
     * its saved state.
     */
    val pageInterface: FormView? = pageInterface
        get() = field ?: activity as? FormView

    companion object {
        /**
         * Creates the fragment with its host form and modes; the saveOnly argument becomes the
         * onlySave property.
         */
        @JvmStatic
        fun newInstance(
            categoryInterface: FormView,
            onlyRead: Boolean,
            saveOnly: Boolean
        ): CategoryFragment {
            return CategoryFragment(
                categoryInterface,
                onlyRead,
                saveOnly
            )
        }
    }

    /*Data*/
    private val setting = AppDependencies.setting
    /**
     * Set from the isFinished field in loadData and read once in bindViews; it stays false when
     * that field is missing or JSON null.
     */
    private var finished: Boolean = false
    /**
     * Fixed denominator for the progress percentage; for example, 11 counted answers give 11 / 22
     * = 0.5, shown as 50%.
     */
    private val itemCount: Int = 22
    /**
     * Main answers keyed by item key, and the only map counted for progress. Values set through
     * putAnswer are never blank, but loadData can store empty strings here.
     */
    private var answers = HashMap<String, String>()
    /**
     * Answers whose keys contain "More" or "Detail", plus the phone number from addMobile;
     * allAnswers, newData and save merge it over answers.
     */
    private var moreAnswers = HashMap<String, String>()

    /*Views*/
    private lateinit var binding: CategoryTestFragmentBinding

    /**
     * Builds every item view from the form, applies the partner, read-only and save-only rules to
     * the save button, and schedules the scroll to the first unanswered item. It runs inside
     * onCreateView, so the maps must already hold any loaded data.
     */
    private fun bindViews(
        binding: CategoryTestFragmentBinding
    ) {
        // A "partner" status hides the save button before the mode checks below run.
        if (setting.getStatus() == "partner") {
            binding.btnSave.isVisible = false
        }
        // The answer callbacks route plain answers into answers and follow-up answers into
        // moreAnswers. Both go through putAnswer, so a blank value deletes the key.
        val items = generateCategoryItems(
            this,
            object : SurveyCategoryProvider.AnswerInterface {

                override fun answer(
                    key: String,
                    value: String
                ) {
                    answers.putAnswer(key, value)
                    logAnswers()
                }

                override fun answerMore(
                    key: String,
                    value: String
                ) {
                    moreAnswers.putAnswer(key, value)
                    logAnswers()
                }
            })
        addItems(binding, items)
        if (finished) {
            applyFinished()
        }

        AppUtils.debug("$onlyRead / $onlySave")
        // Read-only mode hides the save button; otherwise save-only mode restyles it without
        // changing its visibility.
        if (onlyRead) {
            binding.btnSave.isVisible = false
        } else if (onlySave) {
                showSaveButton(binding)
        }

        // binding.container 레이아웃 완료 후 바로 첫 미입력 위치로 스크롤
        binding.container.post {
            scrollToFirstUnanswered(binding)
        }
    }

    /**
     * Scrolls the form so that the chosen item's y offset inside container becomes the top; in
     * read-only mode no scroll happens.
     */
    private fun scrollToFirstUnanswered(binding: CategoryTestFragmentBinding) {
        if (onlyRead) return
        val index = findFirstUnansweredIndex()
        val count = index

        val second = binding.container.children.toList()
        // Guards against an index past the last child; with index 0 the form scrolls to the first
        // item's offset.
        if (second.size > count) {
            val xx = second[count]
            val top = xx.y.toInt()
            binding.svContainer.scrollTo(0, top)
        }
    }

    /**
     * Returns the container child index of the first item whose key has an empty stored value,
     * ignoring phone and military; the result is 0 when no such item is found.
     */
    private fun findFirstUnansweredIndex(): Int {
        // putAnswer removes blank values, so the empty values matched here come from loadData,
        // which stores strings as received; for example, loaded {name: "A", age: ""} leaves only
        // age as unanswered.
        val answered =
            answers.filterKeys {
                it != "phone" && it != "military"
            }
                .filter { it.value.isEmpty() }

        // firstKey serves only as an early exit; the lookup below picks the earliest view in form
        // order among all unanswered keys, so HashMap order does not decide the result.
        val firstKey =
            answered.keys.firstOrNull() ?: return 0

        // The result is the position of the first item view tagged with an unanswered key. It is
        // used as a child index into binding.container.
        val firstIndex = binding.container.children.indexOfFirst { view ->
            answered.keys.any { it == view.tag }
        }
        // Falls back to 0 when no item view carries any of the unanswered keys.
        return if (firstIndex >= 0) firstIndex else 0
    }

    /**
     * Wires the save click, the keyboard-driven hiding and showing of the button, and the
     * scroll-area touch handling. Without an attached activity it returns after setting the click
     * handler, and the keyboard and touch handling are left out.
     */
    private fun setupSaveButton(binding: CategoryTestFragmentBinding) {
        // Logs an analytics save event, then saves with exit left false.
        binding.btnSave.onDebounceClick {
            AnalyticsTracker.onSaveClick(
                AnalyticsTracker.AnalyticsEvent.APPLICATION
            )
            save()
        }

        val a = activity ?: return
        KeyboardObserver(
            a,
            object : KeyboardObserver.KeyboardCallback {

                override fun onKeyboardShown(keyboardHeight: Int) {
                    // Hide the save button while the keyboard is shown
                    binding.btnSave.isVisible = false
                }

                override fun onKeyboardHidden() {
                    // When the keyboard is hidden, delay displaying the save button
                    playAfterDelay(200) {
                        binding.btnSave.isVisible = true
                        if (onlyRead) {
                            binding.btnSave.isVisible = false
                        } else if (onlySave) {
                                showSaveButton(binding)
                        }
                    }
                }
            }
        )

        // The event goes to the scroll view's own onTouchEvent first so scrolling keeps working,
        // and returning true marks it consumed.
        binding.svContainer.setOnTouchListener { v, event ->
            v.onTouchEvent(event)

            // Hide the keyboard when the scroll area is touched
            if (event.action == MotionEvent.ACTION_DOWN) {
                hideKeyboard()
            }
            true
        }
    }

    /**
     * Sets up the shared head bar on the header view with scroll-view tracking; it is called from
     * a post in onViewCreated, so the view hierarchy is attached first.
     */
    private fun initHeader(fragment: CategoryFragment) {
        with(fragment) {
            sharedState.initHeadBar(
                this,
                ViewIds.header_bar,
                HeadBarScroller.ScrollTarget.ScrollView
            )
        }
    }


    /**
     * Stores a non-blank value or deletes the key for a blank one, so a cleared answer stops
     * counting toward progress; for example, putAnswer("age", "  ") removes "age".
     */
    private fun <T> HashMap<T, String>.putAnswer(
        key: T,
        value: String
    ) {
        if (value.isBlank()) {
            remove(key)
        } else {
            put(key, value)
        }
    }

    /**
     * Adds one view per form item in form order, numbered from 1; scrollToFirstUnanswered relies
     * on this order when it uses an index as a child position.
     */
    private fun addItems(
        binding: CategoryTestFragmentBinding,
        item: Form2
    ) {
        item.items.mapIndexed { index: Int, item: FormItem2 ->
            val itemView = createItemView(index + 1, item)
            itemView
        }.forEach {
            binding.container.addView(it)
        }
    }

    /**
     * Inflates the item's layout by viewType, casts the binding to the class for its subtype, sets
     * the title, restores any stored answer and attaches listeners. The layout id must match the
     * binding class used in the cast, or the cast throws ClassCastException.
     */
    private fun createItemView(
        number: Int,
        layout: FormItem2
    ): View {
        val inflater = LayoutInflater.from(context)
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                layout.viewType, // layoutId
                null, // parent
                false // attachToParent
            )
        // For example, number 3 and the title Age give "3. Age".
        val title = String.format("%d. %s", number, layout.toTitle())
        when (layout) {
            is FormItem2.RadioItem -> {
                with(binding as CategoryItemSelectBinding) {
                    tvTitle.text = title
                    groupRadio.apply {
                        // Each inner option gets its own view; DetailSelectorItem options become a
                        // radio button stacked with its optional detail field and selector.
                        layout.inners.mapIndexed { index, data ->
                            val v = createOptionView(key = layout.key, index = index, item = data, onlyRead = onlyRead)
                            v
                        }.forEach { v ->
                            addView(v)
                        }
                    }
                    // 기존에 선택된 val 있으면 체크
                    val prevStored = getAnswer(answers, layout.key)
                    // The stored value is a decimal index counted over all radio buttons found
                    // under the group, nested ones included. It must parse as Int and be below
                    // that count, because toInt and the list lookup throw otherwise.
                    if (!prevStored.isNullOrBlank()) {
                        val checkNumber = prevStored.toInt()
                        val group = groupRadio
                        val button = group.getRadioButtonAt(checkNumber)
                        if (button != null) {
                            groupRadio.check(button.id)
                            // The first FrameLayout beside the restored button is shown as its
                            // detail area.
                            val frame = button.findFrameSibling()
                            if (frame != null) {
                                frame.visibility = View.VISIBLE
                            }
                        }
                    }
                    // Attached after the restore above, so the restoring check does not report an
                    // answer. On a change it finds the button's index across all nested buttons,
                    // hides the frames, shows the chosen button's frame and reports the index as a
                    // string through onSelect.
                    groupRadio.setOnCheckedChangeListener { group, checkedId ->
                        val button = group.findViewById<RadioButton>(checkedId)
                        // For example, with two option containers holding one radio button each,
                        // checking the second button gives index 1.
                        val index = findRadioButtons(group).indexOf(button)
                        group.hideFrameChildren()
                        val frame = button.findFrameSibling()
                        if (frame != null) {
                            frame.visibility = View.VISIBLE
                        }
                        layout.onSelect?.invoke(layout.key, "$index")
                        updateProgress()
                    }
                }
            }

            is FormItem2.CheckboxGroupItem -> {
                // Checkbox items get their checked state back inside createOptionView, from the
                // comma list stored under the group key.
                with(binding as CategoryItemSelectMultipleBinding) {
                    tvTitle.text = title
                    groupCheckbox.apply {
                        layout.inners.mapIndexed { index, data ->
                            val v = createOptionView(key = layout.key, index = index, item = data, onlyRead = onlyRead)
                            v
                        }.forEach { v -> addView(v) }
                    }
                }
            }

            is FormItem2.PointItem -> {
                with(binding as CategoryItemPointBinding) {
                    val prevStored = getAnswer(answers, layout.key)
                    if (!prevStored.isNullOrBlank()) {
                        // A stored value from 0 to 4 checks the child at that position; other
                        // integers are ignored, and a non-numeric value makes toInt throw.
                        val positive = prevStored.toInt()
                        if (positive in 0..4) {
                            // 0/1/2/3/4 은 RadioButton
                            val checkedView = groupRadio.getChildAt(prevStored.toInt())
                            groupRadio.check(checkedView.id)

                        }
                    }
                    // In read-only mode every point button is disabled.
                    groupRadio.children.forEach {
                        it.isEnabled = !onlyRead
                    }
                    tvTitle.text = title
                    tvMaxLegend.text = layout.maxLegend
                    tvMinLegend.text = layout.minLegend
                    // Writes the checked child's position, such as "2" for the third child, into
                    // the item's value holder.
                    groupRadio.setOnCheckedChangeListener { group, checkedId ->
                        val childNumber = group.indexChildOf(checkedId)
                        layout.value?.value = childNumber.toString()
                        updateProgress()
                    }
                }
            }

            is FormItem2.SelectorItem -> {
                with(binding as CategoryItemSelectorBinding) {
                    // The stored value is the selected text itself and is shown as is.
                    val prevStored = getAnswer(answers, layout.key)
                    if (prevStored != null) {
                        tvSelected.text = prevStored
                    }
                    tvTitle.text = title
                    // startIndex is the position of the shown text in the item list, or the item's
                    // default when the text is not in the list; it is computed once, when the view
                    // is built.
                    val next = layout.items.indexOfFirst {
                        it == tvSelected.text
                    }
                    val startIndex =
                        if (next == -1) layout.startIndex else next
                    tvSelected.onDebounceClick { view ->
                        onSelectorFieldClick(layout, startIndex, this@CategoryFragment, this, view)
                    }
                    tvSelected.isEnabled = !onlyRead
                }
            }

            is FormItem2.TextItem -> {
                with(binding as CategoryItemTextBinding) {
                    // The restored text is set before the watcher is attached, so restoring does
                    // not write back into the item or trigger a progress update.
                    val prevStored: Any? = getAnswer(answers, layout.key)
                    if (prevStored != null) {
                        editAnswer.setText(prevStored.toString())
                    }
                    tvTitle.text = title
                    editAnswer.hint = layout.hint
                    editAnswer.addTextChangedListener(
                        TextItemWatcher(layout, this@CategoryFragment)
                    )
                    editAnswer.isEnabled = !onlyRead
                }
            }
        }
        // The root is tagged with the item key so that findFirstUnansweredIndex can match views to
        // unanswered keys; other subtypes get no tag.
        binding.root.tag = when (layout) {
            is FormItem2.RadioItem -> layout.key
            is FormItem2.CheckboxGroupItem -> layout.key
            is FormItem2.PointItem -> layout.key
            is FormItem2.SelectorItem -> layout.key
            is FormItem2.TextItem -> layout.key
            else -> null
        }
        return binding.root
    }

    /**
     * Copies each edit of a TextItem into its value holder and refreshes progress; the item must
     * be a TextItem, or the cast throws.
     */
    class TextItemWatcher(
        private val item: FormItem2,
        private val fragment: CategoryFragment
    ) : TextWatcher {
        override fun beforeTextChanged(
            text: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        }
        override fun afterTextChanged(s: Editable?) {
            (item as FormItem2.TextItem).value?.value = s.toString()
            fragment.updateProgress()
        }
    }

    /**
     * Builds the view for one option of a group item; key is the parent item's key, and index is
     * the option's position, which checkbox options store in the comma list.
     */
    private fun createOptionView(
        key: String,
        index: Int,
        item: FormItem,
        onlyRead: Boolean
    ): View {
        return when (item) {
            is FormItem.ListSelectorItem -> {
                with(
                    DataBindingUtil.inflate<CategoryItemInnerSelectorBinding>(
                        layoutInflater, // inflater
                        LayoutIds.category_item_selector, // layoutId
                        null, // parent
                        false // attachToParent
                    )
                ) {
                    // Restores the shown text from answers under the option's own inner key.
                    val prevStored: Any? = getAnswer(answers, item.innerKey)
                    if (prevStored != null) {
                        tvSelected.text = prevStored as String?
                    }
                    if (item.hint.isNotBlank()) {
                        tvSelected.hint = item.hint
                    }
                    // Position of the shown text in the list, or -1 when nothing matches; it is
                    // passed to the dialog as the start index.
                    val next = item.items.indexOfFirst {
                        it == tvSelected.text
                    }
                    tvSelected.onDebounceClick { view ->
                        onSelectorItemClick(item, next, this@CategoryFragment, this, view)
                    }
                    tvSelected.isEnabled = !onlyRead
                    root
                }
            }
            is FormItem.DetailItem -> {
                // Stacks a checkbox above an optional detail edit field in a vertical layout.
                with(LinearLayout(context)) {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    orientation = LinearLayout.VERTICAL
                    val detail = item.detail
                    // detailBinding is null when the item has no detail; then checking the box
                    // only updates the answer.
                    val detailBinding = if (detail == null) {
                        null
                    } else {
                        CategoryItemInnerEditBinding.inflate(layoutInflater, null, false).apply {
                            // The detail stays hidden unless the checkbox is checked.
                            root.visibility = View.GONE
                            // 초기값이 있다면 세팅
                            val prevStored = getAnswer(allAnswers(), detail.editKey)
                            if (prevStored != null) {
                                editAnswer.setText(prevStored)
                            }
                            editAnswer.hint = detail.hint
                            // Detail edits go only into the detail's value holder; no progress
                            // update follows.
                            editAnswer.addTextChangedListener(DetailValueWatcher(detail))
                        }
                    }
                    detailBinding?.root?.let { this.addView(it) }
                    val wrapper = ContextThemeWrapper(
                        context,
                        StyleRes.AppBaseTheme_Trost_Category_CheckBox
                    )
                    val option = CheckBox(wrapper)
                    val prevStored = getAnswer(answers, key)
                    // The stored value is a comma list of checked option indexes, for example "0,
                    // 2"; trimming each part lets index 2 match, and a match also shows the detail
                    // field.
                    if (!prevStored.isNullOrBlank()) {
                        option.isChecked = prevStored.split(",").map { it.trim() }.contains(index.toString())
                        if (option.isChecked) detailBinding?.root?.visibility = View.VISIBLE
                    }
                    option.text = item.name
                    // With no button drawable and a transparent background, the option shows as
                    // its text alone.
                    option.buttonDrawable = null
                    option.setBackgroundColor(
                        ContextCompat.getColor(
                            option.context,
                            ColorResources.transparent
                        )
                    )
                    option.layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            DimensionUtils.toPx(40)
                        )
                    // Attached after isChecked is restored, so restoring does not call
                    // onCheckboxChanged.
                    option.setOnCheckedChangeListener { _, isChecked ->
                        onCheckboxChanged(key, index, isChecked, detailBinding?.root)
                    }
                    option.isEnabled = !onlyRead
                    // Inserted at position 0 so the checkbox sits above the detail field that was
                    // added first.
                    this.addView(option, 0)
                    this
                }
            }

            is FormItem.EditItem -> {
                with(
                    DataBindingUtil.inflate<CategoryItemInnerEditBinding>(
                        layoutInflater, // inflater
                        LayoutIds.category_item_inner_edit, // layoutId
                        null, // parent
                        false // attachToParent
                    )
                ) {
                    // Pre-filled from the merged maps, so a moreAnswers value wins over answers
                    // for the same key; the text is set before the watcher is attached.
                    val prevStored: Any? = getAnswer(allAnswers(), item.editKey)
                    if (prevStored != null) {
                        editAnswer.setText(prevStored.toString())
                    }
                    editAnswer.hint = item.hint
                    editAnswer.addTextChangedListener(InnerTextWatcher(item, this@CategoryFragment))
                    editAnswer.isEnabled = !onlyRead
                    root
                }
            }

            is FormItem.DetailSelectorItem -> {
                // Stacks a radio button, an optional hidden detail edit field and an optional
                // hidden selector; the radio button's checked state is restored by the RadioItem
                // branch, not here.
                with(LinearLayout(context)) {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    orientation = LinearLayout.VERTICAL

                    val wrapper = ContextThemeWrapper(
                        context,
                        StyleRes.AppBaseTheme_Trost_Category_RadioButton
                    )
                    val option = RadioButton(wrapper)
                    option.text = item.name
                    option.setButtonDrawable(
                        ContextCompat.getDrawable(
                            option.context,
                            DrawableRes2.radio_round_black
                        )
                    )
                    option.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DimensionUtils.toPx(40)
                    )
                    // Only the start padding changes, to 8 dp converted to pixels.
                    option.setPadding(
                        DimensionUtils.toPx(8),
                        option.paddingTop,
                        option.paddingRight,
                        option.paddingBottom
                    )
                    option.isEnabled = !onlyRead

                    this.addView(option)
                    item.detail?.let {
                        val detailBinding =
                            CategoryItemInnerEditBinding.inflate(layoutInflater, null, false)
                        AppUtils.debug(it.editKey)
                        AppUtils.debug(allAnswers().toString())
                        AppUtils.debug(getAnswer(allAnswers(), it.editKey))
                        // The detail field is pre-filled from the merged maps before its watcher
                        // is attached, and it starts hidden.
                        val detailAnswer = getAnswer(allAnswers(), it.editKey)
                        if (detailAnswer != null) {
                            detailBinding.editAnswer.setText(detailAnswer)
                        }
                        detailBinding.root.visibility = View.GONE
                        detailBinding.editAnswer.hint = it.hint
                        detailBinding.editAnswer.addTextChangedListener(
                            DetailTextWatcher(
                                item = it
                            )
                        )
                        this.isEnabled = !onlyRead
                        this.addView(detailBinding.root)
                    }

                    item.selector?.let { selector ->
                        val detailBinding =
                            CategoryItemInnerSelectorBinding.inflate(layoutInflater, null, false)
                        detailBinding.root.visibility = View.GONE
                        // The selector starts hidden and reads its text from answers under the
                        // selector's inner key.
                        val prevStored = getAnswer(answers, selector.innerKey)
                        // The stored value is the selected item's text, shown as is.
                        if (!prevStored.isNullOrBlank()) {
                            detailBinding.tvSelected.text = prevStored
                        }
                        // Clicks open the selector dialog unless read-only mode is on.
                        detailBinding.tvSelected.onDebounceClick { view ->
                            onInnerSelectorClick(onlyRead, selector, this@CategoryFragment, detailBinding, view)
                        }
                        detailBinding.tvSelected.isEnabled = !onlyRead
                        this.addView(detailBinding.root)
                    }
                    this
                }
            }
        }
    }

    /**
     * Collects radio buttons depth first, in child order, at any nesting level; a button's
     * position in this list is the index stored for radio answers.
     */
    private fun findRadioButtons(group: ViewGroup): ArrayList<RadioButton> {
        return group.children.flatMap {
            if (it is ViewGroup) {
                findRadioButtons(it)
            } else {
                arrayListOf((it as? RadioButton))
            }
        }.filterNotNull().toCollection(ArrayList())
    }

    /**
     * number must be below the count of buttons found, because List.get throws
     * IndexOutOfBoundsException otherwise.
     */
    private fun FlexibleRadioGroup.getRadioButtonAt(number: Int): RadioButton? {
        return findRadioButtons(this)[number]
    }

    /**
     * Returns the first FrameLayout among the button's siblings, or null; the button's parent must
     * be a ViewGroup for the cast.
     */
    private fun RadioButton.findFrameSibling(): FrameLayout? {
        val parent = parent as ViewGroup
        val firstFrame = parent.children.firstOrNull {
            it is FrameLayout
        }
        return firstFrame as? FrameLayout
    }

    /**
     * Gives the same result as map[key]: the stored value, or null when the key is absent.
     */
    private fun getAnswer(map:HashMap<String, String>, key: String): String? {
        return if (map.containsKey(key)) {
            map[key]
        } else {
            // if the key is not present then return null
            null
        }
    }

    /**
     * Opens the list dialog for an inner list selector at start position next, tagged with the
     * inner key; the item must be a ListSelectorItem.
     */
    private fun onSelectorItemClick(item: FormItem, next: Int, fragment: CategoryFragment, binding: CategoryItemInnerSelectorBinding, view: View) {
        item as FormItem.ListSelectorItem
        SelectItemDialog(
            title = item.selectorTitle,
            items = item.items,
            listener = ItemSelectListener(
                binding = binding,
                item = item,
                fragment = fragment
            ),
            startIndex = next
        ).show(
            fragment.requireActivity().supportFragmentManager,
            "${item.innerKey}-dialog"
        )
    }

    /**
     * Removes plain spaces only; other whitespace stays.
     */
    private fun stripSpaces(value: String): String {
        return value.replace(" ", "")
    }

    /**
     * Keeps the group answer as a comma list of checked option indexes, shows or hides the
     * option's detail view and refreshes progress.
     */
    private fun onCheckboxChanged(key: String, index: Int, isChecked: Boolean, view: View?) {
        val prevStored = if (this.answers.containsKey(key)) {
            this.answers[key]
        } else {
            // if the key is not present then set it to null
            null
        }

        // Store previous data
        val prevValues = prevStored
            ?.split(",")
            ?.map { it.trim() }
            ?.filter { it.isNotBlank() }
            ?.toMutableSet()
            ?: LinkedHashSet()

        // Perform a check
        if (isChecked) {
            // Adding to a set means that checking an index already listed does not duplicate it;
            // toMutableSet keeps the insertion order.
            prevValues.add("$index")
        } else {
            prevValues.remove("$index")
        }

        // Update value
        val checked =
            prevValues.joinToString {
                stripSpaces(it)
            }
        // joinToString puts ", " between entries. For example, stored "0, 2" with 3 checked gives
        // "0, 2, 3", and unchecking every option gives "", which putAnswer turns into a removed
        // key.
        answers.putAnswer(key, checked)
        logAnswers()

        // view is the option's detail field, when the option has one.
        if (view != null) {
            view.visibility = if (isChecked) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        updateProgress()
    }

    /**
     * Merges both maps into a new map, adding moreAnswers second so its value wins on a shared
     * key; it is used to pre-fill edit and detail fields.
     */
    private fun allAnswers(): HashMap<String, String> {
        val copy = HashMap<String, String>()
        answers.forEach {
            copy[it.key] = it.value
        }
        moreAnswers.forEach {
            copy[it.key] = it.value
        }
        return copy
    }

    /**
     * Opens the list dialog for a top-level selector item, tagged with the item key.
     */
    private fun onSelectorFieldClick(item: FormItem2, next: Int, fragment: CategoryFragment, binding: CategoryItemSelectorBinding, view: View) {
        item as FormItem2.SelectorItem
        SelectItemDialog(
            title = item.selectorTitle,
            items = item.items,
            listener = SelectorListener(
                item = item,
                binding = binding,
                fragment = fragment
            ),
            startIndex = next
        ).show(
            fragment.requireActivity().supportFragmentManager,
            "${item.key}-dialog"
        )
    }

    /**
     * Hides each FrameLayout that is a grandchild of the group; a child container is searched one
     * level deep, and a FrameLayout that is itself a direct child is expanded into its children,
     * not hidden.
     */
    private fun FlexibleRadioGroup.hideFrameChildren() {
        val children = this.children.toList().flatMap {
            if (it is ViewGroup) {
                it.children.toList()
            } else {
                arrayListOf(it)
            }
        }
        children.filterIsInstance<FrameLayout>()
            .forEach {
                it.visibility = View.GONE
            }
    }

    /**
     * Called by the dialog with the picked text; it copies the text to the item value and the
     * shown field, then refreshes progress.
     */
    class SelectorListener(private val item: FormItem2, private val binding: CategoryItemSelectorBinding, private val fragment: CategoryFragment) :
        OnSelectItemListener {
        override fun onSelectItem(index: Int, msg: String) {
            (item as FormItem2.SelectorItem).value?.value = msg
            binding.tvSelected.text = msg
            fragment.updateProgress()
        }
    }

    /**
     * Does the same for an inner list selector, whose item must be a ListSelectorItem for the
     * cast.
     */
    class ItemSelectListener(
        private val binding: CategoryItemInnerSelectorBinding,
        private val item: FormItem,
        private val fragment: CategoryFragment,
    ) : OnSelectItemListener {
        override fun onSelectItem(index: Int, msg: String) {
            binding.tvSelected.text = msg
            (item as FormItem.ListSelectorItem).value?.value = msg
            fragment.updateProgress()
        }
    }

    /**
     * Returns at once in read-only mode; otherwise it computes the start position from the text
     * shown at click time.
     */
    private fun onInnerSelectorClick(
        onlyRead: Boolean,
        item: FormItem.ListSelectorItem,
        fragment: CategoryFragment,
        binding: CategoryItemInnerSelectorBinding,
        view: View
    ) {
        if (onlyRead) return
        // Preselect the item currently shown in the text field, if any
        val next = item.items.indexOfFirst {
            it == binding.tvSelected.text
        }
        SelectItemDialog(
            title = item.selectorTitle,
            items = item.items,
            listener = DetailSelectListener(
                binding = binding,
                item = item,
                fragment = fragment
            ),
            startIndex = next
        ).show(
            fragment.requireActivity().supportFragmentManager,
            "${item.innerKey}-dialog"
        )
    }

    class DetailSelectListener(private val binding: CategoryItemInnerSelectorBinding, private val item: FormItem.ListSelectorItem, private val fragment: CategoryFragment) : OnSelectItemListener {
        // Store input data
        override fun onSelectItem(index: Int, msg: String) {
            binding.tvSelected.text = msg
            item.value?.value = msg
            fragment.updateProgress()
        }
    }

    /**
     * Copies edits of an inner edit option into its value holder and refreshes progress; the item
     * must be an EditItem.
     */
    class InnerTextWatcher(private val item: FormItem, private val fragment: CategoryFragment) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Store input data
        override fun afterTextChanged(text: Editable?) {
            (item as FormItem.EditItem).value?.value = text.toString()
            fragment.updateProgress()
        }
    }

    /**
     * Copies detail edits into the value holder without refreshing progress.
     */
    class DetailValueWatcher(private val item: FormItem.EditItem) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            item.value?.value = s.toString()
        }
    }

    /**
     * Does the same as DetailValueWatcher and also logs each edit for debugging.
     */
    class DetailTextWatcher(private val item: FormItem.EditItem) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            AppUtils.debug("doAfterTextChanged(${s?.toString()})")
            item.value?.value = s.toString()
        }
    }

    /**
     * Posted on the progress bar so widths are measured before showProgress uses them. It counts
     * non-empty answers whose keys contain neither "More" nor "Detail" and divides that count by
     * itemCount.
     */
    internal fun updateProgress() {
        binding.progressBar.post {
            // 진행률 계산 시 More, Detail이 포함된 항목을 빼고 계산한다.
            val filteredAnswers = answers
                .filterKeys { !it.contains("More") } // More 항목 제외
                .filterKeys { !it.contains("Detail") } // Detail 항목 제외

            val progressValue = filteredAnswers.values.count {
                it.isNotEmpty()
            }
            val counts = itemCount
            // For example, 15 answers give 15 / 22 = 0.68, so progress is 68; 23 answers give 104.
            val numerator = (progressValue.toFloat() / counts)
            val progress = (numerator * 100).toInt()

            // The host receives the unclamped value, which can exceed 100; only the bar display is
            // capped.
            pageInterface?.getProgress(progress)

            // when progress value is over 100
            if (progress > 100) {
                showProgress(binding, 100)
            } else {
                showProgress(binding, progress)
            }
        }
    }

    /**
     * Sets the label's text, colour and position and animates the bar; a progress of 0 clears the
     * label and resets the bar without animation.
     */
    private fun showProgress(binding: CategoryTestFragmentBinding, progress: Int) {
        if (progress == 0) {
            // Initialize progress bar when the data value is 0
            binding.progressBar.progress = 0
            binding.tvProgress.text = ""
            return
        }
        binding.tvProgress.text = "$progress%"
        val w = binding.tvProgress.width
        val margin8dp = DimensionUtils.toPx(8)
        // Ratio of progress to the bar's max, compared with 0.85 to decide whether the label goes
        // inside the filled part.
        val ratio = progress.toFloat() / binding.progressBar.max
        // If the progress is above 85%, tvProgress will be inside the progress bar
        val isOver = ratio > 0.85
        val color = if (isOver) {
            ColorResources.white
        } else {
            ColorResources.trost_orange
        }
        // The label's start offset is the filled width plus 8 dp, or, inside the fill, minus the
        // label width and 8 dp; for example, a 1000 px bar with max 100 at progress 50 gives 500
        // px plus 8 dp.
        val startMargin =
            (binding.progressBar.width * ratio).toInt() + if (isOver) -(w + margin8dp) else margin8dp
        binding.tvProgress.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                color
            )
        )
        // begin delayed transition for view
        with(binding.containerProgress) {
            // The 40 ms transition animates the label move caused by the layout params set below.
            val transition = AutoTransition()
            transition.duration = 40
            TransitionManager.beginDelayedTransition(this, transition)
        }
        val params = binding.tvProgress.layoutParams as FrameLayout.LayoutParams
        // At 100 the label is right-aligned with an 8 dp end margin instead of an offset start
        // margin.
        if (progress == 100) {
            params.gravity = Gravity.RIGHT
            params.setMargins(
                0,
                params.topMargin,
                margin8dp,
                params.bottomMargin
            )
        } else {
            params.gravity = Gravity.LEFT
            params.setMargins(
                startMargin,
                params.topMargin,
                margin8dp,
                params.bottomMargin
            )
        }
        binding.tvProgress.layoutParams = params
        // The animated setProgress overload with a boolean argument needs API level 24.
        binding.progressBar.setProgress(progress, true)
    }

    private fun applyFinished() {
    }

    /**
     * Restyles the save button with the rounded black background and its selector text colour;
     * visibility is left unchanged.
     */
    internal fun showSaveButton(binding: CategoryTestFragmentBinding) {
        with(binding.btnSave) {
            background = ContextCompat.getDrawable(
                context,
                DrawableRes2.trost_button_black_rounded_12dp
            )
            setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorResources.color_txt_white_disabled_sel
                )
            )
        }
    }
    
    /**
     * The keys of both maps are logged on every answer change.
     */
    private fun logAnswers() {
        CrashLogger.log(answers.keys.toString())
        CrashLogger.log(moreAnswers.keys.toString())
    }

    override fun getScreenName(): String = "상담접수지작성"

    /**
     * Splits a loaded JSON form into the two answer maps and passes the rest to the host; values
     * are read with asString, so each one must be a JSON primitive.
     */
    fun loadData(data: JsonObject) {
        val finished =
            if (data.has("isFinished")
                && !data.get("isFinished").isJsonNull
            ) {
                data.get("isFinished").asBoolean
            } else {
                null
            }
        // finished changes only when isFinished is present and not JSON null.
        if (finished != null) {
            this.finished = finished
        }
        // Removed before the split, so isFinished is neither stored as an answer nor passed on to
        // loadOriginalData.
        data.remove("isFinished")
        // Keys containing "More" or "Detail" go to moreAnswers and the rest go to answers, stored
        // as received, so empty strings remain; existing keys are overwritten and others are kept.
        data.keySet()
            .filter { it.contains("More") || it.contains("Detail") }
            .forEach { key ->
                moreAnswers[key] = data.get(key).asString
            }
        // 열쇠 태그('More'와 'Detail' 포함)가 포함된 항목을 제외한 데이터만 포함하는 Map
        data.keySet()
            .filter { !it.contains("More") && !it.contains("Detail") }
            .forEach { key -> answers[key] = data.get(key).asString }

        // send original data to the category object
        pageInterface?.loadOriginalData(data)
    }

    /**
     * Merges both maps into a JsonObject for the host; moreAnswers is added second, so addProperty
     * lets its value replace an answers value under the same key.
     */
    fun newData() {
        val data = JsonObject()
        answers.forEach { data.addProperty(it.key, it.value) }
        moreAnswers.forEach { data.addProperty(it.key, it.value) }
        pageInterface?.loadNewData(data)
    }

    /**
     * Stored under "phone" in moreAnswers, so it is saved but not counted toward progress; a blank
     * number removes it.
     */
    fun addMobile(mobile: String) {
        moreAnswers.putAnswer("phone", mobile)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the modes saved in onSaveInstanceState after re-creation through the
        // no-argument constructor.
        if (savedInstanceState != null) {
            onlyRead = savedInstanceState.getBoolean("onlyRead")
            onlySave = savedInstanceState.getBoolean("onlySave")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("onlyRead", onlyRead)
        outState.putBoolean("onlySave", onlySave)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.category_test_fragment,
            container,
            false
        )
        // bindViews builds and pre-fills the form before setupSaveButton wires the button, and
        // updateProgress then posts the first progress draw.
        bindViews(binding)

        setupSaveButton(binding)
        updateProgress()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.post {
            initHeader(this)
        }
    }

    /**
     * Sends the merged answers to the host with the exit flag; as in newData, moreAnswers wins on
     * a shared key.
     */
    fun save(exit: Boolean = false) {
        val data = JsonObject()
        answers.forEach { data.addProperty(it.key, it.value) }
        moreAnswers.forEach { data.addProperty(it.key, it.value) }
        pageInterface?.save(data, exit)
    }
}
