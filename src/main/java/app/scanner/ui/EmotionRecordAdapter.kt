/*
 * RecyclerView adapter that shows emotion scan records, newest first. Each row has a date, an
 * unread badge, a status or emotion label, and a five-dot strength indicator. It also serves as a
 * RecordCollection: callers change mList through add, remove and clear and query scan states.
 * Those changes do not notify the view, so callers must then call refresh to redraw everything.
 * Tapping a row marks it read, tells the click listener and redraws that row. viewType stays 0 and
 * onCreateViewHolder ignores it, so every row is a RecordViewHolder.
 */
package app.scanner.ui

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.emotion2.Emotion2
import app.emotion2.EmotionScanRecord
import app.emotion2.ScanStatus
import app.helper.AppUtils
import com.peldator.trost2.AppColors as ColorResources
import com.peldator.trost2.DrawableResources
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.StringResourceIds
import com.peldator.trost2.ViewIds

class EmotionRecordAdapter (val mContext: Context, val clickListener: OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), RecordCollection, Refreshable {
    private val HORIZONTAL_ROW_COUNT = 1
    /**
     * Never reassigned, so getItemViewType reports 0 for every position.
     */
    private var viewType = 0
    /**
     * Created on first access. add inserts at index 0, so the newest record sits at the top.
     */
    val mList : ArrayList<EmotionScanRecord>
        by lazy { arrayListOf<EmotionScanRecord>() }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with a null parent means the layout_ attributes on the item root are not
        // applied against the RecyclerView.
        val view = View.inflate(mContext, LayoutResourceIds.item_emotion_scanner_record, null)
        return RecordViewHolder(view)
    }

    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
    /**
     * Looks up the row's child views once per holder, so rebinding a recycled row does not search
     * the view tree again.
     */
    class RecordViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txtDate = view.findViewById<TextView>(ViewIds.txt_date)
        val badgeNew = view.findViewById<TextView>(ViewIds.badge_new)
        val txtEmotionName = view.findViewById<TextView>(ViewIds.txt_emotion_name)
        val containerEmotionStrength = view.findViewById<LinearLayout>(ViewIds.container_emotion_strength)
        val btnDetail = view.findViewById<ImageView>(ViewIds.btn_detail)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is RecordViewHolder -> {
                // Reads the item by adapterPosition, while the click handler below redraws by the
                // bound position.
                val item = mList[holder.adapterPosition]
                val emotion = item.emotion
                // An emotion that matches no Emotion2 en value falls back to the anger color.
                var emotionColor = ColorResources.trost_emotion_anger
                when(emotion) {
                    Emotion2.Anger.en -> {
                        emotionColor = ColorResources.trost_emotion_anger
                    }
                    Emotion2.Fear.en -> {
                        emotionColor = ColorResources.trost_emotion_fear
                    }
                    Emotion2.Frustrated.en -> {
                        emotionColor = ColorResources.trost_emotion_frustrated
                    }
                    Emotion2.Joy.en -> {
                        emotionColor = ColorResources.trost_emotion_joy
                    }
                    Emotion2.Love.en -> {
                        emotionColor = ColorResources.trost_emotion_love
                    }
                    Emotion2.Sadness.en -> {
                        emotionColor = ColorResources.trost_emotion_sad
                    }
                    Emotion2.Shame.en -> {
                        emotionColor = ColorResources.trost_emotion_shame
                    }
                    Emotion2.Compassion.en -> {
                        emotionColor = ColorResources.trost_emotion_compassion
                    }
                }
                // Needs at least ten characters or substring throws. For example, a value starting
                // yyyy-MM-dd is shown as yyyy.MM.dd.
                holder.txtDate.text = item.date.substring(0,10).replace('-', '.')
                // Only isReaded == 1 hides the badge; any other value shows it.
                holder.badgeNew.visibility = if(item.isReaded == 1) View.INVISIBLE else View.VISIBLE
                // Each known status sets typeface, text and color again, because a recycled holder
                // still carries the last row's values.
                when (item.status) {
                    ScanStatus.TEMP_SAVED.status -> {
                        holder.txtEmotionName.typeface = Typeface.DEFAULT
                        holder.txtEmotionName.setText(StringResourceIds.txt_info_scan_result_temp_saved)
                        holder.txtEmotionName.setTextColor(ContextCompat.getColor(mContext, ColorResources.trost_disablegray))
                    }
                    ScanStatus.SUCCESSED.status -> {
                        holder.txtEmotionName.typeface = Typeface.DEFAULT_BOLD
                        holder.txtEmotionName.setTextColor(ContextCompat.getColor(mContext, emotionColor))
                        // Uses the ko value of the Emotion2 whose en matches. When none matches
                        // this is null, and the label shows empty.
                        holder.txtEmotionName.text = Emotion2.values().firstOrNull { item.emotion == it.en }?.ko
                    }
                    ScanStatus.FAILED.status -> {
                        holder.txtEmotionName.typeface = Typeface.DEFAULT
                        holder.txtEmotionName.setText(StringResourceIds.txt_info_scan_result_failed)
                        holder.txtEmotionName.setTextColor(ContextCompat.getColor(mContext, ColorResources.trost_disablegray))
                    }
                    ScanStatus.SCANNING.status -> {
                        holder.txtEmotionName.typeface = Typeface.DEFAULT
                        holder.txtEmotionName.setText(StringResourceIds.txt_info_scan_result_scanning)
                        holder.txtEmotionName.setTextColor(ContextCompat.getColor(mContext, ColorResources.trost_disablegray))
                    }
                    else -> {
                        // Has no effect, so a recycled row with an unknown status keeps its
                        // previous label, typeface and color.
                        holder.txtEmotionName.text
                    }
                }
                // Hides the badge at once and marks the in-memory item read before notifying the
                // listener. It then redraws the position captured when the row was bound.
                holder.itemView.setOnClickListener {
                    holder.badgeNew.visibility = View.INVISIBLE
                    item.isReaded = 1
                    clickListener.onClick(item)
                    notifyItemChanged(position)
                }
                val point = item.point
                // INVISIBLE rather than GONE, so rows with and without strength keep the same
                // layout space.
                if(point == 0) {
                    holder.containerEmotionStrength.visibility = View.INVISIBLE
                } else {
                    holder.containerEmotionStrength.visibility = View.VISIBLE
                    // The container is reused across bindings, so without clearing, each rebind
                    // would keep adding five more dots.
                    holder.containerEmotionStrength.removeAllViews()
                    // Dots up to point use the emotion color and the rest are gray. For point 3,
                    // dots 1 to 3 are colored and dots 4 and 5 gray. Any point of 5 or more colors
                    // all five, and a negative point grays all five.
                    for (i in 1..5) {
                        val indicator = View.inflate(mContext, LayoutResourceIds.layout_indicator_item_gray, null)
                        val v: View = indicator.findViewById<TextView>(ViewIds.viewControl)
                        // Each dot is an 8dp square with a 4dp gap on its right.
                        val layoutParams = LinearLayout.LayoutParams(AppUtils.dpTopx(8), AppUtils.dpTopx(8)).apply {
                            setMargins(0, 0, AppUtils.dpTopx(4), 0)
                        }
                        v.layoutParams = layoutParams
                        v.background = ContextCompat.getDrawable(mContext, DrawableResources.circle_white_red)
                        v.backgroundTintList = ContextCompat.getColorStateList(mContext, emotionColor)
                        if (i > point) {
                            v.backgroundTintList = ContextCompat.getColorStateList(mContext, ColorResources.trost_disablegray)
                        }
                        // Adds the whole inflated indicator, with the styled inner view v inside
                        // it.
                        holder.containerEmotionStrength.addView(indicator)
                    }
                }
            }
            is EmptyViewHolder -> {

            }
        }
    }

    override fun remove(position: Int) : EmotionScanRecord = mList.removeAt(position)
    override fun getItem(position: Int) : EmotionScanRecord = mList[position]
    override fun getSize() : Int = mList.size
    /**
     * Inserts at the front rather than appending.
     */
    override fun add(item: EmotionScanRecord) = mList.add(0, item)
    override fun clear() = mList.clear()
    /**
     * Returns the id of the first record with raw status 1, or -1 when there is none.
     */
    override fun getFailedScanId() = mList.firstOrNull { it.status == 1 }?.id ?: -1
    /**
     * Returns the id of the first record with raw status 0, or -1 when there is none.
     */
    override fun getTempSavedScanId() = mList.firstOrNull { it.status == 0 }?.id ?: -1
    override fun isTempSaved() = mList.any { it.status == ScanStatus.TEMP_SAVED.status }
    override fun isFailed() = mList.any { it.status == ScanStatus.FAILED.status }
    override fun isScanning() = mList.any { it.status == ScanStatus.SCANNING.status }

    /**
     * Redraws every row; callers use this after changing mList.
     */
    override fun refresh() {
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onClick(item: EmotionScanRecord)
    }
}
