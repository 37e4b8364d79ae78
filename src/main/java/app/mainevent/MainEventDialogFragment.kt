/*
 * Shows a promotional popup dialog built from the fragment arguments "id", "title", "img" and
 * "action". onCreateView reads them, bindContent wires the close, don't-show and banner clicks and
 * starts the image load, and then an analytics event is tracked. A banner click dismisses the
 * dialog and routes its action to the hosting activity through EventPopupInterface, and Web
 * actions pass through UrlPackager first. The companion shares one instance until onDestroy clears
 * it.
 */
package app.mainevent

import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.databinding2.EventDialogBinding
import app.di.AppDependencies
import app.extension.DimensionUtils
import app.extension.onDebounceClick
import app.helper.UrlPackager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import app.res2.StyleRes as StyleResourceIds
import com.peldator.trost2.TrostApplication
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import org.json.JSONException
import org.json.JSONObject

class MainEventDialogFragment : DialogFragment() {

    companion object {
        private var instance: MainEventDialogFragment? = null
        fun getInstance(): MainEventDialogFragment {
            // Every caller gets the same fragment; the first call creates it and the companion
            // keeps it until it is destroyed.
            instance = instance ?: MainEventDialogFragment()
            return instance!!
        }
    }

    private lateinit var binding: EventDialogBinding
    /**
     * Resolved on each use, so the hosting activity must implement EventPopupInterface when a
     * banner is clicked; otherwise the cast throws ClassCastException.
     */
    private val host: EventPopupInterface
            get() = activity as EventPopupInterface

    private fun bindContent(
        binding: EventDialogBinding,
        id: String?,
        itemName: String?,
        image: String?,
        action: String
    ) {
        binding.btnClose.onDebounceClick { onCloseClicked(it) }
        binding.btnDontshow.onDebounceClick { onDontShowClicked(id, it) }
        // The image is only preloaded. The listener puts the drawable on the banner itself and
        // returns true in both callbacks, so Glide takes no further action on the target. On
        // failure the banner is left without an image and the stack trace is printed.
        Glide.with(binding.root)
            .load(image)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCornersTransformation(DimensionUtils.toPx(8), 0, RoundedCornersTransformation.CornerType.TOP)
                )
            )
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    e?.printStackTrace()
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.banner.setImageDrawable(resource)
                    return true
                }
            })
            .preload()

        binding.banner.onDebounceClick { onBannerClicked(action, it) }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onDontShowClicked(id: String?, view: View) {
        // A null id is stored as an empty string, and the dialog closes either way.
        AppDependencies.setting.mainPopupAction = id ?: ""
        dismiss()
    }

    // The action is '|'-separated: a single part is a scheme, otherwise type|target[|argument].
    private fun onBannerClicked(action: String, view: View) {
        // The dialog is dismissed before routing, so any action, including one that matches no
        // branch, closes it.
        dismiss()
        // Example: "App|coupon|SPRING" gives type "App", url "coupon" and name "SPRING", so
        // onCoupon("SPRING") is called. "App|coupon" gives an empty name. An App target other than
        // coupon, or an unknown type, does nothing more.
        val words = action.split('|')
        val type = words.first()
        val size = words.size
        if (size == 1) {
            host.onScheme(action)
            return
        }
        val url = words[1]
        when (type) {
            "App" -> {
                val name = if (size > 2) words[2] else ""
                when (url) {
                    "coupon" -> host.onCoupon(name)
                }
            }
            "Web" -> {
                // The callback gets the original url with the token result, and
                // onPackageTokenResult chooses the host method.
                UrlPackager.packageTokenWithClient(url) { result -> onPackageTokenResult(url, result)  }
            }
        }
    }

    private fun onPackageTokenResult (url: String, token: String?) {
        when {
            // Only URLs containing "therapySpecialist" use the token, and this branch needs it to
            // be non-null. Any other URL goes to onWeb unchanged, without the token.
            url.contains("therapySpecialist") -> host.onSpecialist(token!!)
            else -> host.onWeb(url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleResourceIds.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EventDialogBinding.inflate(inflater)

        // Only "action" uses a safe cast with a default. A missing or non-String action becomes
        // "", which split turns into [""] with size 1, so a banner click calls onScheme("").
        val id = arguments?.get("id") as String?
        val itemName = arguments?.get("title") as String?
        val image = arguments?.get("img") as String?
        val action = arguments?.get("action") as? String ?: ""

        bindContent(binding, id, itemName, image, action)

        // The event records the image URL as the popup name. A JSONException from building the
        // properties skips tracking and is printed.
        val props = JSONObject()
        try {
            props.put("팝업이름", image)
            props.put("플랫폼", "App")
            val mixpanel = TrostApplication.getTrostApplicationContext().mixpanel
            mixpanel.track("팝업확인", props)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A fresh LayoutParams replaces every window attribute, not only the dimming, and this
        // runs each time the dialog resumes.
        val params = WindowManager.LayoutParams()
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        params.dimAmount = 0.6f
        dialog?.window?.attributes = params
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps a destroyed extra instance from clearing the shared one.
        if (instance === this) instance = null
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            // Committing with state loss allowed lets the dialog be added after the host has saved
            // its state. Any IllegalStateException from the transaction is only logged.
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Log.d("ABSDIALOGFRAG", "Exception", e)
        }
    }

    /**
     * The hosting activity implements this to receive the routed banner actions.
     */
    interface EventPopupInterface {
        fun onCoupon(name: String)

        fun onScheme(url: String)

        fun onSpecialist(url: String)

        fun onWeb(url: String)
    }
}
