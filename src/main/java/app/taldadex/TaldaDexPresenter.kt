/*
 * Turns tab clicks and scroll-paging events into loads of point history, keeping a separate
 * accumulated list and set of flags for each of the three PointTab values. A click on a tab whose
 * first page has not arrived requests 12 items, and a click on any other tab re-emits the list
 * already held. A paging event for a tab requests the next 12 items after the ones already held
 * and appends them. The subjects are shared between the two handlers: the view pushes events
 * through Input and reads results through Output. Those objects wrap the same subjects and are
 * built in init before the subscriptions are bound.
 */
package app.taldadex

import io.reactivex.rxjava3.subjects.PublishSubject
import app.point.PointDataSource
import app.ui.sheet.BasePresenter
import app.ui.sheet.ViewModelContract
import com.peldator.trost2.newtrost.client.rest.api.param.PointListParam
import com.peldator.trost2.newtrost.scene.setting.taldadex.model.ClickTabData
import com.peldator.trost2.newtrost.scene.setting.taldadex.model.TotalHistory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * 나의 에너지 컨텐츠 뷰모델
 */
class TaldaDexPresenter(dependency: Dependency) : BasePresenter() {

    // requestData
    var appendAllData = mutableListOf<TotalHistory>()
    /**
     * Lists for the 적립 and 사용 tabs; appendAllData above holds the 전체 tab. All three are only
     * appended to and never cleared, so returning to a tab replays everything already fetched for
     * it.
     */
    var appendAddData = mutableListOf<TotalHistory>()
    var appendSubData = mutableListOf<TotalHistory>()
    /**
     * True until the tab's first page succeeds. While true, a click requests the first page. Once
     * false, a click only re-emits the stored list.
     */
    var loadFlagAll = true
    var loadFlagAdd = true
    var loadFlagSub = true
    /**
     * Blocks a second first-page request for the same tab while one is in flight. It is reset on
     * both success and error, so a failed load can be retried with another click.
     */
    private var loadingAll = false
    private var loadingAdd = false
    private var loadingSub = false
    /**
     * Turned off by the first response, whether first page or later page, that holds fewer than 12
     * items. For example, a page of 7 items means nothing is left to fetch, and later paging
     * events for that tab do nothing.
     */
    var pagingAllFlag = true
    var pagingAddFlag = true
    var pagingSubFlag = true
    /**
     * Allows at most one paging request per tab at a time. It is cleared when that page's response
     * arrives.
     */
    private var pagingAllBusy = false
    private var pagingAddBusy = false
    private var pagingSubBusy = false

    // for internal logic
    private val initSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Receives tab clicks; the handler reads only the tab type from each event.
     */
    private val clickTabSubject: PublishSubject<ClickTabData> = PublishSubject.create()
    /**
     * Receives the tab whose list should grow by one page.
     */
    private val loadPagingSubject: PublishSubject<PointTab> = PublishSubject.create()

    // Output
    private val errorSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Emitted only by the 전체 tab's first-page load, carrying the totalPoint from that response.
     */
    internal val taldaDexValueSubject: PublishSubject<Int> = PublishSubject.create()
    /**
     * Each emission is the tab's whole mutable list object, not just the new page, so observers
     * always get the full accumulated contents.
     */
    internal val appendEnergyListSubject: PublishSubject<List<TotalHistory>> = PublishSubject.create()
    internal val emptyViewSubject: PublishSubject<Unit> = PublishSubject.create()

    // Define
    override lateinit var dependency: Dependency
    override lateinit var input: Input
    override lateinit var output: Output

    init {
        this.dependency = dependency

        // Input and Output wrap the subjects created in the field initializers, which have already
        // run at this point.
        input = Input(
                    initSubject,
                    clickTabSubject,
                    loadPagingSubject
                )

        output = Output(
                    errorSubject,
                    taldaDexValueSubject,
                    appendEnergyListSubject,
                    emptyViewSubject
                )
        // A PublishSubject does not replay earlier events, so the handlers must be bound here
        // before any caller can push input through these subjects.
        bindSubscriptions()
        onBindComplete()
    }

