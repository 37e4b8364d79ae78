/*
 * Shows a list of question posts with a dropdown that picks the sort order, and an empty state
 * that sends the user back to the main client screen. The view model feeds list content and an
 * end-of-data flag through LiveData. The nested adapter adds a load-more footer row until that
 * flag is set. Clicks on rows or the footer come back to the fragment's lambda. A companion object
 * keeps one shared instance for callers.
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
import app.core.ProviderModule
import app.databinding2.SyveVoQuestionPopupBinding
import app.databinding2.SyvevoQuestionJoinFragmentBinding
import app.extension.onClick
import app.listener.BaseBindingAdapter
import app.listener.BindingViewHolder
import app.listener.ItemClickHandler
import com.peldator.trost2.R
import com.peldator.trost2.domain.client.main.ClientMainActivity
import app.listener.addDefaultShadow
import com.peldator.trost2.shared.feature.base.extended.ExtensionFragment
import syvevo.domain.QuestionListUseCase

class SyveVoQuestionJoinFragment : ExtensionFragment() {

    private lateinit var binding: SyvevoQuestionJoinFragmentBinding

    private lateinit var filterPopup: PopupWindow

    /**
     * The factory runs only when viewModel is first used, so the use case and repository are built
     * at that point.
     */
    private val viewModel: LikePostViewModel by viewModels(factoryProducer = { createViewModelFactory() })

    private val adapter: SyveVoQuestionAdapter by lazy {
        // A PollItem opens SyveVoPostActivity with its actionUrl under the "url" extra; any other
        // item, such as the TitleItem bound to the footer row, asks the view model for more posts.
        SyveVoQuestionAdapter { item ->
            when (item) {
                is PollItem ->
                    Intent(context, SyveVoPostActivity::class.java)
                        .apply { putExtra("url", item.actionUrl) }
                        .run { startActivity(this) }

                else ->
                    viewModel.fetchLikePostByLatest()
            }
        }
    }

    /**
     * Builds the sort popup once per view. Each button follows the same steps: fetch with the
     * chosen order, close the popup, clear every button's style, then restyle the tapped button
     * and copy its text into tvFilter.
     */
    private fun createFilterPopup(): PopupWindow {
        val binding = SyveVoQuestionPopupBinding.inflate(layoutInflater)
        // Being focusable lets the popup take focus from the window beneath it.
        val window = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { isFocusable = true }

        // Marks the popular option as selected at start; no fetch is made here.
        resetFilterButtons(binding)
        highlightSelectedFilter(binding, binding.btnPopular)

        binding.btnPopular.onClick {
            viewModel.fetchLikePostByParticipation()
            window.dismiss()
            resetFilterButtons(binding)
            highlightSelectedFilter(binding, it as Button)
        }

        binding.btnComment.onClick {
            viewModel.fetchLikePostByComment()
            window.dismiss()
            resetFilterButtons(binding)
            highlightSelectedFilter(binding, it as Button)
        }

        binding.btnLatest.onClick {
            viewModel.fetchLikePostByRecent()
            window.dismiss()
            resetFilterButtons(binding)
            highlightSelectedFilter(binding, it as Button)
        }

        return window
    }

    /**
     * Returns all three options to the unselected look, so only one stays highlighted after each
     * tap.
     */
    private fun resetFilterButtons(binding: SyveVoQuestionPopupBinding) {
        binding.btnPopular.typeface = Typeface.DEFAULT
        binding.btnComment.typeface = Typeface.DEFAULT
        binding.btnLatest.typeface = Typeface.DEFAULT

        binding.btnPopular.setTextColor(ContextCompat.getColor(binding.root.context, R.color.trost_darkgray))
        binding.btnComment.setTextColor(ContextCompat.getColor(binding.root.context, R.color.trost_darkgray))
        binding.btnLatest.setTextColor(ContextCompat.getColor(binding.root.context, R.color.trost_darkgray))

        binding.btnPopular.background = null
        binding.btnComment.background = null
        binding.btnLatest.background = null
    }

    /**
     * The binding parameter is the popup's, while this.binding is the fragment's; only the label
     * is taken from the fragment.
     */
    private fun highlightSelectedFilter(binding: SyveVoQuestionPopupBinding, selectedButton: Button) {
        this.binding.tvFilter.text = selectedButton.text

        selectedButton.typeface = Typeface.DEFAULT_BOLD
        selectedButton.setTextColor(ContextCompat.getColor(binding.root.context, R.color.trost_black))

        (binding.root as ViewGroup).children.toList().forEachIndexed { index, view ->
            if (view == selectedButton) {
                // The background follows the button's position among the popup root's children, so
                // rounded corners match the list edges. With three children, index 0 gets the top
                // shape, index 2 the bottom shape and index 1 the middle shape. The 0 branch is
                // tested first, so a lone child gets the top shape.
                when (index) {
                    0 -> view.setBackgroundResource(R.drawable.background_lightgray_bordered_top_round_8dp)
                    (binding.root as ViewGroup).childCount - 1 -> view.setBackgroundResource(R.drawable.background_lightgray_bordered_bottom_round_8dp)
                    else -> view.setBackgroundResource(R.drawable.background_lightgray_bordered_middle_round_8dp)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SyvevoQuestionJoinFragmentBinding.inflate(inflater)
            .apply {
                // Ties data-binding updates to the view's lifecycle, not the fragment's, so they
                // stop when the view is destroyed.
                lifecycleOwner = viewLifecycleOwner
            }

        with(binding) {
            rvQuestions.addItemDecoration(QuestionItemDecoration())

            rvQuestions.adapter = adapter

            viewModel.contentUiModel.observe(viewLifecycleOwner) { content ->
                adapter.submitList(content.list)
                // Empty content shows the empty layout and hides the sort control; other content
                // does the reverse.
                binding.layoutEmpty.root.visibility = if (content.isEmpty) View.VISIBLE else View.GONE
                binding.containerControl.visibility = if (content.isEmpty) View.GONE else View.VISIBLE
            }

            viewModel.isEndOfData.observe(viewLifecycleOwner) {
                adapter.isEndOfData = it
                // A full refresh is needed because changing the flag adds or removes the footer
                // row, which submitList never sees.
                adapter.notifyDataSetChanged()
            }

            // Must follow the binding assignment above, because highlighting writes
            // binding.tvFilter.
            filterPopup = createFilterPopup()

            binding.containerControl.onClick {
                // Opens the popup just below the current sort label.
                filterPopup.showAsDropDown(binding.tvFilter)
            }

            binding.layoutEmpty.btnSyvevo.onClick {
                Intent(context, ClientMainActivity::class.java)
                    .apply {
                        putExtra("from", "syveVo")
                        // With these flags, an existing ClientMainActivity in the task is brought
                        // forward. Activities above it are cleared, and it receives the intent
                        // instead of being recreated.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }.run(::startActivity)
            }
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check stops an older fragment's destruction from clearing a newer instance
        // set by newInstance.
        if (instance === this)
            instance = null
    }

    companion object {

        /**
         * getInstance reuses this one fragment until it is destroyed, and newInstance replaces it.
         */
        private var instance: SyveVoQuestionJoinFragment? = null

        @JvmStatic
        fun getInstance(): SyveVoQuestionJoinFragment {
            if (instance == null)
                instance = SyveVoQuestionJoinFragment()

            return instance as SyveVoQuestionJoinFragment
        }

        @JvmStatic
        fun newInstance(): SyveVoQuestionJoinFragment {
            // The previous instance is dropped from the companion, so later getInstance calls
            // return this new one.
            instance = SyveVoQuestionJoinFragment()
            return instance as SyveVoQuestionJoinFragment
        }
    }

    class SyveVoQuestionAdapter(
        private val listener: (BaseItem) -> Unit
    ): BaseBindingAdapter<BaseItem>() {

        /**
         * Every row click goes to the constructor lambda with the bound item; the other two
         * arguments are ignored.
         */
        override fun getListener(): ItemClickHandler<BaseItem>? {
            return ItemClickHandler { _, _, item -> listener(item) }
        }

        var isEndOfData: Boolean = false

        override fun getItemCount(): Int {
            // A footer row is added only while more data may come and the list is not empty. For
            // example, 5 items not at the end give 6 rows, and an empty list gives 0.
            return if (isEndOfData || items.isEmpty()) super.getItemCount()
            else super.getItemCount() + 1
        }

        override fun getItemViewType(position: Int): Int {
            // Layout ids serve as view types; position items.size, the only position past the
            // list, is the footer.
            return if (position < items.size) R.layout.syvevo_question_item
            else R.layout.mental_talk_question_more_item
        }

        /**
         * The footer has no entry in items, so it is bound to a fixed TitleItem label with the
         * same click handler.
         */
        override fun onBindViewHolder(holder: BindingViewHolder<BaseItem>, position: Int) {
            if (holder.itemViewType == R.layout.syvevo_question_item)
                super.onBindViewHolder(holder, position)
            else
                holder.bind(TitleItem("더보기"), getListener())
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<BaseItem> {
            val holder = super.onCreateViewHolder(parent, viewType)

            // Only question rows get the shadow; the footer keeps its plain look.
            if (viewType == R.layout.syvevo_question_item)
                (holder.itemView as ViewGroup).addDefaultShadow()

            return holder
        }
    }

    /**
     * Gives the view model a QuestionListUseCase over the repository from ProviderModule.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return LikePostViewModel.LikePostViewModelFactory(
            QuestionListUseCase(
                repo = ProviderModule.provideSyveVoRepository(),
            )
        )
    }
}
