/*
 * Fetches one page of messages, sending the token read through SPUtils under the key "token", and
 * passes a successful response to the view's getMessageListSuccess. Only onSuccess is overridden,
 * so every other outcome is left to BaseObserver.
 */
package com.ixriria.aumall.modules.home_me.message.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.home_me.message_new.m.MessageModel;
import com.ixriria.aumall.modules.home_me.message.v.MessageView;
import com.ixriria.aumall.utils.SPUtils;

public class MessagePresenter extends BasePresenter<MessageView> {
    public MessagePresenter(MessageView baseView) {
        super(baseView);
    }

    /**
     * page is passed on as given; MessageActivity starts it at 1 and steps it by one.
     */
    public void getMessageList(int page) {
        String token = SPUtils.getInstance(MyAumallApp.getApplication()).getString("token");
        // TextUtils.isEmpty is also true for null, so a missing token is sent as an empty string
        // rather than as null.
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        addDisposable(apiService.getMessageData(token, page),
                new BaseObserver<BaseModel<BasePageModel<MessageModel>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<BasePageModel<MessageModel>> messageModelModel) {
                        baseView.getMessageListSuccess(messageModelModel);
                    }
                });
    }
}
