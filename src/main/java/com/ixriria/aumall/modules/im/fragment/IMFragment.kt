/*
 * Shows the recent-chat list, reloading it from DatabaseManager when the view is created and
 * whenever an updateMessageReadNum event arrives. It also takes send receipts from the event bus
 * and passes each one, with the shared list and adapter, to DatabaseManager. It listens on
 * NetStatusBus to show or hide a no-network notice, and that registration lasts from onCreate to
 * onDestroy.
 */
package com.ixriria.aumall.modules.im.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.fragment.BaseFragment
import com.ixriria.aumall.base.view.BaseView
import com.ixriria.aumall.modules.im.adapter.IMItemAdapter
import com.ixriria.aumall.modules.im.bean.RecentChatDbo
import com.ixriria.aumall.modules.im.dao.DatabaseManager
import com.ixriria.aumall.modules.im.netty.codec.Command
import com.ixriria.aumall.modules.im.netty.packet.Packet
import com.ixriria.aumall.modules.im.netty.packet.response.MessageSendReceipt
import com.ixriria.aumall.utils.gone
import com.ixriria.aumall.utils.netbus.NetStatusBus
import com.ixriria.aumall.utils.netbus.annotation.NetSubscribe
import com.ixriria.aumall.utils.netbus.type.Mode
import com.ixriria.aumall.utils.visible
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IMFragment: BaseFragment<BasePresenter<BaseView>>() {

    /**
     * Shared by reference with imItemAdapter; setData replaces its contents and then notifies the
     * adapter.
     */
    val mALLDates = ArrayList<RecentChatDbo>()
    val imItemAdapter = IMItemAdapter(mALLDates)

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragemnt_im_total
    }

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun onDestroy() {
        super.onDestroy()
        NetStatusBus.getInstance().unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy. Both run outside the view lifecycle, so the
        // network callbacks can fire when there is no view.
        NetStatusBus.getInstance().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        // The callback receives the stored rows and replaces the displayed list with them.
        DatabaseManager.selectALL { this.setData(it) }
    }

    @NetSubscribe(mode = Mode.AVAIL)
    fun haveNetWork(){
        Log.d("IM_CHAT", "haveNetWork: ")
        // The safe calls skip the change when there is no view.
        view?.findViewById<TextView>(R.id.text_no_net )?.visibility = gone
    }

    @NetSubscribe(mode = Mode.NONE)
    fun noNetWork(){
        Log.d("IM_CHAT", "noNetWork: ")
        view?.findViewById<TextView>(R.id.text_no_net )?.visibility = visible
    }

    /**
     * 根据event事件，updateMessageReadNum
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateMessageUnReadNum(flag:String){
        // Any other string posted on the bus is ignored.
        if("updateMessageReadNum" == flag){
            //更新未读消息数
            Log.d(TAG, "IMFragment:  ")
            DatabaseManager.selectALL { this.setData(it) }
        }
    }

    /**
     * 接收发送消息的回执，并保存消息。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMessageFromChatNetty(packet: Packet) {
        // Only send receipts are handled; the cast assumes that a packet with this command is a
        // MessageSendReceipt.
        if(packet.command == Command.MESSAGE_SEND_RESPONSE ){
            DatabaseManager.saveMessageToOtherPhone(packet as MessageSendReceipt,mALLDates,imItemAdapter)
        }
    }

    private fun setData(it: List<RecentChatDbo>) {
        mALLDates.clear()
        mALLDates.addAll(it)
        Log.d(TAG, "mALLDates:$mALLDates ")
        imItemAdapter.notifyDataSetChanged()
    }

    private fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.recycler_im_list ).apply {
            adapter = imItemAdapter
            // Keeps a second divider from being added to the same list.
            if (itemDecorationCount == 0) {
                val divider = HorizontalDividerItemDecoration.Builder(activity)
                    .build()
                addItemDecoration(divider)
            }
        }
    }
}
