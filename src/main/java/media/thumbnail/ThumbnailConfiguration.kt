/*
 * Groups the container with the image, Lottie, gradient and default-icon views that a thumbnail
 * can be shown in.
 */
package media.thumbnail

import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView

data class ThumbnailConfiguration(
    val layout: View,
    val imageView: ImageView,
    val lottieView: LottieAnimationView,
    val gradientView: View,
    val defaultIcon: ImageView
)
