package app.helper

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Process
import androidx.annotation.DrawableRes
import app.res2.StyleRes
import kotlin.system.exitProcess

/**
 * 기본적으로 사용 가능한 인터페이스가 많은 AlertBuilder
 * 프로젝트에서 기본적으로 사용하는 용도를 위해 별도의 쓰기 쉬운 기능을 작성해 놓은 객체
 */

object DialogHelper {

    /**
     * Holds mutable settings that the showWebAlertDialog block fills in before build turns them
     * into a dialog. Buttons with blank labels are left out, so the empty defaults give a dialog
     * with a message and no buttons.
     */
    class DialogBuilder(private val context: Context) {
        var content: String = ""
        var positive: String = ""
        var negative: String = ""
        var positiveAction: (() -> Unit)? = null
        var negativeAction: (() -> Unit)? = null

        fun build(): AlertDialog {
            val builder = AlertDialog.Builder(context, StyleRes.AppBaseThemeDialog)

            builder.setMessage(content)
            if (positive.isNotBlank())
                builder.setPositiveButton(positive) { di, i -> runPositiveAction(di, i) }
            if (negative.isNotBlank())
                builder.setNegativeButton(negative) { di, i -> runNegativeAction(di, i) }

            return builder.create()
        }

        private fun runPositiveAction(di: DialogInterface, i: Int) {
            positiveAction?.invoke()
        }

        private fun runNegativeAction(di: DialogInterface, i: Int) {
            negativeAction?.invoke()
        }
    }

    /**
     * 코드로된 자발적 시스템 알럿
     *
     * [title] 제목
     * [message] 문구
     * [positiveTitle] 양성 클릭 타이틀
     * [positiveCallback] 양성 클릭 작업
     * [negativeTitle] 음성 클릭 타이틀
     * [negativeCallback] 음성 클릭 작업
     */
    fun showAlertDialog(context: Context, title: String?, message: String,
                        positiveTitle: String, positiveCallback: (() -> Unit)? = null,
                        negativeTitle: String? = null, negativeCallback: (() -> Unit)? = null) {
        // Nothing is shown unless the context is an Activity that is not finishing, so a call with
        // any other context silently does nothing.
        if (context is Activity && !context.isFinishing) {
            val builder = AlertDialog.Builder(context, StyleRes.AppBaseThemeDialog)
                .setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(positiveTitle) { dialog, i -> dialog.invokePositiveCallback(positiveCallback, i) }

            if (negativeTitle != null)
                builder.setNegativeButton(negativeTitle) { dialog, i -> dialog.invokeNegativeCallback(negativeCallback, i) }

            val dialog: AlertDialog = builder.create()
            if (!dialog.isShowing)
                dialog.show()
        }
    }

    /**
     * 미리 정의된 문구를 띄우기 위한 다이얼로그
     */
    fun showPresetDialog(context: Context, id: Int, msg: String?, positiveCallback: (() -> Unit)? = null) {
        val builder = AlertDialog.Builder(context)
        // Id 1000 adds an OK button that runs positiveCallback, and id 1001 adds an OK button that
        // only dismisses. Any other id gives a non-cancelable dialog with no button.
        when (id) {
            1000 -> builder.setPositiveButton("확인") { di, i -> di.invokeOkCallback(positiveCallback, i) }
            1001 -> builder.setPositiveButton("확인", null)

        }
        builder.setMessage(msg)
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * 업데이트용 다이얼로그
     */
    fun showUpdateDialog(context: Context, @DrawableRes iconId: Int) {
        AlertDialog.Builder(context, StyleRes.AppBaseThemeDialog)
            .setPositiveButton("업데이트") { dialog, _ -> dialog.openPlayStoreAndExit(context) }
            .setMessage("새로운 버전이 출시되었습니다.\n업데이트를 하셔야 서비스 이용이 가능합니다.")
            .setCancelable(false)
            .setIcon(iconId)
            .show()
    }

    /**
     * The block runs on a fresh DialogBuilder before build, so changing the builder after this
     * call does not affect the dialog that is shown.
     */
    fun showWebAlertDialog(context: Context, block: DialogBuilder.() -> Unit) {
        val builder = DialogBuilder(context)
        builder.block()
        builder.build().show()
    }

    private fun DialogInterface.openPlayStoreAndExit(context: Context) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=${context.packageName}"))
        )
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    private fun DialogInterface.invokeNegativeCallback(callback: (() -> Unit)?, i: Int) {
        callback?.invoke()
    }

    private fun DialogInterface.invokePositiveCallback(callback: (() -> Unit)?, i: Int) {
        callback?.invoke()
    }

    private fun DialogInterface.invokeOkCallback(callback: (() -> Unit)?, i: Int) {
        callback?.invoke()
    }
}
