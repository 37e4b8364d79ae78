/*
 * Shows a list of sentence-completion questions with editable answers, keeps a percentage bar of
 * how many are answered, and saves, submits or leaves through a presenter and a navigator.
 * onAttach builds the presenter from the injected use cases, and onCreateView inflates the layout,
 * sets up the save button and asks the presenter to read the answers. The presenter then calls
 * back into showList, loadOldData and the showState methods. Each edit goes to the presenter
 * through updateAnswer and redraws the bar. Saving or closing compares the old and new answer
 * lists to decide whether anything changed.
 */
package com.peldator.trost2.feature.counseling.sct

import analytics.AnalyticsTracker
import analytics.AnalyticsTracker.AnalyticsEvent
import app.di.AppDependencies
import app.extension.onClick
import app.extension.playAfterDelay
import app.extension.toPx
import app.headbar.HeadBarScroller
import app.headbar.KeyboardObserver
import app.helper.CallbackTextWatcher
import app.res2.ColorResources
import app.res2.DrawableRes2
import app.res2.StringRes2
import app.res2.StyleRes
import app.sct.usecase.ReadSctUseCase
import app.sct.usecase.SaveSctUseCase
import app.sct.usecase.SubmitSctUseCase
import com.peldator.trost2.R
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.counseling.sct.SctNavigator
import app.counseling.sct.SctPanel
import app.counseling.sct.SctPresenter as SctPresenterContract
import app.counseling.sct.SctView
import app.base.BasePresenter
import javax.inject.Inject
import scheduler.UseCaseHandler
import sctdatabinding.SctBinding

/**
 * The app builds this fragment through newInstance. The three values are held as plain
 * properties, not as arguments.
 */
