/*
 * Success callbacks for uploading a WeiXin code and for fetching its stored data, both carrying
 * string results.
 */
package com.ixriria.aumall.modules.home_me.me.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;

public interface UpLoadWeixinView extends BaseView {
    void uploadWeiXinCodeSuccess(BaseModel<String> baseModel);

    void getWeiXinCodeDataSuccess(BaseModel<String> baseModel);


}
