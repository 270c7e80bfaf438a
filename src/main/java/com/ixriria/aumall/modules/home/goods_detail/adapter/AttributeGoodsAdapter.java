/*
 * Lists a product's attribute groups, one row per key with its values shown as tags, and turns tag
 * clicks into status changes on the value models followed by a request for the matching goods. A
 * click updates statuses in place and redraws the row; then setParams gathers the ids of every
 * selected value across all rows into the StringBuilder the caller passed in and hands that string
 * to whichever presenter type this adapter was given. The ids and other values sent along come
 * from the constructor and setters, so setters must run before the click whose request should use
 * them.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AttributeListKeyModel;
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AttributeListValueModel;
import com.ixriria.aumall.modules.home.goods_detail.p.GoodsDetailActivityPresenter;
import com.ixriria.aumall.modules.home.goods_detail.p.GroupDetailPresenter;
import com.ixriria.aumall.modules.home_shop_cart.shopcart.p.ShopCartPresenter;
import com.ixriria.aumall.modules.replacegoods.presenter.ReplaceGoodsPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class AttributeGoodsAdapter extends BaseQuickAdapter<AttributeListKeyModel, BaseViewHolder> {

    /**
     * Only GoodsDetailActivityPresenter, ShopCartPresenter, GroupDetailPresenter and
     * ReplaceGoodsPresenter lead to a request; with any other presenter nothing is sent, though
     * params is still rebuilt.
     */
    private BasePresenter presenter;
    /**
     * Shared with the caller and rewritten in place on every click, so the caller reads the
     * current selection through its own reference.
     */
    private StringBuilder params;
    private Integer productId;
    private Integer goodsId;
    private Integer activityId;
    private String goodsType;
    private Integer clickTypeInt;
    private Integer repoValueId;
    private Integer num;
    private Integer status;
    private Integer goodsNum;
    private Integer repoFirst;


    /**
     * num and status are sent only to ReplaceGoodsPresenter.
     */
    public void setNum(Integer num) {
        this.num = num;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * repoFirst is sent only to GoodsDetailActivityPresenter.
     */
    public void setRepoFirst(Integer repoFirst){
        this.repoFirst = repoFirst;
    }

    public void setGoodsNum(Integer goodsNum){
        this.goodsNum =goodsNum;
    }
    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public AttributeGoodsAdapter(List<AttributeListKeyModel> data, StringBuilder params, BasePresenter presenter,
                                 Integer productId, Integer goodsId, String goodsType, Integer activityId,Integer clickTypeInt ,
                                 Integer repoValueId) {
        super(R.layout.item_attr_goods, data);
        this.presenter = presenter;
        this.params = params;
        this.productId = productId;
        this.goodsId = goodsId;
        this.goodsType = goodsType;
        this.activityId = activityId;
        this.clickTypeInt = clickTypeInt;
        this.repoValueId = repoValueId;
    }

    @Override
    protected void convert(BaseViewHolder helper, AttributeListKeyModel item) {
        TextView text_attr_name = helper.getView(R.id.text_attr_name);
        text_attr_name.setText(item.getName());

        TagFlowLayout flow_layout_attr = helper.getView(R.id.flow_layout_attr);
        List<AttributeListValueModel> valueList = item.getValueList();
        // The tag adapter wraps the row's own value list, so status changes made by the listener
        // live in the models and remain when the row is bound again.
        AttrFlowAdapter attrFlowAdapter = new AttrFlowAdapter(valueList, mContext);
        flow_layout_attr.setAdapter(attrFlowAdapter);
        flow_layout_attr.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // At most one value per row stays selected: any other selected value in this row
                // goes back to enable before the clicked one is handled, with values matched by
                // their value text.
                AttributeListValueModel attributeListValueModel = valueList.get(position);
                for (AttributeListValueModel model : valueList) {
                    if (!attributeListValueModel.getValue().equals(model.getValue())) {   //不是当前点击的，但是已经被点击选中了，需要设置成可以点击状态
                        if ("select".equals(model.getStatus())) {
                            model.setStatus("enable");
                        }
                    }
                }
                String status = attributeListValueModel.getStatus();
                // With no status the click stops here, without a redraw or a new request.
                if (TextUtils.isEmpty(status)) {
                    return false;
                }
                switch (status) {
                    // Picking a disabled value selects it and turns values in every other row back
                    // to enable, apart from those the check below skips.
                    case "disable"://可用不可选   需要清空其他选中状态
                        for (AttributeListKeyModel keyModel : mData) {
                            if (TextUtils.equals(keyModel.getName(), item.getName())) {
                                continue;
                            }
                            List<AttributeListValueModel> valueListTemp = keyModel.getValueList();
                            for (AttributeListValueModel model : valueListTemp) {
                                if (!TextUtils.equals(model.getKey(), "disable")) {     //不等于不可选状态的
                                    model.setStatus("enable");
                                }
                            }
                        }
                        attributeListValueModel.setStatus("select");
                        break;
                    // Clicking the selected value unselects it; clicking an enabled one selects
                    // it.
                    case "select"://选中
                        attributeListValueModel.setStatus("enable");
                        break;
                    case "enable"://可点击
                        attributeListValueModel.setStatus("select");
                        break;
                }
                // Only this row's tags are redrawn; changes made to other rows in the disable case
                // show when those rows are next bound.
                attrFlowAdapter.notifyDataChanged();
                setParams(getData());
                return false;
            }
        });
    }


    /**
     * Rebuilds params from scratch by walking every row in order and appending each selected
     * value's attribute value id followed by a comma; with ids 12 and 34 selected it holds
     * "12,34,", and with none selected it is empty.
     */
    private void setParams(List<AttributeListKeyModel> data) {
        params.delete(0, params.length());
        for (AttributeListKeyModel item : data) {
            List<AttributeListValueModel> valueList = item.getValueList();
            for (AttributeListValueModel model1 : valueList) {
                if ("select".equals(model1.getStatus())) {
                    params.append(model1.getAttributeValueId());
                    params.append(",");
                }
            }
        }
        if(params.length()>0 && params.indexOf(",")>0){
            params.substring(0,params.lastIndexOf(","));
        }


        // Each presenter check is separate; for the goods-detail presenter the request goes out
        // only when the context is GoodsDetailNewsActivity, after that activity's repo value id is
        // set to 0 and then read back for the call.
        if (presenter instanceof GoodsDetailActivityPresenter){
            if(mContext instanceof GoodsDetailNewsActivity){
                GoodsDetailNewsActivity mActivity = (GoodsDetailNewsActivity) mContext;
                mActivity.setRepoValueId(0);
                ((GoodsDetailActivityPresenter) presenter).updateAttrGoods(clickTypeInt, goodsId, productId, activityId, goodsType, params.toString(),repoFirst,mActivity.getRepoValueId(),mActivity.isFresh());
            }
        }
        // The shop cart request passes 0 as the first argument, null for the two arguments after
        // params and 0 last.
        if (presenter instanceof ShopCartPresenter) {
            ((ShopCartPresenter) presenter).updateAttrGoods(0,goodsId, productId, activityId, goodsType, params.toString(), null, null, 0);
        }
        // The group detail request uses the repo value id fixed at construction.
        if (presenter instanceof GroupDetailPresenter) {
            ((GroupDetailPresenter) presenter).updateAttrGoods(goodsId, productId, activityId, goodsType, params.toString(), repoValueId);
        }
        // The replace-goods request also carries num and status from the setters, which stay null
        // if never set.
        if (presenter instanceof ReplaceGoodsPresenter){
            ((ReplaceGoodsPresenter) presenter).updateAttrGoods(clickTypeInt,goodsId,productId,activityId,goodsType,params.toString(),num,status);
        }
    }
}
