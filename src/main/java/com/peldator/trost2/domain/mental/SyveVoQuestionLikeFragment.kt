/*
 * Shows the user's liked questions in a RecyclerView, with a popup that picks the sort order.
 * onCreateView inflates the binding and then calls setupContent, which attaches the adapter and
 * observes the view model's content and end-of-data LiveData. setupContent also builds the popup
 * once. Each popup button asks the view model for one ordering and restyles the popup to mark that
 * button as selected. While more data remains, the adapter adds an extra trailing row. The
 * companion object remembers the most recently created fragment, and onDestroy clears that
 * reference.
 */
package com.peldator.trost2.domain.mental

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding2.SyveVoQuestionPopupBinding
import app.databinding2.QuestionLikeFragmentBinding
import app.core.ProviderModule as Injection
import app.extension.onClick
import app.listener.BaseBindingAdapter
import app.listener.BindingViewHolder
import app.listener.ItemClickHandler
import syvevo.domain.QuestionListUseCase as MentalTalkUseCase
import com.peldator.trost2.AppColors as ColorResources
import com.peldator.trost2.DrawableResources
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.domain.client.main.ClientMainActivity
import app.listener.addDefaultShadow
import com.peldator.trost2.shared.feature.base.extended.ExtensionFragment

class SyveVoQuestionLikeFragment : ExtensionFragment() {
    /**
     * The factory passes the use case, built over the injected repository, into the view model's
     * constructor.
     */
    private val viewModel by viewModels<SyveVoLikeViewModel> { createViewModelFactory() }
    /**
     * Created on first use inside setupContent; renderContent and updateEndOfData then work on
     * this same adapter.
     */
    private val adapter by lazy { createAdapter() }
    /**
     * Assigned in setupContent; the containerControl click handler reads it.
     */
    private lateinit var filterPopup: PopupWindow
    private lateinit var binding: QuestionLikeFragmentBinding

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return SyveVoLikeViewModel.LikeViewModelFactory(
            MentalTalkUseCase(Injection.provideSyveVoRepository())
        )
    }

    private fun createAdapter(): QuestionAdapter {
        return QuestionAdapter(::handleItemClick)
    }

    /**
     * A PollItem opens the post screen and passes its actionUrl under the "url" extra. Any other
     * item, including the TitleItem bound to the trailing row, calls fetchLikePostByLatest.
     */
    private fun handleItemClick(item: BaseItem) {
        if (item is PollItem) {
            val intent = Intent(context, SyveVoPostActivity::class.java).apply {
                putExtra("url", item.actionUrl)
            }
            startActivity(intent)
        } else {
            viewModel.fetchLikePostByLatest()
        }
    }

    /**
     * Returns all three buttons to regular, dark gray, unbackgrounded, so that
     * updateFilterSelection can then highlight exactly one of them.
     */
    private fun resetFilterStyles(popupBinding: SyveVoQuestionPopupBinding) = with(popupBinding) {
        val context = root.context
        val lightGrayColor = ContextCompat.getColor(context, ColorResources.trost_darkgray)
        val buttons = listOf(btnPopular, btnComment, btnLatest)

        buttons.forEach { button ->
            button.typeface = Typeface.DEFAULT
            button.setTextColor(lightGrayColor)
            button.background = null
        }
    }

    /**
     * updateFilterSelection writes the binding field's tvFilter, so the binding must already be
     * assigned before this runs. onCreateView assigns it before calling setupContent.
     */
    private fun createFilterPopup(): PopupWindow {
        val popupBinding = SyveVoQuestionPopupBinding.inflate(layoutInflater)
        val popupView = popupBinding.root

        return PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            isFocusable = true

            resetFilterStyles(popupBinding)
            // Marks btnPopular as the starting choice without fetching anything.
            updateFilterSelection(popupBinding, popupBinding.btnPopular)

            // Each handler runs in this order: fetch, dismiss, reset all buttons, mark the clicked
            // one. The reset has to come before the marking, or the previous choice would stay
            // bold.
            popupBinding.btnPopular onClick { v ->
                viewModel.fetchLikePostByParticipation()
                dismiss()
                resetFilterStyles(popupBinding)
                updateFilterSelection(popupBinding, v as Button)
            }
            popupBinding.btnComment onClick { v ->
                viewModel.fetchLikePostByComment()
                dismiss()
                resetFilterStyles(popupBinding)
                updateFilterSelection(popupBinding, v as Button)
            }
            popupBinding.btnLatest onClick { v ->
                viewModel.fetchLikePostByRecent()
                dismiss()
                resetFilterStyles(popupBinding)
                updateFilterSelection(popupBinding, v as Button)
            }
        }
    }

    /**
     * Copies the button's label into tvFilter and makes its text bold and black. It then picks the
     * background by the button's index among the popup root's children. Index 0 gets the
     * top-rounded shape, index childCount - 1 gets the bottom-rounded shape, and any other index
     * gets the middle shape. For example, with three children, index 1 gets the middle shape.
     */
    private fun updateFilterSelection(
        popupBinding: SyveVoQuestionPopupBinding,
        selectedButton: Button
    ) {
        binding.tvFilter.text = selectedButton.text
        selectedButton.apply {
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(ContextCompat.getColor(popupBinding.root.context, ColorResources.trost_black))

            with(popupBinding.root as ViewGroup) {
                children.toList().forEachIndexed { index, child ->
                    if (child == this@apply) {
                        val backgroundRes = when (index) {
                            0 -> DrawableResources.background_lightgray_bordered_top_round_8dp
                            childCount - 1 -> DrawableResources.background_lightgray_bordered_bottom_round_8dp
                            else -> DrawableResources.background_lightgray_bordered_middle_round_8dp
                        }
                        child.setBackgroundResource(backgroundRes)
                    }
                }
            }
        }
    }

    /**
     * Both observers use viewLifecycleOwner, so they stop delivering updates once this fragment's
     * view is destroyed.
     */
    private fun setupContent(binding: QuestionLikeFragmentBinding) = with(binding) {
        rvQuestions.addItemDecoration(QuestionItemDecoration())
        rvQuestions.adapter = adapter

        viewModel.contentUiModel.observe(viewLifecycleOwner) { renderContent(binding, it) }
        viewModel.isEndOfData.observe(viewLifecycleOwner, ::updateEndOfData)
        
        filterPopup = createFilterPopup()
        
        containerControl onClick {
            // Opens the popup anchored below tvFilter.
            filterPopup.showAsDropDown(tvFilter)
        }

        layoutEmpty.btnSyvevo onClick { openMainActivity() }
    }

    private fun openMainActivity() {
        Intent(context, ClientMainActivity::class.java).apply {
            putExtra("from", "syveVo")
            // If ClientMainActivity is already in the task, CLEAR_TOP removes the activities above
            // it. SINGLE_TOP then delivers this intent to the existing instance instead of
            // creating a new one.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(this)
        }
    }

    private fun renderContent(binding: QuestionLikeFragmentBinding,content: SyveVoQuestionJoinContentUiModel) {
        adapter.submitList(content.list)
        binding.run {
            // The empty-state layout and the filter control are never visible at the same time;
            // content.isEmpty decides which one shows.
            layoutEmpty.root.visibility = if (content.isEmpty) View.VISIBLE else View.GONE
            containerControl.visibility = if (!content.isEmpty) View.VISIBLE else View.GONE
        }
    }

    private fun updateEndOfData(endOfData: Boolean) {
        // Skips a full rebind when the flag has not changed. When it does change, the item count
        // changes by one row, so notifyDataSetChanged follows.
        if (adapter.isEndOfData == endOfData) return
        adapter.isEndOfData = endOfData
        adapter.notifyDataSetChanged()
    }

    class QuestionAdapter(
        private val listener: (BaseItem) -> Unit
    ) : BaseBindingAdapter<BaseItem>() {
        var isEndOfData: Boolean = false

        override fun getListener(): ItemClickHandler<BaseItem>? = ItemClickHandler<BaseItem> { _, _, item ->
            listener(item)
        }

        // One extra trailing "more" row while further data can be loaded
        override fun getItemCount(): Int {
            // For example, with 5 items and isEndOfData false the count is 6, and position 5 is
            // the extra row. An empty list gives 0, with no extra row.
            return if (!isEndOfData && items.isNotEmpty()) super.getItemCount() + 1
            else super.getItemCount()
        }

        override fun getItemViewType(position: Int): Int {
            return if (position < items.size) LayoutResourceIds.syvevo_question_item
            else LayoutResourceIds.mental_talk_question_more_item
        }

        override fun onBindViewHolder(holder: BindingViewHolder<BaseItem>, position: Int) {
            // The extra row is bound with a fresh TitleItem rather than through super, because its
            // position lies past the end of items.
            if (holder.itemViewType == LayoutResourceIds.syvevo_question_item) super.onBindViewHolder(
                holder,
                position
            )
            else holder.bind(TitleItem("더보기"), getListener())
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BindingViewHolder<BaseItem> {
            return super.onCreateViewHolder(parent, viewType).apply {
                // Only question rows get the shadow.
                if (viewType == LayoutResourceIds.syvevo_question_item) {
                    (itemView as ViewGroup).addDefaultShadow()
                }
            }
        }
    }

    /**
     * newInstance always replaces the stored reference. getInstance reuses the stored fragment, or
     * creates and stores one if none is stored.
     */
    companion object {
        private var instance: SyveVoQuestionLikeFragment? = null

        @JvmStatic
        fun getInstance(): SyveVoQuestionLikeFragment {
            return instance ?: SyveVoQuestionLikeFragment().also { instance = it }
        }

        @JvmStatic
        fun newInstance(): SyveVoQuestionLikeFragment {
            return SyveVoQuestionLikeFragment().also { instance = it }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent container. binding is assigned here before setupContent
        // because createFilterPopup reads the field.
        binding = QuestionLikeFragmentBinding.inflate(inflater)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            setupContent(this)
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps an older fragment's destruction from clearing the reference to
        // a newer instance.
        if (instance === this) instance = null
    }
}
