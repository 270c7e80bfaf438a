/*
 * View-side callback that receives the string-wrapping model once a submission succeeds.
 */
package com.ixriria.aumall;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;

public interface JPushView extends BaseView {
    void sumbitJPushSuccess(BaseModel<String> model);
}
