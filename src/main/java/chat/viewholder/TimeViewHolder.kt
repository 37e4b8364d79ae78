/*
 * Binds a date separator row: the date at the start of message.time is shown as year, month and
 * day, followed by the weekday name taken from MessageAdapter.week.
 */
package chat.viewholder

import chat.room2.MessageAdapter
import com.peldator.trost2.ViewIds as ResourceIds
import chat.viewholder.BaseChatViewHolder
import android.content.Context
import android.view.View
import android.widget.TextView
import chat.model.ChatMessage
import java.util.Calendar

class TimeViewHolder(val context: Context, view: View) : BaseChatViewHolder(view) {
    private val textTime: TextView = view.findViewById(ResourceIds.txt_time)

    override fun bind(context: Context, message: ChatMessage) {
        // The text must be at least ten characters long, with digits at 0-4, 5-7 and 8-10. The
        // month is stored 0-based, so 03 becomes 2 and prints as 3. DAY_OF_WEEK minus 1 maps
        // Sunday to index 0 of week. Each value comes from a fresh Calendar set from the same
        // text.
        val timeString = String.format(
            "%d년 %d월 %d일",
            Calendar.getInstance()
                .also {
                    it[message.time.substring(0, 4).toInt(), message.time.substring(5, 7).toInt() - 1] = message.time.substring(8, 10).toInt()
                }
                .get(Calendar.YEAR),
            Calendar.getInstance()
                .also {
                    it[message.time.substring(0, 4).toInt(), message.time.substring(5, 7).toInt() - 1] = message.time.substring(8, 10).toInt()
                }
                .get(Calendar.MONTH) + 1,
            Calendar.getInstance()
                .also {
                    it[message.time.substring(0, 4).toInt(), message.time.substring(5, 7).toInt() - 1] = message.time.substring(8, 10).toInt()
                }
                .get(Calendar.DAY_OF_MONTH)
        ).let {
            "$it ${MessageAdapter.week[Calendar.getInstance()
                .also {
                    it[message.time.substring(0, 4).toInt(), message.time.substring(5, 7).toInt() - 1] = message.time.substring(8, 10).toInt()
                }
                .get(Calendar.DAY_OF_WEEK) - 1]}요일"
        }

        textTime.text = timeString
    }
}
