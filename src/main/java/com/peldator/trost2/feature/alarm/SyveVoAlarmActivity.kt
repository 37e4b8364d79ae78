/*
 * Shows the user's alarm list, loaded once from the repository into an AlarmAdapter, and turns a
 * tapped alarm into navigation. Each tap first sends a read request whose success clears that
 * row's badge, then routes by the alarm's action URL. URLs with a type query go through the
 * transfer handler to an injected navigator chosen by location, and other URLs go to the scheme
 * navigator. On destroy the fetch subscription is cleared and a needs-update action is posted
 * through the handler.
 */
package com.peldator.trost2.feature.alarm

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.peldator.trost2.R
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonObject
import com.peldator.trost2.data.mental.model.SyveVoAlarm
import com.peldator.trost2.data.retrofit.Request
import com.peldator.trost2.domain.client.main.ClientMainActivity
import databinding.AlarmActivityBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.extension.onDebounceClick
import app.helper.AppUtils
import javax.inject.Inject
import app.syvevo.SyveVoRepository
import alarm.ui.model.AlarmItemUiModel as AlarmItem
import app.guide.ApiServiceFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import screen.MentalTalkBoardNavigator
import screen.MentalTalkPostNavigator
import app.screen.NotePurchaseNavigator
import app.screen.ProfileClientNavigator
import app.screen.SkipNavigationRoute

class SyveVoAlarmActivity : SyveVoAlarmActivityBase() {

    @Inject
    lateinit var repository: SyveVoRepository

    @Inject
    lateinit var profileClientNavigator: ProfileClientNavigator

    @Inject
    lateinit var syveVoBoardNavigator: MentalTalkBoardNavigator

    @Inject
    lateinit var syveVoPostNavigator: MentalTalkPostNavigator

    @Inject
    lateinit var notePurchaseNavigator: NotePurchaseNavigator

    @Inject
    lateinit var schemeNavigator: SkipNavigationRoute

    private val viewModel: AlarmViewModel by viewModels()

    /**
     * Built lazily around the view model; every action sent through actionHandler is posted to it.
     */
    private val presenter: AlarmActionHandler by lazy {
        AlarmActionHandler(viewModel)
    }

    private lateinit var binding: AlarmActivityBinding

    private val disposables = CompositeDisposable()

    private val actionHandler: ((SyveVoAlarmAction) -> Unit) = { action ->
        presenter.postAction(action)
    }

