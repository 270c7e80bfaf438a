/*
 * Reads the activity intent's task_type extra, or -1 when absent.
 */
package com.ixriria.aumall.modules.home.goods_detail

class TaskTypeReader(private val activity: GoodsDetailNewsActivity):()->Int {

    override fun invoke(): Int {
        return activity.intent.getIntExtra("task_type", -1)
    }
}
