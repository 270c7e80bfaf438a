/*
 * Binds order summary rows, each a label and a value, into a RecyclerView list. convert writes the
 * label, then the value as HTML with the font, size and colour the model asks for. It then lets
 * setImageWarningClickListener and handlePointImage decorate the row according to getParamType.
 * The surcharge list and the free-freight image list given to the constructor are read only when a
 * warning icon is tapped, to fill a popup dialog. Subclasses pick the row layout and may override
 * getTextValueSize.
 */
package com.ixriria.aumall.modules.order.sure_orders.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.order.sure_orders.m.OrdersDetailKeyValueModel;
import com.ixriria.aumall.modules.order.sure_orders.m.SurChargeModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.v3.CustomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class KeyValueParentAdapter extends BaseQuickAdapter<OrdersDetailKeyValueModel, BaseViewHolder> {

    /**
     * Goods with extra charges, read each time a paramType 1 dialog is bound; only their image and
     * surcharge reach the dialog's list.
     */
    private List<SurChargeModel> mCompositeGoodsList;
    //部分商品包邮
    List<String> mFreeFreightGoodsImg;
    public KeyValueParentAdapter(int layoutResId, @Nullable List<OrdersDetailKeyValueModel> data,List<SurChargeModel> compositeGoodsList,List<String> freeFreightGoodsImg) {
        super(layoutResId, data);
        mCompositeGoodsList = compositeGoodsList;
        mFreeFreightGoodsImg = freeFreightGoodsImg;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrdersDetailKeyValueModel item) {
        ((TextView)helper.getView(R.id.text_key)).setText(item.getOrderParam());
        TextView tv = helper.getView(R.id.text_value);
        // Font 0 selects the app font through CommonUtils at size 17, and any other value selects
        // the default typeface at size 15. The else branch must reset the typeface, because a
        // recycled view may still carry the app font.
        if(item.getFont() == 0){
            CommonUtils.setTextFonts(tv,mContext);
        } else {
            tv.setTypeface(Typeface.DEFAULT);
        }
        tv.setTextSize(getTextValueSize(item));
        tv.setText(Html.fromHtml(item.getOrderValue()));
        // Color.parseColor throws IllegalArgumentException unless fontColor is a form it accepts,
        // such as "#RRGGBB" or a known colour name.
        tv.setTextColor(Color.parseColor(item.getFontColor()));

        setImageWarningClickListener(helper,item);
        handlePointImage(tv,item);
    }

    /**
     * 处理是否有点的图标
     * @param tv
     * @param item
     */
    private void handlePointImage(TextView tv,OrdersDetailKeyValueModel item){
        // paramType 2 puts the point icon left of the value with 10 px padding. Every other type
        // clears the compound drawables so a recycled view drops an earlier icon.
        if(2 == item.getParamType()){
            Drawable pointImage = mContext.getResources().getDrawable(R.mipmap.jf_icon);

            tv.setCompoundDrawablesWithIntrinsicBounds(pointImage,null,null,null);
            tv.setCompoundDrawablePadding(10);
        } else {
            tv.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }
    }

    /**
     * Font 0 gives 17 and anything else gives 15; setTextSize reads the number as sp.
     */
    protected int getTextValueSize(OrdersDetailKeyValueModel item){
        return item.getFont() == 0?17:15;
    }

    private void setImageWarningClickListener(BaseViewHolder helper,OrdersDetailKeyValueModel item){
        ImageView image = helper.getView(R.id.image_warning);
        // Row layouts without an image_warning view get no icon and no dialog.
        if(image == null){
            return ;
        }
        // paramType 1 opens the other_cost dialog of surcharged goods, 3 opens dialog_include_tax
        // with free-freight images, and any other type hides the icon, since a recycled row may
        // have been made visible before.
        if(item.getParamType() == 1){
            image.setVisibility(View.VISIBLE);
            image.setOnClickListener(v -> {
                // mContext is cast to AppCompatActivity at tap time, so the adapter must run under
                // such an activity.
                CustomDialog.show((AppCompatActivity) mContext,R.layout.other_cost,(dilog,v1)->{
                    View confirm = v1.findViewById(R.id.confirm);
                    confirm.setOnClickListener(v2 -> {
                        dilog.doDismiss();

                        SensorsDataAutoTrackHelper.trackViewOnClick(v2);
                    });
                    RecyclerView recyclerView = v1.findViewById(R.id.recycler_view);

                    List<SurChargeModel> dataList = mCompositeGoodsList;
                    // A fresh list is built on each bind of the dialog, copying only image and
                    // surcharge from every source entry into new SurChargeModel objects.
                    List<SurChargeModel> list = new ArrayList<>();

                    for(int i = 0; i<dataList.size();i++){
                        SurChargeModel model = new SurChargeModel();
                        model.setImg(dataList.get(i).getImg());

                        model.setSurcharge(dataList.get(i).getSurcharge());

                        list.add(model);
                    }

                    recyclerView.setAdapter(new SureOrdersGoodsChildThreeAdapter(list));
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else if(item.getParamType() == 3){
            image.setVisibility(View.VISIBLE);
            image.setOnClickListener(v -> {
                CustomDialog.show((AppCompatActivity) mContext, R.layout.dialog_include_tax, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(CustomDialog dilog, View v1) {
                        View confirm = v1.findViewById(R.id.confirm);
                        confirm.setOnClickListener(v2 -> {
                            dilog.doDismiss();

                            SensorsDataAutoTrackHelper.trackViewOnClick(v2);
                        });
                        RecyclerView recyclerView = v1.findViewById(R.id.recycler_view);

                        SureOrderIncludeTaxAdapter adapter = new SureOrderIncludeTaxAdapter(mFreeFreightGoodsImg);
                        recyclerView.setAdapter(adapter);
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        else {
            image.setVisibility(View.GONE);
        }
    }
}
