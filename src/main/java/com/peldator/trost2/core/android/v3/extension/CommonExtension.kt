/*
 * Top-level extensions shared across the Android layer. The URL helpers build or decode
 * "key=value" strings joined by a separator, and postDataEncodeOf and postDataOf both pass their
 * pairs through summarizer before turning the result into bytes. The View and LifecycleOwner
 * helpers register a listener that runs its block on the first matching callback and then
 * unregisters itself. The Intent helpers start an activity only when the target activity is not
 * destroyed or the fragment is added. Otherwise they do nothing.
 */
package com.peldator.trost2.core.android.v3.extension

import kotlin.Triple
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import kotlin.math.roundToInt

inline fun Intent(action: String, block: Intent.() -> Unit) =
  Intent(action).apply(block)

fun String.decode(enc: String = "UTF-8") = URLDecoder.decode(this, enc)

/**
 * Only values are decoded, so "q=a%20b&p=1" becomes "q=a b&p=1". A segment without insideSeparator
 * makes parts[1] throw, and a segment such as "a=b=c" keeps only "a=b".
 */
fun String.paramDecode(separator: String = "&", insideSeparator: String = "=", enc: String = "UTF-8") =
  this.split(separator).map {
    val parts = it.split(insideSeparator)
    "${parts[0]}${insideSeparator}${parts[1].decode(enc)}"
  }.joinToString(separator)

fun <K, V> postDataEncodeOf(
  vararg datas: Pair<K, V>,
  separator: String = "&",
  insideSeparator: String = "=",
  enc: String = "UTF-8",
  charset: Charset = Charsets.UTF_8,
) = summarizer(datas, separator, insideSeparator, true, enc).toByteArray(charset)

fun <K, V> postDataOf(
  vararg datas: Pair<K, V>,
  separator: String = "&",
  insideSeparator: String = "=",
  charset: Charset = Charsets.UTF_8,
) = summarizer(datas, separator, insideSeparator).toByteArray(charset)

/**
 * Keys are never encoded. Values are URL-encoded only when useEncode is true, so ("q" to "a b")
 * gives "q=a+b". Otherwise values go in through the string template as they are.
 */
fun <K, V> summarizer(
  datas: Array<out Pair<K, V>>,
  separator: String = "&",
  insideSeparator: String = "=",
  useEncode: Boolean = false,
  enc: String = "UTF-8",
) = datas.map {
  val data = if (useEncode) it.second.toString().encode(enc) else it.second
  "${it.first}${insideSeparator}${data}"
}.joinToString(separator)

fun String.encode(enc: String = "UTF-8") = URLEncoder.encode(this, enc)

/**
 * The listener removes itself inside its first callback, so block runs on one layout pass only.
 */
fun View.globalLayout(block: View.() -> Unit) {
  viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
      block()
      viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
  })
}

/**
 * Returns the receiver unchanged, so ifTrue and ifFalse can be chained on the same value.
 */
fun Boolean.ifTrue(block: (Boolean) -> Unit) =
  this.apply { if (this) block(this) }

fun Boolean.ifFalse(block: (Boolean) -> Unit) =
  this.apply { if (!this) block(this) }

fun String.toIntOrZero() = toIntOrNull() ?: 0

fun Long?.isNullOrZero() = this == null || this == 0L
fun Int?.isNullOrZero() = this == null || this == 0

/**
 * Scales, rounds and scales back, so 1.2345678 becomes 1234567.8, then 1234568, then 1.234568.
 */
fun Double.roundSixth() = (this * 1000000).roundToInt() / 1000000.0
fun Float.roundThird() = (this * 1000).roundToInt() / 1000.0f

/**
 * Divides by 1048576 and rounds to three decimals, so 1572864f gives 1.5.
 */
fun Float.toMB() = (this / (1024 * 1024)).roundThird()

infix fun <F, S, T> Pair<F, S>.more(third: T) =
  Triple(first, second, third)

fun ClipData.toUriArray() = (0 until itemCount).map { getItemAt(it).uri }.toTypedArray()

/**
 * The observer fires block once at destruction and then detaches itself.
 */
fun LifecycleOwner.onDestroy(block: (LifecycleOwner) -> Unit) {
  this.lifecycle.addObserver(object : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
      super.onDestroy(owner)
      block(owner)
      owner.lifecycle.removeObserver(this)
    }
  })
}

@MainThread
fun <I, O> ComponentActivity.registerForActivityResult(
  contract: ActivityResultContract<I, O>,
  callback: ActivityResultCallback<O>,
): ActivityResultLauncher<I> {
  // A member function wins over an extension, so this call forwards to ComponentActivity's own
  // method rather than recursing.
  return registerForActivityResult(contract, callback)
}

/**
 * Drops the intent silently if the intent or activity is null, or if the activity is destroyed.
 */
fun Intent?.startActivity(activity: AppCompatActivity?) {
  if (activity != null && !activity.isDestroyed && this != null) {
    activity.startActivity(this)
  }
}
fun Intent?.startActivity(fragment: Fragment?) {
  if (fragment != null && fragment.isAdded && this != null) {
    fragment.startActivity(this)
  }
}

fun Intent?.startActivityForResult(activity: AppCompatActivity?, requestCode: Int) {
  if (activity != null && !activity.isDestroyed && this != null) {
    activity.startActivityForResult(this, requestCode)
  }
}

fun Intent?.startActivityForResult(fragment: Fragment?, requestCode: Int) {
  if (fragment != null && fragment.isAdded && this != null) {
    fragment.startActivityForResult(this, requestCode)
  }
}

/**
 * 특정 플래그만 제거하려면, 해당 플래그를 `~`(NOT) 연산하여 AND 비트 연산을 수행합니다.
 */
fun Intent?.removeFlagsCompat(removeFlags: Int) {
  // For example, flags 0x30 with removeFlags 0x10 leave 0x20. A null receiver leaves nothing to
  // change.
  this?.flags = (this?.flags ?: 0) and removeFlags.inv()
}
