/*
 * Drives a 30-item sentence-completion form. It builds question and answer items, fills them from
 * a read use case, tracks edits and completeness, and sends the answers through the save and
 * submit use cases. readSCT must run first, since it builds qaList and sets oldData. After that,
 * updateAnswer edits items by their fixed question index, and saveSCT and submitSCT send the
 * answers sorted back into index order. Each use case reports through a callback that updates the
 * view and the answerChanged and finished flags.
 */
package com.peldator.trost2.feature.counseling.sct

import app.json.ext.toArrayList
import app.sct.usecase.ReadSctUseCase
import app.sct.usecase.SaveSctUseCase
import app.sct.usecase.SubmitSctUseCase
import app.session.UserDataStore
import scheduler.UseCase
import scheduler.UseCaseHandler
import sct2.SctDataModel

/**
 * Takes every collaborator through the constructor and registers itself with the view in init.
 * UserDataStore supplies the room number and the "client" or "partner" status that steer loading
 * and display.
 */
class SctPresenter(
    private val useCaseHandler: UseCaseHandler,
    private val readUseCase: ReadSctUseCase,
    private val saveUseCase: SaveSctUseCase,
    private val submitUseCase: SubmitSctUseCase,
    private val view: app.counseling.sct.SctView,
    private val setting: UserDataStore
) : app.counseling.sct.SctPresenter {

    /** 질문 목록 (30항목) */
    private val questionTexts = arrayOf(
        "내 생각에 가끔 아버지는",                                    // 0
        "나의 어머니는",                                              // 1
        "다른 가정과 비교해서 우리 집은",                              // 2
        "여자들이란 내 생각에",                                        // 3
        "남자들이란 내 생각에",                                        // 4
        "내 생각에 결혼생활은",                                        // 5
        "나에게 있어 싫은 사람은",                                     // 6
        "윗 사람들은",                                                // 7
        "친구들이 모르는 나만의 두려움은",                             // 8
        "어떤 일을 해서도 잊고 싶은 것은",                             // 9
        "내가 믿는 내 능력은",                                        // 10
        "행운이 나를 외면할 때",                                       // 11
        "나에게 생생한 어린 시절의 기억은",                             // 12
        "내가 늘 원하기를",                                           // 13
        "나는 아버지와",                                              // 14
        "어머니들이란 대개",                                          // 15
        "내가 아는 대부분의 집안은",                                   // 16
        "나의 성생활은",                                              // 17
        "친구들은 내가 없을 때",                                      // 18
        "나는 윗사람이 오는 것을 보면",                                 // 19
        "내가 잊고 싶은 두려움은",                                    // 20
        "내가 저질렀던 가장 큰 잘못은",                                 // 21
        "내가 보는 나의 앞날은",                                      // 22
        "내가 평생 하고 싶은 일은",                                    // 23
        "언젠가 나는",                                                // 24
        "우리 가족이 나에 대해서",                                     // 25
        "무엇보다도 좋지 않게 여기는 것은",                             // 26
        "나에게 이상한 일이 생겼을 때",                                // 27
        "나는 어머니를 좋아하지만",                                    // 28
        "내가 제일 좋아하는 사람은",                                   // 29
    )

    /**
     * Set by updateAnswer and cleared after a successful read or save, so it marks edits not yet
     * saved.
     */
    private var answerChanged = false
    /**
     * Set when the server reports SUBMITTED or a submit succeeds; a successful save clears it
     * again.
     */
    private var finished = false
    /**
     * Items keep their question index even when reordered, so every lookup matches on index rather
     * than list position.
     */
    private val qaList = arrayListOf<QaItem>()

    /**
     * Holds 1-based question numbers (index + 1) in partner display order, and each of 1 to 30
     * appears exactly once.
     */
    private val questionOrder = intArrayOf(
        2, 16, 29,
        1, 15,
        3, 26, 17,
        4,
        5, 6,
        18, 7, 30,
        19, 8,
        20, 9, 21,
        10, 22, 27, 28,
        11, 12, 13,
        14, 23, 25, 24,
    )

    // Answers go out in question-index order, whatever order the list is shown in.
    private fun answersInQuestionOrder() = qaList.sortedBy { it.index }.mapTo(arrayListOf()) { it.answer }

    /**
     * Appends one item with an empty answer per question on each call. For the partner status it
     * then sorts the items by their position in questionOrder.
     */
    private fun loadQuestions() {
        questionTexts.forEachIndexed { index, question ->
            qaList.add(QaItem(index, question, ""))
        }
        if (setting.status == "partner") {
            qaList.sortWith { a, b ->
                val indexA = questionOrder.indexOf(a.index + 1)
                val indexB = questionOrder.indexOf(b.index + 1)
                when {
                    indexA < indexB -> -1
                    indexA > indexB -> 1
                    else -> 0
                }
            }
        }
    }

    /**
     * Hands the view the current answers in index order, whatever order the list is displayed in.
     */
    override fun getNewData() {
        val outerList = answersInQuestionOrder()
        view.loadNewData(outerList)
    }

    override fun isAnswerChanged(): Boolean {
        return answerChanged
    }

    override fun isFinished(): Boolean {
        return finished
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Builds the items before the request so the callback has items to fill. A room number that is
     * not numeric is sent as 0.
     */
    override fun readSCT() {
        loadQuestions()
        val roomValue = setting.roomNum.toIntOrNull() ?: 0
        val partner = setting.status == "partner"
        useCaseHandler.execute(
            readUseCase,
            ReadSctUseCase.ReadSctRequest(roomValue),
            object : UseCase.UseCaseCallback<ReadSctUseCase.ReadSctResponse> {
                override fun onSuccess(response: ReadSctUseCase.ReadSctResponse) {
                    // Answers are matched by item index, so the partner sort does not misplace
                    // them. An answer at a position with no item, such as position 30, is skipped.
                    response.data.answerList.forEachIndexed { index, answer ->
                        qaList.firstOrNull { it.index == index }?.answer = answer
                    }
                    // The copy must have at least 31 entries, or removeAt(30) throws. The view
                    // receives the answers without that entry.
                    oldData = response.data.answerList.toArrayList()
                    oldData.removeAt(30)
                    view.loadOldData(oldData)
                    view.showList(partner, qaList)
                    // Only SUBMITTED sets finished, and then the view state depends on status. A
                    // status other than client or partner shows no state.
                    when (response.data.finishState) {
                        SctDataModel.SctFinishState.NONE -> {
                            view.showStateStart()
                        }
                        SctDataModel.SctFinishState.WRITING -> {
                            view.showStateWriting()
                        }
                        SctDataModel.SctFinishState.SUBMITTED -> {
                            finished = true
                            val status = setting.status
                            if (status == "client")
                                view.showStateSubmit()
                            else if (status == "partner")
                                view.showStateAnalysisFinish()
                        }
                    }
                    // Enables submit only when all 30 answers are non-empty; this callback never
                    // disables it.
                    if (checkComplete()) {
                        view.onEnableSubmit()
                    }
                    // Cleared last because the loaded answers come from the server and are not
                    // user edits.
                    answerChanged = false
                }

                // On failure the items still hold empty answers, so the view shows a blank list in
                // the start state.
                override fun onError(message: String) {
                    if (message.isNotBlank())
                        view.toast(message)
                    view.showStateStart()
                    view.showList(partner, qaList)
                }
            }
        )
    }

    /**
     * isSubmit is only handed back to the view through onSavedSCT after a "Y" status.
     */
    override fun saveSCT(isSubmit: Boolean) {
        val roomValue = setting.roomNum.toIntOrNull() ?: 0
        val outerList = answersInQuestionOrder()
        useCaseHandler.execute(
            saveUseCase,
            SaveSctUseCase.SaveSctRequest(roomValue, outerList),
            object : UseCase.UseCaseCallback<SaveSctUseCase.SaveSctResponse> {
                override fun onSuccess(response: SaveSctUseCase.SaveSctResponse) {
                    if (response.message.isNotEmpty()) {
                        view.toast(response.message)
                    }
                    // Only "Y" and "N" are handled. Any other status leaves the flags and the view
                    // state unchanged, apart from the toast above.
                    when (response.saveStatus) {
                        "N" -> {
                            view.failToCommunication()
                        }
                        "Y" -> {
                            view.showStateWriting()
                            answerChanged = false
                            // A save after submission clears finished, so isFinished reports false
                            // until the next SUBMITTED read or successful submit.
                            finished = false
                            view.onSavedSCT(isSubmit)
                        }
                    }
                }

                override fun onError(message: String) {
                    if (message.isNotBlank())
                        view.toast(message)
                    view.failToCommunication()
                }
            }
        )
    }

    /**
     * Sends the same index-ordered answers as saveSCT. Success marks the form finished but leaves
     * answerChanged as it was.
     */
    override fun submitSCT() {
        val roomValue = setting.roomNum
        val outerList = answersInQuestionOrder()
        useCaseHandler.execute(
            submitUseCase,
            SubmitSctUseCase.SubmitSctRequest(roomValue.toIntOrNull() ?: 0, outerList),
            object : UseCase.UseCaseCallback<SubmitSctUseCase.SubmitSctResponse> {
                override fun onSuccess(response: SubmitSctUseCase.SubmitSctResponse) {
                    finished = true
                    view.onSubmit(response.message)
                }

                override fun onError(message: String) {
                    if (message.isNotBlank())
                        view.toast(message)
                    view.failToCommunication()
                }
            }
        )
    }

    /**
     * Counts items with non-empty text, so whitespace counts as answered. The count must equal the
     * number of prompts, 30.
     */
    override fun checkComplete(): Boolean {
        val filteredList = qaList.filter { it.answer.isNotEmpty() }
        return filteredList.size == questionTexts.size
    }

    /**
     * Marks the form changed even when the text is the same or the index matches no item. It then
     * re-checks completeness and toggles submit.
     */
    override fun updateAnswer(index: Int, answer: String) {
        answerChanged = true
        qaList.firstOrNull { it.index == index }?.answer = answer
        if (checkComplete()) {
            view.onEnableSubmit()
        } else {
            view.onDisableSubmit()
        }
    }

    /**
     * Returns the presenter's own list, so changes the caller makes also change qaList and later
     * saves.
     */
    override fun getQAList(): ArrayList<QaItem> {
        return qaList
    }

    /**
     * index is the fixed position in questionTexts, and only answer can change.
     */
    class QaItem(val index: Int, val question: String, var answer: String)

    /**
     * Set only in a successful readSCT; reading it before then throws.
     */
    lateinit var oldData: ArrayList<String>

    /**
     * Registers with the view during construction, before any other method can run.
     */
    init {
        view.setPresenter(this)
    }

}
