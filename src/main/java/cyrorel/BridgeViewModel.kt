package cyrorel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * What a page asks the native bottom sheet to show (WebViewBridge.showBottomSheet), and which of
 * its buttons is pressed.
 */
class BridgeViewModel(val dependency: BridgeDependency) {

    class BridgeDependency(
        val title: String?,
        val description: String,
        val image: String,
        val leftButtonText: String?,
        val rightButtonText: String,
    )

    class Output(val buttonClicked: Observable<BottomSheetButton>)

    private val buttonClickedSubject = PublishSubject.create<BottomSheetButton>()

    val output = Output(buttonClickedSubject)

    fun clickButton(button: BottomSheetButton) {
        buttonClickedSubject.onNext(button)
    }
}
