/*
 * Drives the comment-posting form, with one row per ordered goods item. Each row's star rating and
 * comment text are stored in SparseArrays keyed by layout position, so recycled views can restore
 * them; the arrays are exposed through getters. The last row also shows an anonymous checkbox, and
 * its reference is kept in a list. The add-image button starts a picture picker for a result, and
 * CountWatcher writes typed text back to the text record while enabling or disabling the
 * activity's post button against COMMENT_MAX_CHARS.
 */
package com.ixriria.aumall.modules.order.post_comment.adapter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_found.seeding.activity.RedCopyChoicePicFirstActivity;
import com.ixriria.aumall.modules.order.mine_orders.m.AuOrderGoodsListBean;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 发表评论适配器：数据 - 订单的商品列表
 */
public class PostCommentAdapter extends BaseQuickAdapter<AuOrderGoodsListBean, BaseViewHolder> {

    /**
     * Used to start the picker for a result and to look up the post button by id.
     */
    private FragmentActivity mActivity;

    /**
     * Sent as the "from" extra so the picker screen can tell which screen launched it.
     */
    public final String FROM = "comment";

    /**
     * Request code for startActivityForResult; the result comes back to the activity's
     * onActivityResult with this code.
     */
    public final int REQUEST_CODE = 0x111;

    //评论最多字数，用于计数
    public final int COMMENT_MAX_CHARS = 500;
    //用于记录每条评论的星级，每个星级对应一条评论，保存的key是position，value是星级数
    private SparseArray<Integer> rateRecord = new SparseArray<>();
    //用于记录每条评论的评论内容
    private SparseArray<String> commentRecord = new SparseArray<>();
    //用于记录最后一个匿名复选框，初始为空，也有可能其view为隐藏不可见
    private ArrayList<CheckBox> checkBox = new ArrayList<>();


    /**
     * Empty until the last row is bound; after that it holds exactly one checkbox, because each
     * bind of the last row clears the list before adding.
     */
    public ArrayList<CheckBox> getCheckBox() {
        return checkBox;
    }

    /**
     * Values are star counts from a tap, or -1 for a position that has been bound but not rated.
     */
    public SparseArray<Integer> getRecord() {
        return rateRecord;
    }

    /**
     * Values are the current text per position, or "" when nothing has been typed.
     */
    public SparseArray<String> getCommentRecord() {
        return commentRecord;
    }


    /**
     * 评论适配器
     */
    public PostCommentAdapter(List<AuOrderGoodsListBean> list, FragmentActivity activity) {
        super(R.layout.post_comment_item, list);
        mActivity = activity;
    }

