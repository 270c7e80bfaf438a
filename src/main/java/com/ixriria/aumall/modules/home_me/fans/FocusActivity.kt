/*
 * Following-list screen: plugs FocusPresenter into the shared list activity and sets its titles,
 * choosing the mine or other-user middle title by whether the intent's userId equals the stored
 * login id.
 */
package com.ixriria.aumall.modules.home_me.fans

import com.ixriria.aumall.modules.home_me.fans.presenter.FansAndFocusParentPresenter
import com.ixriria.aumall.modules.home_me.fans.presenter.FocusPresenter

class FocusActivity:FansAndFocusParentActivity<FocusPresenter>() {
    override fun createPresenter(): FansAndFocusParentPresenter? {
        return FocusPresenter(this)
    }

    override val middleTitle: String
        get() {
            // Both ids are read lazily; a missing intent id of -1 never matches.
            return if (localUserId.equals(intentUserId)) "我的关注" else "TA的关注"
        }
    override val leftTitle: String
        get() {
            return "全部关注"
        }

}
