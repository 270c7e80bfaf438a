/*
 * Callback the merge presenter calls with the server's reply after a successful merge.
 */
package com.ixriria.aumall.modules.home_me.binding_phone.v

import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.view.BaseView

interface MergeAccountView:BaseView{
    fun mergeAccountSuccess(model: BaseModel<String>)
}
