/*
 * Handles the taskList message: parses the JSON as a JobFirstListDTO and passes it to the
 * presenter's getTask.
 */
package com.kotlin.navigation

import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity
import com.ixriria.aumall.modules.home_found.new_find.model.JobFirstListDTO

/*


积分任务
 */
object PointTask : Operation<JobFirstListDTO>(){


    override fun action(json: String, activity: CommonWebViewActivity) {
        super.action(json, activity)
        //领取任务并弹出领取动画效果
        presenter.getTask(model)
    }
}
