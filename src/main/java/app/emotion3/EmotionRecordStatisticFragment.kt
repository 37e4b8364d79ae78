/*
 * Shows emotion-record statistics as rows of views built in code inside one inflated container.
 * onAttach builds a StatisticPresenterImpl from this view and a repository. onStart clears the
 * container and asks the stored presenter to fetch, and the presenter's result comes back through
 * showStatistic. Each item becomes a row with an advice-message header, a chart and a spacer
 * frame. Each keyword's position in its list is its rank, and the rank picks its medal icon,
 * colours, alpha and scale. The root view is kept from one onCreateView call to the next until
 * onDestroyView, and the companion hands out a single shared fragment.
 */
package app.emotion3

import app.base.BasePresenter
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.ProviderModule
import app.emotion.EmotionRecordStatisticItem
import app.emotion.EmotionRecordStatisticKeyword
import app.extension.DimensionUtils
import com.peldator.trost2.AppColors as ColorResources
import com.peldator.trost2.DrawableResources
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.ViewIds
import com.peldator.trost2.common.widget.AdviceMessageView
import com.peldator.trost2.shared.feature.base.extended.ExtensionFragment
import com.ramijemli.percentagechartview.PercentageChartView

class EmotionRecordStatisticFragment : ExtensionFragment(), StatisticView {
    /**
     * Root LinearLayout inflated in onCreateView; showStatistic appends rows to it, and it is null
     * before inflation and after onDestroyView.
     */
    private var container: ViewGroup? = null
    /**
     * Set only through setPresenter; while it is null, onStart fetches nothing.
     */
    private var presenter: StatisticPresenter? = null

    companion object {
        private var sInstance: EmotionRecordStatisticFragment? = null
        /**
         * Drops the shared fragment so the next read of instance builds a new one.
         */
        fun clear() { sInstance = null }

        // Shared instance, created on first access
        @JvmStatic
        val instance: EmotionRecordStatisticFragment get() {
            // Creates the fragment only on the first read, or the first read after clear; later
            // reads return the same object.
            this.sInstance = sInstance ?: EmotionRecordStatisticFragment()
            return sInstance!!
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val view: StatisticView = this
        val repo = ProviderModule.provideEmotionRecordRepository()
        // The fragment keeps no reference to this presenter here; its presenter field is filled
        // only when setPresenter is called.
        StatisticPresenterImpl(view, repo)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates only once while the view exists, so a repeated call returns the same root; the
        // cast needs the layout's root to be a LinearLayout.
        if (this.container == null) {
            this.container = inflater.inflate(LayoutResourceIds.fragment_emotion_record_statistic, container, false) as LinearLayout
        }
        return this.container
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.container = null
    }

    override fun onStart() {
        super.onStart()
        // Clears old rows before fetching, because showStatistic only appends; without this each
        // start would add a second copy.
        this.container?.removeAllViews()
        this.presenter?.fetchStatistic()
    }

    override
    fun showStatistic(data: List<EmotionRecordStatisticItem>) {
        this.container?.also {
            // Marks the final item so its row gets no divider; with 3 items, lastIndex is 2 and
            // only index 2 is true.
            val statisticViews = data.mapIndexed { index, item ->
                val isLastIndex = isLastIndex(index, lastIndex = data.lastIndex)
                this.createStatisticRow(item, isLastIndex)
            }
            statisticViews.forEach { orderedView ->
                it.addView(orderedView)
            }
            val activity = activity
            // After all rows, appends a white frame holding a full-width divider one unit tall;
            // this happens even for an empty list, and is skipped when no activity is attached.
            if (activity != null) {
                val frame: FrameLayout = FrameLayout(activity).apply {
                    this.setBackgroundColor(ContextCompat.getColor(this.context, ColorResources.white))
                }
                val divider: View = View(frame.context).apply {
                    this.setLayoutParams(LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimensionUtils.toPx(1)))
                    this.setBackgroundColor(ContextCompat.getColor(this.context, ColorResources.trost_list_divider))
                }
                frame.addView(divider)
                it.addView(frame)
            }
        }
    }

    /**
     * Leaves the container as onStart cleared it, so nothing is shown.
     */
    override fun showEmptyData() {
    }

    override fun setPresenter(presenter: BasePresenter) {
        // Any BasePresenter that is not a StatisticPresenter makes this cast throw
        // ClassCastException.
        this.presenter = presenter as StatisticPresenter
    }

    private
    fun isLastIndex(currentIndex: Int, lastIndex: Int): Boolean {
        return currentIndex.equals(lastIndex)
    }

