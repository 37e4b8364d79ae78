package app.stubs

import app.ui.sheet.BasePresenter
import app.ui.sheet.ViewModelContract

/**
 * Every property throws NotImplementedError when read, so this presenter cannot be used yet.
 */
class PendingStep : BasePresenter() {
    override val dependency: ViewModelContract.DependencyContract
        get() = TODO("Not yet implemented")
    override val input: ViewModelContract.BaseInput
        get() = TODO("Not yet implemented")
    override val output: ViewModelContract.BaseOutput
        get() = TODO("Not yet implemented")

}
