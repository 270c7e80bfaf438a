/*
 * Screen callbacks WebViewPresenter uses to hand back a claimed task, ask for the share count to
 * grow and confirm a saved welfare draw.
 */
package com.ixriria.aumall.modules.common_webview.view;

import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_found.new_find.model.JobFirstListDTO;

public interface WebViewActivityView extends BaseView {
    void getTaskSuccess(JobFirstListDTO jobFirstListDTO);

    void insertShareNum();

    void saveDrawNumForWelfareSuccess();
}
