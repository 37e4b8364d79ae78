/*
 * Turns two input streams into UI event streams for a main screen. An init emission carrying the
 * current app version does several things: it stores that version, forwards any pending scheme URL
 * once and clears it, asks the view to check the token, and signals the mini player when sound is
 * playing. A getInitAppData emission calls initApp, fans the response out to the version, bottom
 * sheet, popup, terms and user-property outputs, then fetches the point list for an energy toast.
 * Send init before getInitAppData, because the version check compares against the version that
 * init stored.
 */
package app.alarm2

import app.common.Logger
import app.helper.AppUtils
import app.init.AppInitRepository
import app.point.PointDataSource
import app.remote.user.UserDataSource
import app.session.UserDataStore
import app.ui.sheet.BasePresenter
import app.ui.sheet.ViewModelContract
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.newtrost.client.rest.api.param.InitAppParam
import com.peldator.trost2.newtrost.client.rest.api.param.PointListParam
import com.peldator.trost2.newtrost.scene.setting.taldadex.model.PointHistory
import com.peldator.trost2.newtrost.scene.setting.mypage.info.model.AppPopup
import com.peldator.trost2.newtrost.scene.setting.mypage.info.model.BottomSheet
import com.peldator.trost2.newtrost.scene.setting.mypage.info.model.DataUserProperty
import com.peldator.trost2.newtrost.scene.setting.mypage.info.model.InitAppResponseModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import userdata.UserDataRepository
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Only the secondary constructor assigns dependency, input and output and subscribes the streams.
 * Using the no-argument constructor alone leaves these lateinit properties unset, and reading them
 * throws.
 */
class MainViewModel() : BasePresenter() {

    override lateinit var dependency: MainDependency
    /**
     * Exposes two of the private subjects as Observers, so the view can only push into init and
     * getInitAppData.
     */
    override lateinit var input: MainInput
    /**
     * Exposes twelve of the private subjects as Observables for the view to subscribe to.
     */
    override lateinit var output: MainOutput

    // Subject
    private var initSubject: PublishSubject<String> = PublishSubject.create()
    private var initAppDataSubject: PublishSubject<InitAppParam> = PublishSubject.create()
    private var loadFinishSubject:PublishSubject<Unit> = PublishSubject.create()
    /**
     * Carries the failure message from initApp, or an empty string when that message is null.
     */
    private var errorSubject: PublishSubject<String> = PublishSubject.create()
    private var checkTokenValidSubject: PublishSubject<UserDataStore> = PublishSubject.create()
    private var initAppResponseSubject: PublishSubject<InitAppResponseModel> = PublishSubject.create()
    private var goToPlayStoreSubject: PublishSubject<Unit> = PublishSubject.create()
    private var showBottomSheetSubject: PublishSubject<BottomSheet> = PublishSubject.create()
    private var showAppPopupSubject: PublishSubject<AppPopup> = PublishSubject.create()
    private var isAgreeCounselingTermsSubject: PublishSubject<Boolean> = PublishSubject.create()
    private var dataUserPropertySubject: PublishSubject<List<DataUserProperty>> = PublishSubject.create()
    private var startSchemeSubject: PublishSubject<String> = PublishSubject.create()
    private var appHoldSubject: PublishSubject<Unit> = PublishSubject.create()
    private var showMiniPlayerSubject: PublishSubject<Unit> = PublishSubject.create()
    private var showEnergyToastSubject: PublishSubject<PointHistory> = PublishSubject.create()

    /**
     * Stays empty until the first init emission and is then overwritten by each init that passes
     * the throttle.
     */
    private var currentAppVersion: String = ""

    // Constructor
    constructor(dependency: MainDependency) : this() {
        this.dependency = dependency

        // Input
        input = MainInput(
            this.initSubject,
            this.initAppDataSubject,
        )

        // Output
        output = MainOutput(
            this.errorSubject,
            this.checkTokenValidSubject,
            this.initAppResponseSubject,
            this.goToPlayStoreSubject,
            this.showBottomSheetSubject,
            this.showAppPopupSubject,
            this.isAgreeCounselingTermsSubject,
            this.dataUserPropertySubject,
            this.startSchemeSubject,
            this.appHoldSubject,
            this.showMiniPlayerSubject,
            this.showEnergyToastSubject
        )

        // PublishSubject does not replay, so the view must subscribe to output before pushing into
        // input, or any events emitted in between are lost.
        bindStreams()
        onBindComplete()
    }

