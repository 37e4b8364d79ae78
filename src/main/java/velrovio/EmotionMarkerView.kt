package velrovio

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.ViewIds
import android.widget.ImageView

@SuppressLint("ViewConstructor")
class EmotionMarkerView(
    private val mContext: Context,
    var emotionColor: Int
) : MarkerView(mContext, LayoutResourceIds.item_scatter_emotion_marker) {


    /**
     * Offset of (-width/2, -height/2) centres the marker on the point; a 40×30 marker gets (-20,
     * -15).
     */
    override fun getOffset(): MPPointF {
        // 마커가 찍는 포인트와
        // 무개중심을 맞추고 싶을 때 특정 수치만큼 오프셋을 줘야한다.
        // 무게중심 + 특정 offset을 주고싶다면 해당 함수를 오버라이딩해서
        // 이동거리를 리턴 해줌면 된다.
        // 마커의 가로, 세로 중심을 포인트에 맞춘다.
        return MPPointF.getInstance(getXOffset().toFloat(), getYOffset().toFloat())
    }
    private fun getXOffset( ):Int {
        return  -(width / 2)
    }

    private fun getYOffset( ):Int {
        return   -(height / 2 )
    }

    /**
     * emotionColor is read as a color resource id, not an ARGB value. The tint is set before
     * super.refreshContent, which measures and lays out the marker.
     */
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // 데이터에 따라 바뀔 상태, 아이콘은 변경하지 않음
        val mTvContent = findViewById<ImageView>(ViewIds.icon_star)
        mTvContent.imageTintList = ContextCompat.getColorStateList(mContext, emotionColor)
        super.refreshContent(e, highlight)
    }
}
