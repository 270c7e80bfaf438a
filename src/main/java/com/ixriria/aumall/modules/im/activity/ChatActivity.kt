/*
 * Runs a one-to-one chat screen. It pages stored messages from DatabaseManager into ChatAdapter,
 * and sends text, picked images or expression URLs from the input area. It receives packets
 * through an EventBus subscriber, which turns send receipts into cleared timeouts and friend
 * messages into new list rows. Handler runnables kept in sendTasks by message id mark a message as
 * failed if no receipt arrives within 30 seconds. Expression items load once through the presenter
 * and are split into ViewPager pages of eight.
 */
package com.ixriria.aumall.modules.im.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.ArrayMap
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.ixriria.aumall.ImageSelector.ImageSelectorActivity
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.modules.home_brand.type.adapter.HomePagerAdapter
import com.ixriria.aumall.modules.im.Constants
import com.ixriria.aumall.modules.im.adapter.ChatAdapter
import com.ixriria.aumall.modules.im.bean.MessageDbo
import com.ixriria.aumall.modules.im.dao.DatabaseManager
import com.ixriria.aumall.modules.im.fragment.ExpressionFragment
import com.ixriria.aumall.modules.im.model.ExpressionItemModel
import com.ixriria.aumall.modules.im.netty.ChatNettyManager
import com.ixriria.aumall.modules.im.netty.packet.MessageDetail
import com.ixriria.aumall.modules.im.netty.packet.Packet
import com.ixriria.aumall.modules.im.netty.packet.request.MessageReq
import com.ixriria.aumall.modules.im.netty.packet.response.MessageResp
import com.ixriria.aumall.modules.im.netty.packet.response.MessageSendReceipt
import com.ixriria.aumall.modules.im.presenter.ChatPresenter
import com.ixriria.aumall.oss.OSSUpLoadCallBack
import com.ixriria.aumall.utils.AbstractTextWatcher
import com.ixriria.aumall.utils.CommonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.ixriria.aumall.utils.SPUtils
import com.ixriria.aumall.utils.SoftKeyBoardListener
import com.ixriria.aumall.utils.bold
import com.ixriria.aumall.utils.dp
import com.ixriria.aumall.utils.gravity_center
import com.ixriria.aumall.utils.gravity_center_horizontal
import com.ixriria.aumall.utils.layout_height
import com.ixriria.aumall.utils.layout_width
import com.ixriria.aumall.utils.match_parent
import com.ixriria.aumall.utils.vertical
import com.ixriria.aumall.utils.visible
import com.ixriria.aumall.utils.wrap_content
import com.noober.background.view.BLEditText
import com.noober.background.view.BLTextView
import com.ypx.imagepicker.helper.launcher.PLauncher
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 聊天界面 单聊
 */

class ChatActivity : BaseActivity<ChatPresenter>(), ChatPresenter.ChatBaseView {
    /**
     * Null until getChatExpressionListSuccess stores the presenter result. While null, a tap on
     * the expression icon asks the presenter again.
     */
    private var mChatExpressionItems: List<ExpressionItemModel>? = null

    /**
     * Read once, on first access, from the extras that launchActivity writes. The receiver contact
     * id is stored under the key "ContactsId".
     */
    private val fromContactsId: String by lazy { intent.getStringExtra("fromContactsId") }
    private val toContactsId: String by lazy { intent.getStringExtra("ContactsId") }
    private val friendId: String by lazy { intent.getStringExtra("friendId") }                             //接收人ID
    private val friendName: String by lazy { intent.getStringExtra("friendName") }                         //接受人name
    private val friendMemberType: String by lazy { intent.getStringExtra("friendMemberType") }            //接受人vip
    private val friendHeadIco: String by lazy { intent.getStringExtra("friendHeadIco") }                   //接收人头像

    //当前登录者信息
    private val userId: String by lazy { SPUtils.getInstance(this).getString("userId") }          //自己ID
    /**
     * Sender details for outgoing requests and for incoming packets come from SPUtils on first
     * access, not from the intent.
     */
    private val userHeadIco: String by lazy { SPUtils.getInstance(this).getString("userHeadIco") }          //自己头像
    private val userName: String by lazy { SPUtils.getInstance(this).getString("userName") }      //自己name
    private val userMemberType: String by lazy { SPUtils.getInstance(this).getString("user_vip_clazz") }     //自己vip

