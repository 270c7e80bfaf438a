/*
 * Sends the reminder request for one flash-sale goods item and passes the server's answer,
 * together with that item, to TimesGoodsView; TimesGoodsPresenter extends it with the page's other
 * requests.
 */
package com.ixriria.aumall.modules.time_goods.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.time_goods.model.TimesGoodsModel;
import com.ixriria.aumall.modules.time_goods.v.TimesGoodsView;

/**
 * What the goods adapter asks of the page's presenter: setting a reminder for a goods item.
 */
public class TimesGoodsParentPresenter extends BasePresenter<TimesGoodsView> {

    public TimesGoodsParentPresenter(TimesGoodsView view) {
        super(view);
    }

    //预约提醒
    public void noticeTimesGoods(Integer agpId, final TimesGoodsModel bean) {
        // bean is not sent; the observer only carries it through to noticeTimesGoodsSuccess so the
        // view can tell which item the answer belongs to. The third argument is a fixed 0.
        addDisposable(apiService.noticeTimesGoods(token, agpId, 0), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.noticeTimesGoodsSuccess(model, bean);
            }
        });
    }
}
