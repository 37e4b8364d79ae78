/*
 * Glide transformation that circle-crops an image and draws a ring of the given width and color
 * around it. transform crops the image, passes width through AppUtils.dpTopx, parses the color
 * string and hands all three to addBorder. equals, hashCode and the disk cache key all depend on
 * width and color, so each width and color pair gets its own cached result.
 */
package app.alarm.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.helper.AppUtils
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.security.MessageDigest

class CircleBorderTransform(val width:Int,val color:String) : BitmapTransformation() {
    companion object {
        private val ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1".toByteArray(
            Key.CHARSET)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val circleCrop: Bitmap? = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        val dpToPx = AppUtils.dpTopx(width)
        val parseColor = Color.parseColor(color)
        return addBorder(circleCrop!!, dpToPx, parseColor)
    }


    override fun equals(other: Any?): Boolean =
        other is CircleBorderTransform && other.width == width && other.color == color
    override fun hashCode(): Int = (1101716364 * 31 + width) * 31 + color.hashCode()
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The class id bytes go first, followed by width and color, so the disk cache key changes
        // whenever either field changes.
        messageDigest.update(ID_BYTES)
        messageDigest.update("$width:$color".toByteArray(Key.CHARSET))
    }

    protected fun addBorder(
        srcBitmap: Bitmap,
        borderWidth: Int,
        borderColor: Int
    ): Bitmap {
        // The source is treated as square. Example: a 100 px crop with a 4 px border gives a 108
        // px square, and the source is drawn at offset 4. The ring is centred at 54 with radius
        // 52, so its 4 px stroke spans radii 50 to 54 and reaches the bitmap edge.
        val dstBitmapWidth = srcBitmap.width + borderWidth * 2
        //새로 추가할 Border와 Bitmap의 크기를 고려하여 전체적인 Width x Height 만큼의 Bitmap을 준비한다.
        val dstBitmap = Bitmap.createBitmap(dstBitmapWidth, dstBitmapWidth, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(dstBitmap)
        canvas.drawBitmap(srcBitmap, borderWidth.toFloat(), borderWidth.toFloat(), null)
        val paint = Paint()
        paint.color = borderColor //테두리 색상
        paint.style = Paint.Style.STROKE //채우기 또는 선 그리기
        paint.strokeWidth = borderWidth.toFloat() //펜의 굵기
        paint.isAntiAlias = true //안티얼라이싱 유무
        //Border의 굵기를 고려하여 정 가운데에 위치할 수 있도록 반지름 위치를 조정한다.
        canvas.drawCircle(
            (canvas.width / 2).toFloat(),
            (canvas.width / 2).toFloat(),
            (canvas.width / 2 - borderWidth / 2).toFloat(),
            paint
        )
        // The source crop is recycled once it has been drawn, so srcBitmap must not be used after
        // addBorder returns.
        srcBitmap.recycle()
        return dstBitmap
    }
}
