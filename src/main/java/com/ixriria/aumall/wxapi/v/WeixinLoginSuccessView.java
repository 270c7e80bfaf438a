package com.ixriria.aumall.wxapi.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.wxapi.m.WeiXinModel;

/**
 * View of the WeChat login callback. BaseObserver hands replies with a non-zero code to
 * onErrorCode as they are.
 */
public interface WeixinLoginSuccessView extends BaseView {
    void weixinLoginSuccess(BaseModel<WeiXinModel> model);
}
