/*
 * Produces a new bitmap the size of the source. The image is painted through a shader into a
 * rounded rectangle, then the border is stroked over the same rectangle. The outWidth and
 * outHeight Glide asks for are not used. The cache key, equals and hashCode are all built from the
 * same three parameters, so Glide treats instances with equal settings as one transformation.
 */
package transformation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation: rounds the image's corners by cornerRadius pixels and draws a border of
 * strokeWidth pixels in borderColor (an "#AARRGGBB" string) along the rounded edge.
 */
class RoundedBorderTransformation(
    context: Context,
    private val cornerRadius: Int,
    private val borderColor: String,
    private val strokeWidth: Int,
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // A pooled bitmap may still hold old pixels. Clearing it first leaves the corners outside
        // the rounded shape transparent.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(result)
        // A stroke is centred on its path, so insetting by half the stroke keeps the border inside
        // the bitmap. For example, strokeWidth 4 on a 100x100 image gives a rect from 2 to 98 on
        // each axis.
        val inset = strokeWidth / 2f
        val rect = RectF(inset, inset, width - inset, height - inset)
        val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // The shader paints the bitmap at its own coordinates, so the rounded rect crops the
            // image to that shape without scaling it.
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        canvas.drawRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), imagePaint)
        val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            // The label selects the class's strokeWidth. Inside apply, the bare name would mean
            // the Paint's own property.
            strokeWidth = this@RoundedBorderTransformation.strokeWidth.toFloat()
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
            // fails the whole transform.
            color = Color.parseColor(borderColor)
        }
        canvas.drawRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), borderPaint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Any parameter change gives a different disk cache key, so cached results of other
        // settings are not reused.
        messageDigest.update("$ID-$cornerRadius-$borderColor-$strokeWidth".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is RoundedBorderTransformation && other.cornerRadius == cornerRadius &&
            other.borderColor == borderColor && other.strokeWidth == strokeWidth

    override fun hashCode(): Int = "$ID-$cornerRadius-$borderColor-$strokeWidth".hashCode()

    private companion object {
        const val ID = "transformation.RoundedBorderTransformation"
    }
}
