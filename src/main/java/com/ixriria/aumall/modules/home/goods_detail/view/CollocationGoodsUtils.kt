/*
 * Inflates a "collocation" section for a goods detail page from the model's matchVOList and binds
 * it to a CollocationItemAdapter. When the list is null or empty it returns null, so the caller
 * can leave the section out.
 */
package com.ixriria.aumall.modules.home.goods_detail.view

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity
import com.ixriria.aumall.modules.home.goods_detail.adapter.CollocationItemAdapter
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AppGoodsFinalModel

class CollocationGoodsUtils (val activity: GoodsDetailNewsActivity){
    var stringBuilder: StringBuilder= StringBuilder()
    var resources: Resources=activity.resources
    var inflater: LayoutInflater=activity.layoutInflater




    /**
     * Inflates without a parent, so the caller must attach the returned view itself. Each call
     * builds a new view and adapter.
     */
    fun showCollocationView(detailModel: AppGoodsFinalModel):View?{
        val matchVOList=detailModel.matchVOList
        if(matchVOList.isNullOrEmpty()){
            return null
        }
        val view=inflater.inflate(R.layout.view_goods_collocation, null, false)
        val recyclerView=view.findViewById<RecyclerView>(R.id.recycler_collocation)
        recyclerView.adapter=CollocationItemAdapter(matchVOList)
        return view
    }



}
