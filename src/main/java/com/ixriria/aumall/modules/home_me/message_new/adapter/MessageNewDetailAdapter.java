/*
 * Renders each row of a paged message list from a MessageModel and sends the row's delete tap to
 * the MessageNewPresenter given at construction. convert sets the title, time, unread dot and
 * delete icon, then calls handleTextContent for the body text and check area and handleImageShow
 * to choose between a goods image, a header image or neither. Each visibility is set on every call
 * rather than only when showing, so a reused row does not keep its previous item's state.
 */
package com.ixriria.aumall.modules.home_me.message_new.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.message_new.m.MessageModel;
import com.ixriria.aumall.modules.home_me.message_new.p.MessageNewPresenter;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class MessageNewDetailAdapter extends BaseQuickAdapter<MessageModel, BaseViewHolder> {

    /**
     * One presenter serves all rows; the result of its deleteMessage goes to the presenter's view,
     * not back to this adapter.
     */
    MessageNewPresenter presenter;

    public MessageNewDetailAdapter(List<MessageModel> data, MessageNewPresenter presenter) {
        super(R.layout.item_message_detail_list, data);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageModel item) {
        TextView textTitle = helper.getView(R.id.name_text);
        textTitle.setText(item.getTitle());
        TextView textTime = helper.getView(R.id.text_time);
        textTime.setText(TimeUtils.getLocalTime(item.getTime()));
        // The red dot appears only while the model reports its read state should be shown.
        TextView textReadCircle = helper.getView(R.id.text_red_circle);
        if (item.isShowReadState()) {
            textReadCircle.setVisibility(View.VISIBLE);
        } else {
            textReadCircle.setVisibility(View.GONE);
        }
        ImageView imageDelete = helper.getView(R.id.image_delete);
        imageDelete.setVisibility(item.isShowDelete() ? View.VISIBLE : View.GONE);
        // The listener is replaced on each bind, so it always captures the row's current item;
        // after the delete request starts, the click is passed to the Sensors analytics helper.
        imageDelete.setOnClickListener(v -> {
            presenter.deleteMessage(item);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        handleTextContent(helper, item);
        handleImageShow(helper, item);
    }

    private void handleTextContent(BaseViewHolder helper, MessageModel item) {
        TextView content = helper.getView(R.id.text_content);
        RelativeLayout checkRela = helper.getView(R.id.check_rela);
        content.setText(item.getContent());
        // The check area is shown only when getShowReadStr is true and hidden otherwise, which
        // resets reused rows.
        checkRela.setVisibility(item.getShowReadStr() ? View.VISIBLE : View.GONE);
    }

    private void handleImageShow(BaseViewHolder helper, MessageModel item) {
        String type = item.getType();
        ImageView goodImage = helper.getView(R.id.goods_image);
        ImageView headerImage = helper.getView(R.id.header_image);
        // Types goods, orderDetail and orderCheck always use the goods image view, even when the
        // image string is empty; any other type shows the header image only for a non-empty image
        // string and hides both views otherwise.
        if ("goods".equals(type) || "orderDetail".equals(type) || "orderCheck".equals(type)) {
            headerImage.setVisibility(View.GONE);
            goodImage.setVisibility(View.VISIBLE);
            //条目展示商品图
            ImageLoader.displayImage(mContext, item.getImage(), goodImage);
        } else {
            if (!TextUtils.isEmpty(item.getImage())) {
                goodImage.setVisibility(View.GONE);
                headerImage.setVisibility(View.VISIBLE);
                ImageLoader.displayImage(mContext, item.getImage(), headerImage);
            } else {
                headerImage.setVisibility(View.GONE);
                goodImage.setVisibility(View.GONE);
            }
        }
    }
}