    /**
     * Makes three subscriptions and adds each one to disposeBag. Each point-list request made
     * later also joins that bag.
     */
    private fun bindStreams() = run {
        // Each InitAppParam triggers one initApp call. A failed call is logged and reported through
        // the error relay, and later getInitAppData emissions are still handled.
        val disposable1 = this.initAppDataSubject.flatMapMaybe {
            // flatMapMaybe subscribes to every initApp call without waiting for earlier ones, so
            // overlapping requests can deliver their responses in any order.
            dependency.pushInteractor.initApp(it).toMaybe()
                .doOnError { e ->
                    Logger.error("NTClientMainViewModel", "getInitAppData error: ${e.localizedMessage}")
                    this.errorSubject.onNext(e.localizedMessage ?: "")
                }
                .onErrorComplete()
        }.subscribe({
            // The raw response goes out before any of the outputs derived from it.
            this.initAppResponseSubject.onNext(it)
            // Version handling runs only when appVersionAndroid is neither null nor empty. In that
            // case the latest version is stored whether or not the app is current.
            if(it.data.appVersionAndroid != null){
                if(it.data.appVersionAndroid != ""){
                    this.dependency.settingData.setLatestAppVersion(it.data.appVersionAndroid)
                    // goToPlayStore emits only when AppUtils reports that currentAppVersion is not
                    // the latest compared with the server value.
                    if(!AppUtils.isLastestVersion(this.currentAppVersion, it.data.appVersionAndroid)){
                        this.goToPlayStoreSubject.onNext(Unit)
                    }
                }
            }
            // In every branch the popup emits when appPopup is non-null with a non-empty actionID.
            // A bottom sheet with a non-empty actionID only adds an earlier emission. For example,
            // if both have actionIDs, the bottom sheet emits first and then the popup; if the
            // sheet's actionID is empty, only the popup emits.
            if(it.data.bottomSheet != null){
                if(it.data.bottomSheet.actionID != ""){
                    this.showBottomSheetSubject.onNext(it.data.bottomSheet)
                    if(it.data.appPopup != null){
                        if(it.data.appPopup.actionID != ""){
                            this.showAppPopupSubject.onNext(it.data.appPopup)
                        }
                    }
                }else{
                    if(it.data.appPopup != null){
                        if(it.data.appPopup.actionID != ""){
                            this.showAppPopupSubject.onNext(it.data.appPopup)
                        }
                    }
                }
            }else{
                if(it.data.appPopup != null){
                    if(it.data.appPopup.actionID != ""){
                        this.showAppPopupSubject.onNext(it.data.appPopup)
                    }
                }
            }
            // Null terms and null user-property fields are skipped rather than emitted.
            if(it.data.isAgreeCounselingTerms != null){
                this.isAgreeCounselingTermsSubject.onNext(it.data.isAgreeCounselingTerms)
            }
            if(it.data.dataUserProperties != null){
                this.dataUserPropertySubject.onNext(it.data.dataUserProperties)
            }

            // The point list is fetched after every successful init response, requesting offset 0
            // with 12 items and an empty amountType.
            val disposable = dependency.pointInteractor.getPointList(
                PointListParam(
                    amountType = "",
                    offset = 0,
                    limit = 12
                )
            ).subscribe({
                // The toast needs both a true result and a positive unread total. For example, 5
                // unread points triggers it, while 0 does not.
                if (it.result) {
                    if (it.data.pointHistory.unReadEarnTotalPoint > 0) {
                        showEnergyToastSubject.onNext(it.data.pointHistory)
                    }
                }
            }, {
                // Point-list failures are only logged and never reach the error output.
                Logger.error("NTClientMainViewModel", "getPointList error: ${it.localizedMessage}")
            })
            disposeBag.add(disposable)

        }, {
            // This is reached when the response handler above throws. The subscription then ends,
            // and later getInitAppData emissions are no longer handled.
            Logger.error("NTClientMainViewModel", "getInitAppData error: ${it.localizedMessage}")
        })
        disposeBag.add(disposable1)

        // --------------------------------- loadFinishSubject ----------------------------------------------
        val disposable2 = loadFinishSubject
            .take(1)
            .subscribe({

            }, {
                Logger.error("NTClientMainViewModel", "loadFinish error: ${it.localizedMessage}")
            })
        disposeBag.add(disposable2)

        // --------------------------------- initSubject ----------------------------------------------
        val disposable3 = this.initSubject
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe({
                currentAppVersion = it
                // CheckScheme
                if(this.dependency.schemeUrl!= null){
                    // Clearing both SCHEME_URL and dependency.schemeUrl stops a later init from
                    // starting the same scheme again.
                    this.startSchemeSubject.onNext(this.dependency.schemeUrl!!)
                    SchemeActivity.SCHEME_URL = null
                    this.dependency.schemeUrl = null
                }
                // Check Token Valid
                this.checkTokenValidSubject.onNext(this.dependency.settingData)
                // Check Mini player
                if (this.dependency.soundIsPlaying) {
                    // soundIsPlaying is read at each init, so changes made to the dependency after
                    // construction take effect.
                    this.showMiniPlayerSubject.onNext(Unit)
                }
            }, {
                Logger.error("NTClientMainViewModel", "initSubject error: ${it.localizedMessage}")
            })
        disposeBag.add(disposable3)

    }

