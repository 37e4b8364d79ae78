/*
 * Turns each save click of the sheet into three separate consent requests through UserDataSource,
 * one each for email, message and night push. Any failed request is reported on the output as an
 * error message. All wiring happens in the secondary constructor: the subjects back the input and
 * output, and bindStreams subscribes to the clicks. A presenter built with the no-argument
 * constructor has neither streams nor dependency.
 */
package solnerix

import app.common.Logger
import app.remote.user.UserDataSource
import app.ui.sheet.BasePresenter
import app.ui.sheet.ViewModelContract
import com.peldator.trost2.newtrost.scene.bottomsheet.model.MarketingPushParam
import com.peldator.trost2.newtrost.scene.bottomsheet.model.TellaNixData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Presenter of the marketing consent sheet: each saved choice is sent to the server as its own
 * consent, under the type that the settings screen posts it with, 1 for agreed and 0 for declined.
 */
class TellaNixPresenter() : BasePresenter() {

    override lateinit var dependency: TellaNixDependency
    override lateinit var input: TellaNixInput
    override lateinit var output: TellaNixOutput

    /**
     * The sheet pushes a TellaNixData on this subject each time it saves, through input.clickSave.
     */
    private var clickSaveSubject: PublishSubject<TellaNixData> = PublishSubject.create()
    private var errorSubject: PublishSubject<String> = PublishSubject.create()

    constructor(dependency: TellaNixDependency) : this() {
        this.dependency = dependency
        input = TellaNixInput(clickSaveSubject)
        output = TellaNixOutput(errorSubject)
        bindStreams()
    }

    private fun bindStreams() {
        // Every click sends all three flags, changed or not. Each request is subscribed on its
        // own, so one failing does not stop the others, and each failure emits its own error.
        disposeBag.add(clickSaveSubject.subscribe { data ->
            listOf(
                MarketingPushParam("isAllowEmailMarketing", if (data.email) 1 else 0),
                MarketingPushParam("isAllowMarketingMessage", if (data.sms) 1 else 0),
                MarketingPushParam("isAllowMarketingNightPush", if (data.night) 1 else 0)
            ).forEach { param ->
                disposeBag.add(dependency.userInteractor.submitMarketingPushAgree(param).subscribe({ }, {
                    Logger.e("TellaNixPresenter", "submitMarketingPushAgree error: ${it.localizedMessage}")
                    // A failure whose message is null is sent as an empty string, so every failed
                    // request still reaches the output.
                    errorSubject.onNext(it.localizedMessage ?: "")
                }))
            }
        })
    }

    /**
     * The request subscriptions are added to the inherited disposeBag inside the click handler, so
     * they accumulate with each click.
     */
    class TellaNixDependency(
        var userInteractor: UserDataSource
    ) : ViewModelContract.DependencyContract()

    class TellaNixInput(
        var clickSave: Observer<TellaNixData>
    ) : ViewModelContract.BaseInput()

    class TellaNixOutput(
        var error: Observable<String>
    ) : ViewModelContract.BaseOutput()
}
