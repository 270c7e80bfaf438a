/*
 * Fans-list screen: plugs FansPresenter into the shared list activity and sets its titles,
 * choosing the mine or other-user middle title by whether the intent's userId equals the stored
 * login id.
 */
package com.ixriria.aumall.modules.home_me.fans

import com.ixriria.aumall.modules.home_me.fans.presenter.FansAndFocusParentPresenter
import com.ixriria.aumall.modules.home_me.fans.presenter.FansPresenter

class FansActivity:FansAndFocusParentActivity<FansPresenter>() {
    override fun createPresenter(): FansAndFocusParentPresenter? {
        return FansPresenter(this)
    }

    override val middleTitle: String
        get() {
            // Both ids are read lazily; a missing intent id of -1 never matches.
            return if (localUserId.equals(intentUserId)) "我的粉丝" else "TA的粉丝"
        }

    override val leftTitle: String
        get() {
            return "全部粉丝"
        }

}
