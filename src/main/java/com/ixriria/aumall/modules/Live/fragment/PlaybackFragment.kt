/*
 * Drives the overlay shown on top of a recorded live-stream replay. It fills in host details from
 * a serialized PlaybackModel passed in the arguments, shows the stored admin comments as chat and
 * lists the stream's product nodes. Once the presenter returns the nodes, a one-second timer reads
 * the replay player's position and expands the node whose start matches that moment. Tapping a
 * node asks the presenter for attribute data, and its callback opens an attribute dialog. A lazily
 * built bottom dialog loads and pages the room's goods, where loadingModel decides whether each
 * response replaces the list or extends it.
 */
package com.ixriria.aumall.modules.Live.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.fragment.BaseFragment
import com.ixriria.aumall.base.view.BottomDialogBuilder
import com.ixriria.aumall.modules.Live.activity.PlaybackActivity
import com.ixriria.aumall.modules.Live.adapter.ChattingAdapter
import com.ixriria.aumall.modules.Live.adapter.LivingRoomGoodsAdapter
import com.ixriria.aumall.modules.Live.adapter.PlaybackNodeAdapter
import com.ixriria.aumall.modules.Live.contract.LiveContract
import com.ixriria.aumall.modules.Live.model.LivingGoodsBaseModel
import com.ixriria.aumall.modules.Live.model.LivingGoodsModel
import com.ixriria.aumall.modules.Live.model.LuckyDrawRecord
import com.ixriria.aumall.modules.Live.model.PlaybackModel
import com.ixriria.aumall.modules.Live.model.PlaybackNodeModel
import com.ixriria.aumall.modules.Live.netty.response.MessageResponseBasePacket
import com.ixriria.aumall.modules.Live.utils.LiveUtils
import com.ixriria.aumall.modules.Live.widget.GradualItemDecoration
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity
import com.ixriria.aumall.modules.home.goods_detail.model.CreateOrderSuccessModel
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AttributeGoodsDialogModel
import com.ixriria.aumall.modules.home.goods_detail.view.BottomAttributeDialogLiveUtils
import com.ixriria.aumall.utils.Constant
import com.ixriria.aumall.utils.ImageLoader
import com.ixriria.aumall.utils.ScreenUtils
import com.ixriria.aumall.utils.ToastUtils
import com.ixriria.aumall.video.VideoMediaController
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PlaybackFragment : BaseFragment<LiveContract.Presenter>(), LiveContract.PlaybackView {
    /**
     * Resolved on first use and read at once by onViewCreated, so the fragment must be created
     * with a PlaybackModel under "play_back_info"; a missing bundle or another type throws.
     */
    private val model by lazy { arguments!!.getSerializable("play_back_info") as PlaybackModel }
    /**
     * The node adapter, the presenter callback and the timer all share this one list;
     * getMainProductListSuccess refills it in place so the adapter keeps the same reference.
     */
    private val playNodeList = ArrayList<PlaybackNodeModel>()
    private var shareDialog: Dialog? = null
    /**
     * The first goods request asks for page 1, and each load-more increments before requesting, so
     * the next fetch asks for page 2, then 3; nothing shown resets it.
     */
    private var page = 1
    /**
     * While MODEL_REF, a goods response rebuilds the list and adapter; the load-more listener
     * switches it to MODEL_LOAD_MORE, after which every response is appended.
     */
    private var loadingModel = Constant.LoadingModel.MODEL_REF
    private var goodsAdapter: LivingRoomGoodsAdapter? = null
    /**
     * Assigned only in checkMainProductNode, which is why onDestroy checks isInitialized before
     * disposing.
     */
    lateinit var disposable: Disposable
    private var bottomContentView: View? = null
    private var goodsList: ArrayList<LivingGoodsModel>? = null
    private var smartRefreshLayout: SmartRefreshLayout? = null
    /**
     * Sent with every attribute request and stays 0 until setRepoValueIdAndRefreshAttrGoodsDialog
     * sets it.
     */
    var repoValueId: Int = 0;

    /**
     * 这里缓存回放记录 选择属性规格的时候要用到
     */
    var placyBackNodeModel: PlaybackNodeModel? = null

    override fun createPresenter(): LiveContract.Presenter = LiveContract.Presenter(this)

    override fun getLayoutId(): Int = R.layout.fragment_playback_living

    /**
     * Both steps read view!!, which is set once onCreateView has returned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        view!!.findViewById<TextView>(R.id.host_name).text = model.username
        view!!.findViewById<TextView>(R.id.watching_number).text = model.visitorNum.toString()
        view!!.findViewById<TextView>(R.id.room_id).text = model.liveId.toString()
        ImageLoader.displayImage(
            activity,
            model.headIco,
            view!!.findViewById<ImageView>(R.id.host_avatar)
        )
        view!!.findViewById<TextView>(R.id.likes_num).text = model.likeNum.toString()
        view!!.findViewById<TextView>(R.id.living_location).text = model.area
        view!!.findViewById<TextView>(R.id.goods_mount).text = model.productNum.toString()
    }

    private fun initView() {
        setChatRoomRecyclerView()
        setPlaybackRecyclerView()

        // Tapping the empty area toggles the hosting PlaybackActivity's video controller; the cast
        // throws if another activity hosts this fragment.
        view!!.findViewById<RelativeLayout>(R.id.blank).setOnClickListener {
            val playbackMediController =
                (getActivity() as PlaybackActivity).findViewById<VideoMediaController>(R.id.video_controller)
            if (playbackMediController.isShowing) {
                playbackMediController.hide()
            } else {
                playbackMediController.show()
            }
        }

        // The previous dialog is handed back in and the returned one kept, so later taps work with
        // the same stored instance.
        view!!.findViewById<ImageView>(R.id.share_living).setOnClickListener {
            shareDialog = LiveUtils.showShareFriendDialog(
                shareDialog,
                getActivity() as AppCompatActivity,
                presenter,
                model.liveId!!.toString(),
                "playBack"
            )
        }

        // The first tap builds goodsDialog, which also fires the first goods request; later taps
        // only reshow it.
        view!!.findViewById<RelativeLayout>(R.id.image_goods).setOnClickListener {
            goodsDialog.show()
        }
    }

    /**
     * The id is stored even when no node has been tapped, in which case the early return skips the
     * request and the next node tap uses the new id.
     */
    fun setRepoValueIdAndRefreshAttrGoodsDialog(repoValueId: Int) {
        this.repoValueId = repoValueId;
        val placyBackNodeNotNull: PlaybackNodeModel = placyBackNodeModel ?: return
        presenter.updateAttrGoods(
            placyBackNodeNotNull.id,
            placyBackNodeNotNull.productId,
            placyBackNodeNotNull.activityId,
            placyBackNodeNotNull.goodsType,
            null,
            placyBackNodeNotNull.name,
            repoValueId
        )
    }

    private fun setPlaybackRecyclerView() {
        // The click callback requests attribute data for the tapped node with the current
        // repoValueId; the answer arrives in updateAttrGoodsCallBack.
        val playbackNodeAdapter = PlaybackNodeAdapter(playNodeList, model) {
            placyBackNodeModel = it
            presenter.updateAttrGoods(
                it.id,
                it.productId,
                it.activityId,
                it.goodsType,
                null,
                it.name,
                repoValueId
            )
        }

        playbackNodeAdapter.bindToRecyclerView(view?.findViewById(R.id.playback_recycler))
        // The result arrives in getMainProductListSuccess, which fills playNodeList and starts the
        // position timer.
        presenter.getMainProductList(model.liveId!!)
    }

    @SuppressLint("CheckResult")
    private fun checkMainProductNode(adapter: PlaybackNodeAdapter) {
        // Each tick converts the player position from milliseconds to whole seconds and matches it
        // against each node's offset from the stream start. For example, a node at 1120 in a
        // stream starting at 1000 has offset 120, which matches while the position is 120000 to
        // 120999 ms. Only the first match is expanded, and a null timestamp throws.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io()) //子线程中执行
            .observeOn(AndroidSchedulers.mainThread()) //返回内容到主线程
            .subscribe {
                // Assumes the host is PlaybackActivity and that the controller's player is ready
                // whenever a tick fires.
                val playTime = (getActivity() as PlaybackActivity).findViewById<VideoMediaController>(
                    R.id.video_controller
                ).player.currentPosition / 1000
                val filterPlayTime = playNodeList.filter { node ->
                    node.startTimestamp!! - model.startTimestamp!! == playTime.toInt()
                }
                if (filterPlayTime.isNotEmpty()) {
                    val playbackNode = filterPlayTime[0]
                    adapter.expandSmallLayout(playNodeList.indexOf(playbackNode))
                }
            }
    }

    /**
     * Clears and refills the shared list, refreshes the bound adapter, then starts the timer; if
     * no adapter is bound yet, no timer starts.
     */
    override fun getMainProductListSuccess(model: BaseModel<List<PlaybackNodeModel>>) {
        playNodeList.clear()
        playNodeList.addAll(model.data)
        view!!.findViewById<RecyclerView>(R.id.playback_recycler).adapter?.let {
            it.notifyDataSetChanged()
            checkMainProductNode(it as PlaybackNodeAdapter)
        }
    }

    private fun setChatRoomRecyclerView() {
        // Only the stored admin comments are shown, wrapped in MessageResponseBasePacket so the
        // live ChattingAdapter can display them; a null list throws.
        val chatMessageList = model.adminCommentInfoList!!
        val messageList = chatMessageList.map {
            MessageResponseBasePacket().apply {
                content = it.content
                userName = it.userName
            }
        }

        view!!.findViewById<RecyclerView>(R.id.chatting_recycler).apply {
            adapter = ChattingAdapter(messageList, false)
            // The decoration receives whatever layout manager the layout already set, or null if
            // none is set.
            addItemDecoration(GradualItemDecoration(layoutManager as LinearLayoutManager?))
        }
    }

    override fun createShareLiveSuccess(model: BaseModel<MutableMap<String, Any>>) {
        LiveUtils.copyLiveShareCodeSuccess(model, activity)
    }

    override fun getShoppingBagNumberSuccess(totalCount: Int) {

    }

    override fun getLivingGoodsListSuccess(livingGoodsModel: BaseModel<LivingGoodsBaseModel>?) {
        if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // A null or empty list ends paging.
            val noMore = livingGoodsModel?.data?.list.isNullOrEmpty()
            if (noMore) {
                smartRefreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                smartRefreshLayout?.finishLoadMore()
            }
            // A page is appended only after an initial list exists, and a page that isn't an
            // ArrayList is silently skipped.
            if (goodsList != null) {
                (livingGoodsModel?.data?.list as? ArrayList<LivingGoodsModel>)?.let {
                    goodsList?.addAll(it)
                }
            }
            goodsAdapter?.notifyDataSetChanged()
        } else {
            // The first response builds everything inside bottomContentView, which exists because
            // the request is only made while goodsDialog is being created. Later pages are
            // requested 10 at a time.
            goodsList = livingGoodsModel?.data?.list as ArrayList<LivingGoodsModel>?
            smartRefreshLayout =
                bottomContentView?.findViewById<SmartRefreshLayout>(R.id.smart_layout)
            smartRefreshLayout?.setOnLoadMoreListener {
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE
                ++page
                presenter.getLivingGoodLists(model.liveId!!, 10, "1", page)
            }
            val recyclerView =
                bottomContentView?.findViewById<RecyclerView>(R.id.recycler_view)
            val layoutManager = LinearLayoutManager(activity)
            recyclerView?.layoutManager = layoutManager
            goodsAdapter = LivingRoomGoodsAdapter(goodsList)
            if (goodsAdapter != null) {
                goodsAdapter!!.setSource(2)
                goodsAdapter!!.setEmptyView(
                    LayoutInflater.from(activity).inflate(R.layout.view_empty_list, null)
                )
                // The clicked position indexes goodsList, and the detail page opens only when
                // isDel equals "0"; any other value or a missing item is ignored.
                goodsAdapter!!.setOnItemClickListener { _, _, position ->
                    val goods = goodsList?.get(position)
                    val isDel: String? = goods?.isDel
                    if (TextUtils.equals(isDel, "0")) {
                        val id: Int? = goods?.id
                        val productId: Int? = goods?.productId
                        val goodsType: String? = goods?.goodsType
                        val activityId: Int? = goods?.activityId
                        GoodsDetailNewsActivity.launchActivity(
                            activity,
                            id,
                            productId,
                            goodsType,
                            activityId
                        )
                    }
                }
                recyclerView?.adapter = goodsAdapter
            }
        }
    }

    /**
     * The content view is inflated before the dialog is built so that getLivingGoodsListSuccess
     * can find its views. Height is two thirds of the screen, e.g. 1280 px on a 1920 px screen.
     */
    private val goodsDialog: Dialog by lazy {
        bottomContentView = LayoutInflater.from(activity)
            .inflate(R.layout.living_room_goods_dialog, null)
        BottomDialogBuilder(
            activity, bottomContentView
        )
            .setWidthAndHeight(
                ScreenUtils.getScreenWidth(context),
                ScreenUtils.getScreenHeight(context) * 2 / 3
            )
            .create().apply {
                // Runs once, during the lazy creation, so reopening the dialog does not reload
                // page 1.
                presenter.getLivingGoodLists(model.liveId!!, 10, "1", 1)
                setOnDismissListener {
                    // The dialog is reused, so dismissing it cancels the adapter's timers instead
                    // of leaving them running.
                    goodsAdapter?.cancelAllTimers()
                }
            }
    }

    override fun updateAttrGoodsCallBack(
        modelBaseModel: BaseModel<AttributeGoodsDialogModel>?,
        goodsName: String?,
        goodsType: String?,
        activityId: Int?
    ) {
        // The attribute dialog opens only when a goods name came back, and data!! throws if the
        // response or its data is null.
        if (goodsName != null) {
            BottomAttributeDialogLiveUtils(
                this,
                goodsName,
                model.liveId!!
            ).showBottomAttributeDialogAtActivity(modelBaseModel?.data!!, goodsType, 4, activityId)
        }
    }

    /**
     * Only a response without data has any effect here: its message is shown as a toast.
     */
    override fun addShopCarSuccess(model: BaseModel<CreateOrderSuccessModel>?) {
        if (model?.data == null) {
            ToastUtils.showMsg(model?.msg)
            return
        }
    }

    override fun showLuckyDrawDetail(record: LuckyDrawRecord) {

    }


    /**
     * Disposing stops the timer ticks that read the activity's player after this fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // the timer only exists once the node list has loaded
        if (::disposable.isInitialized) {
            disposable.dispose()
        }
    }
}
