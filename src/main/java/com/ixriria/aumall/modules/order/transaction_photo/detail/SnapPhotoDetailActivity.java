/*
 * Shows a read-only snapshot of one ordered goods item. The goods id arrives as an intent extra,
 * the presenter fetches the detail, and getSnapGoodsDetailSuccess stores the model and fills the
 * banner, the name with its freight/tax badge, the hint, sell point, selected spec, validity
 * table, HTML content and notice. The stored model also gates the button that opens the current
 * goods page, which does nothing until the detail has loaded.
 */
package com.ixriria.aumall.modules.order.transaction_photo.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.banner.ImageStringAdapter;
import com.ixriria.aumall.banner.NumIndicator;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.dialogFragment.LargeImageFragment;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home.goods_detail.adapter.ValidityAdapter;
import com.ixriria.aumall.modules.home.goods_detail.model.GoodsDetailModel;
import com.ixriria.aumall.modules.home.goods_detail.model.GoodsValidityModel;
import com.ixriria.aumall.modules.home.goods_detail.v.NoScrollWebView;
import com.ixriria.aumall.modules.order.transaction_photo.model.SnapPhotoGoodsListModel;
import com.ixriria.aumall.modules.order.transaction_photo.p.SnapPhotoPresenter;
import com.ixriria.aumall.modules.order.transaction_photo.view.SnapPhotoView;
import com.ixriria.aumall.utils.ScreenUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class SnapPhotoDetailActivity extends BaseActivity<SnapPhotoPresenter> implements SnapPhotoView {

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.text_snap_hint_msg)
    TextView mTextSnapHintMsg;
    @BindView(R.id.text_goods_name)
    TextView mTextGoodsName;
    @BindView(R.id.text_sell_point)
    TextView mTextSellPoint;
    @BindView(R.id.text_choiced)
    TextView mTextChoiceEd;
    @BindView(R.id.fullWebView)
    NoScrollWebView mFullWebView;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.validity_layout)
    LinearLayout mValidityLayout;
    @BindView(R.id.text_product_name)
    TextView mTextProductName;
    @BindView(R.id.text_send_time)
    TextView mTextSendTime;
    @BindView(R.id.text_tips_content)
    TextView mTextTips;

    /**
     * Null until the detail request succeeds; clickView reads it to launch the current goods page.
     */
    GoodsDetailModel mGoodsDetailModel;

    /**
     * Callers pass an order-goods id, which onCreate reads back under the same "id" key.
     */
    public static void launchActivity(Activity activity, Integer id) {
        Intent intent = new Intent(activity, SnapPhotoDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @OnClick({R.id.text_look_new_goods})
    public void clickView(View view) {
        if (view.getId() == R.id.text_look_new_goods) {
            // Taps that arrive before the detail has loaded are ignored.
            if (mGoodsDetailModel == null) {
                return;
            }
            GoodsDetailNewsActivity.launchActivity(
                    activity,
                    mGoodsDetailModel.getId(),
                    mGoodsDetailModel.getProductId(),
                    mGoodsDetailModel.getGoodsType(),
                    mGoodsDetailModel.getActivityId());
        }
    }

    @Override
    protected SnapPhotoPresenter createPresenter() {
        // The presenter gets this activity as its view, so its success callbacks land in the
        // methods below.
        return new SnapPhotoPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle(R.string.transaction_photo_str);
        baseRightText.setVisibility(View.GONE);

        // -1 is the fallback when the extra is missing; in that case no request is made and the
        // screen stays unfilled.
        Integer id = getIntent().getIntExtra("id", -1);
        if (id != -1) {
            presenter.getSnapGoodsDetail(id);
        }
    }

    @Override
    public void getSnapGoodsDetailSuccess(BaseModel<GoodsDetailModel> model) {
        GoodsDetailModel data = model.getData();
        // Storing the model first is what enables the button handled in clickView.
        mGoodsDetailModel = data;

        setImageData(data);
        setGoodsName(data);
        setHintMsg(data);
        setSellPointData(data);
        setSelectChoicedData(data);
        setGoodsValidityAndDeliverTime(data);

        setWebViewData(data);
        mTextTips.setText(data.getNotification());
    }

    private void setGoodsValidityAndDeliverTime(GoodsDetailModel model) {
        List<GoodsValidityModel> list = model.getSkuTimeInfo();
        // A null or empty list hides the whole validity block; otherwise fixed header labels are
        // set and the rows are shown with the adapter's intersect background option turned on.
        if (list == null || list.isEmpty()) {
            mValidityLayout.setVisibility(View.GONE);
        } else {
            mValidityLayout.setVisibility(View.VISIBLE);
            mTextProductName.setText("货品名称");
            mTextSendTime.setText("发货时效");
            ValidityAdapter adapter = new ValidityAdapter(list);
            adapter.setIntersectBackground(true);
            mRecycler.setAdapter(adapter);
        }
    }

    private void setWebViewData(GoodsDetailModel model) {
        String webData = model.getContent();
        loadHtmlData(webData);
    }

    private void loadHtmlData(String bodyHTML) {
        // Empty content leaves the web view untouched.
        if (!TextUtils.isEmpty(bodyHTML)) {
            NoScrollWebView webView = mFullWebView;
            if (webView != null) {
                String htmlData = getHtmlData(bodyHTML);
                // With a null base URL, relative links in the content have no base to resolve
                // against.
                webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
                // The same load is passed to the analytics helper so the web view is tracked as
                // well.
                SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, null, htmlData, "text/html", "utf-8", null);
            }
        }
    }

    private String getHtmlData(String bodyHTML) {
        Log.e("goodsNewFragment", "bodyHTML===========" + bodyHTML);
        // Wraps the body in a minimal page whose style scales every image to the view width with
        // its aspect ratio kept; for example a 1600px-wide image in a 360px-wide view is drawn
        // 360px wide.
        String head = "<html><head><style>" +
                "img{width: 100%;  height: auto;}" +
                "</style></head><body>";
        return head + bodyHTML + "</body></html>";
    }

    private void setSelectChoicedData(GoodsDetailModel model) {
        mTextChoiceEd.setText(model.getSelectStr());
    }

    private void setSellPointData(GoodsDetailModel model) {
        mTextSellPoint.setText(model.getSellPoint());
    }

    private void setHintMsg(GoodsDetailModel model) {
        mTextSnapHintMsg.setText(model.getOfficeWords());
    }

    private void setImageData(GoodsDetailModel model) {
        //图片数组
        ArrayList<String> images = new ArrayList<>();
        List<GoodsDetailModel.AuGoodsPhotoRelationListBean> goodsPhotoList = model.getGoodsPhotoList();
        for (GoodsDetailModel.AuGoodsPhotoRelationListBean bean : goodsPhotoList) {
            // Each photo URL gets a fixed style query appended before it is added to the banner
            // list.
            String img = bean.getImg() + "?x-oss-process=style/goods-lager";
            images.add(img);
        }
        // 如果banner图片是0，则添加默认图
        if (images.size() == 0) {
            images.add(model.getImg());
        }
        if (images.size() == 0) {
            images.add("");
        }

        //轮播图自适应
        int screenWidth = ScreenUtils.getScreenWidth(activity);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBanner.getLayoutParams();
        if (params == null) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth);
        }
        // The height equals the screen width, making the banner square; on a 1080px-wide screen it
        // is 1080px tall.
        params.height = screenWidth;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mBanner.setLayoutParams(params);

        mBanner.setIndicator(new NumIndicator(activity));
        mBanner.setIndicatorGravity(2);
        mBanner.setAdapter(new ImageStringAdapter(images, ImageView.ScaleType.FIT_XY));
        // A tap opens the large image viewer at the tapped position with the full URL list, so the
        // user can page through every image.
        mBanner.setOnBannerListener((data, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putStringArrayList("url", images);
            LargeImageFragment.newInstance(bundle)
                    .show(activity.getSupportFragmentManager(), "LargeImage");
        });
        mBanner.start();
    }

    private void setGoodsName(GoodsDetailModel model) {
        Integer isIncludeFreight = model.getIsIncludeFreight();
        Integer isIncludeTax = model.getIsIncludeTax();

        // The freight/tax badge is inflated without a parent so it can be rendered to a bitmap
        // below.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_baoshui, null);
        TextView textFreight = (TextView) view.findViewById(R.id.text_freight_activity);
        TextView textTax = (TextView) view.findViewById(R.id.text_tax_activity);
        // Only a value of 1 shows a label; null or any other value hides it. For example, freight
        // 1 and tax null shows just the freight label.
        if (isIncludeFreight != null && isIncludeFreight == 1) {
            textFreight.setVisibility(View.VISIBLE);
        } else {
            textFreight.setVisibility(View.GONE);
        }
        if (isIncludeTax != null && isIncludeTax == 1) {
            textTax.setVisibility(View.VISIBLE);
        } else {
            textTax.setVisibility(View.GONE);
        }

        Bitmap bitmap = ScreenUtils.convertViewToBitmap(view);
        ImageSpan span = new ImageSpan(activity, bitmap);
        SpannableString spannableString = new SpannableString("icon");
        // The four characters of "icon" are replaced by the badge bitmap, so the name reads as the
        // badge, a space, then the product name.
        spannableString.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextGoodsName.setText(spannableString);
        mTextGoodsName.append(" " + model.getProductName());
    }

    @Override
    public void getGoodsDetailH5DataSuccess(BaseModel<String> model) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_snap_photo_detail;
    }

    @Override
    public void getSnapPhotoGoodsListSuccess(BaseModel<SnapPhotoGoodsListModel> model) {

    }
}
