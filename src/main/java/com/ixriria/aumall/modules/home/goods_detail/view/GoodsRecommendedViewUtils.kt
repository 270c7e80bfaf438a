/*
 * Builds the recommended goods section of a goods detail page as a two-column staggered grid.
 * getRecommendedView inflates the layout, sets up the refresh layout and the grid, then requests
 * goods for the product. The presenter's view callbacks do the rest. When goods arrive, they are
 * appended to goodsList and an ad request follows. When ads arrive, earlier ad items are stripped
 * and new ones are put at the front. goodsList is the one list read by the adapter and by the
 * click listener.
 */
package com.ixriria.aumall.modules.home.goods_detail.view

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.model.GoodListInfo
import com.ixriria.aumall.model.GuessYouLikeAds
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity
import com.ixriria.aumall.modules.home.newhome.adapter.NewHomeAdsAdapter
import com.ixriria.aumall.modules.home.newhome.m.HomeMorePhotoModel
import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel
import com.ixriria.aumall.view.ItemDecoration.GridItemDecoration
import com.ixriria.aumall.view.layoutmanager.MyStaggeredGridLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class GoodsRecommendedViewUtils constructor(var activity: BaseActivity<*>) {
    
    var resources: Resources
    var inflater: LayoutInflater
    
    init {
        resources = activity.resources
        inflater = activity.layoutInflater
    }
    
    /**
     * The anonymous view's callbacks read refreshLayout, goodsList and likeAdapter when they run,
     * not at construction time. Declaring those properties below is therefore fine, because no
     * callback fires during construction.
     */
    var presenter = GoodsBasicInfoPresenter(
        object : GoodsBasicInfoPresenter.GoodsBasicInfoView(activity) {
            override fun getGuessYourLikeGoodsList(modelBaseModel: BaseModel<MutableList<GoodListInfo>>?) {
                refreshLayout?.finishLoadMore()
                // The `!!` requires a non-null response. itemType 0 marks plain goods, as opposed
                // to 1 for single ad items and 3 for the banner.
                modelBaseModel!!.data.forEach {
                    it.itemType = 0
                }
                goodsList.addAll(modelBaseModel.data)
                likeAdapter?.notifyDataSetChanged()
                // Every goods page triggers a fresh ad request, which is why the ad callback first
                // removes older ad items.
                getRecommendAds()
            }
            
            override fun getGuessYourListSuccess(baseModel: BaseModel<GuessYouLikeAds>?) {
                //去除广告图片
                val iterator: MutableIterator<*> = goodsList.iterator()
                while (iterator.hasNext()) {
                    val model = iterator.next() as GoodListInfo
                    if (model.imageUnifyModel != null) {
                        iterator.remove()
                    }
                }
                //筛选新的广告
                val partList: MutableList<ImageUnifyModel?> = mutableListOf()
                val bannerList: MutableList<ImageUnifyModel?> = mutableListOf()
                val showList = baseModel?.data?.showList
                // Pictures from adType 1 go to partList and pictures from adType 99 go to
                // bannerList. Null groups, empty picture lists and other ad types are skipped.
                if (showList != null && showList.size > 0) {
                    for (appHomeNewPhotoModel in showList) {
                        if (appHomeNewPhotoModel == null) {
                            continue
                        }
                        val picList: List<HomeMorePhotoModel?>? = appHomeNewPhotoModel.picList
                        if (picList == null || picList.size <= 0) {
                            continue
                        }
                        val size = picList.size
                        for (i in 0 until size) {
                            val imageUnifyModel = picList[i] ?: continue
                            if (appHomeNewPhotoModel.adType == 1) {
                                partList.addAll(imageUnifyModel!!.picList)
                            } else if (appHomeNewPhotoModel.adType == 99) {
                                bannerList.addAll(imageUnifyModel!!.picList)
                            }
                        }
                    }
                }
                // Each item is inserted at index 0, so the order is reversed at the top. For
                // example, ads [A, B, C] end up as C, B, A, followed by the goods.
                if (partList.size > 0) {
                    partList.forEach {
                        val goodListInfo = GoodListInfo()
                        goodListInfo.itemType = 1
                        goodListInfo.imageUnifyModel = it
                        goodsList.add(0, goodListInfo)
                    }
                }
                // All banner images share one entry. It is inserted after the single ads, so it
                // sits above them at position 0.
                if (bannerList.size>0){
                    val goodListInfo = GoodListInfo()
                    goodListInfo.itemType = 3
                    goodListInfo.bannerList = bannerList
                    goodsList.add(0, goodListInfo)
                }
                // Insertions and removals both happen at arbitrary positions, so the whole list is
                // redrawn.
                likeAdapter?.notifyDataSetChanged()
            }
        }
    )
    
    var likeAdapter: NewHomeAdsAdapter? = null
    val goodsList = ArrayList<GoodListInfo>()
    var refreshLayout: SmartRefreshLayout? = null
    var productId:Int?=null
    /**
     * The result arrives in getGuessYourListSuccess.
     */
    private fun getRecommendAds(){
        presenter.getGuessYourLikeAds(17)
    }
    
    private fun getGoodsListData(productId: Int?) {
        presenter.getGuessYourLikeGoodsList(productId)
    }
    
    /**
     * The order matters. The grid setup creates likeAdapter before the request goes out, so the
     * callbacks can notify it. The view is returned at once and filled later.
     */
    fun getRecommendedView(productId:Int): View {
        this.productId = productId
        val recommendedView =
            inflater.inflate(R.layout.item_goods_detail_recommended_goods_news, null, false)
        setSmartRefreshLayoutListener(recommendedView)
        setRecyclerViewConfig(recommendedView)
        getGoodsListData(productId)
        return recommendedView
    }
    
    private fun setRecyclerViewConfig(recommendedView: View) {
        val likeRecycler: RecyclerView = recommendedView.findViewById(R.id.recycler)
        val layoutManager = MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        //item间分割线
        val decoration = GridItemDecoration.Builder(activity)
            .setColorResource(R.color.colorfff7f7f7)
            .setShowLastLine(true)
            .setHorizontalSpan(R.dimen.space_5)
            .setVerticalSpan(R.dimen.space_5)
            .build()
        likeRecycler.layoutManager = layoutManager
        likeRecycler.addItemDecoration(decoration)
        likeAdapter = NewHomeAdsAdapter(goodsList, null)
        likeRecycler.adapter = likeAdapter
        // position indexes goodsList directly, because the adapter was built on that same list.
        // The tapped entry's id, productId, goodsType and activityId open the detail page.
        likeAdapter!!.setOnItemClickListener { adapter, view, position ->
            val goodListInfo = goodsList[position]
            GoodsDetailNewsActivity.launchActivity(
                activity, goodListInfo.id, goodListInfo.productId, goodListInfo.goodsType,goodListInfo.activityId
            )
        }
    }


    private fun setSmartRefreshLayoutListener(recommendedView: View) {
        refreshLayout = recommendedView.findViewById(R.id.refreshLayout)
        // With auto load-more turned off, finishLoadMore in the goods callback ends any load-more
        // that is in progress.
        refreshLayout?.setEnableAutoLoadMore(false)
    }
    
}