class SctFragment private constructor(
	sctInterface : SctNavigator?,
	var readOnly : Boolean,
	var saveOnly : Boolean
) : HiltSctTestFragment(), SctView, SctPanel {

	/**
	 * The system re-creates this fragment (after a rotation or a process restore) through this
	 * constructor; the host activity is then its navigator, and the modes come back from its saved
	 * state.
	 */
	constructor() : this(null, false, false)

	/**
	 * When the fragment was built with a null navigator, the getter falls back to the host
	 * activity if it implements SctNavigator, and otherwise yields null, so every navigation call
	 * here is skipped.
	 */
	val sctInterface : SctNavigator? = sctInterface
		get() = field ?: activity as? SctNavigator

	companion object {
		@JvmStatic
		fun newInstance(
			sctInterface : SctNavigator,
			onlyRead : Boolean,
			onlySave : Boolean
		) : SctFragment {
			return SctFragment(sctInterface, onlyRead, onlySave)
		}
	}

	/**
	 * Its status string decides whether the save button is hidden for partners in setupViews.
	 */
	private val setting = AppDependencies.setting
	private lateinit var binding : SctBinding
	private lateinit var mPresenter: SctPresenterContract
	private lateinit var adapter: QuestionAdapter
	@Inject lateinit var readSctDataUseCase : ReadSctUseCase
	/**
	 * This is the snapshot of answers given through loadOldData. closeBtn and saveChanges compare
	 * it with getNewData by list equality (same strings in the same order), so both must be set
	 * before either runs.
	 */
	private lateinit var getOldData: ArrayList<String>
	@Inject lateinit var saveSctDataUseCase : SaveSctUseCase
	@Inject lateinit var submitSctDataUseCase : SubmitSctUseCase
	private lateinit var getNewData: ArrayList<String>
	/**
	 * Holds the last percentage from getProgress or refreshProgress, an integer from 0 to 100.
	 */
	private var progress: Int = 0
	/**
	 * These are the items from the last showList. The adapter holds the same QaItem objects, and
	 * its text watcher writes item.answer on them, so getProgress sees edits made in the list.
	 */
	private var qaItems: List<SctPresenter.QaItem> = listOf()
	@Inject lateinit var useCaseHandler : UseCaseHandler

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The instance is not kept here. mPresenter is set only through setPresenter, and
		// onCreateView uses it, so that call must have happened by then.
		SctPresenter(
			useCaseHandler,
			readSctDataUseCase,
			saveSctDataUseCase,
			submitSctDataUseCase,
			this,
			setting
		)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// On first creation the bundle is null and the flags from the constructor stay.
		if (savedInstanceState != null) {
			readOnly = savedInstanceState.getBoolean("readOnly")
			saveOnly = savedInstanceState.getBoolean("saveOnly")
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// These keys must match the ones read in onCreate.
		outState.putBoolean("readOnly", readOnly)
		outState.putBoolean("saveOnly", saveOnly)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		this.binding = SctBinding.inflate(inflater)

		setupViews(binding)

		// The read is started only after binding is assigned, because its callbacks (showList,
		// setProgress) draw into binding.
		mPresenter.readSCT()

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Posting defers the head bar setup to a later pass of the main thread, after this
		// callback returns.
		view.post {
			sharedState.initHeadBar(this, R.id.header_bar, HeadBarScroller.ScrollTarget.RecyclerView)
		}
	}

	private fun setupViews(binding: SctBinding) {

		if (setting.getStatus() == "partner") {
			binding.btnSave.visibility = View.GONE
		}

		binding.btnSave.onClick {
			AnalyticsTracker.onSaveClick(AnalyticsEvent.SENTENCE)
			saveChanges(exit = false)
		}

		// When detached, this returns early, which also skips the read-only and save-only handling
		// below.
		val activity = activity ?: return
		KeyboardObserver(activity, object: KeyboardObserver.KeyboardCallback {
			override fun onKeyboardShown(keyboardHeight: Int) {
				binding.btnSave.visibility = View.GONE
			}

			override fun onKeyboardHidden() {
				// After the keyboard closes, the button is shown again with a 200 ms delay, and
				// then the mode rule is applied on top of that.
				playAfterDelay(200L) {
					binding.btnSave.visibility = View.VISIBLE
					when {
						readOnly -> binding.btnSave.visibility = View.GONE
						saveOnly -> styleSaveButton(binding)
					}
				}
			}
		})

		// Applies the mode to the button's first state. readOnly wins over saveOnly when both are
		// set.
		when {
			readOnly -> binding.btnSave.visibility = View.GONE
			saveOnly -> styleSaveButton(binding)
		}
	}

	private fun enableEditing() {
		adapter.viewMode = false
	}

	private fun showReadOnlyMode() {
		adapter.viewMode = true
		// 읽기 전용 모드에서는 저장버튼 전체를 숨김 처리
		binding.btnSave.visibility = View.GONE
	}

	fun styleSaveButton(binding: SctBinding) {
		binding.btnSave.background = ContextCompat.getDrawable(binding.btnSave.context, DrawableRes2.trost_button_black_rounded_12dp)
		binding.btnSave.setTextColor(ContextCompat.getColor(binding.btnSave.context, ColorResources.color_txt_white_disabled_sel))
	}

	override fun closeBtn(){
		// the presenter reports the current answers back through loadNewData
		mPresenter.getNewData()
		// If nothing changed, the screen closes at once. Otherwise a dialog asks whether to leave
		// without saving, and only the positive button finishes.
		if(getOldData == getNewData) {
			sctInterface?.finish()
		} else {
			//저장하지 않고 나감
			AlertDialog
				.Builder(context)
				.setMessage("정말 나가시겠어요?\n변경하신 정보는 저장되지 않아요.")
				.setPositiveButton("네, 나갈게요"){di, _ ->
					di.dismiss()
					sctInterface?.finish()
				}
				.setNegativeButton("아니요"){ di, _ ->
					di.dismiss()
				}
				.show()
		}
	}

	override fun failToCommunication(){
		toast(StringRes2.info_network_no_connection)
	}

	/**
	 * Set once setProgress has sent the user to the main screen, so moveToMain runs at most once
	 * per fragment instance.
	 */
	var flag : Boolean = false

	override fun getProgress() : Int {
		val items = qaItems
		val totalCount = items.size
		// Counts non-empty answers: 3 of 10 gives 30. With no items, 0/0 is NaN, and NaN.toInt()
		// is 0.
		val progress = items.asSequence().map { it.answer }.count { it.isNotEmpty() }
		this.progress = ((progress.toFloat() / totalCount) * 100).toInt()
		return this.progress
	}

	override fun getScreenName() : String? {
		return "문장완성검사작성"
	}

	override fun loadNewData(newData: ArrayList<String>) {
		getNewData = newData
	}

	override fun loadOldData(oldData: ArrayList<String>) {
		getOldData = oldData
	}

	override fun onDisableSubmit() {

	}

	override fun onEnableSubmit() {

	}

	override fun onFailToSave() {
		toast(StringRes2.info_network_check_internet_and_retry)
	}

	override fun onSavedSCT(exit: Boolean) {
		sctInterface?.finish()
	}

	override fun onSubmit(msg: String) {
		AlertDialog
			.Builder(context, StyleRes.AppBaseThemeDialog)
			.setMessage("제출되었습니다.")
			.setPositiveButton("확인") { _, _ ->
				sctInterface?.finish()
			}
			.setCancelable(false)
			.show()
	}

	override fun saveChanges(exit : Boolean) {
		mPresenter.getNewData()
		// Changed answers go to the presenter with the exit flag, and its onSavedSCT finishes the
		// screen. Unchanged answers finish directly without a save call. The same toast shows in
		// both cases.
		val diff = getOldData != getNewData
		if(diff) {
			toast("문장완성검사가 저장되었습니다")
			mPresenter.saveSCT(exit)
		} else {
			toast("문장완성검사가 저장되었습니다")
			sctInterface?.finish()
		}
	}

	fun setProgress(binding: SctBinding, progress: Int) {
		// A zero percentage clears the label and navigates to main once, then returns before any
		// layout work.
		if (progress == 0) {
			binding.progressBar.progress = 0
			binding.tvProgress.text = ""
			if(!flag) {
				sctInterface?.moveToMain()
				flag = true
			}
			return
		}
		binding.tvProgress.text = progress.toString() + "%"
		val tvWidth = binding.tvProgress.width
		val personaggioWidth = 8.toPx()
		val progressValue = (progress.toFloat() / binding.progressBar.max)
		// Above 85% of the bar the label is drawn in white over the filled part, left of the fill
		// edge. Below that it is drawn in orange to the right of the edge.
		val useWhiteColor = progressValue > .85
		val colorRes = if (useWhiteColor) ColorResources.white else ColorResources.trost_orange
		// Example with max 100, bar width 1000 px, label width 60 px and 8.toPx() = p: progress 40
		// gives 400 + p, and progress 90 gives 900 − (60 + p).
		val marginStart = (progressValue * binding.progressBar.width).toInt() + (if (useWhiteColor) -(tvWidth + personaggioWidth) else personaggioWidth)

		binding.tvProgress.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
		TransitionManager.beginDelayedTransition(binding.containerProgress, AutoTransition().setDuration(40.toLong()))
		val tvLayoutParams = binding.tvProgress.layoutParams as FrameLayout.LayoutParams
		// At 100 the label is anchored to the right end instead of using marginStart.
		if (progress == 100) {
			tvLayoutParams.gravity = Gravity.RIGHT
			tvLayoutParams.setMargins(0, tvLayoutParams.topMargin, personaggioWidth, tvLayoutParams.bottomMargin)
		} else {
			tvLayoutParams.gravity = Gravity.LEFT
			tvLayoutParams.setMargins(marginStart, tvLayoutParams.topMargin, personaggioWidth, tvLayoutParams.bottomMargin)
		}
		binding.tvProgress.layoutParams = tvLayoutParams
		// The bar animates to the new value while the label's move is animated by the 40 ms
		// transition started above.
		binding.progressBar.setProgress(progress, true)
	}

	override fun showList(isPartner: Boolean, list: List<SctPresenter.QaItem>) {
		// Partners and read-only mode get a list whose fields are disabled. Each call builds a
		// fresh adapter.
		adapter = QuestionAdapter(requireContext(), isPartner || readOnly)
		qaItems = list
		binding.rvItems.adapter = adapter
		adapter.submitItems(list)
		adapter.refreshProgress()
		// Scrolls to the first unanswered question, or to the top when all are answered.
		binding.rvItems.scrollToPosition(adapter.lastItem)
	}

	override fun showStateAnalysisFinish() {
		showReadOnlyMode()
	}

	override fun showStateStart() {
		endProgress()
	}

	override fun showStateSubmit() {
		enableEditing()
	}

	override fun showStateWriting() {
		// The read can answer after this fragment has left its activity (the screen closed or
		// re-created), when there is no keyboard to hide.
		if (activity != null) hideKeyboard()
		endProgress()
	}

	override fun setPresenter(presenter: BasePresenter) {
		this.mPresenter = presenter as SctPresenterContract
	}

	inner class QuestionAdapter(context: Context, viewMode: Boolean) : RecyclerView.Adapter<QuestionViewHolder>() {

		/**
		 * Changing the mode rebinds every row, so each field's isEnabled follows the new value.
		 */
		var viewMode = viewMode
			set(value) {
				field = value
				notifyDataSetChanged()
			}

private val items = mutableListOf<SctPresenter.QaItem>()
		override fun getItemCount() = items.size

		override fun getItemViewType(position: Int): Int = R.layout.item_sct

		override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
			val item = getItem(position)

			holder.tvQuestion.text = "${position + 1}. ${item.question}"
			holder.editAnswer
			holder.editAnswer.setText(item.answer)
			val colorRes = if(item.answer.isNotEmpty()) ColorResources.trost_black else ColorResources.trost_lightdarkgray
			val dividerRes = if(item.answer.isNotEmpty()) ColorResources.trost_black else ColorResources.trost_list_divider
			// colors are resolved with the fragment's current context
			holder.tvQuestion.setTextColor(ContextCompat.getColor(context!!, colorRes))
			holder.barAnswer.setBackgroundColor(ContextCompat.getColor(context!!, dividerRes))

			// The watcher stores the answer on the item, reports it to the presenter, redraws the
			// bar and recolors the row.
			val textWatcher = CallbackTextWatcher(afterCallback = { editable : Editable ->
				val answer = editable.toString()
				item.answer = answer
				mPresenter.updateAnswer(item.index, answer)
				refreshProgress()
				val colorRes = if(answer.isNotEmpty()) ColorResources.trost_black else ColorResources.trost_lightdarkgray
				val dividerRes = if(answer.isNotEmpty()) ColorResources.trost_black else ColorResources.trost_list_divider
				holder.tvQuestion.setTextColor(ContextCompat.getColor(context!!, colorRes))
				holder.barAnswer.setBackgroundColor(ContextCompat.getColor(context!!, dividerRes))
			})
			// Setting this listener replaces the one from an earlier bind of the same recycled
			// holder. Highlighting holds while the field is focused or has text.
			holder.editAnswer.setOnFocusChangeListener { _, hasFocus ->
				val highlight = hasFocus || holder.editAnswer.text.isNotEmpty()
				val colorRes = if(highlight) ColorResources.trost_black else ColorResources.trost_lightdarkgray
				val dividerRes = if(highlight) ColorResources.trost_black else ColorResources.trost_list_divider
				holder.tvQuestion.setTextColor(ContextCompat.getColor(context!!, colorRes))
				holder.barAnswer.setBackgroundColor(ContextCompat.getColor(context!!, dividerRes))
				if(hasFocus) {
					// The watcher is attached only while the field has focus. This keeps the
					// setText done in binding an unfocused row from being reported as an edit.
					holder.editAnswer.addTextChangedListener(textWatcher)
				} else {
					holder.editAnswer.removeTextChangedListener(textWatcher)
				}
			}

			// A tap anywhere on the row focuses the field and puts the cursor at the end of its
			// text.
			holder.itemView.onClick {
				holder.editAnswer.requestFocus()
				holder.editAnswer.setSelection(holder.editAnswer.length())
			}

			// Disabling the field also keeps it from taking focus, so no watcher is attached in
			// view mode.
			holder.editAnswer.isEnabled = !viewMode
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
			val inflater = View.inflate(parent.context, viewType, null)
			return QuestionViewHolder(inflater)
		}

		private fun getItem(position : Int) = items[position]

		/**
		 * Gives the index of the first empty answer. For example, answers "a", "", "b" give 1. It
		 * returns 0 when every answer is filled or the list is empty.
		 */
		val lastItem: Int
			get() {
				val emptyItem = items.firstOrNull { qa ->
					qa.answer.isEmpty()
				}
				return if(emptyItem == null) {
					0
				} else {
					items.indexOf(emptyItem)
				}
			}

		fun refreshProgress() {
			val answers = items.map { it.answer }
			val totalCount = answers.size
			val progress = answers.count { it.isNotEmpty() }
			// Uses the same percentage rule as getProgress, but over the adapter's items, and then
			// redraws the bar.
			this@SctFragment.progress = ((progress.toFloat() / totalCount) * 100).toInt()
			setProgress(binding, this@SctFragment.progress)
		}

		/**
		 * The adapter keeps its own list but adds the same item objects, so edits reach qaItems
		 * too.
		 */
		fun submitItems(items : List<SctPresenter.QaItem>) {
			this.items.clear()
			this.items.addAll(items)
			notifyDataSetChanged()
		}
	}

	inner class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		/**
		 * Each view is looked up once, on first access, and then cached for this holder.
		 */
		val tvQuestion by lazy { itemView.findViewById<TextView>(R.id.tv_question) }
		val editAnswer by lazy { itemView.findViewById<EditText>(R.id.edit_answer) }
		val barAnswer by lazy { itemView.findViewById<View>(R.id.bar_status) }
	}
}
