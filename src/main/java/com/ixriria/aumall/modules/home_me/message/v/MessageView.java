/*
 * Callback contract for a message list screen: a presenter hands it one page of message records
 * wrapped in the base response model.
 */
package com.ixriria.aumall.modules.home_me.message.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.message_new.m.MessageModel;

public interface MessageView extends BaseView {

    void getMessageListSuccess(BaseModel<BasePageModel<MessageModel>> model);

}
