/*
 * Connects a view to a remote routine data source through Rx subjects: the view pushes into the
 * `Input` observers, and results or error messages come back on the `Output` observables. It
 * covers loading player data, a once-per-second countdown that a toggle can pause, and finishing a
 * routine or a routine group. Only the secondary constructor assigns the lateinit properties and
 * binds the streams. `deinitialize` ends every subscription, including the running countdown.
 */
package mivarex.presenter

import app.routine.RoutineRemoteDataSource
import app.ui.sheet.BasePresenter
import app.ui.sheet.ViewModelContract
import com.peldator.trost2.newtrost.client.rest.api.param.FinishRoutineParam
import com.peldator.trost2.newtrost.scene.routine.mivarex.model.MivaRexResponseModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * The no-argument constructor leaves `dependency`, `input` and `output` unassigned, so callers go
 * through the `Dependency` constructor.
 */
class MivaRexPresenter() : BasePresenter() {
	
	class Dependency(
			var routinesInteractor: RoutineRemoteDataSource
	) : ViewModelContract.DependencyContract()
	
	class Input(var init: Observer<Unit>,
							var loadPlayer: Observer<String>,
                            var loadPlayerNoSave: Observer<String>,
                            var setTimer: Observer<Int>,
							var pause: Observer<Unit>,
							var finishRoutine: Observer<FinishRoutineParam>,
							var finishRoutineGroup: Observer<FinishRoutineParam>,
	) : ViewModelContract.BaseInput()
	
	class Output(
			var error: Observable<String>,
			var getPlayerData: Observable<MivaRexResponseModel>,
			var drawTimer: Observable<Int>
	) : ViewModelContract.BaseOutput()
	
	override lateinit var dependency: Dependency
	override lateinit var input: Input
	override lateinit var output: Output
	
	private val init: PublishSubject<Unit> = PublishSubject.create()
	private val loadPlayer: PublishSubject<String> = PublishSubject.create()
	private val loadPlayerNoSave: PublishSubject<String> = PublishSubject.create()
	private val setTimer: PublishSubject<Int> = PublishSubject.create()
	private val pause: PublishSubject<Unit> = PublishSubject.create()
	private val finishRoutine: PublishSubject<FinishRoutineParam> = PublishSubject.create()
	private val finishRoutineGroup: PublishSubject<FinishRoutineParam> = PublishSubject.create()
	
	internal val error: PublishSubject<String> = PublishSubject.create()
	private val getPlayerData: PublishSubject<MivaRexResponseModel> = PublishSubject.create()
	internal val drawTimer: PublishSubject<Int> = PublishSubject.create()
	
	/**
	 * `Input` and `Output` wrap the same subject instances, so emissions from the view flow
	 * straight into the pipelines built by `bindStreams`.
	 */
	constructor(dependency: Dependency) : this() {
		this.dependency = dependency
		
		this.input = Input(
				init = init,
				loadPlayer = loadPlayer,
                loadPlayerNoSave = loadPlayerNoSave,
                setTimer = setTimer,
				pause = pause,
				finishRoutine = finishRoutine,
				finishRoutineGroup = finishRoutineGroup
		)
		
		this.output = Output(
				error = error,
				getPlayerData = getPlayerData,
                drawTimer = drawTimer
		)
		
		bindStreams()
		afterBind()
	}
	
	
	enum class State {
		PLAY,
		PAUSE
	}
	
	/**
	 * Counts the unpaused ticks since the last `setTimer`. For example, after `setTimer(30)`,
	 * `drawTimer` emits 29, then 28, and so on.
	 */
	var currentItemSecond = 0
	var currentItemTotalSecond = 0
	var countDownDisposeBag = CompositeDisposable()
	var state: State = State.PLAY

	private fun bindStreams() {
		
		// `take(1)` means only the first id triggers a load and later ids are ignored. An error
		// ends this chain for good.
		this.disposeBag.add(loadPlayer.take(1)
				.flatMapSingle {
					dependency.routinesInteractor.loadMivaRex(it)
				}.subscribe({
					getPlayerData.onNext(it)
				}, {
					error.onNext(it.localizedMessage)
				})
		)

		this.disposeBag.add(loadPlayerNoSave.take(1)
			.flatMapSingle {
				dependency.routinesInteractor.noSaveLoadMivaRex(it)
			}.subscribe({
				getPlayerData.onNext(it)
			}, {
				error.onNext(it.localizedMessage)
			})
		)
		
		// Restarts the countdown: ticks once per second while not paused and emits the remaining seconds
		this.disposeBag.add(setTimer.subscribe {
			// `clear` disposes the previous interval so that only one countdown runs at a time,
			// but the bag stays reusable, unlike with `dispose`.
			countDownDisposeBag.clear()
			
			currentItemSecond = 0
			currentItemTotalSecond = it
			
			val disposable = Observable
					.interval(1, TimeUnit.SECONDS)
					.subscribeOn(Schedulers.io())
					.filter { state != State.PAUSE }
					.subscribe {
						currentItemSecond++
						drawTimer.onNext(currentItemTotalSecond - currentItemSecond)
					}

			countDownDisposeBag.add(disposable)
		})

		this.disposeBag.add(pause.subscribe {
			// Each emission flips the state, so two pauses in a row return it to `PLAY`.
			state = if (state == State.PLAY) State.PAUSE else State.PLAY
		})

		this.disposeBag.add(finishRoutine.flatMapMaybe {
			// Each failed call is reported and then completed, so one failure does not terminate
			// the outer stream and later finish requests are still handled.
			dependency.routinesInteractor.finishRoutine(it).toMaybe()
				.doOnError { e -> error.onNext(e.localizedMessage) }
				.onErrorComplete()
		}.subscribe({

		}, {
			error.onNext(it.localizedMessage)
		}))

		this.disposeBag.add(finishRoutineGroup.subscribe { param ->
			disposeBag.add(dependency.routinesInteractor.finishRoutine(param).subscribe({
				disposeBag.add(dependency.routinesInteractor.finishRoutineGroup(param.myRoutineGroupIdx).subscribe({

				}, { e ->
					error.onNext(e.localizedMessage)
				}))
			}, { e ->
				error.onNext(e.localizedMessage)
			}))
		})

	}
	
	private fun afterBind() {
	
	}
	
	/**
	 * The `isDisposed` check makes repeat calls do nothing. Disposing the countdown bag here stops
	 * any running timer.
	 */
	override fun deinitialize() {
		if (!disposeBag.isDisposed) {
			disposeBag.dispose()
			countDownDisposeBag.dispose()
		}
	}
}