    private
    fun createStatisticRow(item: EmotionRecordStatisticItem, isLastIndex: Boolean): View {
        // An item with null or empty keywords yields an empty white layout: no header, chart or
        // spacer.
        return LinearLayout(activity).apply {
            this.orientation = LinearLayout.VERTICAL
            this.setBackgroundColor(ContextCompat.getColor(this.context, ColorResources.white))
            val keywords: List<EmotionRecordStatisticKeyword>? = item.keywords
            if (!keywords.isNullOrEmpty()) {
                this.addView(AdviceMessageView(activity).apply {
                    this.setBackgroundColor(ContextCompat.getColor(this.context, ColorResources.white))
                    this.setPartnerImageResource(item.thumbnail)
                    // Replaces every "strong" substring, so "<strong>x</strong>" becomes
                    // "<b>x</b>".
                    val title = item.title.replace("strong", "b")
                    this.add(AdviceMessageView.Sender.Partner, title)
                })
                // The type string picks the chart; any other value throws IllegalArgumentException
                // naming the type, which escapes showStatistic.
                val chartView: View = when (item.type) {
                    "listChart" -> buildListChartView(item)
                    "percentageChart" -> buildPercentageChartView(item)
                    else -> throw IllegalArgumentException(item.type + "은 잘못된 타입입니다.")
                }
                this.addView(chartView)
                // The spacer frame below the chart gets 8 units of vertical and 16 of side
                // padding.
                val verticalPadding: Int = DimensionUtils.toPx(8)
                val sidePadding: Int = DimensionUtils.toPx(16)
                val activity = activity
                if (activity != null) {
                    val frame: FrameLayout = FrameLayout(activity).apply {
                        this.setPadding(sidePadding, verticalPadding, sidePadding, verticalPadding)
                        this.setBackgroundColor(ContextCompat.getColor(this.context, ColorResources.white))
                    }
                    val divider: View = View(frame.context).apply {
                        this.setLayoutParams(LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimensionUtils.toPx(1)))
                        this.setBackgroundColor(ContextCompat.getColor(this.context, ColorResources.trost_list_divider))
                    }
                    // Every row keeps the padded frame for spacing, but the last row's frame gets
                    // no divider.
                    if (!isLastIndex) {
                        frame.addView(divider)
                    }
                    this.addView(frame)
                }
            }
        }
    }

    private
    fun buildPercentageChartView(item: EmotionRecordStatisticItem): View {
        // Lays out one inflated chart per keyword side by side, centred, in list order, with each
        // index passed as its rank.
        return LinearLayout(context).apply {
            this.orientation = LinearLayout.HORIZONTAL
            this.gravity = Gravity.CENTER_HORIZONTAL
            item.keywords?.mapIndexed { index, it1 ->
                val itemView = View.inflate(this.context, LayoutResourceIds.item_emotion_record_stat_chart, null)
                bindChartItem(ChartViewHolder(itemView), it1, index)
                itemView
            }?.forEach {
                this.addView(it)
            }
        }
    }

    // prize is the keyword's rank: 0 is first, 1 second, 2 third
    private
    /**
     * Keywords other than "-" are wrapped in curly quotes, e.g. happy becomes “happy”. Rank 0 gets
     * black text, orange progress and full size, and other ranks get the secondary colours at 0.83
     * scale. Alpha lookup throws for any rank above 2, so a percentage chart takes at most three
     * keywords.
     */
    fun bindChartItem(holder: ChartViewHolder, item: EmotionRecordStatisticKeyword, prize: Int) {
        val keyword = item.keyword.let {
            if (it.equals("-")) item.keyword
            else "“${item.keyword}”"
        }
        holder.tvKeyword.text = keyword
        // Both context!! calls throw if the fragment has no context when binding.
        val textColor = pickTextColor(context!!, prize)
        val chartColor: Int = pickProgressColor(context!!, prize)
        holder.tvKeyword.setTextColor(textColor)
        holder.tvCount.setTextColor(textColor)
        holder.chartPercent.setTextColor(textColor)
        holder.chartPercent.setProgressColor(chartColor)
        holder.chartPercent.alpha = pickChartAlpha(prize)
        holder.chartPercent.setTextFormatter { formatChartPercent(it) }
        holder.chartPercent.scaleY = pickChartScale(prize)
        holder.chartPercent.scaleX = pickChartScale(prize)
        holder.chartPercent.setBackgroundColor(ContextCompat.getColor(context!!, ColorResources.trost_lightgray))
        holder.chartPercent.backgroundBarColor = ContextCompat.getColor(context!!, ColorResources.trost_lightgray)
        holder.chartPercent.textStyle = Typeface.BOLD
        holder.chartPercent.textSize(DimensionUtils.toPx(15))
        holder.chartPercent.startAngle(270F)
        holder.chartPercent.progressBarThickness = DimensionUtils.toPx(11)
        holder.chartPercent.backgroundBarThickness = DimensionUtils.toPx(7)
        // A null value is drawn as 0 progress, which formatChartPercent shows as "-%".
        holder.chartPercent.setProgress(item.value?.toFloat() ?: 0F, true)
        holder.chartPercent.apply()
    }

    private
    /**
     * Only the top rank gets the orange progress colour; every other rank shares the light yellow
     * one.
     */
    fun pickProgressColor(context: Context, prize: Int): Int {
        return when (prize) {
            0 -> ContextCompat.getColor(context, ColorResources.trost_orange)
            else -> ContextCompat.getColor(context, ColorResources.trost_light_yellow_old)
        }
    }

    private
    /**
     * Fades lower ranks to 0.8 and 0.6; a rank of 3 or more throws IllegalArgumentException.
     */
    fun pickChartAlpha(prize: Int): Float {
        return when (prize) {
            0 -> 1.0F
            1 -> 0.8F
            2 -> 0.6F
            else -> throw IllegalArgumentException()
        }
    }

    private
    /**
     * Shrinks every rank after the first to 83% in both directions.
     */
    fun pickChartScale(prize: Int): Float {
        return when (prize) {
            0 -> 1.0F
            else -> 0.83F
        }
    }

    private
    fun formatChartPercent(it: Float): CharSequence {
        // Exactly 0 shows "-%", and other values are truncated, e.g. 42.7 becomes "42%".
        return when (it == 0F) {
            true -> "-%"
            else -> "${it.toInt()}%"
        }
    }

    private
    /**
     * Black text for rank 0 and the secondary colour for all others; bindMedalItem applies the
     * same pair on its own.
     */
    fun pickTextColor(context: Context, prize: Int): Int {
        return when (prize) {
            0 -> ContextCompat.getColor(context, ColorResources.trost_black)
            else -> ContextCompat.getColor(context, ColorResources.trost_select_client_type)
        }
    }

    private
    fun buildListChartView(item: EmotionRecordStatisticItem): View {
        // Stacks one inflated medal row per keyword vertically, with each index passed as its
        // rank.
        return LinearLayout(context).apply {
            this.orientation = LinearLayout.VERTICAL
            item.keywords?.mapIndexed { index, it1 ->
                val itemView = View.inflate(this.context, LayoutResourceIds.item_emotion_record_stat_medal, null)
                bindMedalItem(MedalViewHolder(itemView), it1, index)
                itemView
            }?.forEach {
                this.addView(it)
            }
        }
    }

    private
    fun bindMedalItem(holder: MedalViewHolder, item: EmotionRecordStatisticKeyword, prize: Int) {
        // Ranks 0 to 2 map to the first, second and third medal icons; any higher rank makes
        // error() throw IllegalStateException.
        val icon: Int = when (prize) {
            0 -> DrawableResources.ic_emotion_record_first
            1 -> DrawableResources.ic_emotion_record_second
            2 -> DrawableResources.ic_emotion_record_third
            else -> error("이미지는 빌 수 없습니다")
        }
        holder.ivMedal.setImageResource(icon)
        val color: Int = when (prize) {
            0 -> ContextCompat.getColor(context!!, ColorResources.trost_black)
            else -> ContextCompat.getColor(context!!, ColorResources.trost_select_client_type)
        }
        val keyword = item.keyword.let {
            if (it.equals("-")) item.keyword
            else "“${item.keyword}”"
        }
        holder.tvKeyword.text = keyword
        // A count of 0 shows "-회", and any other value is shown before "회", e.g. 5 gives "5회".
        holder.tvCount.text = when (item.value) {
            0 -> "-회"
            else -> "${item.value}회"
        }
        holder.tvKeyword.setTextColor(color)
        holder.tvCount.setTextColor(color)
    }

    /**
     * Looks up each child of an inflated medal row on first access, then reuses the cached result.
     */
    class MedalViewHolder(val view: View) {
        val ivMedal: ImageView by lazy { findMedalView() }
        val tvKeyword: TextView by lazy { findKeywordView() }
        val tvCount: TextView by lazy { findCountView() }

        private
        fun findMedalView(): ImageView {
            return this.view.findViewById(ViewIds.iv_medal)
        }

        private
        fun findKeywordView(): TextView {
            return this.view.findViewById(ViewIds.tv_keyword)
        }

        private
        fun findCountView(): TextView {
            return this.view.findViewById(ViewIds.tv_count)
        }
    }

    /**
     * Same lazy lookup for a percentage-chart row; bindChartItem only sets tvCount's colour, never
     * its text.
     */
    class ChartViewHolder(val view: View) {
        val chartPercent: PercentageChartView by lazy { findChartView() }
        val tvKeyword: TextView by lazy { findKeywordView() }
        val tvCount: TextView by lazy { findCountView() }

        private
        fun findChartView(): PercentageChartView {
            return view.findViewById(ViewIds.chart)
        }

        private
        fun findKeywordView(): TextView {
            return view.findViewById(ViewIds.tv_keyword)
        }

        private
        fun findCountView(): TextView {
            return view.findViewById(ViewIds.tv_count)
        }
    }
}
