/*
 * Contract the agreement presenter drives: move on after consent, report a failure, take the
 * presenter, and show toasts. The ToastHost methods are restated here with their annotations.
 */
package app.counseling.agreement

import androidx.annotation.Nullable
import androidx.annotation.StringRes
import app.base.BasePresenter
import com.peldator.trost2.shared.feature.base.extended.ToastHost

interface AgreementView<T : BasePresenter> : ToastHost {
    fun onMoveCounselingRoom()

    fun onFailToAgreement(message: String?)

    fun setPresenter(presenter: T)

    override fun toast(@StringRes resId: Int)

    override fun toast(@StringRes resId: Int, text: String)

    override fun toast(@Nullable message: String)

    override fun toastLong(@StringRes resId: Int)
}
