/*
 * Shows the user's alarm list in a RecyclerView and routes taps on alarms to other screens. On
 * creation the layout is bound, then the repository's alarm stream is observed on the main thread;
 * each emission toggles an empty-state view and feeds mapped items to the adapter. Each tap first
 * sends a read flag to the server, and a successful response asks the adapter to mark that row
 * read. The tap then either parses a "type=" action URL and dispatches through handleTransfer and
 * navigateTo, or forwards a scheme URL to SchemeActivity. The list subscription is held in a
 * CompositeDisposable that is cleared in onDestroy.
 */
package com.peldator.trost2.domain.mental

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonObject
import com.peldator.trost2.R
import com.peldator.trost2.domain.client.main.ClientMainActivity
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.domain.mental.data.SyveVoAlarm
import com.peldator.trost2.domain.profilepartner.ProfileClientActivity
import com.peldator.trost2.domain.purchasenote.NotePurchaseActivity
import com.peldator.trost2.retrofit.Request

import util.Logger2
import app.extension.onDebounceClick

import injection.Injection

import alarm.AlarmAdapter
import alarm.AlarmItem

import network.RetrofitManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import repository.MentalTalkRepository

import databinding.SyveVoAlarmBinding

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.disposables.CompositeDisposable

class SyveVoAlarmActivity : BaseActivity() {
    /**
     * Holds the alarm-list subscription so onDestroy can dispose of it.
     */
    private val disposables = CompositeDisposable()
    private lateinit var binding: SyveVoAlarmBinding
    /**
     * Resolved on first use, which happens inside setupViews during onCreate.
     */
    private val repository: MentalTalkRepository by lazy {
        Injection.provideSyveVoRepository()
    }

    override fun getToolbarTitle(): String? {
        return "알림"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before setupViews runs, because setupViews reads its views.
        binding = DataBindingUtil.setContentView(this, R.layout.syvevo_alarm_activity)

        setupViews(binding)
    }

