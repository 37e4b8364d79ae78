/*
 * Hosts a channel conversation. onCreate builds a RoomInfo from intent extras and copies the
 * partner details into the shared settings. It then creates a ChannelPresenter and attaches a
 * ChatRoomAdapter to the RecyclerView. While the presenter reports the first load as unfinished,
 * scrolling asks it for older messages. The presenter drives the screen through the ChannelView
 * callbacks. The two option panels turn a message's options object into buttons. A tap appends a
 * local client echo to the adapter and passes the chosen key to sendAnswer.
 */
package com.peldator.trost2.domain.channel

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChannelMessage
import app.chatroom.ChatRoomAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.peldator.trost2.R
import app.databinding2.ActivityContentsChannelBinding
import app.di.AppDependencies
import app.helper.AppUtils
import app.helper.ShadowBackground
import chat.room.RoomInfo
import app.session.UserDataStore as Setting

/**
 * 채널화면
 */
class ContentsChannelActivity : BaseContentsChannelActivity(), ChannelView {

    val mAdapter: ChatRoomAdapter by lazy { ChatRoomAdapter(this, this) }

    val mLinearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(this) }

    /**
     * Only the first onScrolled callback is skipped, including the one RecyclerView sends after
     * its initial layout; once false it stays false.
     */
    var firstScroll = true
    lateinit var mPresenter: ChannelPresenter2
    lateinit var roomData: RoomInfo
    private var _binding: ActivityContentsChannelBinding? = null

    /**
     * _binding is set in onCreate and never cleared in this class, so the !! only throws if this
     * is read before the inflate.
     */
    private val binding: ActivityContentsChannelBinding
        get() = _binding!!

    /**
     * The adapter gets the same presenter instance the screen uses.
     */
    override fun setPresenter(presenter: ChannelPresenter2) {
        mPresenter = presenter
        mAdapter.setPresenter(presenter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityContentsChannelBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // The room data must exist before the settings copy and the presenter constructor use it.
        roomData = createRoomData()
        applyRoomDataToSetting(roomData)
        // The result is discarded: mPresenter is assigned only through setPresenter, so this
        // constructor must call it, or the onStart call below throws for an uninitialized
        // lateinit.
        ChannelPresenter(
            this,
            mAdapter,
            roomData
        )
        setupViews()

        // The presenter starts only after setupViews, so the adapter and layout manager are
        // already attached when it refreshes the list.
        mPresenter.onStart()
        startProgress()
    }

    override fun onDestroy() {
        // The presenter stops before the activity's own teardown runs.
        mPresenter.onStop()
        super.onDestroy()
    }

    override fun onPause() {
        // The history number is saved each time the screen leaves the foreground, not only when it
        // closes.
        mPresenter.saveHistoryNo()
        super.onPause()
    }

    private fun createRoomData(): RoomInfo {
        AppUtils.debug("InitRoomData")
        val setting: Setting = AppDependencies.setting
        var partnerHistory: JsonArray? = null
        // A malformed partnerHistory extra is logged and leaves the history null; it does not stop
        // the screen.
        if (intent.hasExtra("partnerHistory")) {
            val parser = JsonParser()
            try {
                partnerHistory = parser.parse(intent.getStringExtra("partnerHistory")).asJsonArray
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val roomData = RoomInfo()
        roomData.name = intent.getStringExtra("name")
        roomData.pic = intent.getStringExtra("pic")
        roomData.status = setting.status
        // no_log and lastReadMessageNo must be numeric strings; if either is missing or not a
        // number, parseInt throws and onCreate fails.
        roomData.roomNum = Integer.parseInt(intent.getStringExtra("no_log"))
        roomData.partnerHistory = partnerHistory
        roomData.isFirst = intent.getBooleanExtra("FIRST", false)
        roomData.lastReadMessageNo = Integer.parseInt(intent.getStringExtra("lastReadMessageNo"))

        // lastMessageNo is parsed only for this log line, yet it too must be numeric or the same
        // exception follows.
        AppUtils.debug("HistoryNo: " + roomData.lastReadMessageNo + "RecentlyNo: " + Integer.parseInt(intent.getStringExtra("lastMessageNo")))

        // Client id, partner id and type are filled only for the "client" status; for any other
        // status they stay at RoomInfo's defaults.
        if (setting.status == "client") {
            roomData.clientId = setting.userId
            roomData.partnerId = intent.getStringExtra("id")
            roomData.type = setting.userType
        }
        return roomData
    }

    /**
     * Overwrites the shared partner name, id and picture with this room's values; outside the
     * client status, partnerId is whatever RoomInfo held by default.
     */
    private fun applyRoomDataToSetting(roomData: RoomInfo) {
        val setting: Setting = AppDependencies.setting
        setting.partnerName = roomData.name
        setting.partnerId = roomData.partnerId
        setting.partnerPic = roomData.pic
    }

    private fun setupViews() {
        val title = intent.getStringExtra("name")
        binding.txtChannelTitle.text = title
        binding.rvContents.also {
            it.adapter = mAdapter
            it.layoutManager = mLinearLayoutManager
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Once the first callback is skipped, every scroll reports the first fully
                    // visible and last visible positions until isFirstLoadDone turns true. The
                    // first value is -1 when no item is fully visible.
                    if (!firstScroll && !mPresenter.isFirstLoadDone) {
                        val firstItem: Int = mLinearLayoutManager.findFirstCompletelyVisibleItemPosition()
                        val lastItem: Int = mLinearLayoutManager.findLastVisibleItemPosition()
                        mPresenter.getOldMessage(firstItem, lastItem)
                    } else {
                        firstScroll = false
                    }
                }
            })
        }
        binding.btnBackChannel.setOnClickListener(View.OnClickListener { v: View? ->
            finish()
        })

        // Both option panels get shadow backgrounds built from the same colour, dimension and
        // gravity arguments.
        binding.containerMenuList.setBackground(
            ShadowBackground.generateBackgroundWithShadow(
                binding.containerMenuList,
                R.color.white,
                R.dimen.layout_margin_5,
                R.color.black_26,
                R.dimen.layout_margin_3,
                Gravity.TOP
            )
        )

        binding.containerFloatingMenu.setBackground(
            ShadowBackground.generateBackgroundWithShadow(
                binding.containerFloatingMenuList,
                R.color.white,
                R.dimen.layout_margin_5,
                R.color.black_26,
                R.dimen.layout_margin_3,
                Gravity.TOP
            )
        )

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The date is ignored; this screen shows no scrolling date views.
     */
    override fun showScrollingViews(date: String) {
        // nothing
    }

    override fun refreshList(size: Int) {
        mAdapter.refresh(size)
    }

    /**
     * Posted to the UI thread, so callers on any thread can use it; it targets the last adapter
     * position.
     */
    override fun scrollToBottom() {
        runOnUiThread {
            mLinearLayoutManager.scrollToPositionWithOffset(mAdapter.size - 1, 0)
        }
    }

    /**
     * This and both refreshList overloads call the adapter directly, unlike refreshIndexOf, so
     * they belong on the UI thread.
     */
    override fun refreshListFromFirstTo(position: Int) {
        mAdapter.refreshListFromFirstTo(position)
    }

    override fun refreshList() {
        mAdapter.refresh()
    }

    override fun refreshIndexOf(position: Int) {
        runOnUiThread {
            mAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Hides the keyboard and the floating panel so that only one option panel shows. Every view
     * change is posted through runOnUiThread in call order, so the clear always runs before the
     * new buttons are added. A null options object yields an empty panel that still becomes
     * visible.
     */
    override fun showAndBindMenuListButton(channelMessage: ChannelMessage) {
        hideKeyboard()
        hideFloatingButton()

        runOnUiThread {
            binding.containerMenuListBtns.removeAllViews()
        }

        val options = channelMessage.options
        val openKeys = options?.keySet()?.toList() ?: listOf()

        for (optionKey in openKeys) {
            val v = layoutInflater.inflate(
                R.layout.item_selectable_menu_contents_channel,
                null
            )
            val btn = v.findViewById<TextView>(R.id.btn_menu)
            // Keys come from the same object, so the lookup finds each one; the empty fallback
            // applies only when options is null.
            val answerString = options?.get(optionKey)?.asString ?: ""
            btn.text = answerString

            v.findViewById<TextView>(R.id.btn_menu)
                .setOnClickListener { v ->
                    val lastIndex = mAdapter.size - 1
                    val msg = ChannelMessage()
                    msg.no = channelMessage.no
                    msg.senderStatus = "client"
                    val time = mAdapter.getMessage(lastIndex)?.time ?: "1991-09-20 AM 02:08"
                    msg.time = time
                    val answer = options?.get(optionKey)?.asString ?: ""
                    msg.message = answer
                    msg.name = "Channel"
                    msg.id = "trost_guide"
                    msg.pic = "00000000_.png"
                    // The echo is typed buttonList, but the presenter receives "menuList" with the
                    // option key, not its label.
                    msg.type = "buttonList"
                    mAdapter.add(msg)

                    mPresenter.sendAnswer("menuList", optionKey, msg)

                    hideMenuListButton()
                    scrollToBottom()
                }

            runOnUiThread {
                binding.containerMenuListBtns.addView(v)
            }
        }

        runOnUiThread {
            binding.containerMenuList.visibility = View.VISIBLE
        }
    }

    override fun hideMenuListButton() {
        runOnUiThread {
            binding.containerMenuList.visibility = View.GONE
        }
    }

    override fun isShowMenuListButton(): Boolean {
        return binding.containerMenuList.visibility == View.VISIBLE
    }

    /**
     * Follows the same steps as the menu-list panel. Here the echo is marked read, keeps the
     * prompt's messageAction and sets no type, and blank adapter entries are removed after it is
     * added.
     */
    override fun showAndBindFloatingButton(channelMessage: ChannelMessage) {
        hideKeyboard()
        hideMenuListButton()

        runOnUiThread {
            binding.containerFloatingMenuList.removeAllViews()
        }
        val jsonObject = channelMessage.options
        val openKeys = jsonObject?.keySet()?.toList()?: listOf()
        for (optionKey in openKeys) {
            val inflate =
                layoutInflater.inflate(
                    R.layout.item_selectable_message_contents_channel,
                    null
                )
            val btn = inflate.findViewById<TextView>(R.id.btn)
            val openAnswerString: String = jsonObject?.get(optionKey)?.asString?: ""
            btn.text = openAnswerString
            btn.setOnClickListener { v ->

                val lastIndex = mAdapter.size - 1
                val msg = ChannelMessage()
                msg.no = channelMessage.no
                msg.senderStatus = "client"
                val time = mAdapter.getMessage(lastIndex)?.time?: "1991-09-20 AM 02:08"
                msg.time = time
                val answer = jsonObject?.get(optionKey)?.asString?: ""
                msg.message = answer
                msg.name = "Channel"
                msg.id = "trost_guide"
                msg.pic = "00000000_.png"
                msg.isRead = true
                msg.messageAction = channelMessage.messageAction
                mAdapter.add(msg)
                mAdapter.removeAllBlank()
                // The presenter receives the option key; the label only appears in the local echo.
                mPresenter.sendAnswer(
                    "buttonList",
                    optionKey, msg
                )
                hideFloatingButton()
                scrollToBottom()
            }
            runOnUiThread {
                binding.containerFloatingMenuList.addView(inflate)
            }
        }
        runOnUiThread {
            binding.containerFloatingMenu.visibility = View.VISIBLE
        }
    }

    override fun hideFloatingButton() {
        runOnUiThread {
            binding.containerFloatingMenu.visibility = View.GONE
        }
    }

    /**
     * This and isShowMenuListButton read visibility at once, so a show or hide still queued from
     * another thread is not yet reflected.
     */
    override fun isShowFloatingButton(): Boolean {
        return binding.containerFloatingMenu.visibility == View.VISIBLE
    }

    /**
     * The value is 0 until the panel has been measured at least once.
     */
    override val floatingButtonHeight: Int
        get() {
            return binding.containerFloatingMenu.measuredHeight
        }
}
