/*
 * Shows the user's emotion records as a list and passes presenter results on to the hosting
 * activity through RecordsStatusInterface. onCreateView builds the view once, creates an
 * EmotionRecordPresenterImpl over the provided repository and asks it to fetch records; results
 * come back through the EmotionRecordView callbacks. The presenter field is filled only by
 * setPresenter, so refreshItems, row clicks and delete results do nothing until that has been
 * called. Tapping a row marks it read, redraws it and hands it to the presenter. A "delete" result
 * from the detail screen triggers a fresh fetch.
 */
package app.emotion3

import app.core.ProviderModule
import com.peldator.trost2.domain.emotionrecord.DetailEmotionRecordActivity
import app.emotion.EmotionRecord
import app.util3.SmartDate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.peldator.trost2.AppColors as ColorResources
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.ViewIds
import com.peldator.trost2.common.widget.AdviceMessageView
import com.peldator.trost2.domain.emotionrecord.EmotionRecordsListener
import com.peldator.trost2.domain.emotionrecord.RecordsStatusInterface
import com.peldator.trost2.shared.feature.base.extended.ExtensionFragment

class EmotionRecordFragment: ExtensionFragment(), EmotionRecordView, EmotionRecordsListener {
    companion object {
        /**
         * Shared fragment handed out by getInstance. It is reset by clear() or when this fragment
         * is destroyed.
         */
        private var instance: EmotionRecordFragment? = null
        fun clear() { instance = null }
        @JvmStatic
        fun getInstance(): EmotionRecordFragment {
            // Creates the fragment lazily on first use. Later calls return the same object until
            // the shared instance is reset.
            if (instance == null) instance = EmotionRecordFragment()
            return instance!!
        }
    }

    /**
     * Tags the detail-screen launch so that onActivityResult reacts only to its own result.
     */
    private val requestCode = 5001
    private var rootView: View? = null
    private var presenter: EmotionRecordPresenter? = null
    /**
     * Set from the host activity in onCreateView, so the callbacks below must not run before the
     * view is created.
     */
    private lateinit var onRecordsListener: RecordsStatusInterface

    /**
     * Binds each EmotionRecord to one row and reports clicks as (record, adapter position) through
     * onclick.
     */
    class EmotionRecordAdapter(
        val context: Context,
        val mList: List<EmotionRecord>,
        val onclick: (EmotionRecord, Int) -> Unit) : RecyclerView.Adapter<EmotionRecordAdapter.RecordViewHolder>() {
        class RecordViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
            private fun findTvDateMonth(holder: RecordViewHolder) = holder.itemView.findViewById<TextView>(ViewIds.tv_date_month)
            private fun findTvDateDay(holder: RecordViewHolder) = holder.itemView.findViewById<TextView>(ViewIds.tv_date_day)
            private fun findTvDateDayWeek(holder: RecordViewHolder) = holder.itemView.findViewById<TextView>(ViewIds.tv_date_dayweek)
            private fun findTvRecordTitle(holder: RecordViewHolder) = holder.itemView.findViewById<TextView>(ViewIds.tv_record_title)
            private fun findTvRecordKeywords(holder: RecordViewHolder) = holder.itemView.findViewById<TextView>(ViewIds.tv_record_keywords)

            private fun findTvTime(holder: RecordViewHolder) = holder.itemView.findViewById<TextView>(ViewIds.tv_time)
            private fun findBadge(holder: RecordViewHolder) = holder.itemView.findViewById<View>(ViewIds.badge)

            /**
             * Each view is looked up on first access and then kept for the life of the holder.
             */
            val tvDateMonth: TextView by lazy { findTvDateMonth(this) }
            val tvDateDay: TextView by lazy { findTvDateDay(this) }
            val tvDateDayWeek: TextView by lazy { findTvDateDayWeek(this) }
            val tvRecordTitle: TextView by lazy { findTvRecordTitle(this) }
            val tvRecordKeywords: TextView by lazy { findTvRecordKeywords(this) }
            val tvTime: TextView by lazy { findTvTime(this) }
            val badge: View by lazy { findBadge(this) }

        }

        /**
         * The read flag is set first so that, when the callback asks for this row to be redrawn,
         * onBindViewHolder sees it as read and hides the badge.
         */
        private fun onItemClick(record: EmotionRecord, adapter: EmotionRecordAdapter, position: Int, view: View) {
            // mark the record as read before notifying the listener
            record.isRead = 1
            adapter.onclick.invoke(record, position)
        }
        /**
         * Greys the title and keywords of rows that have been read.
         */
        private fun tintReadItem(holder: RecordViewHolder) {
            val text = ContextCompat.getColor(context, ColorResources.trost_lightdarkgray)
            holder.tvRecordTitle.setTextColor(text)
            holder.tvRecordKeywords.setTextColor(text)
        }
        override fun getItemCount(): Int {
            return mList.size
        }

