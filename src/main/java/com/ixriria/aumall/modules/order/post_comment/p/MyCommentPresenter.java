/*
 * Fetches one page of comments for the stored token. getMyCommentList reads the token, passes it
 * with page and limit to apiService.getMyComments, and hands a successful response to
 * MyCommentView.getMyCommentSuccess; the request is registered through addDisposable.
 */
package com.ixriria.aumall.modules.order.post_comment.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.order.post_comment.m.MyCommentModel;
import com.ixriria.aumall.modules.order.post_comment.v.MyCommentView;
import com.ixriria.aumall.utils.SPUtils;

public class MyCommentPresenter extends BasePresenter<MyCommentView> {
    public MyCommentPresenter(MyCommentView baseView) {
        super(baseView);
    }

    public void getMyCommentList(int page, int limit) {
        String token = SPUtils.getToken();

        // A missing token is sent as an empty string instead of null.
        if (TextUtils.isEmpty(token)) {
            token = "";
        }

        addDisposable(apiService.getMyComments(token, page, limit), new BaseObserver<BaseModel<MyCommentModel>>(this.baseView) {

            @Override
            public void onSuccess(BaseModel<MyCommentModel> t) {
                baseView.getMyCommentSuccess(t);
            }
        });
    }
}
