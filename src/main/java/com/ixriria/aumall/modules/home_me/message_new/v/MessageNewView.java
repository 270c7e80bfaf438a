/*
 * Callback interface through which a presenter hands message-centre results back to its screen.
 * Every method has an empty default body, so an implementing view overrides only the callbacks it
 * needs, and any other responses are dropped.
 */
package com.ixriria.aumall.modules.home_me.message_new.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.message_new.m.MessageCenterModel;
import com.ixriria.aumall.modules.home_me.message_new.m.MessageModel;

import java.util.List;

public interface MessageNewView extends BaseView {

    default void getMessageNewData(BaseModel<List<MessageCenterModel>> response) {
    }

    default void getMessageDetailListData(BaseModel<BasePageModel<MessageModel>> response) {
    }

    default void messageALLReadSuccess(BaseModel<String> response) {
    }

    /**
     * Unlike the other callbacks, deletion passes the affected message itself rather than a
     * wrapped server response.
     */
    default void deleteMessageSuccess(MessageModel response) {
    }

    default void changeMessageReadSuccess(BaseModel<String> response) {
    }

}