    /**
     * Binding restores the saved rating and text first, then attaches fresh listeners, since the
     * holder may carry views and listeners from another position.
     */
    @Override
    protected void convert(BaseViewHolder holder, AuOrderGoodsListBean item) {

        //1、设置评价星级：加载item布局时立即设置星级显示
        final LinearLayout starGroup = holder.getView(R.id.star_group);
        final TextView resultView = (TextView) holder.getView(R.id.text_comments_result);//该控件用于显示各个评价星级的文字效果（如“差”、“非常好”...）
        //  恢复每个item的评价星级:恢复上面记录的每一条评论的星级
        Integer recordedRate = rateRecord.get(holder.getLayoutPosition());
        // Both records are reset to defaults and then restored, so every bound position ends up
        // with an entry; the later unboxing of rateRecord.get would throw on a missing key.
        String recordedComment = commentRecord.get(holder.getLayoutPosition());
        rateRecord.put(holder.getLayoutPosition(), -1);
        commentRecord.put(holder.getLayoutPosition(), "");
        // Only a real rating is put back; null or -1 leaves the -1 default, so the first bind of a
        // row reads -1.
        if (recordedRate != null && recordedRate != -1) {
            rateRecord.put(holder.getLayoutPosition(), recordedRate);
        }
        if (recordedComment != null && !recordedComment.equals("")) {
            commentRecord.put(holder.getLayoutPosition(), recordedComment);
        }
        // For example, savedRate 3 with five star icons lights icons 0 to 2 and greys 3 and 4; -1
        // greys them all.
        int savedRate = rateRecord.get(holder.getLayoutPosition());
        for (int k = 0; k < starGroup.getChildCount(); k++) {
            ((ImageView) starGroup.getChildAt(k)).setImageResource(k < savedRate ? R.mipmap.star_pic : R.mipmap.star_icons);
        }
        // The label's initial layout text is cached once per view in its tag, because the text is
        // overwritten later and unrated rows must show it again.
        if (resultView.getTag() == null) {
            resultView.setTag(resultView.getText());
        }
        resultView.setText(savedRate > 0 ? getStringByStar(savedRate) : (CharSequence) resultView.getTag());
        //2、最后一个位置设置为匿名评论，点击为匿名，不点击为非匿名
        if (holder.getLayoutPosition() == getItemCount() - 1) {//最后一个位置为匿名评论，设置其vis可见
            View anonymous = holder.getView(R.id.anonymous_layout);
            anonymous.setVisibility(View.VISIBLE);
            CheckBox anonymousCheckbox = anonymous.findViewById(R.id.anonymous_checkbox);
            // Clearing before adding keeps only the checkbox of the most recently bound last row.
            checkBox.clear();
            checkBox.add(anonymousCheckbox);
        } else {
            holder.getView(R.id.anonymous_layout).setVisibility(View.GONE);
        }

        //3、加载每个子项的数据
        //加载图片
        ImageView imgView = holder.getView(R.id.iv_item_goods_pic);
        // Appends a processing-style query parameter to the goods image URL.
        ImageLoader.displayItemImage(mContext, item.getImg() + "?x-oss-process=style/goods-middle", imgView);
        //加载名称
        ((TextView) holder.getView(R.id.tv_item_goods_name)).setText(item.getGoodsName());

        //处理用户评论
        final EditText editText = (EditText) holder.getView(R.id.edittext);
        editText.setVisibility(View.VISIBLE);//显示隐藏的控件，用于计数该评论的字数
        // The old watcher is removed before setText; otherwise restoring this row's text would
        // fire a watcher bound to a different position and overwrite that row's comment.
        Object oldWatcher = editText.getTag();
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Text is set before the new watcher is added, so restoring it does not trigger a
        // write-back.
        editText.setText(commentRecord.get(holder.getLayoutPosition()));
        // Each watcher is tied to the position at bind time.
        CountWatcher watcher = new CountWatcher(holder.getLayoutPosition());
        editText.setTag(watcher);
        editText.addTextChangedListener(watcher);
        //点击上传图片
        holder.getView(R.id.add_image).setOnClickListener(v -> {
            // Read at click time, so it reflects the holder's current position rather than the one
            // at bind time.
            int currentPosition = holder.getLayoutPosition();//得到当前正在操作的是哪条评论，拿到position
            //传入评论的position，方便在图片ui中进行样式操作
            Intent intent = new Intent(mActivity, RedCopyChoicePicFirstActivity.class);
            intent.putExtra("from", FROM);
            intent.putExtra("currentPosition", currentPosition);
            // The row position goes along as the "currentPosition" extra.
            mActivity.startActivityForResult(intent, REQUEST_CODE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //添加星级
        for (int i = 0; i < starGroup.getChildCount(); i++) {
            final ImageView childAt = (ImageView) starGroup.getChildAt(i);
            // Tapping the fourth star finds j = 3, stores rate 4 for this position, lights icons 0
            // to 3, greys icons 4 onward and shows the label for 4.
            childAt.setOnClickListener(v -> {
                int rate = 0;//按照这个rate设置这个星级之后的星级颜色为灰色
                for (int j = 0; j < starGroup.getChildCount(); j++) {
                    if (childAt.equals(starGroup.getChildAt(j))) {//找到被点击的控件，进行星级显示
                        rate = j + 1;//j是其索引，j+1则是星级数
                        //设置数据源
                        rateRecord.put(holder.getLayoutPosition(), rate);
                        //点亮当前星级及前面的所有星星
                        for (int k = j; k >= 0; k--) {
                            ((ImageView) starGroup.getChildAt(k)).setImageResource(R.mipmap.star_pic);
                        }
                        //变灰当前星级之后
                        for (int k = rate; k < starGroup.getChildCount(); k++) {
                            ((ImageView) starGroup.getChildAt(k)).setImageResource(R.mipmap.star_icons);
                        }
                    }
                }
                //设置评价等级
                resultView.setText(getStringByStar(rate));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

        }
    }

    /**
     * Stars 1 to 4 each have their own label; any other value, including 0, falls through to the
     * last label.
     */
    private String getStringByStar(int star) {
        switch (star) {
            case 1:
                return "非常差";
            case 2:
                return "差";
            case 3:
                return "一般";
            case 4:
                return "好";
        }
        return "非常好";
    }

    /**
     * 评论输入框文字计数器
     */
    class CountWatcher implements TextWatcher {

        /**
         * The post button from the activity's layout, looked up once when the watcher is created.
         */
        TextView postComment ;
        int currentPosition;

        public CountWatcher(int pos) {
            currentPosition = pos;
            postComment = mActivity.findViewById(R.id.post_right_now);//发表评论按钮
        }

        /**
         * Only afterTextChanged does any work; the other two callbacks are required by the
         * interface.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //编辑框的字数监听
            commentRecord.put(currentPosition, s.toString());
            // With COMMENT_MAX_CHARS at 500, a length of 500 or more shows a toast and disables
            // the button, and 499 enables it; the button state follows whichever row was edited
            // last.
            if (s.length() >= COMMENT_MAX_CHARS) {

                ToastUtils.showMsg("评论内容不能超过500字");
                postComment.setEnabled(false);
                postComment.setClickable(false);
            } else {

                postComment.setEnabled(true);
                postComment.setClickable(true);
            }
        }
    }


}
