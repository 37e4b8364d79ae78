/*
 * Binds a single status row that can act as a date separator, a typing indicator, a live typing
 * preview or a loading indicator, choosing by message.senderStatus. Each bind first hides all four
 * sections and clears the typing image. It then shows and fills only the section for the current
 * status, so a reused row carries nothing over. A status outside the four handled values leaves
 * the row empty.
 */
package chat.viewholder

import chat.room2.MessageAdapter
import com.peldator.trost2.ViewIds as ResourceIds
import app.res2.DrawableRes2
import chat.viewholder.BaseChatViewHolder
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.helper.AppUtils
import chat.model.ChatMessage
import com.bumptech.glide.Glide
import java.util.Calendar

/**
 * 밑에 떠있는 on typing, time 데이터 처리
 * 시간 처리, loading, on typing_preview, on typing 데이터 처리
 */
class StatusViewHolder(val context: Context, view: View) : BaseChatViewHolder(view) {
    private val layoutTime: LinearLayout = view.findViewById(ResourceIds.layout_time)

    private val textTime: TextView = view.findViewById(ResourceIds.txt_time)

    private val layoutOnTyping: LinearLayout = view.findViewById(ResourceIds.layout_ontyping)

    private val imageOnTyping: ImageView = view.findViewById(ResourceIds.img_ontyping)

    private val layoutRealtimeTyping: LinearLayout = view.findViewById(ResourceIds.layout_realtime_typing)

    private val imageRealtimeTyping: ImageView = view.findViewById(ResourceIds.img_realtime_typing)

    private val textRealtimeMessage: TextView = view.findViewById(ResourceIds.txt_realtime_message)

    private val layoutLoading: LinearLayout = view.findViewById(ResourceIds.layout_loading)

    private val imageLoading: ImageView = view.findViewById(ResourceIds.img_loading)

    override fun bind(context: Context, message: ChatMessage) {

        layoutTime.visibility = View.GONE

        layoutOnTyping.visibility = View.GONE

        layoutLoading.visibility = View.GONE

        layoutRealtimeTyping.visibility = View.GONE

        // Clearing the drawable drops any image from an earlier bind before Glide loads a new one.
        imageOnTyping.setImageDrawable(null)

        when (message.senderStatus) {
            "ontyping" -> {
                layoutOnTyping.visibility = View.VISIBLE

                Glide.with(context).load(DrawableRes2.img_ontyping)
                    .into(imageOnTyping)
            }

            "time" -> {
                layoutTime.visibility = View.VISIBLE

                // The date comes from the first ten characters of message.time: year at 0-4, month
                // at 5-7 and day at 8-10. These must be digits, or toInt throws. Calendar months
                // count from 0, so a month text of 03 is stored as 2 and printed as 2 + 1 = 3.
                var timeString = String.format(
                    "%d년 %d월 %d일",
                    Calendar.getInstance()
                        .also {
                            // Each argument builds its own Calendar from the same text. The
                            // indexed assignment calls Calendar.set(year, month, day) and keeps
                            // the current time of day. A lenient Calendar rolls an out-of-range
                            // day into the next month.
                            it[message.time.substring(0, 4).toInt(), message.time.substring(5, 7)
                                .toInt() - 1] = message.time.substring(8, 10).toInt()
                        }
                        .get(Calendar.YEAR),
                    Calendar.getInstance()
                        .also {
                            it[message.time.substring(0, 4).toInt(), message.time.substring(5, 7)
                                .toInt() - 1] = message.time.substring(8, 10).toInt()
                        }
                        .get(Calendar.MONTH) + 1,
                    Calendar.getInstance()
                        .also {
                            it[message.time.substring(0, 4).toInt(), message.time.substring(5, 7)
                                .toInt() - 1] = message.time.substring(8, 10).toInt()
                        }
                        .get(Calendar.DAY_OF_MONTH)
                )
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives a
                // 0-6 index into MessageAdapter.week.
                timeString = "$timeString ${MessageAdapter.week[Calendar.getInstance()
                    .also {
                        it[message.time.substring(0, 4).toInt(), message.time.substring(5, 7)
                            .toInt() - 1] = message.time.substring(8, 10).toInt()
                    }
                    .get(Calendar.DAY_OF_WEEK) - 1]}요일"

                textTime.text = timeString
            }

            "ontyping_preview" -> {
                layoutRealtimeTyping.visibility = View.VISIBLE

                Glide.with(context).load(DrawableRes2.img_ontyping)
                    .into(imageRealtimeTyping)

                textRealtimeMessage.text = message.message
            }

            "loading" -> {
                layoutLoading.visibility = View.VISIBLE

                // This cast needs the loading layout's params to be LinearLayout.LayoutParams,
                // which means a LinearLayout parent. Reassigning them makes the view lay out again
                // with the AppUtils.dpTopx(10) top and bottom margins.
                val layoutParams = layoutLoading.layoutParams as LinearLayout.LayoutParams
                layoutParams.setMargins(0, AppUtils.dpTopx(10), 0, AppUtils.dpTopx(10))
                layoutLoading.layoutParams = layoutParams

                Glide.with(context).load(DrawableRes2.img_ontyping)
                    .into(imageLoading)
            }
        }
    }
}
