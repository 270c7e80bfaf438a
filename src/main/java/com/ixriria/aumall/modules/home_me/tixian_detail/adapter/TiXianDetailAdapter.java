/*
 * Shows a withdrawal's details as a list of ServiceChargeModel rows in one of three layouts chosen
 * by the item type: 0 a spacer, 1 a title with text, 2 a title with a grid of images. convert
 * picks the binding from the type, so each row's type must be one of the registered values. Image
 * rows turn the content string into a URL list, show it four to a row, and open a full-screen
 * viewer at the tapped image. mContext is cast to Activity and BaseActivity, so the adapter must
 * be built inside a BaseActivity.
 */
package com.ixriria.aumall.modules.home_me.tixian_detail.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.dialogFragment.LargeImageFragment;
import com.ixriria.aumall.modules.home_found.matter.adapter.ImageAdapter;
import com.ixriria.aumall.modules.home_me.tixian_apply.model.ServiceChargeModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TiXianDetailAdapter extends BaseMultiItemQuickAdapter<ServiceChargeModel, BaseViewHolder> {

    /**
     * Maps each item type to its layout; getItemType on every item must return 0, 1 or 2 to match.
     */
    public TiXianDetailAdapter(List<ServiceChargeModel> data) {
        super(data);
        addItemType(0, R.layout.item_tixian_detail_space);
        addItemType(1, R.layout.item_tixian_detail_list);
        addItemType(2, R.layout.item_tixian_detail_list_recycler);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceChargeModel item) {
        int itemType = item.getItemType();
        // Type 0 rows get no binding: the spacer layout is shown exactly as inflated.
        if (itemType == 1) {
            setTitle(helper, item);
            setContent(helper, item);
        } else if (itemType == 2) {
            setTitle(helper, item);
            setContentRecyclerView(helper, item);
        }
    }

    private void setContentRecyclerView(BaseViewHolder helper, ServiceChargeModel item) {
        if (item == null) {
            return;
        }
        String content = item.getContent();
        RecyclerView recyclerView = helper.getView(R.id.recycler_image);
        // A recycled row gets a fresh four-column layout manager and a new ImageAdapter on every
        // bind, so images from its earlier item do not stay.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));

        // This list goes to the viewer and is parsed with the same prefix as the grid's list, so a
        // tapped grid position is also the right index into it.
        List<String> realityImageList = CommonUtils.stringToList(content, "https://static.shop.example/");
        ImageAdapter imageAdapter = new ImageAdapter(CommonUtils.stringToList(content, "https://static.shop.example/"), (Activity) mContext);
        // The viewer gets the tapped index and the whole URL list, so it can open at that image
        // and page through the rest.
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putStringArrayList("url", (ArrayList<String>) realityImageList);
            LargeImageFragment largeImageFragment = LargeImageFragment.newInstance(bundle);
            // The cast throws ClassCastException unless the adapter's context is a BaseActivity.
            largeImageFragment.show(((BaseActivity) mContext).getSupportFragmentManager(), "LargeImage");
        });
        // Gives every thumbnail in the grid the same fixed width and height.
        imageAdapter.setImageViewWidthAndHeight(78, 65);
        recyclerView.setAdapter(imageAdapter);

    }

    /**
     * 处理带有间隔时的样式
     */
    private void handleItemInterval(BaseViewHolder helper, ServiceChargeModel item) {
        //分割Item布局
        LinearLayout layoutItem = helper.getView(R.id.layout_item);
        // A non-null item gives a content row: wrap-content height, 15 dp side and 5 dp top and
        // bottom padding, white background; a null item gives a grey spacer row instead.
        if (item != null) {
            setLayoutItemHeight(false, layoutItem);
            layoutItem.setPadding(DpUtils.dp2px(15), DpUtils.dp2px(5), DpUtils.dp2px(15), DpUtils.dp2px(5));
            layoutItem.setBackgroundResource(R.color.white);
            return;
        }
        setLayoutItemHeight(true, layoutItem);

        layoutItem.setBackgroundResource(R.color.f2f2f2);
    }

    private int getHeight(boolean isSpace) {
        // For example, isSpace true gives a fixed 10 dp in pixels; false gives WRAP_CONTENT, so
        // the row sizes to its children.
        return isSpace ? DpUtils.dp2px(10) : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 设置Item的高度
     */
    private void setLayoutItemHeight(boolean isSpace, ViewGroup layoutItem) {
        ViewGroup.LayoutParams layoutParams = layoutItem.getLayoutParams();
        if (layoutParams == null) {
            // Creates params only if the view has none; width and height are still set below
            // either way, so both paths end with the same values.
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHeight(isSpace));
        }
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = getHeight(isSpace);
        layoutItem.setLayoutParams(layoutParams);
    }

    /**
     * 填充内容的值
     */
    private void setContent(BaseViewHolder helper, ServiceChargeModel item) {
        // The view is looked up before the null check, but a null item returns without changing
        // its text.
        TextView textView = helper.getView(R.id.text_content);
        if (item == null) {
            return;
        }
        String content = item.getContent();
        String title = item.getTitle();
        // With empty content the text is cleared, so a recycled view does not keep what it showed
        // before.
        if (!TextUtils.isEmpty(content)) {
            textView.setText("" + content);

            // Rows whose title starts with "申请时间" show the content converted by
            // TimeUtils.getLocalTime, which replaces the raw text set just above.
            if(title.startsWith("申请时间")){
                textView.setText(TimeUtils.getLocalTime(content));
            }
        } else {
            textView.setText("");
        }
    }

    /**
     * 填充标题
     */
    private void setTitle(BaseViewHolder helper, ServiceChargeModel item) {
        TextView textView = helper.getView(R.id.text_title);
        if (item == null) {
            return;
        }
        String title = item.getTitle();
        // An empty title leaves whatever text the view already holds.
        if (!TextUtils.isEmpty(title)) {
            textView.setText("" + title);
        }
    }

}