    override fun getScreenTitle(): String? = "알림"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.syvevo_alarm_activity)
        bindView(binding)
    }

    override fun onDestroy() {
        disposables.clear()
        actionHandler(SyveVoAlarmAction.SetNeedUpdateAlarm(true))
        super.onDestroy()
    }

    private fun bindView(binding: AlarmActivityBinding) {
        binding.btnBack.onDebounceClick {
            onBackClicked()
        }

        val adapter = AlarmAdapter { alarm, position ->
            onAlarmClicked(alarm, position)
        }
        binding.rvAlarm.adapter = adapter

        // The fetch runs once per bind and is cancelled in onDestroy. The result's data is mapped
        // to UI items on the main thread, the empty view shows only for an empty list, and errors
        // are only logged, so the list stays as it was.
        disposables.add(
            repository
                .fetchSyveVoAlarm()
                .map { it.data }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ alarmList ->
                    binding.containerEmpty.root.visibility = if (alarmList.isEmpty()) View.VISIBLE else View.GONE
                    adapter.submitList(alarmList.map { alarm -> alarm.toAlarmItem() })
                }, { throwable ->
                    AppUtils.debug(throwable.toString())
                })
        )
    }

    private fun onBackClicked() {
        finish()
    }

    private fun onAlarmClicked(alarm: AlarmItem, position: Int) {
        // The read request is asynchronous, so the navigation below goes ahead without waiting for
        // its result.
        markAlarmRead(alarm, position)

        // A URL containing type= is parsed; if no type parameter is found, the tap only marks the
        // alarm read.
        if (alarm.appActionUrl.contains("type=")) {
            Uri.parse(alarm.appActionUrl).let { data ->
                data.getQueryParameter("type")?.let { type ->
                    handleTransfer(type, data)
                }
            }
        } else {
            navigateScheme(alarm.appActionUrl)
        }
    }

    private fun handleTransfer(
        type: String,
        data: Uri
    ) {
        // Only the transfer type is acted on. A missing location becomes empty and matches no
        // branch below.
        when(type) {
            "transfer" -> {
                val local = data.getQueryParameter("location") ?: ""
                val attr = data.getQueryParameter("attribute") ?: ""
                handleDeepLink(local, attr, data)
            }
        }
    }

    private fun handleDeepLink(
        local: String,
        attr: String,
        data: Uri
    ) {
        AppUtils.debug(local)
        AppUtils.debug(data.toString())
        // With attribute=removeBeforeDepth the flags are CLEAR_TOP or SINGLE_TOP, so an existing
        // target instance is reused and activities above it are finished. Any other value,
        // including empty, gives 0.
        val launchFlags = if (attr == "removeBeforeDepth") {
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        } else {
            0
        }
        when(local) {
            // no navigation for these targets
            "syvevo", "searchPartner" -> Unit
            "syveVoPolls" -> {
                syveVoPostNavigator.navigateFrom({
                    (data.getQueryParameter("options")?.split("/") ?: emptyList()).forEach {
                        putExtra(it, data.getQueryParameter(it))
                    }
                    flags = launchFlags
                    this
                })
            }
            "mall" -> {
                startActivity(Intent(this, ClientMainActivity::class.java).apply {
                    putExtra("from", "mall")
                    flags = launchFlags
                })
            }
            "poll" -> {
                syveVoBoardNavigator.navigateFrom({
                    (data.getQueryParameter("options")?.split("/") ?: emptyList()).forEach {
                        putExtra(it, data.getQueryParameter(it))
                    }
                    flags = launchFlags
                    this
                })
            }
            "requestLetter" -> {
                // This target gets no options, only the depth flags and from=support.
                notePurchaseNavigator.navigateFrom({
                    flags = launchFlags
                    putExtra("from", "support")
                })
            }
            "findPartners" -> {
                profileClientNavigator.navigateFrom({
                    (data.getQueryParameter("options")?.split("/") ?: emptyList()).forEach {
                        putExtra(it, data.getQueryParameter(it))
                    }
                    flags = launchFlags
                    this
                })
            }
        }
    }

    private fun navigateScheme(url: String) {
        // Only URLs with this scheme prefix are handed on as intent data; any other URL is
        // ignored.
        if (url.startsWith("hctrost://")) {
            schemeNavigator.navigateFrom({
                data = Uri.parse(url)
                this
            })
        }
    }

    /**
     * Sends alarmID with isRead=true. A failure is ignored, and success clears the badge at the
     * position captured when the row was tapped.
     */
    private fun markAlarmRead(alarm: AlarmItem, position: Int) {
        val body = JsonObject().apply {
            addProperty("alarmID", alarm.id)
            addProperty("isRead", true)
        }
        ApiServiceFactory
            .getInstance()
            .createService(Request::class.java)
            .alarmRead(body)
            .enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    // 읽음 처리 실패해도 화면 이동은 진행
                }

                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    if (response.isSuccessful) {
                        (binding.rvAlarm.adapter as? AlarmAdapter)?.setRead(position)
                    }
                }
            })
    }

    /**
     * The fields are copied one for one, except that the alarm's content becomes the item's
     * comment.
     */
    private fun SyveVoAlarm.toAlarmItem(): AlarmItem = AlarmItem(
        id = id,
        icon = icon,
        title = title,
        subTitle = subTitle,
        comment = content,
        appActionUrl = appActionUrl,
        webActionUrl = webActionUrl,
        is_read = is_read,
        createdAt = createdAt
    )
}
