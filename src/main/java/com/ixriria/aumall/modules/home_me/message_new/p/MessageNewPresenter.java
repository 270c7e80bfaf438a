/*
 * Sends the message screens' network requests and hands each successful response to the attached
 * MessageNewView. Each method builds a call on apiService and registers it through addDisposable
 * with a BaseObserver tied to baseView. Only onSuccess is overridden, so errors take whatever path
 * BaseObserver provides. The calls are independent of one another: loading the message center,
 * paging a category's list, marking one or all messages read, and deleting one message.
 */
package com.ixriria.aumall.modules.home_me.message_new.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.message_new.m.MessageCenterModel;
import com.ixriria.aumall.modules.home_me.message_new.m.MessageModel;
import com.ixriria.aumall.modules.home_me.message_new.v.MessageNewView;
import com.ixriria.aumall.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageNewPresenter extends BasePresenter<MessageNewView> {

    public MessageNewPresenter(MessageNewView messageNewView) {
        super(messageNewView);
    }

    /**
     * 设置已读
     *
     * @param messageId
     */
    public void changeMessageRead(Integer messageId) {
        // A missing token is sent as an empty string rather than null, so the request is still
        // made without one.
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        addDisposable(apiService.changeMessageRead(token, messageId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> userModelBaseModel) {
                // The whole response wrapper is passed on unchanged.
                baseView.changeMessageReadSuccess(userModelBaseModel);
            }
        });
    }

    /**
     * 获取消息中心数据
     */
    public void getMessageData() {
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        addDisposable(apiService.getMessageData(token), new BaseObserver<BaseModel<List<MessageCenterModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<MessageCenterModel>> userModelBaseModel) {
                baseView.getMessageNewData(userModelBaseModel);
            }
        });
    }

    /**
     * 分页获取消息列表
     */
    public void getMessageDetailList(int pageNum, int category) {
        // This request uses the token field inherited from BasePresenter instead of reading
        // SPUtils and substituting an empty string like the methods above.
        addDisposable(apiService.getMessageDetailListData(token, pageNum, category),
                new BaseObserver<BaseModel<BasePageModel<MessageModel>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<BasePageModel<MessageModel>> userModelBaseModel) {
                        baseView.getMessageDetailListData(userModelBaseModel);
                    }
                });
    }

    /**
     * 删除消息
     *
     * @param messageModel
     */
    public void deleteMessage(MessageModel messageModel) {
        // The delete request takes a list of ids; here the list always holds just this message's
        // id, sent together with its category.
        List<Integer> list = new ArrayList<>();
        list.add(messageModel.getId());
        addDisposable(apiService.deleteMessage(list, messageModel.getCategory()),
                new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> userModelBaseModel) {
                // The view gets the deleted model itself rather than the response body.
                baseView.deleteMessageSuccess(messageModel);
            }
        });
    }

    /**
     * 全部标为已读
     *
     * @param category
     */
    public void changeMessageStateReadEd(Integer category) {
        // One request covers every message in the given category.
        addDisposable(apiService.changeMessageStateReadEd(category), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> userModelBaseModel) {
                baseView.messageALLReadSuccess(userModelBaseModel);
            }
        });
    }
}