    /**
     * Set to false by pull-to-refresh, so older pages loaded at the top do not jump the list to
     * its last row.
     */
    var isAutoScroll = true

    //分页查询 起始页
    var curPage = 1

    //查询列表
    private val chatList = ArrayList<MessageDbo>()

    /**
     * Runs the delayed failure runnables. onDestroy clears all of its pending callbacks.
     */
    val handler = Handler()
    /**
     * Keyed by messageId. An entry is added by whenFailed and removed when a command-4 receipt
     * with the same id arrives, which also cancels its runnable.
     */
    private val sendTasks = ArrayMap<String, Runnable>(16) //消息发送的任务池，做消息超时处理

    override fun createPresenter(): ChatPresenter {
        return ChatPresenter(this)
    }

    /**
     * The callback passed to ChatAdapter is the retry path. It first re-arms the 30-second timeout
     * for the message, then resends it according to message_type.
     */
    private val mAdapter: ChatAdapter by lazy {
        ChatAdapter(chatList, { dbo ->
            whenFailed(dbo.message_id!!)                                //重新发送
            when (dbo.message_type) {
                // Types 1 and 3 already hold sendable content, so they go straight to
                // sendMessageFinally.
                1, 3 -> sendMessageFinally(dbo)                         //纯文本&网络资源 -> 直接发送
                2 -> {
                    // Type 2 holds a local file path in dbo.message, which must be uploaded to OSS
                    // before the message can be sent.
                    val mObjectKey = CommonUtils.getOssFileKey(dbo.message, "chat_image")//本地压缩资源 -> 需要重新上传
                    CommonUtils.getOssService().asyncPutImage(mObjectKey, dbo.message, object : OSSUpLoadCallBack<PutObjectRequest, PutObjectResult>() {
                        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                            // After the first successful callback, dbo.message becomes the object
                            // key. A later callback for the same path then no longer matches, and
                            // the message is not sent twice.
                            if (dbo.message == request?.uploadFilePath) {
                                dbo.message = request?.objectKey                 //成功回调之后，改变图片从本地路径到网络路径
                                sendMessageFinally(dbo)
                            } // 防止重复点击的时候会乱回调
                        }
                    })
                }
            }
        })
    }

    /**
     * !!!最后的发送消息都会走到这里
     */
    private fun sendMessageFinally(dbo: MessageDbo) {
        // Builds the request from the stored row, then overwrites the contact ids and receiver
        // details with this screen's values before the Netty send.
        val req = dbo.toMessageReq()
        req.fromContactsId = fromContactsId                             //接收人->联系人ID
        req.toContactsId = toContactsId                                 //发送人->联系人ID
        req.toUserName = friendName
        req.toUserIcon = friendHeadIco
        req.toUserMemberType = friendMemberType
        Log.d("ChatBaseHandler", "MessageReq:$req ")
        ChatNettyManager.getInstance()
                .sendMsg(req, object : ChatNettyManager.Callback {
                    // Only logs the channel result. Success or failure of delivery is tracked
                    // through receipts and sendTasks, not here.
                    override fun onEvent(code: Int, msg: String) {      //发送客户端通道触发的回调
                        Log.d(TAG, "code = $code,msg = $msg")
                    }
                })
    }

    /**
     * Delivered on the main thread, so adapter and view updates here need no thread switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMessageFromChatNetty(packet: Packet) {                 //所有收到的消息都在这里处理
        when (packet.command) {
            // Command 4 is a send receipt. Its messageId matches the UUID created in newMessage,
            // which removes the pending timeout.
            4 -> {                                                      //消息发送回执
                packet as MessageSendReceipt
                DatabaseManager.saveMessageToOtherPhone(packet, chatList, mAdapter)
                sendTasks[packet.messageId]?.let {
                    Log.d("ChatBaseHandler", "sendTasks: ")
                    handler.removeCallbacks(it)
                    sendTasks.remove(packet.messageId)
                }
            }
            5 -> {                                                      //收到好友消息
                packet as MessageResp
                // Packets from anyone other than the current friend are ignored on this screen.
                if (packet.fromUserId != friendId) return
                packet.userId = userId
                packet.toUserName = userName
                packet.toUserIcon = userHeadIco
                val dbo = packet.toMessageDbo()
                // Drops a converted row whose sender and receiver are both this user.
                if (dbo.receiver_id == userId && dbo.send_id == userId) return
                mAdapter.addData(dbo)
                // Each received message scrolls the list to its newest row.
                findViewById<RecyclerView>(R.id.chat).scrollToPosition(mAdapter.itemCount - 1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleTitle()
        // Holds the open chat's friend id in the companion object until onDestroy resets it to
        // null.
        currentChatFriendId = friendId                                  //用于status收消息实时机制

        // The adapter is bound to the RecyclerView before setting it explicitly, and before any
        // query fills it.
        mAdapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.chat))
        findViewById<RecyclerView>(R.id.chat).adapter = mAdapter
        // A keyboard height above zero means it opened. Scrolling to the last row keeps the newest
        // message above the input box.
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->//输入框键盘监听，控制消息列表滚动，避免输入框遮挡
            if (height > 0) findViewById<RecyclerView>(R.id.chat).scrollToPosition(mAdapter.itemCount - 1)
        }
        findViewById<BLEditText>(R.id.edit_chat).addTextChangedListener(object : AbstractTextWatcher() {//输入框监听
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // An empty input hides the send button, and any text shows it.
                showSend(s.isEmpty())
            }
        })
        // Loads page 1 with 20 rows. Later pages use the same size, which matches the 20 in the
        // paging check of queryMessageByFriendId.
        queryMessageByFriendId(userId, friendId, curPage, 20)   //分页查询消息列表
        findViewById<SwipeRefreshLayout>(R.id.srl).setOnRefreshListener {
            isAutoScroll = false
            // Each pull requests curPage, which the previous query has already advanced to the
            // next older page.
            queryMessageByFriendId(userId, friendId, curPage, 20)
        }
        // Entering the chat counts as reading it, so this friend's unread count is cleared.
        DatabaseManager.clearUnReadNumWithToSendId(userId, friendId)//进入聊天（即已读）需要清空未读提醒
        keyboardListener()
        setImageExpressionListener()
    }

    private fun setImageExpressionListener() {
        // Shows the expression panel and hides the soft keyboard. Without cached items it triggers
        // a presenter load, which arrives in getChatExpressionListSuccess.
        findViewById<ImageView>(R.id.image_expression).setOnClickListener(){ view ->
            findViewById<LinearLayout>(R.id.layout_chat_expression).visibility = View.VISIBLE
            if (mChatExpressionItems == null) {
                presenter.getExpressionList()
            } else {
                createExpressionFragment(mChatExpressionItems as ArrayList<ExpressionItemModel>)
            }
            KeyboardUtils.hideSoftInput(view)
        }
    }

    /**
     * 键盘监听
     */
    private fun keyboardListener() {
        // Showing the keyboard hides the expression panel. Hiding the keyboard makes the panel
        // visible again.
        SoftKeyBoardListener.setListener(this, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                Log.e(TAG, "height $height")
                findViewById<LinearLayout>(R.id.layout_chat_expression).visibility = View.GONE//表情page
            }

            override fun keyBoardHide(height: Int) {
                Log.e(TAG, "隐藏")
                findViewById<LinearLayout>(R.id.layout_chat_expression).visibility = View.VISIBLE//表情page
            }
        })
    }

    /**
     * Page 1 replaces the list and page N prepends older rows at index 0. The paging counter,
     * input reset, scroll and refresh spinner are all updated in one main-thread coroutine.
     */
    private fun queryMessageByFriendId(
            userId: String,     //自己ID
            friendId: String,   //接收人ID
            currentPage: Int,   //当前页
            pageSize: Int       //每页多少
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            val list = DatabaseManager.getMessageBySenderId(userId, friendId, currentPage, pageSize)
            when {
                // The branch checks the curPage field, not the currentPage argument. Both hold the
                // same value at the time of the call.
                curPage == 1 -> {
                    // Sets the adapter's reference time to now, only when the first page is shown.
                    mAdapter.curTime = System.currentTimeMillis()       //初始消息列表显示当前消息
                    mAdapter.replaceData(list)                          //第一页时候替换列表内容，而不是append
                }
                curPage > 1 -> mAdapter.addData(0, list)                //非第一页往上增量append 消息
            }
            // Example: after page 1, the threshold is (1-1)*20=0, so curPage always becomes 2.
            // After page 2 with 25 rows, 25>=20 and curPage becomes 3. With 15 rows, curPage stays
            // at 2.
            if (mAdapter.itemCount >= (curPage - 1) * 20) curPage++     //列表条数不少于已查询页数*20时，curPage+1
            if (currentPage == 1) findViewById<BLEditText>(R.id.edit_chat).setText(null)     //置空输入框内容
            // Skipped after pull-to-refresh, so the user stays at the older rows just prepended.
            if (isAutoScroll) findViewById<RecyclerView>(R.id.chat).scrollToPosition(mAdapter.itemCount - 1)
            // Stops the pull-to-refresh spinner for both first and later pages.
            findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
        }
    }

    /**
     * 状态监听，用于控制发送bt是否显示
     */
    private fun showSend(isEmpty: Boolean) {
        // The animation only runs when visibility actually changes, so every keystroke on a
        // non-empty input does not replay it.
        if (isEmpty) {                                  //输入框空，需要同步消失「发送」
            if (findViewById<BLTextView>(R.id.tvSend).visibility == View.VISIBLE) {
                findViewById<BLTextView>(R.id.tvSend).visibility = View.GONE
                findViewById<BLTextView>(R.id.tvSend).startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_out))
            }
        } else if (findViewById<BLTextView>(R.id.tvSend).visibility == View.GONE) {
            findViewById<BLTextView>(R.id.tvSend).visibility = View.VISIBLE
            findViewById<BLTextView>(R.id.tvSend).startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_in))
        }
    }


    /**
     * Unregisters the keyboard listener before super.onDestroy. It then drops every pending
     * timeout runnable and clears currentChatFriendId, so no failure update or stale id outlives
     * the screen.
     */
    override fun onDestroy() {
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        currentChatFriendId = null
    }

    /**
     * currentChatFriendId is shared across instances and is non-null only while a ChatActivity is
     * between onCreate and onDestroy.
     */
    companion object {
        var currentChatFriendId: String? = null
        /**
         * The extra keys written here must match the lazy reads at the top of the class, including
         * "ContactsId" for toContactsId.
         */
        fun launchActivity(context: Context, friendId: String, friendName: String, friendMemberType: String, friendHeadIco: String, fromContactsId: String, toContactsId: String) {
            val intent: Intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("fromContactsId", fromContactsId)
            intent.putExtra("ContactsId", toContactsId)
            intent.putExtra("friendId", friendId)                           //接收人ID
            intent.putExtra("friendName", friendName)                       //接收人name
            intent.putExtra("friendMemberType", friendMemberType)           //接收人vip
            intent.putExtra("friendHeadIco", friendHeadIco)                 //接收人头像
            context.startActivity(intent)
        }
    }

    /**
     * Turns on EventBus delivery, which onReceiveMessageFromChatNetty depends on.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chat
    }

    /**
     * The send button builds a type-1 message whose content is the current input text. The add
     * button opens the image picker.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.tvSend -> clickSend(newMessage(1, findViewById<BLEditText>(R.id.edit_chat).text.toString()))       //点击「发送」
            R.id.image_add -> clickSendImage()       //点击添加图片
        }
    }


    private fun clickSendImage() {
        val intent = Intent(activity, ImageSelectorActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("is_single", false)
        bundle.putBoolean("is_view_image", true)
        bundle.putBoolean("is_camera", true)
        intent.putExtras(bundle)
        // Runs the picker for multiple images with camera and preview enabled. With RESULT_OK,
        // each returned path becomes its own type-2 message, sent in order.
        PLauncher.init(activity).startActivityForResult(intent) { resultCode, data ->
            if (resultCode == RESULT_OK) {
                val imgUrlList = data.getStringArrayListExtra("select_result")
                for (imgUrl in imgUrlList) {
                    clickSend(newMessage(2, imgPath = imgUrl))
                }
            }
        }
    }

    fun clickSendImageUrl(itemModel: ExpressionItemModel) {
        // The element at index 1 of url is cast to String and sent as a type-3 message.
        val fullImgUrl = itemModel.url[1] as String
        clickSend(newMessage(3, imgPath = fullImgUrl))
    }

    /**
     * 点击发送消息
     */
    private fun clickSend(message: MessageReq) {
        Log.d("ChatBaseHandler", "clickSend:$message ")
        // Clearing the input also hides the send button through the text watcher.
        findViewById<BLEditText>(R.id.edit_chat).setText("")                                           //输入框置空
        // The row is shown right away with the SENDING status set in newMessage, before any
        // receipt.
        mAdapter.addData(message.toMessageDbo())                                    //本地显示自己发送的消息
        findViewById<RecyclerView>(R.id.chat).scrollToPosition(mAdapter.itemCount - 1)//自有消息显示至列表最后
        // Stored with this screen's contact ids, separately from the row added to the adapter,
        // since toMessageDbo is called twice.
        DatabaseManager.saveMessage(message.toMessageDbo(), fromContactsId, toContactsId)     //数据库存储自己消息
    }

    /**
     *          生成 MessageReq 请求体
     */
    private fun newMessage(messageType: Int, content: String = "", title: String = "", url: String = "", imgPath: String = ""): MessageReq {
        // Fills sender fields from SPUtils values and receiver fields from intent values. A new
        // random UUID serves as messageId, which later matches the send receipt and the sendTasks
        // key.
        val req = MessageReq()//请求体
        req.userId = userId                                                                 //发送人ID
        req.fromUserId = userId                                                             //发送人ID
        req.fromUserIco = userHeadIco                                                       //发送人头像
        req.fromUserName = userName                                                         //发送人name
        req.fromUserMemberType = userMemberType                                             //发送人vip

        req.toUserId = friendId                                                             //接受人ID
        req.messageType = messageType                                                       //消息类型
        // Each call produces a distinct id, so two identical texts are still tracked as separate
        // messages.
        req.messageId = UUID.randomUUID().toString()                                        //消息ID
        val messageDetail = MessageDetail()
        messageDetail.content = content                                                     //内容
        messageDetail.title = title                                                         //标题
        messageDetail.url = url                                                             //跳转地址
        messageDetail.imgPath = imgPath                                                     //图片地址

        req.messageDetail = messageDetail

        req.toUserName = friendName                                                         //接收人name
        req.toUserIcon = friendHeadIco                                                      //接收人头像
        req.toUserMemberType = friendMemberType                                             //接收人vip

        // Each message starts as SENDING. Only the delayed runnable in whenFailed moves it to FAIL
        // on this screen.
        req.sendStatus = Constants.SendStatus.SENDING                                       //发送状态
        return req
    }

    /**
     * 发送超时以后的消息显示超时
     */
    private fun whenFailed(messageId: String) {
        // After 30000 ms the message is marked FAIL in storage and in the adapter through
        // chatList, unless a receipt removes the runnable first.
        val runnable = Runnable {
            DatabaseManager.updateMessageStatus(messageId, Constants.SendStatus.FAIL, chatList, mAdapter)
        }
        // Calling again for the same id cancels the earlier timer, so each id has at most one
        // pending timeout.
        sendTasks[messageId]?.let { handler.removeCallbacks(it) }
        sendTasks[messageId] = runnable
        handler.postDelayed(runnable, 30000L)
    }

    /**
     * Replaces the toolbar's base title with a vertical pair of centred views: the friend's name,
     * and their member type in smaller text. The right-hand icon opens the contact's profile.
     */
    private fun handleTitle() {
        findViewById<Toolbar>(R.id.title_layout).removeView(findViewById<TextView>(R.id.base_title))
        LinearLayout(this).apply {
            layout_width = match_parent
            layout_height = match_parent
            orientation = vertical
            // 姓名
            AppCompatTextView(context).apply {
                layout_width = wrap_content
                layout_height = wrap_content
                textSize = 17f
                setTextColor(resources.getColor(R.color.color333))
                setTypeface(typeface, bold)
                layoutParams = LinearLayout.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0).apply {
                    weight = (layoutParams as? LinearLayout.LayoutParams)?.weight ?: 0f
                    gravity = gravity_center_horizontal
                }
            }.apply {
                text = friendName
            }.let {
                addView(it)
            }
            // 会员等级
            AppCompatTextView(context).apply {
                layout_width = wrap_content
                layout_height = wrap_content
                textSize = 10f
                setTextColor(resources.getColor(R.color.color333))
                (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 5.dp
                gravity = gravity_center
                // The new LinearLayout.LayoutParams carries the 5dp top margin and horizontal
                // centring used inside the vertical layout.
                layoutParams = LinearLayout.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0).apply {
                    topMargin = 5.dp
                    weight = (layoutParams as? LinearLayout.LayoutParams)?.weight ?: 0f
                    gravity = gravity_center_horizontal
                }
            }.apply {
                text = friendMemberType
            }.let {
                addView(it)
            }
        }.let {
            findViewById<Toolbar>(R.id.title_layout).run {
                addView(it)
                visibility = visible
            }
        }

        findViewById<TextView>(R.id.base_right_text).visibility = visible
        setRightTextIcon(R.mipmap.lianxiren) {
            // toContactsId must parse as an Int, or toInt throws when the icon is tapped.
            IMUserCenterActivity.launchActivity(activity,toContactsId.toInt())
        }
    }

    /**
     * Caches the items so later taps skip the presenter. The pager adapter is set only when at
     * least one page was built.
     */
    override fun getChatExpressionListSuccess(mDates: List<ExpressionItemModel>) {
        mChatExpressionItems = mDates
        val list = createExpressionFragment(mChatExpressionItems as ArrayList<ExpressionItemModel>)
        if (list != null) {
            val adapter = HomePagerAdapter(supportFragmentManager, list, activity)
            findViewById<ViewPager>(R.id.view_pager_expression).adapter = adapter

        }
    }
    //多个fragment，每页8个表情
    private fun createExpressionFragment(mChatExpressionItems: ArrayList<ExpressionItemModel>?): List<ExpressionFragment>? {
        // A null or empty list yields no pages, and the caller then leaves the ViewPager
        // unchanged.
        if (mChatExpressionItems == null || mChatExpressionItems.isEmpty()) {
            return null
        }
        // Example: 19 items give 19/8=2, plus 1 for the remainder of 3, so 3 pages. 16 items give
        // exactly 2 pages.
        var fragmentCount = mChatExpressionItems.size / 8
        if (mChatExpressionItems.size % 8 > 0) {
            fragmentCount = fragmentCount + 1
        }
        val fragments = ArrayList<ExpressionFragment>()
        if (fragmentCount > 1) {//遍历可添加的fragment总数
            // Fills every page but the last with exactly eight items. For 19 items, that is the
            // ranges 0–8 and 8–16.
            for (i in 0 until fragmentCount - 1) {
                val expressionItemModels = ArrayList<ExpressionItemModel>()
                val fromIndex = i * 8
                val endIndex = fromIndex + 8
                expressionItemModels.addAll(mChatExpressionItems.subList(fromIndex, endIndex))
                val expressionFragment = ExpressionFragment.newInstance(expressionItemModels)
                fragments.add(i, expressionFragment)
            }
        }
        // The last page takes whatever remains: 16–19 for 19 items, or 8–16 for 16 items. It holds
        // between one and eight items.
        val fromIndex = (fragmentCount - 1) * 8
        val endIndex = mChatExpressionItems.size
        val expressionItemModels = ArrayList<ExpressionItemModel>()
        expressionItemModels.addAll(mChatExpressionItems.subList(fromIndex, endIndex))
        val expressionFragment = ExpressionFragment.newInstance(expressionItemModels)
        fragments.add(fragments.size, expressionFragment)
        return fragments
    }
}
