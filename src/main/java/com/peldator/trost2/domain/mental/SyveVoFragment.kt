/*
 * Shows SyveVo items from a view model in a two-column grid and sends item taps to other screens.
 * The view model is built from a repository and a use case. Its loading flag drives the
 * swipe-to-refresh spinner, and each content model it emits is submitted to an adapter that the
 * fragment keeps across view re-creation. A tap on a keyword item opens a picker for a result, and
 * the keywords it returns are passed to fetchData. Taps on more links, cards, comments and posts
 * set needsRefresh, so onStart reloads the list.
 */
package com.peldator.trost2.domain.mental

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.core.ProviderModule
import app.databinding2.SyveVoFragmentBinding
import app.extension.getStringOrNull
import app.helper.AppUtils
import app.helper.CrashLogger
import app.listener.BaseBindingAdapter as DataBindingListAdapter
import com.peldator.trost2.domain.choicepartner.ClientWebKeywordFilterActivity
import com.peldator.trost2.feature.webview.extend.ExtendedWebActivity
import com.peldator.trost2.shared.feature.base.extended.ExtensionFragment
import syvevo.domain.SyveVoUseCase

class SyveVoFragment private constructor(
    private val actionListener: SyveVoFragmentListener?
) :
    ExtensionFragment() {
    /**
     * The system re-creates the fragment through this constructor (after a rotation or a process
     * restore); the host activity is then its listener.
     */
    constructor() : this(null)

    companion object {
        // Request code for the keyword picker started from a KeywordsItem tap; onActivityResult
        // reacts only to this code together with RESULT_OK.
        const val REQUEST_CODE_CHANGE_KEYWORDS = 2003

        /**
         * Once created, this instance is reused until it is destroyed, and later getInstance
         * calls keep the listener passed on the first call.
         */
        private var instance: SyveVoFragment? = null

        @JvmStatic
        fun getInstance(actionListener: SyveVoFragmentListener): SyveVoFragment {
            if (instance == null) instance = SyveVoFragment(actionListener)
            return instance!!
        }

        // Always builds a new fragment and never touches the shared instance.
        fun newInstance(actionListener: SyveVoFragmentListener) =
            SyveVoFragment(actionListener)
    }

    private lateinit var binding: SyveVoFragmentBinding
    /**
     * Set by taps on more links, cards, comments and posts; onStart calls fetchData whenever it is
     * true.
     */
    private var needsRefresh: Boolean = false
    override fun getScreenName(): String {
        return ""
    }


    /**
     * The factory runs only when viewModels has to create the view model, wiring the
     * ProviderModule repository into a SyveVoUseCase.
     */
    private val viewModel: SyveVoViewModel by viewModels { createViewModelFactory() }

    /**
     * Held by the fragment rather than the view, so bindContentUiModel attaches the same adapter
     * to each new RecyclerView.
     */
    private val adapter: SyveVoAdapter by lazy { createAdapter() }


    private fun createAdapter(): SyveVoAdapter {
        return SyveVoAdapter { onItemClicked(it) }
    }


    private fun createViewModelFactory(): ViewModelProvider.Factory {
        val repository = ProviderModule.provideSyveVoRepository()
        val useCase = SyveVoUseCase(repository)
        return SyveVoViewModel.ViewModelFactory(useCase)
    }

    /**
     * Passes the URL under the "url" extra; nothing starts when the fragment has no activity.
     */
    private fun openUrl(url: String) {
        val intent = Intent(context, ExtendedWebActivity::class.java)
        intent.putExtra("url", url)
        activity?.startActivity(intent)

    }


    private fun refreshData() {
        viewModel.fetchData()
    }

    private fun setupRefreshListener(binding: SyveVoFragmentBinding) {
        binding.containerSwipe.setOnRefreshListener { refreshData() }
    }

    private fun scheduleScrollToTarget(binding: SyveVoFragmentBinding) {
        // Posting puts the scroll on the view's message queue, so it runs after the current layout
        // pass instead of during the bind.
        binding.rvSyvevo.post { scrollToTarget(binding) }
    }

    // Scrolls to the first item of the type requested by the launching intent
    private fun scrollToTarget(binding: SyveVoFragmentBinding) {
        // Both extras must be present; if either is missing the method returns without scrolling.
        val from = activity?.intent?.getStringOrNull("from") ?: return
        val target = activity?.intent?.getStringOrNull("target") ?: return
        AppUtils.debug("$from $target")
        if (from == "syveVo") {
            val position = (binding.rvSyvevo.adapter as SyveVoAdapter)
                .findFirstByType(target)
            AppUtils.debug("position: $position")
            binding.rvSyvevo.smoothScrollToPosition(position)
        }
    }

    /**
     * Prefers the listener given at construction and falls back to the host activity when that is
     * null and the activity implements SyveVoFragmentListener.
     */
    private fun notifyFragmentCreated() {
        (actionListener ?: activity as? SyveVoFragmentListener)?.onCreatedFragment(tag ?: "")
    }

    /**
     * Runs for every contentUiModel emission: replaces the list, queues the scroll driven by the
     * intent, then attaches the shared adapter to the current view.
     */
    private fun bindContentUiModel(uiModel: SyveVoContentUiModel) {
        val rvSyvevo = binding.rvSyvevo
        adapter.submitList(uiModel.items)
        scheduleScrollToTarget(binding)
        rvSyvevo.adapter = adapter
    }

    private fun observeLoading(binding: SyveVoFragmentBinding) {
        // Bound to the view's lifecycle, so the spinner follows the loading flag only while this
        // view exists.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.containerSwipe.isRefreshing = it
        }
    }

    private fun onItemClicked(itemUiModel: SyveVoItemUiModel) {
        // Stays null when a URL matches none of the patterns; such URLs go to CrashLogger and no
        // screen starts.
        var intent: Intent? = null
        when (itemUiModel) {
            is SyveVoTitleItem -> {}
            is KeywordsItem -> {
                intent = Intent(context, ClientWebKeywordFilterActivity::class.java)
                intent.putExtra("service", "syvevo")
                intent.putExtra("title", "키워드 선택")
                // Keywords are joined with "/", so slashes inside a keyword become dots
                val keywords = itemUiModel.keywords
                    .split(" ")
                    .filter(String::isNotBlank)
                    .map { it.substring(1) }
                    .joinToString("/") { it.toSlashedKeyword() }
                // Example: "#a #b/c" becomes "a/b.c": split on spaces, blanks dropped, the first
                // character of each token removed, the slash turned into a dot, then joined with
                // "/".
                intent.putExtra("keywords", keywords)
                startActivityForResult(intent, REQUEST_CODE_CHANGE_KEYWORDS)

            }

            is IndexedImageItem -> {
                val url = itemUiModel.url
                // Checks run from most to least specific, so ".../poll/result/7" reaches the post
                // screen before the broader "/poll/" test can send it to the join screen.
                if (url.contains("/poll/search")) {
                    intent = Intent(context, SyveVoBoardActivity::class.java)
                } else if (url.contains("/poll/result")) {
                    intent = Intent(context, SyveVoPostActivity::class.java)
                } else if (url.contains("/poll/")) {
                    intent = Intent(context, SyveVoJoinActivity::class.java)

                } else {
                    CrashLogger.log(url)
                }
                if (intent != null) {
                    intent.putExtra("url", url)
                    activity?.startActivity(intent)

                }
            }

            is ImageUrlItem -> {
                openUrl(itemUiModel.url)
            }

            is MoreLinkItem -> {
                // The next onStart, after the board screen closes, reloads the list.
                intent = Intent(context, SyveVoBoardActivity::class.java)
                intent.putExtra("url", itemUiModel.url)
                activity?.startActivity(intent)
                needsRefresh = true
            }

            is ContentCardItem -> {
                val url = itemUiModel.more.url
                // Cards have no "/poll/search" branch, so such a URL falls through to the "/poll/"
                // test and opens the join screen.
                if (url.contains("/poll/result")) {
                    intent = Intent(context, SyveVoPostActivity::class.java)
                } else if (url.contains("/poll/")) {
                    intent = Intent(context, SyveVoJoinActivity::class.java)
                } else {
                    CrashLogger.log(url)
                }
                if (intent != null) {
                    intent.putExtra("url", url)
                    activity?.startActivity(intent)

                }
                // Set even when no screen was started because the URL matched nothing.
                needsRefresh = true
            }

            is SyveVoCommentItem -> {
                val actionUrl = itemUiModel.actionUrl
                // Routed like cards: result URLs go to the post screen, other poll URLs to the
                // join screen.
                if (actionUrl.contains("/poll/result")) {
                    intent = Intent(context, SyveVoPostActivity::class.java)
                } else if (actionUrl.contains("/poll/")) {
                    intent = Intent(context, SyveVoJoinActivity::class.java)
                } else {
                    CrashLogger.log(actionUrl)
                }
                if (intent != null) {
                    intent.putExtra("url", actionUrl)
                    activity?.startActivity(intent)

                }
                needsRefresh = true
            }

            is SyveVoPostItem -> {
                val actionUrl = itemUiModel.actionUrl
                // Same routing as comments and cards, keyed on the item's actionUrl.
                if (actionUrl.contains("/poll/result")) {
                    intent = Intent(context, SyveVoPostActivity::class.java)
                } else if (actionUrl.contains("/poll/")) {
                    intent = Intent(context, SyveVoJoinActivity::class.java)
                } else {
                    CrashLogger.log(actionUrl)
                }
                if (intent != null) {
                    intent.putExtra("url", actionUrl)
                    activity?.startActivity(intent)

                }
                needsRefresh = true
            }

            is RewardItem -> {}

        }
    }

    /**
     * onActivityResult reverses this by turning every dot back into a slash.
     */
    private fun String.toSlashedKeyword() = this.replace("/", ".")

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppUtils.debug("$requestCode $resultCode${data?.toString()}")

        // Only a successful return from the keyword picker reloads; cancelled results and other
        // request codes are ignored.
        if (requestCode == REQUEST_CODE_CHANGE_KEYWORDS) if (resultCode == Activity.RESULT_OK) {
            val keywords = data?.getStringOrNull("keywords") ?: ""
            // Example: "a/b.c" splits into "a" and "b.c", which fetchData receives as ["a",
            // "b/c"].
            val split = keywords.split("/")
            val keywordList = arrayListOf<String>()
            split.forEach { keywordList.add(it.replace(".", "/")) }
            viewModel.fetchData(keywordList)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SyveVoFragmentBinding.inflate(inflater)
        setupRefreshListener(binding)
        observeLoading(binding)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps a fragment made by newInstance from clearing the instance that
        // getInstance shares.
        if (instance === this) instance = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

    }

    override fun onStart() {
        super.onStart()
        // Reloads on each start while needsRefresh is true, covering the return from a screen
        // opened by a tap.
        if (needsRefresh) viewModel.fetchData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Put on the view's message queue, so the listener hears about creation only after this
        // method has returned.
        view.post { notifyFragmentCreated() }
        binding.rvSyvevo.addItemDecoration(SyveVoItemDecoration())
        val manager = GridLayoutManager(context, 2)

        // Indexed image items sit two per row; everything else spans the full width
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Reads the adapter at call time because it is attached only when content first
                // arrives; until then it is null and every position spans both columns.
                val adapter = binding.rvSyvevo.adapter as? DataBindingListAdapter<*>
                val item = adapter?.getItem(position)
                return when (item) {
                    is IndexedImageItem -> 1
                    else -> 2
                }
            }

        }
        binding.rvSyvevo.layoutManager = manager

        // Observed with viewLifecycleOwner, so a re-created view is given the latest content
        // again.
        viewModel.contentUiModel.observe(viewLifecycleOwner) { bindContentUiModel(it) }
    }
}
