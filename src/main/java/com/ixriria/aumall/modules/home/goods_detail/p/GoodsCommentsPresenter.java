/*
 * Requests one page of a goods item's comments through the shared API service and hands the
 * response, with the caller's flag, back to the comments view. The request is registered through
 * the base presenter's addDisposable, and BaseObserver receives the response with only its success
 * path overridden here.
 */
package com.ixriria.aumall.modules.home.goods_detail.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home.goods_detail.model.GoodsComments;
import com.ixriria.aumall.modules.home.goods_detail.v.GoodsCommentsView;
import com.ixriria.aumall.utils.SPUtils;

public class GoodsCommentsPresenter extends BasePresenter<GoodsCommentsView> {

    public GoodsCommentsPresenter(GoodsCommentsView baseView) {
        super(baseView);
    }

    public void getCommentsList(Integer goodsId, Integer flag, Integer pageIndex, Integer pageSize ) {
        String token = SPUtils.getToken();
        if(TextUtils.isEmpty(token)){
            token = "";
        }
        // Arguments go to goodsCommentList in the order flag, pageSize, pageIndex, goodsId, which
        // differs from this method's parameter order.
        addDisposable(apiService.goodsCommentList(flag,pageSize,pageIndex,goodsId), new BaseObserver<BaseModel<GoodsComments>>(baseView) {
            @Override
            public void onSuccess(BaseModel<GoodsComments> paginationBaseModel) {
                // flag is passed back unchanged so the view can match this page to the flag it
                // requested.
                baseView.getGoodsCommentsSuccess(paginationBaseModel,flag);
            }
        });
    }

}
