/*
 * Binds the sections of a home screen list, where each AppHomeNewPhotoModel carries an itemType
 * that picks both a layout and a handler. The multi-item base adapter inflates the layout
 * registered in init and calls convert on each bind. convert first fills the shared title block,
 * then hands the item to the handler for its type. Each handler looks up a nested RecyclerView in
 * that layout and gives it a new child adapter built from one of the model's lists. Only the goods
 * and brand sections use isFresh.
 */
package com.ixriria.aumall.modules.home.newhome.adapter

import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity
import com.ixriria.aumall.modules.home.goods_detail.adapter.GoodsDetailLikeAdapter
import com.ixriria.aumall.modules.home.newhome.m.AppHomeNewPhotoModel
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods
import com.ixriria.aumall.utils.gone
import com.ixriria.aumall.utils.visible
import com.ixriria.aumall.view.ItemDecoration.GridItemDecoration
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

/**
 * isFresh is only forwarded: handleItemGoods passes it to the goods detail launch and
 * handleBrandGoods to HomeBrandViewAdapter, while mDates becomes the base adapter's backing list.
 */
class HomePhotoAndGoodsAdapter(mDates: MutableList<AppHomeNewPhotoModel>, val isFresh:Int):
    //父类接受一个参数是列表数据
    BaseMultiItemQuickAdapter<AppHomeNewPhotoModel,BaseViewHolder>(mDates){

    /**
     * Maps each itemType the model may carry to its layout; types 2 and 3 share one layout, so
     * handleItemThreePhoto reuses the recycler_two_pic view and changes only the column count.
     */
    init {
        addItemType(1, R.layout.item_home_one_photo)
        addItemType(2, R.layout.item_home_two_photo)
        addItemType(3, R.layout.item_home_two_photo)
        addItemType(12, R.layout.item_home_one_two_photo)
        addItemType(99, R.layout.item_home_banner)
        addItemType(66, R.layout.item_home_goods)
        addItemType(44, R.layout.item_home_five_icon)
        addItemType(33, R.layout.item_home_brand)
        addItemType(55, R.layout.item_home_time_limit)
    }

    /**
     * Runs on every bind, including a recycled holder; a null holder or item skips binding. The
     * title block is set before the when, so every registered layout must contain text_title,
     * text_content and layout_group_title. An itemType with no branch gets only the title block.
     */
    override fun convert(holder: BaseViewHolder?, item: AppHomeNewPhotoModel?) {
        if (item != null && holder != null) {
            handleItemTitleAndContent(holder,item)
            when(item.itemType){
                1 -> {
                    handleItemOnePhoto(holder,item)
                }

                2 -> {
                    handleItemTwoPhoto(holder,item)
                }

                3 -> {
                    handleItemThreePhoto(holder,item)
                }

                12 -> {
                    handleItemOneTwoPhoto(holder,item)
                }

                99 -> {
                    handleItemBanner(holder,item)
                }

                66 -> {
                    handleItemGoods(holder,item)
                }

                44 -> {
                    handleFiveIcon(holder,item)
                }

                33 -> {
                    handleBrandGoods(holder,item)
                }

                55 -> {
                    handleHomeTimeLimit(holder,item)
                }
            }
        }
    }

    /**
     * 处理标题和内容
     * **/
    private fun handleItemTitleAndContent(holder: BaseViewHolder, item: AppHomeNewPhotoModel) {
        // Each text view is hidden when its field is empty and shown otherwise; the else branches
        // set visible again because a recycled holder may still be hidden from an earlier item.
        val textTitle = holder.getView<TextView>(R.id.text_title)
        val textContent = holder.getView<TextView>(R.id.text_content)

        if (TextUtils.isEmpty(item.content)) {
            textContent.visibility = gone
        }else{
            textContent.visibility = visible
            textContent.text = item.content.toString()
        }

        if (TextUtils.isEmpty(item.title)) {
            textTitle.visibility = gone
        }else{
            textTitle.visibility = visible
            textTitle.text = item.title.toString()
        }

        //是不是两个都没有，没有隐藏
        val layoutGroupTitle = holder.getView<LinearLayout>(R.id.layout_group_title)
        // The group hides only when both fields are empty, e.g. title "Hot" with empty content
        // keeps the group and title shown while only the content view is gone.
        if (TextUtils.isEmpty(item.content) && TextUtils.isEmpty(item.title)) {
            layoutGroupTitle.visibility = gone
        }else{
            layoutGroupTitle.visibility = visible
        }
    }

    private fun handleItemOnePhoto(holder: BaseViewHolder, item: AppHomeNewPhotoModel) {
        val recyclerOnePhoto = holder.getView<RecyclerView>(R.id.recycler_one_photo)

        // A new child adapter is set on every bind, so the nested list shows this item's
        // ownPicList even when the holder last showed another item.
        recyclerOnePhoto.adapter = OnePhotoAdapter(item.ownPicList)
        // Added only on the first bind of this view: a recycled holder keeps its decorations, and
        // adding one per bind would stack another space_10 gap each time. Colour 0 is fully
        // transparent, so the divider acts only as spacing; the other handlers repeat this guard.
        if (recyclerOnePhoto.itemDecorationCount == 0) {
            recyclerOnePhoto.addItemDecoration(HorizontalDividerItemDecoration.Builder(mContext)
                .color(0)
                .sizeResId(R.dimen.space_10)
                .build())
        }

    }

    private fun handleItemTwoPhoto(holder: BaseViewHolder, item: AppHomeNewPhotoModel) {
        val recyclerTwoPhoto = holder.getView<RecyclerView>(R.id.recycler_two_pic)

        // Two columns for type 2; the layout manager, like the adapter, is replaced on every bind.
        recyclerTwoPhoto.layoutManager = GridLayoutManager(mContext,2)
        recyclerTwoPhoto.adapter = ImageGiftAdapter(item.ownPicList)
        if (recyclerTwoPhoto.itemDecorationCount == 0) {
            recyclerTwoPhoto.addItemDecoration(GridItemDecoration.Builder(mContext)
                .setColorResource(R.color.transparent)
                .setShowLastLine(false)
                .setHorizontalSpan(R.dimen.space_10)
                .setVerticalSpan(R.dimen.space_10)
                .build())
        }
    }

    private fun handleItemThreePhoto(holder: BaseViewHolder, item: AppHomeNewPhotoModel) {
        // Type 3 fetches the same recycler_two_pic view as type 2 and differs only in three
        // columns and the extra 70 passed to ImageGiftAdapter.
        val recyclerView = holder.getView<RecyclerView>(R.id.recycler_two_pic)

        recyclerView.layoutManager = GridLayoutManager(mContext,3)
        recyclerView.adapter = ImageGiftAdapter(item.ownPicList, 70)
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(GridItemDecoration.Builder(mContext)
                .setColorResource(R.color.transparent)
                .setShowLastLine(false)
                .setHorizontalSpan(R.dimen.space_10)
                .setVerticalSpan(R.dimen.space_10)
                .build())
        }
    }

    private fun handleItemOneTwoPhoto(holder: BaseViewHolder, item: AppHomeNewPhotoModel) {
        val recyclerOneTwo = holder.getView<RecyclerView>(R.id.recycler_one_two)

        // Reads leftList rather than ownPicList; each entry fills one item of
        // HomeThreePhotoAdapter with its three images.
        recyclerOneTwo.adapter = HomeThreePhotoAdapter(item.leftList)
        if (recyclerOneTwo.itemDecorationCount == 0) {
            recyclerOneTwo.addItemDecoration(HorizontalDividerItemDecoration.Builder(mContext)
                .color(0)
                .sizeResId(R.dimen.space_10)
                .build())
        }
    }

    private fun handleItemBanner(holder: BaseViewHolder, item: AppHomeNewPhotoModel) {
        val recyclerOneTwo = holder.getView<RecyclerView>(R.id.recycler_banner)

        recyclerOneTwo.adapter = HomeBannerAdapter(item.picList)
        if (recyclerOneTwo.itemDecorationCount == 0) {
            recyclerOneTwo.addItemDecoration(HorizontalDividerItemDecoration.Builder(mContext)
                .color(0)
                .sizeResId(R.dimen.space_10)
                .build())
        }
    }

    private fun handleItemGoods(holder: BaseViewHolder, item: AppHomeNewPhotoModel) {
        val recyclerHomeGoods = holder.getView<RecyclerView>(R.id.recycler_home_goods)
        //真是的商品列表
        val goodsLikeAdapter = GoodsDetailLikeAdapter(item.goodsList)
        // Reads the clicked entry back from the child adapter's data, cast to SysAuGoods, and
        // opens the goods detail screen with its id, productId, goodsType and activityId plus this
        // adapter's isFresh.
        goodsLikeAdapter.setOnItemClickListener { adapter, view, position ->
            val goodsInfo = adapter.data[position] as SysAuGoods
            // 启动商品详情Activity
            GoodsDetailNewsActivity.launchActivity(mContext, goodsInfo.id, goodsInfo.productId, goodsInfo.goodsType, goodsInfo.activityId, isFresh, true)
        }
        recyclerHomeGoods.adapter = goodsLikeAdapter

        if (recyclerHomeGoods.itemDecorationCount == 0) {
            recyclerHomeGoods.addItemDecoration(HorizontalDividerItemDecoration.Builder(mContext)
                .color(0)
                .sizeResId(R.dimen.space_10)
                .build())
        }
    }

    private fun handleFiveIcon(holder: BaseViewHolder, item: AppHomeNewPhotoModel) {
        val recyclerFiveIcon = holder.getView<RecyclerView>(R.id.recycler_five_icon)

        // Reads picList, the same list the banner section uses.
        recyclerFiveIcon.adapter = HomeFiveIconChildAdapter(item.picList)
        if (recyclerFiveIcon.itemDecorationCount == 0) {
            recyclerFiveIcon.addItemDecoration(HorizontalDividerItemDecoration.Builder(mContext)
                .color(0)
                .sizeResId(R.dimen.space_10)
                .build())
        }
    }

    private fun handleBrandGoods(holder: BaseViewHolder, item: AppHomeNewPhotoModel) {
        val recyclerBrandGoods = holder.getView<RecyclerView>(R.id.recycler_brand_goods)

        // Unlike the other sections, brand goods gets no item decoration and no spacing between
        // its children.
        recyclerBrandGoods.adapter = HomeBrandViewAdapter(item.brandList,isFresh)
    }


    private fun handleHomeTimeLimit(holder: BaseViewHolder, item: AppHomeNewPhotoModel) {
        val recyclerTimeGoods = holder.getView<RecyclerView>(R.id.recycler_time_goods)

        // Binds flasheList with the same transparent spacing guard as the other sections.
        recyclerTimeGoods.adapter = HomeTimeGoodsAdapter(item.flasheList)
        if (recyclerTimeGoods.itemDecorationCount == 0) {
            recyclerTimeGoods.addItemDecoration(HorizontalDividerItemDecoration.Builder(mContext)
                .color(0)
                .sizeResId(R.dimen.space_10)
                .build())
        }
    }


}