    private fun setupViews(binding: SyveVoAlarmBinding) {
        //toolbar뒤로가기
        binding.btnBack.onDebounceClick {
            finish()
        }
        // The bottom button sends a fixed selfcare deep link through SchemeActivity instead of
        // starting a screen directly.
        findViewById<Button>(R.id.btn_bottom).onDebounceClick {
            val intent = Intent(context, SchemeActivity::class.java).apply {
                data = Uri.parse("hctrost://selfcare")
            }
            startActivity(intent)
        }

        // The read request is started before navigation and is not awaited, so navigation goes
        // ahead whether or not marking succeeds.
        val adapter = AlarmAdapter({ alarmItem, position ->
            markAlarmRead(alarmItem, position)
            // This is a plain substring check, so any URL containing "type=" takes the
            // query-parsing branch. If the type parameter itself is then absent, the tap does
            // nothing more.
            if (alarmItem.appActionUrl.contains("type=")) {
                val uri = Uri.parse(alarmItem.appActionUrl)
                uri.getQueryParameter("type")?.let { handleTransfer(it, uri) }
            } else {
                openScheme(alarmItem.appActionUrl)
            }

        })

        binding.rvAlarm.adapter = adapter
        disposables.add(
            repository.fetchSyveVoAlarm()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ alarmList ->
                    binding.containerEmpty.root.visibility =
                        if (alarmList.isEmpty()) View.VISIBLE else View.GONE
                    adapter.submitList(alarmList.map { it.toAlarmItem() })
                }, { error ->
                    Logger2.debug(error.toString())
                })
        )
    }

    /**
     * Only URLs with the app's custom scheme prefix are forwarded; any other URL, including web
     * URLs, is ignored.
     */
    private fun openScheme(url: String) {
        if (url.startsWith("hctrost://")) {
            val intent = Intent(context, SchemeActivity::class.java).apply {
                data = Uri.parse(url)
            }
            startActivity(intent)
        }
    }

    private fun handleTransfer(transfer: String, uri: Uri) {
        // Only the value "transfer" leads anywhere, and every other type is dropped without
        // action. A missing location or attribute becomes an empty string, and an empty location
        // reaches navigateTo's else branch and returns.
        when (transfer) {
            "transfer" -> {
                val location = uri.getQueryParameter("location") ?: ""
                val attribute = uri.getQueryParameter("attribute") ?: ""
                navigateTo(location, attribute, uri)
            }

            else -> {}
        }
    }

    private fun markAlarmRead(alarm: AlarmItem, position: Int) {
        // The request body is a JSON object that pairs the alarm id with isRead set to true.
        val jsonObject = JsonObject().apply {
            addProperty("alarmID", alarm.id)
            addProperty("isRead", true)
        }

        RetrofitManager.getInstance().createService(Request::class.java)
            .alarmRead(jsonObject)
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>,
                ) {
                    // The position captured at tap time picks the row to update, and the adapter
                    // is looked up again from the view instead of being captured.
                    if (response.isSuccessful) {
                        (findViewById<RecyclerView>(R.id.rv_alarm).adapter as? AlarmAdapter)?.setRead(
                            position
                        )
                    }
                }

                override fun onFailure(
                    call: Call<JsonObject?>,
                    t: Throwable,
                ) {
                }
            }
            )
    }

    /**
     * Copies the fields into AlarmItem by position, so their order must match the AlarmItem
     * constructor's parameter order.
     */
    private fun SyveVoAlarm.toAlarmItem(): AlarmItem {
        return AlarmItem(
            id,
            icon,
            title,
            subTitle,
            content,
            appActionUrl,
            webActionUrl,
            is_read,
            createdAt
        )
    }

    private fun navigateTo(location: String, attribute: String, uri: Uri) {
        Logger2.debug(location)
        Logger2.debug(uri.toString())
        // Each branch either starts a main-screen Intent and returns at once, or yields an Intent
        // that falls through to the shared flag-and-start code below. Unknown locations return
        // without navigating.
        val intent = when (location) {
            // Main screen targets keep their own flags, so the attribute below is not applied to them
            "syvevo" -> {
                startActivity(Intent(context, ClientMainActivity::class.java).apply {
                    putExtra("from", "syveVo")
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                })
                return
            }

            "syveVoPolls" -> {
                // options lists, separated by slashes, the names of other query parameters to
                // forward as extras. For options=postId/category, the postId and category values
                // are both copied. A listed name that is not in the URL yields a null extra.
                val keys = uri.getQueryParameter("options")?.split("/") ?: emptyList()
                Intent(context, SyveVoPostActivity::class.java).apply {
                    for (key in keys) {
                        putExtra(key, uri.getQueryParameter(key))
                    }
                }
            }

            "mall" -> {
                startActivity(Intent(context, ClientMainActivity::class.java).apply {
                    putExtra("from", "mall")
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                })
                return
            }

            "poll" -> {
                val keys = uri.getQueryParameter("options")?.split("/") ?: emptyList()
                Intent(context, SyveVoBoardActivity::class.java).apply {
                    for (key in keys) {
                        putExtra(key, uri.getQueryParameter(key))
                    }
                }
            }

            "searchPartner" -> {
                startActivity(Intent(context, ClientMainActivity::class.java).apply {
                    putExtra("from", "findPartners")
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                })
                return
            }

            "requestLetter" -> {
                Intent(context, NotePurchaseActivity::class.java).apply {
                    putExtra("from", "support")
                }
            }

            "findPartners" -> {
                val keys = uri.getQueryParameter("options")?.split("/") ?: emptyList()
                Intent(context, ProfileClientActivity::class.java).apply {
                    for (key in keys) {
                        putExtra(key, uri.getQueryParameter(key))
                    }
                }
            }

            else -> return
        }
        // Only the attribute removeBeforeDepth sets CLEAR_TOP and SINGLE_TOP. Any other value,
        // including an empty one, sets flags to 0, replacing whatever flags the intent had.
        intent.flags = if (attribute == "removeBeforeDepth") {
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        } else {
            0
        }

        startActivity(intent)
    }

    override fun onDestroy() {
        // Clearing before super stops pending emissions from touching the views of a destroyed
        // activity.
        disposables.clear()
        super.onDestroy()
    }
}
