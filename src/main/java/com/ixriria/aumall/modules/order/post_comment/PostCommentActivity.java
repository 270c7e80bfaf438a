/*
 * Collects star ratings, text and optional photos for the goods of one order and posts them
 * together as a single comment. launchActivity passes the goods and the order number, and onCreate
 * drops every goods with a refund type other than 0 before it builds the adapter. onActivityResult
 * stores picked photo paths per goods id in mGoodsCommentImages. A submit click validates the
 * adapter's ratings and text, builds a PostCommentModel and then uploads the photos to OSS; the
 * model is posted only after every goods with photos has finished uploading, as counted by
 * doneCount. onPostSuccess closes this screen and opens MyCommentActivity.
 */
package com.ixriria.aumall.modules.order.post_comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.modules.order.mine_orders.m.AuOrderGoodsListBean;
import com.ixriria.aumall.modules.order.post_comment.adapter.PostCommentAdapter;
import com.ixriria.aumall.modules.order.post_comment.adapter.PostCommentChildAdapter;
import com.ixriria.aumall.modules.order.post_comment.m.CommentContent;
import com.ixriria.aumall.modules.order.post_comment.m.PostCommentModel;
import com.ixriria.aumall.modules.order.post_comment.p.PostCommentPresenter;
import com.ixriria.aumall.modules.order.post_comment.v.PostCommentView;
import com.ixriria.aumall.oss.OSSUpLoadCallBack;
import com.ixriria.aumall.oss.OssService;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.ypx.imagepicker.bean.ImageItem;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class PostCommentActivity extends BaseActivity<PostCommentPresenter> implements PostCommentView {
    @BindView(R.id.recycler_post_comment)
    RecyclerView mRecyclerView;

    @BindView(R.id.post_right_now)
    TextView postComment;

    private PostCommentAdapter mAdapter;

    /**
     * Holds the goods handed in by the launcher, filtered in place by filterPostSale and then also
     * used by the adapter, so a list index and an adapter position refer to the same goods.
     */
    private List<AuOrderGoodsListBean> mGoodsModels;
    private String mOrderId;

    /**
     * Holds the picked local image paths, keyed by goods id; an entry is replaced when photos are
     * picked again for the same goods.
     */
    SparseArray<List<String>> mGoodsCommentImages = new SparseArray<>();
    OssService ossService;

    public static void launchActivity(Context context, List<AuOrderGoodsListBean> goodsModels,  String orderId) {
        Intent intent = new Intent(context, PostCommentActivity.class);
        // The list must be Serializable at runtime for this cast to work; onCreate reads it back
        // under the same key.
        intent.putExtra("goodsModels", (Serializable) goodsModels);
        intent.putExtra("orderId",  orderId);
        context.startActivity(intent);
    }

    @Override
    protected PostCommentPresenter createPresenter() {
        return new PostCommentPresenter(this);
    }

    @OnClick({R.id.post_right_now})
    public void clickView(View v) {
        // Reset on each submit so that upload counting for this attempt starts from zero.
        doneCount = 0;
        PostCommentModel commentModel = new PostCommentModel();
        // Star rating per adapter position; -1 means the user has not yet rated that goods.
        SparseArray<Integer> record = mAdapter.getRecord();
        for (int i = 0; i < record.size(); i++) {
            // Stops at the first unrated goods; when there are several goods, the message gets its
            // 1-based position, so index 1 shows 2.
            if (record.valueAt(i) == -1) {
                if (record.size() == 1) {
                    ToastUtils.showMsg(getString(R.string.unRate));
                } else {
                    ToastUtils.showMsg(getString(R.string.unStar, "" + (i+1)));
                }
                return;
            }
        }
        SparseArray<String> commentRecord = mAdapter.getCommentRecord();
        for (int i = 0; i < commentRecord.size(); i++) {
            // Empty comment text is checked and reported the same way as a missing rating.
            if (commentRecord.valueAt(i).length() == 0) {
                if (commentRecord.size() == 1) {
                    ToastUtils.showMsg(getString(R.string.empty));
                } else {
                    ToastUtils.showMsg(getString(R.string.unComment, "" + (i+1)));
                }
                return;
            }
        }
        // Only the adapter's first check box decides anonymity for the whole order: checked sends
        // 0, unchecked sends 1.
        commentModel.setIsAnonymous(mAdapter.getCheckBox().get(0).isChecked() ? 0 : 1);
        commentModel.setOrderNo(mOrderId);
        List<CommentContent> commentList = new ArrayList<>();

        // Builds one entry per adapter row and reads the star and the text by position i, so both
        // records must be keyed by position.
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            CommentContent commentContent = new CommentContent();
            AuOrderGoodsListBean item = mAdapter.getItem(i);
            commentContent.setGoodsId(item.getGoodsId());
            commentContent.setProductId(item.getProductId());
            commentContent.setContent(commentRecord.get(i));
            commentContent.setStar(record.get(i));
            commentList.add(commentContent);
        }
        commentModel.setReleaseGoodsCommentList(commentList);
        // 先上传图片
        uploadImageToOSS(commentList, commentModel);
    }

    /**
     * Counts the goods whose photos have all finished uploading; it is compared with
     * mGoodsCommentImages.size() to know when to post.
     */
    int doneCount = 0;

    /**
     * Starts one asynchronous OSS upload per photo and posts commentModel from a callback once all
     * uploads have succeeded, or posts it directly when no goods has photos. Each goods gets its
     * own images list and StringBuilder, which its callbacks capture.
     */
    private void uploadImageToOSS( List<CommentContent> commentList, PostCommentModel commentModel) {
        // 校验一下list
        verify();
        // verify must run first so that goods with empty photo lists neither count toward size()
        // nor keep doneCount from reaching it.
        if (mGoodsCommentImages.size() <= 0) {
            // 如果商品都没有上传图片, 那么就执行下一步
            presenter.postComment(commentModel);
            return;
        }
        for (int i = 0; i < mGoodsCommentImages.size(); i++) {
            // 某个商品评论的图片集合
            int goodId = mGoodsCommentImages.keyAt(i);

            List<String> strings = mGoodsCommentImages.valueAt(i);
            List<String> images = new ArrayList<>();
            StringBuilder stringBuilder = new StringBuilder();
            for (String s : strings) {

                if (!TextUtils.isEmpty(s)) {
                    // Keeps the part of the path from the last slash onward as the object name.
                    String lastSegment = s.substring(s.lastIndexOf("/"));
                    if (ossService != null) {
                        // The object key groups uploads under comment/ by the current day, in
                        // yyyyMMdd form.
                        String objKey = "comment/" + new SimpleDateFormat("yyyyMMdd").format(new Date())
                                + "/" + lastSegment;
                        // The compressed copy is what gets uploaded, so the callback compares
                        // against this path, not against s.
                        String finalLocalFile = CommonUtils.compressFilePath(s);
                        List<String> finalStrings = strings;
                        ossService.asyncPutImage(objKey, finalLocalFile, new OSSUpLoadCallBack<PutObjectRequest, PutObjectResult>(){
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                boolean allUploaded;
                                // Callbacks may arrive on other threads, so adding a key and
                                // reading the count happen under one lock on this goods' list.
                                synchronized (images) {
                                    if (finalLocalFile.equals(request.getUploadFilePath())){
                                        images.add(request.getObjectKey());
                                        stringBuilder.append(request.getObjectKey() + ",");
                                    }
                                    // This goods is done when its key count equals the number of
                                    // picked paths, for example 3 of 3.
                                    allUploaded = images.size() == finalStrings.size();
                                }
                                // 当前商品的图片是否都已经上传完了
                                if (allUploaded){
                                    // 当前商品上传完毕, 编辑
                                    String url = stringBuilder.substring(0, stringBuilder.length() - 1);
                                    // Keys were joined with a trailing comma that the line above
                                    // trims, so "k1,k2," becomes "k1,k2"; the result is set on
                                    // every entry with this goods id.
                                    for (CommentContent content : commentList) {
                                        if (content.getGoodsId() == goodId){
                                            content.setEvaluationImg(url);
                                        }
                                    }
                                    boolean allDone;
                                    synchronized (PostCommentActivity.this) {
                                        // Locking on the activity makes the increment and the
                                        // comparison atomic across callbacks; with photos on two
                                        // goods, the goods that finishes second makes this true.
                                        allDone = ++doneCount == mGoodsCommentImages.size();
                                    }
                                    // 当所有的均上传完毕..就开始走流程
                                    if (allDone){
                                        // Switches to the UI thread before showing the toast and
                                        // posting.
                                        runOnUiThread(() -> {
                                            ToastUtils.showMsg("正在上传");
                                            presenter.postComment(commentModel);
                                        });
                                    }
                                }
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                super.onFailure(request, clientException, serviceException);
                                // A failed photo never counts toward doneCount, so this attempt
                                // posts nothing; a new tap on postComment restarts the counting.
                                CommonUtils.showReUploadDialog(PostCommentActivity.this, postComment);
                            }
                        });

                    }
                }
            }
        }

    }

    /**
     * Removes goods whose picked list is empty. Keys are gathered first, because removing entries
     * while indexing by position would shift the entries after them.
     */
    private void verify() {
        ArrayList<Integer> ints = new ArrayList<>();
        for (int i = 0; i < mGoodsCommentImages.size(); i++) {
            List<String> strings = mGoodsCommentImages.valueAt(i);
            if (strings.size() == 0) {
                ints.add(mGoodsCommentImages.keyAt(i));
            }
        }
       // 将数量为0的移除
        for (int k : ints) {
            mGoodsCommentImages.remove(k);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("发表评论");
        baseRightText.setVisibility(View.GONE);

        mOrderId = getIntent().getStringExtra("orderId");

        mGoodsModels = (List<AuOrderGoodsListBean>) getIntent().getSerializableExtra("goodsModels");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Must run before the adapter is built so that adapter positions match the mGoodsModels
        // indices used in onActivityResult.
        filterPostSale();

        mAdapter = new PostCommentAdapter(mGoodsModels, this);

        mRecyclerView.setAdapter(mAdapter);

        ossService = CommonUtils.getOssService();
    }

    private void filterPostSale() {
        if (mGoodsModels == null) return;
        Iterator<AuOrderGoodsListBean> iterator = mGoodsModels.iterator();
        while (iterator.hasNext()) {
            AuOrderGoodsListBean next = iterator.next();
            // Items with any refund type other than 0, or none, are not offered for comment.
            if (next.getRefundType() == null || next.getRefundType() != 0) {
                iterator.remove();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            if (requestCode == 273) {
                ArrayList<ImageItem> beans = (ArrayList<ImageItem>) data.getSerializableExtra("image_list");
                // The result carries the picked ImageItem objects and, in currentPosition, the row
                // they were picked for.
                int currentIndex = data.getIntExtra("currentPosition", -1);
                // Finds the row's view on screen; its add button is hidden and the picked images
                // are shown in its place in a 3-column grid.
                View childRoot = mRecyclerView.getLayoutManager().findViewByPosition(currentIndex);
                ImageView addButton = childRoot.findViewById(R.id.add_image);
                addButton.setVisibility(View.GONE);
                RecyclerView imagRecycler = childRoot.findViewById(R.id.image_recycler);
                imagRecycler.setVisibility(View.VISIBLE);
                imagRecycler.setLayoutManager(new GridLayoutManager(this, 3));
                // 存储起来, 待会一块上传
                ArrayList<String> images = new ArrayList<>();
                for (ImageItem bean : beans) {
                    // Stores each item's getVideoImageUri value as the path to upload later.
                    images.add(bean.getVideoImageUri());
                }
                // The row index is used directly on mGoodsModels, which relies on filterPostSale
                // having run before the adapter was made.
                Integer goodsId = mGoodsModels.get(currentIndex).getGoodsId();
                mGoodsCommentImages.put(goodsId, images);
                new PostCommentChildAdapter(images, this,addButton).bindToRecyclerView(imagRecycler);
            }
        }
    }

    @Override
    public void onPostSuccess() {
        ToastUtils.showMsg("评论发布成功");
        finish();
        MyCommentActivity.launchActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.post_comment;
    }
}
