/*
 * Callback that MyCommentPresenter uses to deliver a successful comment-list response, wrapped in
 * BaseModel, to the screen.
 */
package com.ixriria.aumall.modules.order.post_comment.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.order.post_comment.m.MyCommentModel;

public interface MyCommentView extends BaseView {
    void getMyCommentSuccess(BaseModel<MyCommentModel> t);
}
