/*
 * Shows one emotion scan's result. onCreate inflates the layout, builds an
 * EmotionScanPresenterImpl, wires the tabs and review controls, then asks the presenter for data
 * by client id and scan id. The presenter fills the screen through the EmotionScanView callbacks
 * here: representative emotion, word circle, bar-and-line chart, scatter chart, help questions,
 * stored story and prior review. setRepresentativeEmotion stores representativeEmotion, which
 * setScatterGraph reads, so the scatter callback depends on that one having matched first. Review
 * input goes back through the presenter, and disableReview locks the form once a review exists,
 * has been sent, or the viewer is a partner.
 */
package com.peldator.trost2.domain.emotionscanner

import app.base.BasePresenter
import app.core.ProviderModule
import app.databinding2.EmotionScannerResultBinding
import app.di.AppDependencies
import app.emotion2.Emotion2
import app.extension.onDebounceClick
import app.extension.toFormattedSmoothJongsung
import app.helper.AppUtils
import app.scan.ScanItem
import com.bumptech.glide.Glide
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.EntryXComparator
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.peldator.trost2.AppColors as ColorResources
import com.peldator.trost2.DrawableResources
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.StringResourceIds
import com.peldator.trost2.ViewIds
import com.peldator.trost2.domain.writeworriedstory.WriteWorriedStoryDialog
import velrovio.EmotionMarkerView
import io.realm.Realm
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import java.util.Collections

/**
 * Registered as the scatter chart's selection listener in setScatterGraph; both listener
 * callbacks, onValueSelected and onNothingSelected, have empty bodies.
 */