    /**
     * Binds one handler per input subject and keeps each subscription in disposeBag.
     */
    private fun bindSubscriptions() {
        var bindTab : PointTab = PointTab.전체

        val clickTabDisposable = clickTabSubject.subscribe({ press ->
            bindTab = press.tabType
            when (press.tabType) {
                PointTab.전체 -> {
                    if (loadFlagAll) {
                        // Returns only from this event's lambda, so the click is dropped but the
                        // subscription stays active.
                        if (loadingAll) return@subscribe
                        loadingAll = true
                        disposeBag.add(dependency.pointInteractor.getPointList(
                            PointListParam(
                                "all",
                                0,
                                12
                            )
                        ).subscribe({ bind ->
                            appendAllData.addAll(bind.data.pointHistory.totalHistory)
                            // The list is emitted even when empty, and the empty-view signal
                            // follows it. A first page with no items therefore produces both
                            // emissions.
                            appendEnergyListSubject.onNext(appendAllData)
                            if (appendAllData.isEmpty()) {
                                emptyViewSubject.onNext(Unit)
                            }
                            taldaDexValueSubject.onNext(bind.data.totalPoint)
                            // The flag is cleared only after a response arrives; clicks made
                            // while the first request is pending are ignored.
                            loadFlagAll = false
                            loadingAll = false
                            // A first page shorter than 12 means the tab has nothing more. For
                            // example, 3 items disables paging before any scroll.
                            if (bind.data.pointHistory.totalHistory.size < 12) {
                                pagingAllFlag = false
                            }
                        }, { error ->
                            loadingAll = false
                            // A null error message is sent as an empty string.
                            errorSubject.onNext(error.message ?: "")
                        }))
                    } else {
                        // Cached path: here the empty-view signal comes before the list, the
                        // reverse order of the load path above.
                        if (appendAllData.isEmpty()) {
                            emptyViewSubject.onNext(Unit)
                        }
                        appendEnergyListSubject.onNext(appendAllData)
                    }
                }
                // Same flow as 전체 with type "add", but no point total is emitted.
                PointTab.적립 -> {
                    if (loadFlagAdd) {
                        if (loadingAdd) return@subscribe
                        loadingAdd = true
                        disposeBag.add(dependency.pointInteractor.getPointList(
                            PointListParam(
                                "add",
                                0,
                                12
                            )
                        ).subscribe({ bind ->
                            appendAddData.addAll(bind.data.pointHistory.totalHistory)
                            appendEnergyListSubject.onNext(appendAddData)
                            if (appendAddData.isEmpty()) {
                                emptyViewSubject.onNext(Unit)
                            }
                            loadFlagAdd = false
                            loadingAdd = false
                            if (bind.data.pointHistory.totalHistory.size < 12) {
                                pagingAddFlag = false
                            }
                        }, { error ->
                            loadingAdd = false
                            errorSubject.onNext(error.message ?: "")
                        }))
                    } else {
                        if (appendAddData.isEmpty()) {
                            emptyViewSubject.onNext(Unit)
                        }
                        appendEnergyListSubject.onNext(appendAddData)
                    }
                }
                // Same flow with type "sub", again without a point total.
                PointTab.사용 -> {

                    if (loadFlagSub) {
                        if (loadingSub) return@subscribe
                        loadingSub = true
                        disposeBag.add(dependency.pointInteractor.getPointList(
                            PointListParam(
                                "sub",
                                0,
                                12
                            )
                        ).subscribe({ bind ->
                            appendSubData.addAll(bind.data.pointHistory.totalHistory)
                            appendEnergyListSubject.onNext(appendSubData)
                            if (appendSubData.isEmpty()) {
                                emptyViewSubject.onNext(Unit)
                            }
                            loadFlagSub = false
                            loadingSub = false
                            if (bind.data.pointHistory.totalHistory.size < 12) {
                                pagingSubFlag = false
                            }
                        }, { error ->
                            loadingSub = false
                            errorSubject.onNext(error.message ?: "")
                        }))
                    } else {
                        if (appendSubData.isEmpty()) {
                            emptyViewSubject.onNext(Unit)
                        }
                        appendEnergyListSubject.onNext(appendSubData)
                    }
                }
            }
        })
        disposeBag.add(clickTabDisposable)

        // Each page starts from the number of items already held for the tab. After a 12-item
        // first page the request passes 12, and if 12 more arrive the next one passes 24. If the
        // first page has not loaded yet, the count passed is 0.
        val pagingDisposable = loadPagingSubject.subscribe({ press ->
            bindTab = press
            when(press) {
                PointTab.전체 -> {
                    if (pagingAllFlag && !pagingAllBusy) {
                        pagingAllBusy = true
                        dependency.pointInteractor.getPointList(
                            PointListParam(
                                "all",
                                appendAllData.size,
                                12
                            )
                        ).subscribe { bind ->
                            pagingAllBusy = false
                            // The short-page check runs before appending, so the last partial page
                            // is still added and emitted.
                            if (bind.data.pointHistory.totalHistory.size < 12) {
                                pagingAllFlag = false
                            }
                            appendAllData.addAll(bind.data.pointHistory.totalHistory)
                            appendEnergyListSubject.onNext(appendAllData)
                        }
                    }

                }
                PointTab.적립 -> {
                    if (pagingAddFlag && !pagingAddBusy) {
                        pagingAddBusy = true
                        dependency.pointInteractor.getPointList(
                            PointListParam(
                                "add",
                                appendAddData.size,
                                12
                            )
                        ).subscribe { bind ->
                            pagingAddBusy = false
                            if (bind.data.pointHistory.totalHistory.size < 12) {
                                pagingAddFlag = false
                            }
                            appendAddData.addAll(bind.data.pointHistory.totalHistory)
                            appendEnergyListSubject.onNext(appendAddData)
                        }
                    }
                }
                PointTab.사용 -> {
                    if (pagingSubFlag && !pagingSubBusy) {
                        pagingSubBusy = true
                        dependency.pointInteractor.getPointList(
                            PointListParam(
                                "sub",
                                appendSubData.size,
                                12
                            )
                        ).subscribe { bind ->
                            pagingSubBusy = false
                            if (bind.data.pointHistory.totalHistory.size < 12) {
                                pagingSubFlag = false
                            }
                            appendSubData.addAll(bind.data.pointHistory.totalHistory)
                            appendEnergyListSubject.onNext(appendSubData)
                        }
                    }

                }
            }
        })
        disposeBag.add(pagingDisposable)

        // Events sent through input.init are accepted here but produce no output.
        val initDisposable = initSubject.subscribe({
        })
        disposeBag.add(initDisposable)
    }

    private fun onBindComplete() {

    }

    /**
     * Supplies the point data source used by every first-page and paging request.
     */
    class Dependency(var pointInteractor: PointDataSource) : ViewModelContract.DependencyContract()
    /**
     * The observers the view pushes events into; each one is one of the subjects above.
     */
    class Input(
        var init: Observer<Unit>,
        var clickTab: Observer<ClickTabData>,
        var loadPaging: Observer<PointTab>
    ): ViewModelContract.BaseInput()

    /**
     * The output subjects, exposed as read-only streams for the view to subscribe to.
     */
    class Output(
        var error: Observable<String>,
        var setTaldaDexValue: Observable<Int>,
        var appendEnergyList: Observable<List<TotalHistory>>,
        var showEmptyView: Observable<Unit>
    ): ViewModelContract.BaseOutput()
}
