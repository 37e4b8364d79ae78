/*
 * Data binding adapters that set HTML text, visibility, a highlight background, and either a drawn
 * shadow or a system elevation. The default shadow is a generated background drawable built from
 * shared color and dimension resources.
 */
@file:JvmName("BindingAdapters")

package app.listener

import android.graphics.Color
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.helper.ShadowBackground
import app.res2.ColorResources
import app.res2.DimenResources

/**
 * It has no BindingAdapter annotation, so it can be called only from code.
 */
fun setDefaultShadow(view: ViewGroup) {
  view.addDefaultShadow()
}

@BindingAdapter("android:textFromHtml")
fun textHtml(view: TextView, text: String)
   {
    // Flag 0 selects the legacy HTML parsing mode.
    view.text = Html.fromHtml(text, 0)
}

fun ViewGroup.addDefaultShadow() {
  background = ShadowBackground
    .generateBackgroundWithShadow(
      this,
      ColorResources.white,
      DimenResources.layout_margin_16,
      ColorResources.trost_shadow,
      DimenResources.layout_margin_2,
      Gravity.NO_GRAVITY
    )
}

@BindingAdapter("android:setElevation")
fun adapterShadow(view: ViewGroup, elevation: Int) {
  // A value of -1 draws the default background shadow and sets elevation to zero, so the two
  // shadows don't stack. Any other value, such as 4, becomes an elevation of 4 pixels.
  if (elevation == -1) {
    view.addDefaultShadow()
    view.elevation = 0f
  } else {
    view.elevation = elevation.toFloat()
  }
}

@BindingAdapter("android:isVisible")
fun isVisible(view: View, visible: Boolean) {
  // GONE, not INVISIBLE, so a hidden view takes no layout space.
  view.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("android:noReadBackground")
fun noReadBackground(view: View, setColor: Boolean) {
  // true applies a tinted background; false resets it to white.
  when (setColor) {
    true -> view.setBackgroundColor(Color.parseColor("#FFF5EC"))
    false -> view.setBackgroundColor(Color.WHITE)
  }
}
