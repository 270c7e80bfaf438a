/*
 * Callback that PostCommentPresenter calls once a comment post succeeds.
 */
package com.ixriria.aumall.modules.order.post_comment.v;

import com.ixriria.aumall.base.view.BaseView;

public interface PostCommentView extends BaseView {

    void onPostSuccess();

}
