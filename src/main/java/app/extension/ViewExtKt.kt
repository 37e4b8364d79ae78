/*
 * Extension helpers for Android views cover visibility toggles, click handling, window insets,
 * Glide image loading, enum Intent extras and child lookups in radio groups. For insets,
 * doOnApplyWindowInsets records the view's padding once and then asks for insets, waiting until
 * the view is attached if needed. putExtra and getEnumExtra must be used as a pair, because both
 * key the value by the enum class name and store only its ordinal. The radio-group helpers rely on
 * child positions matching the order of the values the caller passes.
 */
package app.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.view.children

import app.json.ext.ifTrue

import com.bumptech.glide.Glide
import com.peldator.trost2.core.android.common.ui.FlexibleRadioGroup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * true maps to VISIBLE and false to GONE, so a hidden view gives up its layout space;
 * visibleOrInvisible keeps that space instead.
 */
fun View.visible(state: Boolean) {
    if (state) {
        visible()
    } else {
        gone()
    }
}

fun View.visibleOrInvisible(state: Boolean) {
    visibility = if (state) View.VISIBLE else View.INVISIBLE
}

// true shows the view, false removes it from layout, null only hides it.
fun View.visible(value: Boolean?) {
    when (value) {
        true -> visible()
        false -> gone()
        null -> invisible()
    }
}

/**
 * The wait runs on the Default dispatcher, then a new coroutine on Main runs the action so it may
 * touch views; the scopes are not stored, so callers cannot cancel the pending action.
 */
fun playAfterDelay(delayMillis: Long = 300, action: () -> Unit) {
    CoroutineScope(Dispatchers.Default).launch {
        delay(delayMillis)
        CoroutineScope(Dispatchers.Main).launch {
            action()
        }
    }
}

infix fun View.onClick(listener: (it: View) -> Unit) {
    this.setOnClickListener {
        listener(it)
    }
}

/**
 * Compares visibility with GONE and hands the result and the optional block to ifTrue; isInvisible
 * and isVisible follow the same pattern.
 */
fun View.isGone(block: (() -> Unit)? = null) =
    (visibility == View.GONE).run {
        ifTrue {
            block?.invoke()
        }
    }

fun View.isInvisible(block: (() -> Unit)? = null) =
    (visibility == View.INVISIBLE).run {
        ifTrue {
            block?.invoke()
        }
    }

fun View.isVisible(block: (() -> Unit)? = null) =
    (visibility == View.VISIBLE).run {
        ifTrue {
            block?.invoke()
        }
    }

// The enum is stored as its ordinal under the enum class name; -1 means absent.
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Enum<T>> Intent.getEnumExtra(): T? =
    getIntExtra(T::class.java.name, -1).run {
        // Example: a stored 2 on an enum with constants A, B, C yields C; a stored value at or
        // beyond the constant count throws.
        takeIf { it != -1 }?.let {
            (T::class.java.enumConstants)[it]
        }
    }

/**
 * The key matches getEnumExtra, so an Intent holds one value per enum class and a second put
 * overwrites the first.
 */
inline fun <reified T : Enum<T>> Intent.putExtra(victim: T): Intent =
    putExtra(T::class.java.name, victim.ordinal)

@RequiresApi(21)
fun View.doOnApplyWindowInsets(
    f: (view: View, windowInsets: WindowInsets, initialPadding: Padding) -> Unit
) {
    // Padding is captured before any insets arrive, so f can add insets to the original values on
    // every pass instead of compounding them.
    val padding = Padding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    setOnApplyWindowInsetsListener { v, insets ->
        f(v, insets, padding)
        // The insets are returned unchanged.
        insets
    }
    requestApplyInsetsWhenAttached()
}

@RequiresApi(21)
fun View.requestApplyInsetsWhenAttached() {
    // Insets are only dispatched to an attached view, so a detached view defers the request until
    // attachment.
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing itself first makes the request one-shot, so later reattachments do not
                // request again.
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

fun ImageView.loadImage(url: String) {
    this.context?.run {
        // A finishing Activity skips the load, leaving the current image in place.
        if (this is Activity && isFinishing) {
            return
        }
        Glide.with(this)
            .load(url)
            .into(this@loadImage)
    }
}

fun ImageView.loadImage(@DrawableRes id: Int) {
    this.context?.run {
        if (this is Activity && isFinishing) {
            return
        }
        Glide.with(this)
            .load(id)
            .into(this@loadImage)
    }
}

inline fun <T> RadioGroup.getFirstChildByValueIndex(
    values: Iterable<T>,
    condition: (T) -> Boolean
): RadioButton =
    with(children.toList()[values.indexOfFirst { condition(it) }]) {
        this as RadioButton
    }

inline fun <T> FlexibleRadioGroup.getFirstChildByValueIndex(
    values: Iterable<T>,
    condition: (T) -> Boolean
): RadioButton =
    with(children.toList()[values.indexOfFirst { condition(it) }]) {
        this as RadioButton
    }

fun RadioGroup.indexChildOf(
    @IdRes id: Int
): Int {
    var index = 0

    // Every child is counted, not only radio buttons, so the index matches positions used by
    // getFirstChildByValueIndex; no matching id returns -1.
    for (element in children) {
        run {
            if (element.id == id) {
                return index
            }

            index++
        }
    }
    return -1
}

fun FlexibleRadioGroup.indexChildOf(
    @IdRes id: Int
): Int {
    // Same counting as the RadioGroup version, over FlexibleRadioGroup children.
    var index = 0

    for (element in children) {
        run {
            if (element.id == id) {
                return index
            }

            index++
        }
    }
    return -1
}

fun ImageView.setImageTint(
    @ColorRes id: Int
) = ContextCompat.getColorStateList(context, id).let {
    this.imageTintList = it
}


fun getColoredBackground(
    context: Context,
    @DrawableRes drawable: Int,
    @ColorRes color: Int
): Drawable? = ContextCompat.getDrawable(context, drawable)?.apply {
    // The colour resource is resolved to an int and applied with SRC_IN, so the drawable keeps its
    // shape but takes the new colour.
    val newColor = ContextCompat.getColor(context, color)
    setColorFilter(newColor, PorterDuff.Mode.SRC_IN)
}


// The listener always receives the view it was set on.
fun View.onDebounceClick(listener: (View) -> Unit) {
    // A delay of 0 makes the wrapped listener run at once on each click.
    setOnDebounceClickListener(0) {
        listener(this)
    }
}

/** The form that callers use with the view as the first argument. */
@JvmName("onDebounceClickOf")
fun onDebounceClick(view: View, listener: (View) -> Unit) = view.onDebounceClick(listener)

fun View.setOnDebounceClickListener(delay: Long = 0, listener: View.OnClickListener?) {
    if (listener == null) {
        // Passing null clears any click listener.
        setOnClickListener(null)
    } else {
        setOnClickListener(DebouncedClickListener {
            // With a positive delay the call is posted for an animation frame after that delay;
            // otherwise it runs directly in the click.
            if (delay > 0) {
                postOnAnimationDelayed(
                    {
                        listener.onClick(it)
                    }, delay
                )
            } else {
                listener.onClick(it)
            }
        })
    }
}
