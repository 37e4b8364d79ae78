/*
 * Presenter contract for the agreement screen: agree(), plus lifecycle hooks that only defer to
 * BasePresenter.
 */
package app.counseling.agreement

import app.base.BasePresenter

interface AgreementPresenter : BasePresenter {
    fun agree()
    override fun onStart()
    {
        super.onStart()
    }

    override fun onStop()
    {
        super.onStop()
    }
}
