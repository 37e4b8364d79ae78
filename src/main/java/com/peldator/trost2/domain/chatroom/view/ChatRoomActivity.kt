/*
 * Holds small callbacks for the chat room screen. A radio-group listener turns the checked button
 * into an IllustrationType, stores that type's name through mSetting and reapplies the chat
 * background. A Runnable clears a shared flag, and there are click and dialog listeners. A request
 * wrapper enqueues a common counseling call with fixed success and failure callbacks.
 */
package com.peldator.trost2.domain.chatroom.view

import android.content.DialogInterface
import android.view.View
import api.ApiRequestHelper
import com.google.gson.JsonObject as n_2
import com.peldator.trost2.common.widget.FlexibleRadioGroup
import com.peldator.trost2.retrofit.Request
import retrofit2.Call
import retrofit2.Response

class ChatRoomActivity {

    inner class IllustrationTypeListener(
        private val radioGroup: FlexibleRadioGroup
    ) : FlexibleRadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(group: FlexibleRadioGroup, checkedId: Int) {
            // The checked button's position among the group's children selects the enum constant,
            // so the button order must match IllustrationType's declaration order. For example,
            // the third button gives index 2 and values()[2]; a position outside the constants
            // throws ArrayIndexOutOfBoundsException.
            val radioButtonIndex = indexOfChildById(radioGroup, checkedId)

            val currentIllustrationType = IllustrationType.values()[radioButtonIndex]

            // The constant's name, not its position, is handed to the setting.
            mSetting.setIllustrationBackgroundType(currentIllustrationType.name)

            applyChatBackground()
        }
    }

    /**
     * A one-element array lets the runnable clear a flag that its creator still reads. Only index
     * 0 is written, and an empty array would throw.
     */
    class ClearFlagRunnable(private val flags: BooleanArray) : Runnable {
        override fun run() {
            flags[0] = false
        }
    }

    object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // No-op
        }
    }

    object CancelDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.cancel()
        }
    }

    /**
     * This is a function of Request, so the caller supplies the Retrofit service while the JSON
     * body is fixed at construction.
     */
    class EnqueueCommonCounseling(private val body: n_2) : (Request) -> Unit {
        object OnCommonCounselingSuccess : (Call<n_2>, Response<n_2>) -> Unit {
            override fun invoke(call: Call<n_2>, response: Response<n_2>) {
                if (response.isSuccessful) {

                }
            }
        }
        object OnCommonCounselingFailure : (Call<n_2>, Throwable) -> Unit {
            override fun invoke(call: Call<n_2>, t: Throwable) {

            }
        }
        override fun invoke(request: Request) {
            // enqueue is asynchronous, so invoke returns before any response arrives. The result
            // is routed to the two callback objects through ApiRequestHelper.ApiRequestCallback.
            request.commonCounseling(body).enqueue(
                ApiRequestHelper.ApiRequestCallback(
                    OnCommonCounselingSuccess,
                    OnCommonCounselingFailure
                )
            )
        }
    }

    object NoOpClickListenerTwo : View.OnClickListener {
        override fun onClick(v: View?) {
            // No-op
        }
    }

    object CancelDialogListenerTwo : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.cancel()
        }
    }

    object OnCounselingRequestFailure : (Call<n_2>, Throwable) -> Unit {
        override fun invoke(call: Call<n_2>, t: Throwable) {

        }
    }
}