        override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
            // Binds by the holder's current adapter position rather than the position argument. A
            // holder with no position is left unbound.
            val adapterPosition = holder.adapterPosition
            if (adapterPosition == RecyclerView.NO_POSITION) return

            val record = mList[adapterPosition]

            val date = SmartDate(record.createdAt)

            // Needs at least three dot-separated parts or the indexing below throws. The first two
            // parts, joined with a dot, fill the month view and the third fills the day view.
            val dateStr = date.withoutTime.split(".")

            holder.tvDateMonth.text = dateStr[0] + "." + dateStr[1]
            holder.tvDateDay.text = dateStr[2]
            holder.tvDateDayWeek.text = date.weekday + "요일"
            holder.tvRecordTitle.text = record.emotion + " " + record.value + "%"
            // Long situations are cut to 20 characters plus "...". For example, 25 characters show
            // as 23; text of exactly 20 characters is shown unchanged.
            holder.tvRecordKeywords.text = if (record.situation.length>20) record.situation.substring(0, 20) + "..." else record.situation
            holder.tvTime.text = date.withoutDate

            holder.badge.visibility = if (record.hasBeenRead()) View.GONE else View.VISIBLE
            if (record.hasBeenRead()) tintReadItem(holder)
            // The click reuses the position captured at bind time.
            holder.itemView.setOnClickListener { onItemClick(record, this, adapterPosition, it) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
            // Inflated with no parent, so the layout params are set here: full width, height
            // wrapping the content.
            val view = View.inflate(parent.context, LayoutResourceIds.item_emotion_record, null)
            view.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            return RecordViewHolder(view)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses the view already built while the fragment is alive; onDestroy clears it.
        if (rootView == null) rootView = inflater.inflate(LayoutResourceIds.fragment_emotion_records, container, false)
        // The host activity must implement RecordsStatusInterface, or this cast throws.
        onRecordsListener = activity as RecordsStatusInterface
        EmotionRecordPresenterImpl(this, ProviderModule.provideEmotionRecordRepository()).let {
            it.fetchRecords()
        }
        return rootView
    }

    /**
     * Drops the cached view and clears the shared instance, but only when it still points at this
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        rootView = null
        if (instance === this) instance = null
    }

    override fun refreshItems() { presenter?.fetchRecords() }
    override fun setPresenter(presenter: EmotionRecordPresenter) { this.presenter = presenter }
    override fun showEmptyRecords() { onRecordsListener.showEmptyRecords() }
    override fun showAvailPartner(partnerId: String, partnerName: String, level: String, image: String) { onRecordsListener?.showAvailPartner(partnerId, partnerName, level, image) }
    override fun showAvailRealTime() { onRecordsListener?.showAvailRealTime() }
    override fun hideAvailBanner() { onRecordsListener?.hideBanner() }
    override fun showMessage(thumbnail: String, message: String) { onRecordsListener.showMessage(thumbnail, message) }
    /**
     * Does nothing if there is no root view or no advice view. Otherwise it clears old messages,
     * so only this one partner message is shown.
     */
    override fun showInnerMessage(thumbnail: String, message: String) {
        rootView?.findViewById<AdviceMessageView>(ViewIds.advice_titi)?.let { v ->
            v.clearAllChildView()
            v.setPartnerImageResource(thumbnail)
            v.add(AdviceMessageView.Sender.Partner, message)
        }
    }
    override fun showRecords(records: List<EmotionRecord>) {
        // Skips the update once the fragment is detached from its context.
        if (context == null) return

        // The empty state is hidden only when there are records; the count is reported in every
        // case, including 0.
        if (!records.isEmpty()) {
            onRecordsListener.hideEmptyRecords()
        }
        onRecordsListener.showCountOfRecords(records.size)

        ((rootView?.findViewById<RecyclerView>(ViewIds.rv_records))?: null).let {
            it?.layoutManager = LinearLayoutManager(it.context)
            // Builds a new layout manager and adapter on each call. A click redraws the tapped row
            // and then passes the record to the presenter.
            it?.adapter = EmotionRecordAdapter(it.context, records) { record, position ->
                it?.adapter?.notifyItemChanged(position)
                presenter?.selectEmotionRecord(record)
            }
            // Turns off nested scrolling for the list.
            it?.isNestedScrollingEnabled = false
        }
    }
    override fun moveToDetailEmotionRecord(recordId: Int) {
        Intent(context, DetailEmotionRecordActivity::class.java).let {
            it.putExtra("recordId", recordId)
            // If the detail activity is already in the task, the activities above it are cleared
            // and the existing instance receives this intent.
            it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            StartActivityForResult(it, requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result carrying type "delete" reloads the list. Missing data or a missing extra
        // counts as "" and is ignored.
        if (requestCode == this.requestCode) {
            if ((data?.getStringExtra("type")?: "") == "delete") {
                presenter?.fetchRecords()
            }
        }
    }
}
