/*
 * Submits a PostCommentModel with the stored token through apiService.postComment and calls
 * PostCommentView.onPostSuccess when the BaseObserver reports success; the response's String
 * payload is never read.
 */
package com.ixriria.aumall.modules.order.post_comment.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.order.post_comment.m.PostCommentModel;
import com.ixriria.aumall.modules.order.post_comment.v.PostCommentView;
import com.ixriria.aumall.utils.SPUtils;

public class PostCommentPresenter extends BasePresenter<PostCommentView> {

    public PostCommentPresenter(PostCommentView baseView) {
        super(baseView);
    }

    public void postComment(PostCommentModel model) {
        String token = SPUtils.getToken();

        // Empty or null tokens are replaced with an empty string, so the request always carries a
        // non-null token.
        if (TextUtils.isEmpty(token)) {
            token = "";
        }

        addDisposable(apiService.postComment(token, model), new BaseObserver<BaseModel<String>>(this.baseView) {

            @Override
            public void onSuccess(BaseModel<String> t) {
                baseView.onPostSuccess();
            }
        });
    }


}