    private fun onBindComplete() {
    }

    // Dependency, Input, Output Models..
    class MainDependency : ViewModelContract.DependencyContract {

        var settingData: UserDataStore
        var userInteractor: UserDataSource
        /**
         * Provides initApp, which the getInitAppData stream calls.
         */
        var pushInteractor: AppInitRepository
        /**
         * Provides getPointList, which is called once after each init response.
         */
        var pointInteractor: PointDataSource
        var storeInteractor: UserDataRepository
        /**
         * Non-null only until the first handled init forwards it to startScheme.
         */
        var schemeUrl: String?
        var soundIsPlaying: Boolean

        constructor(
            settingData: UserDataStore,
            userInteractor: UserDataSource,
            pushInteractor: AppInitRepository,
            pointInteractor: PointDataSource,
            storeInteractor: UserDataRepository,
            schemeUrl: String?,
            soundIsPlaying: Boolean
        ) {
            this.settingData = settingData
            this.userInteractor = userInteractor
            this.pushInteractor = pushInteractor
            this.pointInteractor = pointInteractor
            this.storeInteractor = storeInteractor
            this.schemeUrl = schemeUrl
            this.soundIsPlaying = soundIsPlaying
        }
    }

    /**
     * Each Observer here feeds one private subject, so calling onNext on it drives the matching
     * stream in bindStreams.
     */
    class MainInput : ViewModelContract.BaseInput {

        /**
         * The String pushed here is the current app version and becomes currentAppVersion.
         */
        var init: Observer<String>
        var getInitAppData: Observer<InitAppParam>

        constructor(
            init: Observer<String>,
            getInitAppData: Observer<InitAppParam>
        ) {
            this.init = init
            this.getInitAppData =  getInitAppData
        }

    }

    /**
     * Each Observable here is one private subject, so subscribers receive only events emitted
     * after they subscribe.
     */
    class MainOutput : ViewModelContract.BaseOutput {

        /**
         * Emits the initApp failure message, which may be an empty string.
         */
        var error: Observable<String>
        var checkTokenValid: Observable<UserDataStore>
        var initAppResponse: Observable<InitAppResponseModel>
        /**
         * Emits each time an init response reports a newer version than currentAppVersion.
         */
        var goToPlayStore: Observable<Unit>
        var showBottomSheet: Observable<BottomSheet>
        var showAppPopup: Observable<AppPopup>
        var isAgreeCounselingTerms: Observable<Boolean>
        var dataUserProperty: Observable<List<DataUserProperty>>
        var startScheme: Observable<String>
        var appHold: Observable<Unit>
        var showMiniPlayer: Observable<Unit>
        /**
         * Emits the point history when unread earned points are above zero.
         */
        var showEnergyToast: Observable<PointHistory>

        constructor(
            error: Observable<String>,
            checkTokenValid: Observable<UserDataStore>,
            initAppResponse: Observable<InitAppResponseModel>,
            goToPlayStore: Observable<Unit>,
            showBottomSheet: Observable<BottomSheet>,
            showAppPopup: Observable<AppPopup>,
            isAgreeCounselingTerms: Observable<Boolean>,
            dataUserProperty: Observable<List<DataUserProperty>>,
            startScheme: Observable<String>,
            appHold: Observable<Unit>,
            showMiniPlayer: Observable<Unit>,
            showEnergyToast: Observable<PointHistory>
        ) {
            this.error = error
            this.checkTokenValid = checkTokenValid
            this.initAppResponse = initAppResponse
            this.goToPlayStore = goToPlayStore
            this.showBottomSheet = showBottomSheet
            this.showAppPopup = showAppPopup
            this.isAgreeCounselingTerms = isAgreeCounselingTerms
            this.dataUserProperty = dataUserProperty
            this.startScheme = startScheme
            this.appHold = appHold
            this.showMiniPlayer = showMiniPlayer
            this.showEnergyToast = showEnergyToast
        }
    }

}