class EmotionScannerResultActivity:
        EmotionScannerResultInjectingActivity(),
        EmotionScanView,
        OnChartValueSelectedListener {
    /**
     * Assigned only in setPresenter, by casting the BasePresenter it receives; being lateinit,
     * reading it before that assignment throws.
     */
    lateinit var mPresenter: EmotionScanPresenter
    /**
     * Set only by setRepresentativeEmotion when the emotion name matches; setScatterGraph and its
     * marker read it, so that callback must come after a successful match or the lateinit read
     * throws.
     */
    lateinit var representativeEmotion: Emotion2
    private var _binding: EmotionScannerResultBinding? = null
    /**
     * Non-null view of _binding, usable only after onCreate inflates the layout; reading it
     * earlier throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Eight labels, one for each x position 0 to 7 of the combined chart, in the same order as the
     * bars and the line points.
     */
    private val axisLabels = arrayOf("분노","공포","좌절","기쁨","사랑","슬픔","수치","연민")

    /**
     * Read from the launching intent on first use and then cached; a missing extra yields 0.
     */
    val scanId: Int by lazy { readScanId() }

    /**
     * The when has no else branch, so the compiler requires every Emotion2 constant to be listed;
     * a new constant needs a colour here before this compiles.
     */
    private fun getEmotionColorRes(emotion: Emotion2): Int {
        return when (emotion) {
            Emotion2.Frustrated -> ColorResources.trost_emotion_frustrated
            Emotion2.Love -> ColorResources.trost_emotion_love
            Emotion2.Joy -> ColorResources.trost_emotion_joy
            Emotion2.Sadness -> ColorResources.trost_emotion_sad
            Emotion2.Compassion -> ColorResources.trost_emotion_compassion
            Emotion2.Anger -> ColorResources.trost_emotion_anger
            Emotion2.Fear -> ColorResources.trost_emotion_fear
            Emotion2.Shame -> ColorResources.trost_emotion_shame
        }
    }

    fun onClickBack() {
        finishActivity()
    }

    /**
     * Scrolls the result scroll view so the given view lands 55dp below its top. Example: the
     * view's window y is 900 and the scroll view's visible-rect offset y is 200, which gives 700;
     * 55dp converted to pixels is then subtracted.
     */
    private fun scrollToView(view: View) {
        val scrollBounds = Rect()
        val offset = Point()
        binding.fragmentScannerResult.svResult.getGlobalVisibleRect(scrollBounds, offset)
        val pos = IntArray(2)
        view.getLocationInWindow(pos)

        val scrollTo = pos[1] - offset.y
        binding.fragmentScannerResult.svResult
            .smoothScrollTo(0, scrollTo - AppUtils.dpTopx(55))
    }

    private fun readScanId() =
        intent.getIntExtra("scanId", 0)

    fun onClickQuestion() {
        EmotionScannerInfoDialog(this).show()
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup
        _binding = EmotionScannerResultBinding.inflate(layoutInflater)
        // Views must exist before the presenter is built, because its callbacks and the setup
        // calls below all go through binding.
        setContentView(binding.root)
        val useCaseHandler = ProviderModule.provideUseCaseHandler()
        val getEmotionScanResult = ProviderModule.provideGetEmotionScanResult()
        val sendEmotionScanResultReview = ProviderModule.provideSendEmotionScanResultReview()
        val setting = AppDependencies.setting
        // the presenter registers itself on this view through setPresenter
        EmotionScanPresenterImpl(
            this /*view*/,
            useCaseHandler,
            getEmotionScanResult,
            sendEmotionScanResultReview,
            setting
        )


        binding.fragmentScannerResult.btnQuestion.onDebounceClick {
            onClickQuestion()
        }
        binding.btnBack.onDebounceClick {
            onClickBack()
        }

        // setupViews runs before getData, so a partner's review form is already locked and the
        // presenter's callbacks write into views whose listeners are in place.
        setupTabs()
        setupViews()

        // Partners view a client's scan, so the client's id is used; clients and any other status
        // use their own user id. The result is force-unwrapped before getData.
        val clientId = with(AppDependencies.setting) {
            when (status) {
                "partner" -> clientID
                "client" -> userId
                else -> userId
            }
        }
        mPresenter.getData(clientId!!, scanId)

        // Removes the locally stored ScanItem when it belongs to this scan. Only the first
        // ScanItem row is checked, so a stored item for another scan stays. The delete runs inside
        // a transaction, as Realm requires for writes, and the instance is closed afterwards.
        val realm = Realm.getDefaultInstance()
        val result: ScanItem? = realm.where(ScanItem::class.java).findFirst()
        if (result != null && result.scanId == scanId) {
            realm.beginTransaction()
            result.deleteFromRealm()
            realm.commitTransaction()
        }
        realm.close()
    }

    /**
     * Sets the title by status, makes the story tab display-only, wires the partner-connect and
     * review buttons, and hides actions a partner may not use.
     */
    private fun setupViews() {
        val setting = AppDependencies.setting
        // Partners see the client's name and clients their own; any other status gets an empty
        // title.
        binding.fragmentScannerResult.txtTitle.text =
                when (setting.status) {
                "partner" -> {
                    "${setting.clientName}님의 스캔 결과"
                }
                "client" -> {
                    "${setting.userName}님의 스캔 결과"
                }
                else -> {
                    ""
                }
            }
        binding.fragmentWorriedStoryRecord.apply {
            // The story editor cannot take focus here, so the text tab only shows what
            // setWorriedStory fills in.
            editStory.isFocusable = false
            containerFindPartner.visibility = View.VISIBLE
            btnTip.setOnClickListener {
                WriteWorriedStoryDialog(this@EmotionScannerResultActivity).show()
            }
        }
        // One listener serves both find-partner buttons. It logs the event and opens
        // EmotionPartnerConnectActivity with this scan's id.
        val onSelectPartnerClick = View.OnClickListener {
            EmotionScanLogger.onSelectMeetCounselorInResult()
            Intent(this, EmotionPartnerConnectActivity::class.java).apply {
                putExtra("scanId", scanId)
                startActivity(this)
            }
        }
        binding.fragmentWorriedStoryRecord.btnFindPartner.setOnClickListener(onSelectPartnerClick)

        binding.fragmentScannerResult.btnFindPartnerResult.setOnClickListener(onSelectPartnerClick)
        // 18 equals 360 / 20, and 20 is the number of slots that setRepresentativeWords adds to
        // this view.
        binding.fragmentScannerResult
                .circularRepresentativeWords.setAngle(18.0)
        // review
        binding.fragmentScannerResult.btnAnalysisReview.setOnClickListener {
            // Maps the checked radio button to a score from 1 to 5. With nothing checked, the id
            // matches no case and the score is 0; the guide group below works the same way, and
            // the presenter gets both scores plus the typed comment.
            var reputation: Int
            when (binding.fragmentScannerResult.radioReviewReputation.checkedRadioButtonId) {
                ViewIds.radio_btn_analysis_1 -> reputation = 1
                ViewIds.radio_btn_analysis_2 -> reputation = 2
                ViewIds.radio_btn_analysis_3 -> reputation = 3
                ViewIds.radio_btn_analysis_4 -> reputation = 4
                ViewIds.radio_btn_analysis_5 -> reputation = 5
                else -> {
                    reputation = 0 }
            }
            var guide: Int
            when (binding.fragmentScannerResult.radioReviewGuide.checkedRadioButtonId) {
                ViewIds.radio_btn_guide_1 -> guide = 1
                ViewIds.radio_btn_guide_2 -> guide = 2
                ViewIds.radio_btn_guide_3 -> guide = 3
                ViewIds.radio_btn_guide_4 -> guide = 4
                ViewIds.radio_btn_guide_5 -> guide = 5
                else -> {
                    guide = 0 }
            }
            val comment = binding.fragmentScannerResult.editScannerReview.editableText.toString()
            mPresenter.sendScannerReview(reputation, guide, comment)
        }

        // Both focus and click scroll the review box into place, because tapping a box that
        // already has focus fires no focus change.
        val onfocusListener: (View, Boolean) -> Unit = { v, hasFocus ->
            if(hasFocus)
                scrollToView(v)
        }
        val onclickListner : (View) -> Unit = { v -> scrollToView(v) }

        binding.fragmentScannerResult.editScannerReview.setOnFocusChangeListener(onfocusListener)
        binding.fragmentScannerResult.editScannerReview.setOnClickListener(onclickListner)

        // A partner can neither connect to a partner nor leave a review, so both find-partner
        // buttons are hidden and the review form is locked.
        if (AppDependencies.setting.status == "partner") {
            binding.fragmentScannerResult.btnFindPartnerResult.visibility = View.GONE
            binding.fragmentWorriedStoryRecord.btnFindPartner.visibility = View.GONE
            disableReview()
        }
    }

    /**
     * value.toInt() truncates and the modulo wraps, so 3.6 gives index 3 and 9 gives 9 % 8 = 1.
     */
    private fun formatAxisLabel(value: Float, axis: AxisBase): String {
        return axisLabels[value.toInt() % axisLabels.size]
    }

    /**
     * Builds the combined chart: eight bars from each object's "point" value and a dashed line
     * from each object's "line" value, at x 0 to 7 in the order anger, fear, frustration, joy,
     * love, sadness, shame, sympathy. Each JsonObject must hold both members as numbers.
     */
    override fun setComboGraph(
        angryJson: JsonObject,
        frustrationJson: JsonObject,
        happyJson: JsonObject,
        loveJson: JsonObject,
        sadJson: JsonObject,
        scaryJson: JsonObject,
        shameJson: JsonObject,
        sympathyJson: JsonObject
    ) {
        val chart = findViewById<CombinedChart>(ViewIds.chart2)
        // some style sheet.
        chart.apply {
            description.isEnabled = false
            setBackgroundColor(Color.parseColor("#f9f9f9"))
            setDrawGridBackground(false)
            setDrawBarShadow(false)
            isHighlightFullBarEnabled = false
            setPinchZoom(false)
            // Bars are drawn first and the line after, so the line stays on top of the bars.
            setDrawOrder(arrayOf(CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE))
            setPadding(0,0,0,0)
            legend.apply {
                isWordWrapEnabled = false
                verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
                horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
                orientation = Legend.LegendOrientation.HORIZONTAL
                setEnabled(false)
                setDrawInside(false)
            }
            // Both y axes start at 0 and draw no grid, labels or line, so bars and line share a
            // baseline with no visible scale.
            axisRight.apply {
                setDrawGridLines(false)
                setDrawLabels(false)
                setDrawAxisLine(false)
                axisMinimum = 0f
            }
            axisLeft.apply {
                setDrawGridLines(false)
                setDrawLabels(false)
                setDrawAxisLine(false)
                axisMinimum = 0f
            }
            setViewPortOffsets(25f, 20f, 25f, 1f)
        }
        chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            // Bars are 0.3 wide and reach 0.15 either side of their x. A minimum of -0.3 and,
            // below, a maximum of 7 + 0.25 = 7.25 keep the bars at x 0 and x 7 inside the axis.
            axisMinimum = -0.3f
            granularity = 0.6f
            valueFormatter = IAxisValueFormatter { value, axis -> formatAxisLabel(value, axis)}
            setDrawAxisLine(true)
            setDrawGridLines(false)
            setDrawLabels(false)
            axisLineColor = Color.parseColor("#bdbdbd")
        }

        val lineData = LineData()
        val lineValues = ArrayList<Entry>()
        // Line points use each emotion's "line" value; this x order must match barsColor and
        // barValues.
        lineValues.add(Entry(0f, angryJson["line"].asFloat))
        lineValues.add(Entry(1f, scaryJson["line"].asFloat))
        lineValues.add(Entry(2f, frustrationJson["line"].asFloat))
        lineValues.add(Entry(3f, happyJson["line"].asFloat))
        lineValues.add(Entry(4f, loveJson["line"].asFloat))
        lineValues.add(Entry(5f, sadJson["line"].asFloat))
        lineValues.add(Entry(6f, shameJson["line"].asFloat))
        lineValues.add(Entry(7f, sympathyJson["line"].asFloat))

        // lift every point by a twentieth of the highest value
        var lineMax = 0f
        // With a largest value of 40, each point rises by 2, so 10 becomes 12. If every value is 0
        // or below, lineMax stays 0 and no point moves.
        for (value in lineValues)
            if(lineMax < value.y) lineMax = value.y
        for (value in lineValues)
            value.y += lineMax/20

        val line = LineDataSet(lineValues, "표현강도")
        line.apply {
            color = Color.rgb(0, 0, 0)
            lineWidth = 2f
            mode = LineDataSet.Mode.LINEAR
            circleRadius = 4f
            circleHoleRadius = 1.5f
            fillColor = Color.rgb(0, 0, 0)
            setDrawValues(false)
            setCircleColor(Color.rgb(0, 0, 0))
            enableDashedLine(5f, 3f, 0f)
            isHighlightEnabled = false
        }
        lineData.addDataSet(line)

        // Colour i goes to the bar at x = i, so this order must match barValues: Anger, Fear,
        // Frustrated, Joy, Love, Sadness, Shame, Compassion.
        val barsColor = ArrayList<Int>()
        barsColor.add(ContextCompat.getColor(this, getEmotionColorRes(Emotion2.Anger)))
        barsColor.add(ContextCompat.getColor(this, getEmotionColorRes(Emotion2.Fear)))
        barsColor.add(ContextCompat.getColor(this, getEmotionColorRes(Emotion2.Frustrated)))
        barsColor.add(ContextCompat.getColor(this, getEmotionColorRes(Emotion2.Joy)))
        barsColor.add(ContextCompat.getColor(this, getEmotionColorRes(Emotion2.Love)))
        barsColor.add(ContextCompat.getColor(this, getEmotionColorRes(Emotion2.Sadness)))
        barsColor.add(ContextCompat.getColor(this, getEmotionColorRes(Emotion2.Shame)))
        barsColor.add(ContextCompat.getColor(this, getEmotionColorRes(Emotion2.Compassion)))


        val barValues = ArrayList<BarEntry>()
        barValues.add(BarEntry(0f, angryJson["point"].asFloat))
        barValues.add(BarEntry(1f, scaryJson["point"].asFloat))
        barValues.add(BarEntry(2f, frustrationJson["point"].asFloat))
        barValues.add(BarEntry(3f, happyJson["point"].asFloat))
        barValues.add(BarEntry(4f, loveJson["point"].asFloat))
        barValues.add(BarEntry(5f, sadJson["point"].asFloat))
        barValues.add(BarEntry(6f, shameJson["point"].asFloat))
        barValues.add(BarEntry(7f, sympathyJson["point"].asFloat))

        // The later valueTextSize of 0 replaces the 10 set above, so no numbers are drawn over the
        // bars.
        val bar = BarDataSet(barValues, "빈도").apply {
            colors = barsColor
            valueTextSize = 10f
            axisDependency = YAxis.AxisDependency.LEFT
            valueTextSize = 0f
            isHighlightEnabled = false
        }

        // Bar width is in x units, so each bar covers 0.3 of the 1.0 gap between neighbouring
        // emotions.
        val barData = BarData(bar)
        barData.barWidth = 0.3f
        val compoundData = CombinedData()
        compoundData.setData(lineData)
        compoundData.setData(barData)
        // The entries run from x 0 to x 7, so xMax is 7 and the maximum becomes 7.25.
        chart.xAxis.axisMaximum = compoundData.xMax+0.25f
        chart.data = compoundData
        chart.invalidate()
        // The chart is revealed with an automatic transition only after its data is set and
        // invalidated.
        val transition = android.transition.AutoTransition()
        TransitionManager.beginDelayedTransition(binding.fragmentScannerResult.chart2, transition)
        binding.fragmentScannerResult.chart2.visibility = View.VISIBLE
    }

    /**
     * Plots the representative emotion's reference points in grey, plus the user's own point from
     * the first pair in points, on a fixed square from -4 to 4. points must hold at least one [x,
     * y] array.
     */
    override fun setScatterGraph(points: JsonArray) {
        val scatterChart = findViewById<ScatterChart>(ViewIds.chart1)
        scatterChart.apply {
            description.isEnabled = false
            setDrawGridBackground(false)

            // Touch, drag and scale are all off, so the chart is static and the highlight set
            // below is what places the marker.
            setTouchEnabled(false)
            maxHighlightDistance = 50f
            isDragEnabled = false
            setScaleEnabled(false)
            setMaxVisibleValueCount(200)
            setPinchZoom(false)
            setOnChartValueSelectedListener(this@EmotionScannerResultActivity)
        }

        val legend = scatterChart.legend.apply {
            verticalAlignment = Legend.LegendVerticalAlignment.TOP
            horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
            orientation = Legend.LegendOrientation.VERTICAL
            setDrawInside(false)
            xOffset = 5f
            yOffset = 5f
            setEnabled(false)
        }

        // Both axes are pinned from -4 to 4 with lines, grid and labels hidden, so a point lands
        // in the same place whatever the data holds.
        val yl: YAxis = scatterChart!!.axisLeft
        yl!!.let {
            it.axisMaximum = 4.0f
            it.axisMinimum = -4.0f
            it.setDrawAxisLine(false)
            it.setDrawGridLines(false)
            it.setDrawLabels(false)
        }
        scatterChart!!.axisRight.setDrawLabels(false)
        scatterChart!!.axisRight.setEnabled(false)

        val xAxis: XAxis = scatterChart!!.xAxis
        xAxis!!.let {
            it.setDrawGridLines(false)
            it.setDrawLabels(false)
            it.setDrawAxisLine(false)
            it.axisMaximum = 4.0f
            it.axisMinimum = -4.0f
        }
        // radarValues feeds set1 and indicatorValues feeds set2.
        val radarValues = ArrayList<Entry>()
        val indicatorValues = ArrayList<Entry>()
        val visitorValues = ArrayList<Entry>()
        // Picks the presenter's reference point set for the representative emotion. Each element
        // is read as [x, y] and cast to Double.
        val radars = when (representativeEmotion) {
            Emotion2.Frustrated -> mPresenter.frustrationScatterData
            Emotion2.Love -> mPresenter.loveScatterData
            Emotion2.Joy -> mPresenter.joyScatterData
            Emotion2.Sadness -> mPresenter.sadnessScatterData
            Emotion2.Compassion -> mPresenter.sympathyScatterData
            Emotion2.Anger -> mPresenter.angryScatterData
            Emotion2.Fear -> mPresenter.fearScatterData
            Emotion2.Shame -> mPresenter.shameScatterData
        }

        val x = points[0].asJsonArray[0].asFloat
        val y = points[0].asJsonArray[1].asFloat
        val emoStar = ContextCompat.getDrawable(this, DrawableResources.emo_star)!!
        val emoStarColor =   ContextCompat.getColor(this, getEmotionColorRes(representativeEmotion))
        emoStar.setTint(emoStarColor)
        visitorValues.add(Entry(x, y, emoStar))

        // The user's point is read again as Double and becomes the only entry of the second data
        // set.
        val xv: Double = points[0].asJsonArray[0].asDouble
        val yv: Double = points[0].asJsonArray[1].asDouble
        val entry = Entry(xv.toFloat(), yv.toFloat())
        indicatorValues.add(entry)
        (0 until radars.size).forEach { i ->
            val x = (radars[i][0] as Double).toFloat()
            val y = (radars[i][1] as Double).toFloat()
            radarValues.add(Entry(x, y));
        }
        // Reference entries are sorted by x with EntryXComparator because MPAndroidChart looks
        // entries up by x and expects ascending order.
        Collections.sort(radarValues, EntryXComparator())

        var set1: ScatterDataSet
        var set2: ScatterDataSet

        // set1 holds the reference points at data set index 0 and set2 holds the user's point at
        // index 1. Both share the same grey circle style, and transparent value text hides their
        // numbers.
        set1 = ScatterDataSet(radarValues, "일반데이터")
        set1.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
        set1.setScatterShapeHoleRadius(4f)
        set1.setScatterShapeHoleColor(Color.parseColor("#99BDBDBD"))
        set1.setColor(Color.parseColor("#99BDBDBD"))
        set1.setHighlightEnabled(false)
        set1.setDrawHighlightIndicators(false)
        set1.setValueTextColor(Color.argb(0,0,0,0))

        set2 = ScatterDataSet(indicatorValues, "지표데이터")
        set2.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
        set2.setScatterShapeHoleRadius(4f)
        set2.setScatterShapeHoleColor(Color.parseColor("#99BDBDBD"))
        set2.setColor(Color.parseColor("#99BDBDBD"))
        set2.setHighlightEnabled(false)
        set2.setDrawHighlightIndicators(false)
        set2.setValueTextColor(Color.argb(0,0,0,0))
        set1.scatterShapeSize = 8f
        set2.scatterShapeSize = 8f



        var dataSets = ArrayList<IScatterDataSet>()
        dataSets.add(set1)
        dataSets.add(set2)

        var data = ScatterData(dataSets)

        scatterChart!!.data = data
        scatterChart!!.invalidate()
        // Called after the data is assigned, since the extension reads chart data to turn
        // highlighting on.
        scatterChart.highlightScatterCenter()

        // The marker is tinted with the emotion's colour and attached to this chart. It is primed
        // with set1's first entry, which needs at least one reference point.
        val marker = EmotionMarkerView(this@EmotionScannerResultActivity, getEmotionColorRes(representativeEmotion))
        marker.chartView = scatterChart
        scatterChart.marker = marker
        marker.refreshContent(set1.getEntryForIndex(0), null)
        // Each of the four axis-end captions comes from its own string resource for each emotion
        // and direction.
        binding.fragmentScannerResult.txtScatterPositiveX.text = when (representativeEmotion) {
            Emotion2.Frustrated -> getString(StringResourceIds.txt_scatter_pivot_frustration_positive_x)
            Emotion2.Love -> getString(StringResourceIds.txt_scatter_pivot_love_positive_x)
            Emotion2.Joy -> getString(StringResourceIds.txt_scatter_pivot_joy_positive_x)
            Emotion2.Sadness -> getString(StringResourceIds.txt_scatter_pivot_sad_positive_x)
            Emotion2.Compassion -> getString(StringResourceIds.txt_scatter_pivot_sympathy_positive_x)
            Emotion2.Anger -> getString(StringResourceIds.txt_scatter_pivot_anger_positive_x)
            Emotion2.Fear -> getString(StringResourceIds.txt_scatter_pivot_fear_positive_x)
            Emotion2.Shame -> getString(StringResourceIds.txt_scatter_pivot_shame_positive_x)
        }
        binding.fragmentScannerResult.txtScatterPositiveY.text = when (representativeEmotion) {
            Emotion2.Frustrated -> getString(StringResourceIds.txt_scatter_pivot_frustration_positive_y)
            Emotion2.Love -> getString(StringResourceIds.txt_scatter_pivot_love_positive_y)
            Emotion2.Joy -> getString(StringResourceIds.txt_scatter_pivot_joy_positive_y)
            Emotion2.Sadness -> getString(StringResourceIds.txt_scatter_pivot_sad_positive_y)
            Emotion2.Compassion -> getString(StringResourceIds.txt_scatter_pivot_sympathy_positive_y)
            Emotion2.Anger -> getString(StringResourceIds.txt_scatter_pivot_anger_positive_y)
            Emotion2.Fear -> getString(StringResourceIds.txt_scatter_pivot_fear_positive_y)
            Emotion2.Shame -> getString(StringResourceIds.txt_scatter_pivot_shame_positive_y)
        }
        binding.fragmentScannerResult.txtScatterNegativeX.text = when (representativeEmotion) {
            Emotion2.Frustrated -> getString(StringResourceIds.txt_scatter_pivot_frustration_negative_x)
            Emotion2.Love -> getString(StringResourceIds.txt_scatter_pivot_love_negative_x)
            Emotion2.Joy -> getString(StringResourceIds.txt_scatter_pivot_joy_negative_x)
            Emotion2.Sadness -> getString(StringResourceIds.txt_scatter_pivot_sad_negative_x)
            Emotion2.Compassion -> getString(StringResourceIds.txt_scatter_pivot_sympathy_negative_x)
            Emotion2.Anger -> getString(StringResourceIds.txt_scatter_pivot_anger_negative_x)
            Emotion2.Fear -> getString(StringResourceIds.txt_scatter_pivot_fear_negative_x)
            Emotion2.Shame -> getString(StringResourceIds.txt_scatter_pivot_shame_negative_x)
        }
        binding.fragmentScannerResult.txtScatterNegativeY.text = when (representativeEmotion) {
            Emotion2.Frustrated -> getString(StringResourceIds.txt_scatter_pivot_frustration_negative_y)
            Emotion2.Love -> getString(StringResourceIds.txt_scatter_pivot_love_negative_y)
            Emotion2.Joy -> getString(StringResourceIds.txt_scatter_pivot_joy_negative_y)
            Emotion2.Sadness -> getString(StringResourceIds.txt_scatter_pivot_sad_negative_y)
            Emotion2.Compassion -> getString(StringResourceIds.txt_scatter_pivot_sympathy_negative_y)
            Emotion2.Anger -> getString(StringResourceIds.txt_scatter_pivot_anger_negative_y)
            Emotion2.Fear -> getString(StringResourceIds.txt_scatter_pivot_fear_negative_y)
            Emotion2.Shame -> getString(StringResourceIds.txt_scatter_pivot_shame_negative_y)
        }
    }

    override fun setDate(date: String) {
        binding.fragmentScannerResult.txtDate.text = date
    }

    /**
     * An empty list returns before anything changes, leaving the help section as it was. Otherwise
     * the title uses the client's name for partners and the user's own name for everyone else, and
     * each question becomes a row numbered from 1, so the third question shows 3.
     */
    override fun setHelp(questions: JsonArray, guide: String) {
        if(questions.size() == 0) return;
        val guideName = with(AppDependencies.setting) { if (status == "partner") clientName else userName }
        binding.fragmentScannerResult.txtTitleGuide.text = "${guideName}님을 위한 도움말"
        val questionContainer = binding.fragmentScannerResult.containerQuestions
        // Clears earlier rows so that a repeated call does not add the questions twice.
        questionContainer.removeAllViews()
        for((index, q) in questions.withIndex()){
            val view = View.inflate(this,
                LayoutResourceIds.item_emotion_scanner_result_question,
                null)
            val txtIndex = view.findViewById<TextView>(ViewIds.txt_index)
            val txtQuestion = view.findViewById<TextView>(ViewIds.txt_question)
            txtIndex.text = (index+1).toString()
            txtQuestion.text = q.asString
            questionContainer.addView(view)
        }
        binding.fragmentScannerResult.txtGuideContent.text = guide
    }

    override fun setContent(content: String) {
        val txtRepItem = binding.fragmentScannerResult.txtRepresentativeEmotionWordDescription
        txtRepItem.text = content
    }

    /**
     * The cast expects an EmotionScanPresenter; any other BasePresenter throws ClassCastException.
     */
    override fun setPresenter(presenter: BasePresenter) {
        mPresenter = presenter as EmotionScanPresenter
    }

    /**
     * Puts words[0] in the title and adds 20 slots to the circular view. Slots 3 through
     * words.size() + 2 show the words in order; the other slots are invisible but keep their
     * place. With 5 words, slots 3 to 7 show words 0 to 4. The first word shown gets a 20dp icon
     * and the star shadow, and later ones get no container background. At most 17 words fit,
     * because the loop stops at slot 19.
     */
    override fun setRepresentativeWords(words: JsonArray) {
        binding.fragmentScannerResult.txtRepresentativeEmotionWordTitle.text = words[0].asString
        var first = 0;
        for(i in 0 until 20){
            val view = View.inflate(
                this,
                LayoutResourceIds.item_representative_emotion_in_circular,
                null
            )
            val item = (view as LinearLayout)
            if(i <= words.size()+2 && i >= 3) {
                val container = item.findViewById<CardView>(ViewIds.layout_cardview)
                container.clipToOutline = true
                val icon = item.findViewById<View>(ViewIds.img_icon)
                if(first == 0) {
                    icon.layoutParams = FrameLayout.LayoutParams(AppUtils.dpTopx(20), AppUtils.dpTopx(20))
                    icon.clipToOutline = true
                    icon.setBackgroundResource(0)
                    container.setBackgroundResource(DrawableResources.star_shadow)
                }else{
                    container.setBackgroundResource(0)
                    icon.clipToOutline = true
                }
                item.findViewById<TextView>(ViewIds.txt_emotion)
                        .text = words[first++].asString
            }
            else{
                item.visibility  = View.INVISIBLE
            }
            binding.fragmentScannerResult.circularRepresentativeWords
                    .addView(item)
        }
    }

    /**
     * Adds the result tab and the text tab. Selecting a tab hides both panels and then shows the
     * chosen one, so only one panel is visible; returning to the result tab also scrolls it to the
     * top.
     */
    private fun setupTabs(){
        binding.tabScannerSelect.addTab(binding.tabScannerSelect.newTab().setText("스캔결과"))
        binding.tabScannerSelect.addTab(binding.tabScannerSelect.newTab().setText("텍스트"))
        binding.tabScannerSelect.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.fragmentScannerResult.root.visibility = View.GONE
                binding.fragmentWorriedStoryRecord.root.visibility = View.GONE
                when(tab.position){
                    0 -> {
                        binding.fragmentScannerResult.svResult.scrollTo(0, 0)
                        binding.fragmentScannerResult.root.visibility = View.VISIBLE
                    }
                    1 -> binding.fragmentWorriedStoryRecord.root.visibility = View.VISIBLE
                }
            }

        })
    }

    /**
     * Shows the story with its length as both the count and the progress. The bar colour bands are
     * 0 to 99 characters red, 100 to 299 orange, and 300 or more green, so 150 characters shows
     * orange.
     */
    override fun setWorriedStory(story: String) {
        val str = story
        val container = binding.fragmentWorriedStoryRecord
        container.editStory.text = (SpannableStringBuilder(str))
        container.txtCount.text = str.length.toString()
        container.progressWriteWorriedStory.progress = str.length
        container.progressWriteWorriedStory.progressTintList =
                if(str.length in 0..99){
                    ContextCompat.getColorStateList(this, ColorResources.trost_red)
                }else if(100 <= str.length && str.length <300){
                    ContextCompat.getColorStateList(this, ColorResources.trost_orange)
                }else{
                    ContextCompat.getColorStateList(this, ColorResources.trost_green)
                }
    }

    override
    fun onNothingSelected() {
    }

    /**
     * Compares the name with each Emotion2's en value and takes the last match. An unknown name
     * returns before anything changes, so representativeEmotion stays unset if no call ever
     * matches.
     */
    override fun setRepresentativeEmotion(emotion: String) {
        var matched = Emotion2.values().findLast{it.en == emotion} ?: return
        representativeEmotion = matched

        binding.fragmentScannerResult.txtRepresentativeEmotion.run{
            text = matched.ko;
            setTextColor(ContextCompat.getColor(this@EmotionScannerResultActivity,
                getEmotionColorRes(matched)))
        }

        // Background, emoji and description resources are picked per emotion; each when without
        // else must cover every Emotion2 constant.
        val resRepContainerBg = when(matched) {
            Emotion2.Frustrated -> DrawableResources.emo_bg3
            Emotion2.Love -> DrawableResources.emo_bg5
            Emotion2.Joy -> DrawableResources.emo_bg4
            Emotion2.Sadness -> DrawableResources.emo_bg6
            Emotion2.Compassion -> DrawableResources.emo_bg8
            Emotion2.Anger -> DrawableResources.emo_bg1
            Emotion2.Fear -> DrawableResources.emo_bg2
            Emotion2.Shame -> DrawableResources.emo_bg7
        }
        binding.fragmentScannerResult.containerRepresentativeEmoji.background =
                ContextCompat.getDrawable(this, resRepContainerBg)

        TransitionManager.beginDelayedTransition(binding.fragmentScannerResult.containerRepresentativeEmoji, AutoTransition())

        // Glide.with throws IllegalArgumentException for an activity that is being destroyed, so
        // the load is skipped while the activity is finishing, and the exception is caught and
        // logged.
        if(!isFinishing){
            try {
                Glide.with(this)
                    .load(DrawableResources.emo_ring)
                    .into(binding.fragmentScannerResult.imgRingRepresentativeEmoji)
            }
            catch (ex: IllegalArgumentException){
                AppUtils.debug("Error on loading glide.")
            }
        }

        val resRepContainerRes = when(matched){
            Emotion2.Frustrated -> DrawableResources.emo_03_frustration
            Emotion2.Love -> DrawableResources.emo_05_love
            Emotion2.Joy -> DrawableResources.emo_04_happy
            Emotion2.Sadness -> DrawableResources.emo_06_sad
            Emotion2.Compassion -> DrawableResources.emo_08_sympathy
            Emotion2.Anger -> DrawableResources.emo_01_anger
            Emotion2.Fear -> DrawableResources.emo_02_fear
            Emotion2.Shame -> DrawableResources.emo_07_shame
        }
        if(!isFinishing){
            try {
                Glide.with(this)
                    .load(resRepContainerRes)
                    .into(binding.fragmentScannerResult.imgRepresentativeEmoji)
            }
            catch (ex: IllegalArgumentException){
                AppUtils.debug("Error on loading glide.")
            }
        }
        val text = matched.ko + "(을/를) 표현하는 단어"
        val styledString = text.toFormattedSmoothJongsung()
        binding.fragmentScannerResult.txtEmotionKeywordDescription.text = styledString

        val transition = AutoTransition()
        TransitionManager.beginDelayedTransition(binding.fragmentScannerResult.containerEmotionDescription, transition)
        binding.fragmentScannerResult.containerEmotionDescription.visibility = View.VISIBLE
        // SRC_IN keeps the drawable's shape and replaces its colour with the emotion's colour.
        binding.fragmentScannerResult.bgEmotionDecription.setColorFilter(
            ContextCompat.getColor(this@EmotionScannerResultActivity,
            getEmotionColorRes(matched))
            ,PorterDuff.Mode.SRC_IN)
        // The description strings pass through Html.fromHtml, so markup inside the string
        // resources is rendered.
        binding.fragmentScannerResult.txtRepresentativeEmotionDescription.text = when(matched){
            Emotion2.Frustrated -> Html.fromHtml(getString(StringResourceIds.txt_emotion_scanner_description_frustration))
            Emotion2.Love -> Html.fromHtml(getString(StringResourceIds.txt_emotion_scanner_description_love))
            Emotion2.Joy -> Html.fromHtml(getString(StringResourceIds.txt_emotion_scanner_description_joy))
            Emotion2.Sadness -> Html.fromHtml(getString(StringResourceIds.txt_emotion_scanner_description_sad))
            Emotion2.Compassion -> Html.fromHtml(getString(StringResourceIds.txt_emotion_scanner_description_sympathy))
            Emotion2.Anger -> Html.fromHtml(getString(StringResourceIds.txt_emotion_scanner_description_anger))
            Emotion2.Fear -> Html.fromHtml(getString(StringResourceIds.txt_emotion_scanner_description_fear))
            Emotion2.Shame -> Html.fromHtml(getString(StringResourceIds.txt_emotion_scanner_description_shame))
        }
        binding.fragmentScannerResult.txtRepresentativeEmotionDescriptionContent.text = when(matched){
            Emotion2.Frustrated -> getString(StringResourceIds.txt_emotion_scanner_description_frustration_content)
            Emotion2.Love -> getString(StringResourceIds.txt_emotion_scanner_description_love_content)
            Emotion2.Joy -> getString(StringResourceIds.txt_emotion_scanner_description_joy_content)
            Emotion2.Sadness -> getString(StringResourceIds.txt_emotion_scanner_description_sad_content)
            Emotion2.Compassion -> getString(StringResourceIds.txt_emotion_scanner_description_sympathy_content)
            Emotion2.Anger -> getString(StringResourceIds.txt_emotion_scanner_description_anger_content)
            Emotion2.Fear -> getString(StringResourceIds.txt_emotion_scanner_description_fear_content)
            Emotion2.Shame -> getString(StringResourceIds.txt_emotion_scanner_description_shame_content)
        }

        binding.fragmentScannerResult.txtRepresentativeEmotionWordTitle.setTextColor(ContextCompat.getColor(this, getEmotionColorRes(matched)))
        if(!isFinishing){
            Glide.with(this)
                .load(when(matched) {
                    Emotion2.Frustrated -> DrawableResources.emotions_03_frustration
                    Emotion2.Love -> DrawableResources.emotions_05_love
                    Emotion2.Joy -> DrawableResources.emotions_04_happy
                    Emotion2.Sadness -> DrawableResources.emotions_06_sad
                    Emotion2.Compassion -> DrawableResources.emotions_08_sympathy
                    Emotion2.Anger -> DrawableResources.emotions_01_anger
                    Emotion2.Fear -> DrawableResources.emotions_02_fear
                    Emotion2.Shame -> DrawableResources.emotions_07_shame
                    else -> DrawableResources.emotions_08_sympathy

                }).into(binding.fragmentScannerResult.imgEmotions)
        }
    }

    /**
     * A prior review is shown only when result_scan is not JSON null. Both scores arrive as
     * strings and are parsed with toInt, values 1 to 5 map to radio ids and anything else maps to
     * 0, the comment defaults to empty when absent, and the form is then locked. review must
     * contain result_scan, and when that is set, result_guide must hold a number.
     */
    override fun setReview(review: JsonObject) {
        if (!review["result_scan"].isJsonNull) {
            var result_scan = review["result_scan"].asString.toInt()
            var result_guide = review["result_guide"].asString.toInt()
            val content: String = review["content"]?.asString ?: ""
            val rating: Int
            when (result_scan) {
                1 -> rating = ViewIds.radio_btn_analysis_1
                2 -> rating = ViewIds.radio_btn_analysis_2
                3 -> rating = ViewIds.radio_btn_analysis_3
                4 -> rating = ViewIds.radio_btn_analysis_4
                5 -> rating = ViewIds.radio_btn_analysis_5
                else -> rating = 0
            }
            binding.fragmentScannerResult.radioReviewReputation.check(rating)
            val guide  = when (result_guide) {
                1 -> ViewIds.radio_btn_guide_1
                2 -> ViewIds.radio_btn_guide_2
                3 -> ViewIds.radio_btn_guide_3
                4 -> ViewIds.radio_btn_guide_4
                5 -> ViewIds.radio_btn_guide_5
                else -> 0
            }
            binding.fragmentScannerResult.radioReviewGuide.check(guide)
            val capturedReview = SpannableStringBuilder(content)
            binding.fragmentScannerResult.editScannerReview.text = capturedReview

            disableReview()
        }
    }

    /**
     * Turns off every review control and drops the button's click listener, so the review cannot
     * be sent again; the button is also removed from the layout.
     */
    override fun disableReview(){
        binding.fragmentScannerResult.apply {
            btnAnalysisReview.apply {
                isEnabled = false;
                isClickable = false
                setOnClickListener(null)
            }
            radioBtnGuide1.isEnabled = false
            radioBtnGuide2.isEnabled = false
            radioBtnGuide3.isEnabled = false
            radioBtnGuide4.isEnabled = false
            radioBtnGuide5.isEnabled = false
            radioBtnAnalysis1.isEnabled = false
            radioBtnAnalysis2.isEnabled = false
            radioBtnAnalysis3.isEnabled = false
            radioBtnAnalysis4.isEnabled = false
            radioBtnAnalysis5.isEnabled = false
            editScannerReview.isEnabled = false
            editScannerReview.clearFocus()
            btnAnalysisReview.visibility = View.GONE
        }
    }

    /**
     * After a successful send, the form is locked just as it is when a stored review is loaded.
     */
    override fun onSuccessToSendReview() {
        toast("등록되었습니다.")
        this.disableReview()
    }

    /**
     * Both failure paths only show the string resource the presenter passes in; the form stays
     * editable so the user can retry.
     */
    override fun onFailToSendReview(msg: Int) {
        toast(msg)
    }

    override fun onErrorCommunication(msg: Int) {
        toast(msg)
    }

    /**
     * Turns highlighting on for the data, highlights data set index 1 (the user's point) at x 0,
     * then sets value text to size 0 so no numbers appear beside the points.
     */
    private fun ScatterChart.highlightScatterCenter(){
        data.isHighlightEnabled = true
        Highlight(0f, 0f, 1).let{highlightValue(it)}
        data.setValueTextSize(0f)
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
    }

    /**
     * Euclidean distance between two points; for example, (0, 0) and (3, 4) give 5.0.
     */
    fun getLength(pair1: Pair<Double, Double>, pair2: Pair<Double, Double>) =
            Math.sqrt(Math.pow(pair2.first - pair1.first, 2.0) + Math.pow(pair2.second - pair1.second, 2.0))
}
