/*
 * Shows one brand's detail screen: it fetches the brand and its first goods page, builds one to
 * three tabs from that response, and offers search and a bottom-sheet share menu. Data flows from
 * the brandId extra into BrandGoodsPresenter, whose success callback sets the shared fields
 * brandId, brandLogo, newModel and totalCount. Search and share read those fields, so neither
 * proceeds until the first response has arrived. A share choice records send and the clicked view
 * before requesting share data, and shareGoodsSuccess reads them back to choose how to share.
 */
package com.ixriria.aumall.modules.home_brand.brand_type;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePageModelChild;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home.search.BrandSearchActivity;
import com.ixriria.aumall.modules.home_brand.brand.m.BrandModel;
import com.ixriria.aumall.modules.home_brand.brand_detail.fragment.BrandNewDetailFragment;
import com.ixriria.aumall.modules.home_brand.brand_detail.p.BrandGoodsPresenter;
import com.ixriria.aumall.modules.home_brand.brand_detail.v.BrandGoodsView;
import com.ixriria.aumall.modules.home_brand.type.adapter.HomePagerAdapter;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_found.new_find.model.JobFirstListDTO;
import com.ixriria.aumall.modules.home_me.login.RegisterLoginActivity;
import com.ixriria.aumall.utils.ClipboardManagerUtil;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ScreenUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BrandDetailIntroduceActivity extends BaseActivity<BrandGoodsPresenter> implements BrandGoodsView {
    @BindView(R.id.taglayout_title)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Tab titles, parallel by index to webViewFragmentList; once the tabs are built, index 0 is
     * always the goods tab.
     */
    List<String> mtabLayouContent = new ArrayList<>();
    List<BaseFragment> webViewFragmentList = new ArrayList<>();
    @BindView(R.id.txt_title)
    TextView textTitle;
    @BindView(R.id.txt_share)
    TextView textShare;
    @BindView(R.id.txt_search)
    TextView textSearch;
    private BottomSheetDialog dialog;
    /**
     * Share mode read by shareGoodsSuccess: 0 for the first share button, 1 for the second button
     * and for saving to the album.
     */
    Integer send;
    TextView imageWei;
    TextView imageFriend;
    TextView textCancel;
    TextView textCopyWord;
    TextView textCopyLink;
    TextView textSaveAlbum;
    BrandModel newModel;
    Integer brandId;
    String brandLogo;
    /**
     * Holds the last non-empty URL from the response; it is used only when exactly one web tab
     * exists, where it is that tab's URL.
     */
    String oneUrl = null;
    /**
     * Records which bottom-sheet option started the current share, needed because two options both
     * use send 1.
     */
    private View mBottomClickView = null;

    private String from;
    public static void launchActivity(Context activity, Integer actualBuyingAuPrice) {
        // Short form with no job DTO and an empty from, so isFromJobView is false.
        launchActivity(activity, actualBuyingAuPrice, null, "");
    }
    private JobFirstListDTO jobFirstListDTO;
    public static void launchActivity(Context activity, Integer actualBuyingAuPrice, JobFirstListDTO jobFirstListDTO, String from) {
        Intent intent = new Intent(activity, BrandDetailIntroduceActivity.class);
        intent.putExtra("jobFirstListDTO",jobFirstListDTO);
        intent.putExtra("from",from);
        // The value stored as brandId is read back in getbrandData and sent as the request's
        // buyingAuPriceStart.
        intent.putExtra("brandId", actualBuyingAuPrice);
        activity.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_detail_introduce;
    }

    @Override
    protected boolean isFromJobView() {
        // Putting the constant first makes a null from, as when the extra is absent, return false.
        return "job".equals(from);
    }

    @Override
    public JobFirstListDTO getJobViewCountTime() {
        return jobFirstListDTO;
    }

    @Override
    protected BrandGoodsPresenter
    createPresenter() {
        return new BrandGoodsPresenter(this);
    }
    private void getbrandData() {
        // Defaults to -1 when the extra is absent; the request asks for page 1 with no sort type
        // or rule id.
        Integer buyingAuPriceStart =getIntent().getIntExtra("brandId",-1);
        presenter.getBrandGoodsListData(buyingAuPriceStart, null, null, 1);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getbrandData();

        Intent intent = getIntent();
        // from and jobFirstListDTO are assigned here, before countDownJobView, so isFromJobView
        // and getJobViewCountTime already reflect the launch extras by the time it runs.
        if(intent != null){
            jobFirstListDTO = (JobFirstListDTO) intent.getSerializableExtra("jobFirstListDTO");
            from = intent.getStringExtra("from");
        }
        countDownJobView();
    }

    @OnClick({R.id.txt_search, R.id.txt_share})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.txt_search: {
                // brandId stays null until getBrandGoodsListData has run, so search is ignored
                // before the brand has loaded.
                if (brandId == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("brandId", brandId);
                bundle.putString("from", "brand");
                BrandSearchActivity.launchActivity(activity, BrandSearchActivity.class, bundle);
            }
            break;
            case R.id.txt_share: {
                // totalCount is 0 both before the response arrives and when the brand has no
                // goods; in either case sharing stops with a toast.
                if (totalCount == 0) {
                    ToastUtils.showMsg(getString(R.string.no_share_goods));
                    return;
                }
                // A missing stored userId means the user is signed out, so the login screen opens
                // instead of the share sheet.
                if (TextUtils.isEmpty(SPUtils.getInstance(activity).getString("userId"))) {
                    RegisterLoginActivity.launchActivity(activity);
                } else {
                    showBottomShare();
                }
            }
            break;
        }
    }

    private void showBottomShare() {
        // The dialog is created once and reused, but its content is inflated afresh on each call,
        // so the option fields and listeners always refer to the layout currently shown.
        if (dialog == null) {
            dialog = new BottomSheetDialog(this);
        }

        View view = LayoutInflater.from(activity).inflate(R.layout.view_bottom_share_diaolog_brand_detail, null);
        TextView textShareTitle = view.findViewById(R.id.text_share_title);
        imageWei = view.findViewById(R.id.image_wei);
        imageFriend = view.findViewById(R.id.image_friend);
        textCancel = view.findViewById(R.id.text_cancel);
        textSaveAlbum = view.findViewById(R.id.text_save_album);
        textCopyWord = view.findViewById(R.id.text_copy_word);
        textCopyLink = view.findViewById(R.id.text_copy_links);

        imageWei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomClickView = imageWei;
                send = 0;
                // Arguments fill the presenter's parameters by position: the brand id as
                // buyingBrand, send as buyingAuPriceStart, the literal brand as sortType and the
                // logo as sysIntegralRuleId.
                presenter.shareBrandDetail(String.valueOf(brandId), send, "brand", brandLogo);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        imageFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomClickView = imageFriend;
                send = 1;
                presenter.shareBrandDetail(String.valueOf(brandId), send, "brand", brandLogo);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
            /* 分享图片*/
        textSaveAlbum.setOnClickListener(v -> {
                mBottomClickView = textSaveAlbum;
                send = 1;
                presenter.shareBrandDetail(String.valueOf(brandId), send, "brand", brandLogo);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        textCopyWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // This only dismisses the sheet and asks the server for the share text; copying it
                // happens on success in createShareSuccess.
                presenter.createShareGoods(String.valueOf(brandId), "brand");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        textCopyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "https://h5.shop.example/app/index.html?userId=%s&id=%d#/pages/brand/brand_page";
                // userId fills the string slot and brandId the integer slot; the link is built and
                // copied locally, with no server call.
                url = String.format(url, SPUtils.getInstance(activity).getString("userId"), brandId);
                ClipboardManagerUtil.copyContent2Clip(activity, url);
                ToastUtils.showMsg(R.string.copy_success);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        dialog.setContentView(view);
        // When the sheet is already visible, only its content is replaced; otherwise it is shown
        // and widened to the screen width.
        if (!dialog.isShowing()) {
            dialog.show();
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = ScreenUtils.getScreenWidth(context);
            dialog.getWindow().setAttributes(params);
        }
    }
    int totalCount;
    @Override
    public void getBrandGoodsListData(BaseModel<BasePageModelChild<SysAuGoods, BrandModel>> model) {
        // Fills the shared brand fields that search and share depend on; model.getData().getData()
        // is the brand record carried alongside the goods page.
        newModel = model.getData().getData();
        totalCount = model.getData().getTotalCount();
        brandId = newModel.getId();
        brandLogo = newModel.getLogo();
        String brandName = newModel.getName();
        if (!TextUtils.isEmpty(brandName)) {
            textTitle.setText(brandName);
        }
        String brandVenueUrl = newModel.getBrandVenueUrl();
        // Web tabs are added in a fixed order, venue before introduction; for example, with both
        // URLs present, the titles end up as goods, venue, introduction once goods is inserted at
        // the front.
        if (!TextUtils.isEmpty(brandVenueUrl)) {
            mtabLayouContent.add(getString(R.string.brand_venue));
            oneUrl = brandVenueUrl;
        }
        String brandUrl=newModel.getUrl();
        if (!TextUtils.isEmpty(brandUrl)) {
            mtabLayouContent.add(getString(R.string.brand_introduction));
            oneUrl = brandUrl;
        }
        // The goods title is inserted at index 0 in both branches, and the tab bar is shown only
        // when at least one web tab exists. The lists are appended to and never cleared, so this
        // expects one call per activity.
        if(mtabLayouContent.size()>=1){
            mTabLayout.setVisibility(View.VISIBLE);
            mtabLayouContent.add(0,getString(R.string.brand_goods));
        }else{
            mtabLayouContent.add(0,getString(R.string.brand_goods));
            mTabLayout.setVisibility(View.GONE);
        }
        // Size 3 means both URLs exist, so index 1 is the venue and index 2 the introduction.
        if (mtabLayouContent != null && mtabLayouContent.size() == 3) {
            for (int i = 0; i < mtabLayouContent.size(); i++) {
                if (i == 0) {
                    BrandNewDetailFragment viewFragment = BrandNewDetailFragment.newInstance(newModel.getId());
                    viewFragment.setTitle(mtabLayouContent.get(i));
                    webViewFragmentList.add(viewFragment);
                } else if (i == 1) {
                    CommonWebViewFragment brandItemDetailFragment = CommonWebViewFragment.newInstance(newModel.getBrandVenueUrl());
                    brandItemDetailFragment.setTitle(mtabLayouContent.get(i));
                    webViewFragmentList.add(brandItemDetailFragment);
                } else if (i == 2) {
                    CommonWebViewFragment brandItemDetailFragment = CommonWebViewFragment.newInstance(newModel.getUrl());
                    brandItemDetailFragment.setTitle(mtabLayouContent.get(i));
                    webViewFragmentList.add(brandItemDetailFragment);
                }
            }
        } else if (mtabLayouContent != null && mtabLayouContent.size() == 2) {
            // Size 2 means only one URL was non-empty, and oneUrl holds exactly that one,
            // whichever it was.
            BrandNewDetailFragment viewFragment = BrandNewDetailFragment.newInstance(newModel.getId());
            viewFragment.setTitle(mtabLayouContent.get(0));
            webViewFragmentList.add(viewFragment);
            CommonWebViewFragment brandItemDetailFragment = CommonWebViewFragment.newInstance(oneUrl);
            brandItemDetailFragment.setTitle(mtabLayouContent.get(1));
            webViewFragmentList.add(brandItemDetailFragment);
        }
        // Size 1 means there are no web tabs: only the goods fragment is added, and the tab bar is
        // already hidden.
        if (mtabLayouContent != null && mtabLayouContent.size() == 1) {
            BrandNewDetailFragment viewFragment = BrandNewDetailFragment.newInstance(newModel.getId());
            viewFragment.setTitle(mtabLayouContent.get(0));
            webViewFragmentList.add(viewFragment);
        }
        mViewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), webViewFragmentList));
        mTabLayout.setupWithViewPager(mViewPager);
        // The tab bar's first child is the strip that holds the tabs; showing middle dividers
        // draws the drawable between tabs only, not at the ends.
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tablayout_divider_vertical));
    }

    @Override
    public void getBrandModel(BaseModel<BrandModel> model) {

    }

    @Override
    public void getBrandTopDataSuccess(BaseModel<BasePageModel<SysAuGoods>> model) {

    }

    @Override
    public void shareGoodsSuccess(BaseModel<ShareModel> model) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        ShareModel data = model.getData();
        // send is set by the share option just before its request, so this unboxing relies on that
        // click having happened first.
        switch (send) {
            case 0: {
                // An empty share image or title falls back to the brand's image or name from
                // newModel.
                CommonUtils.shareWeixin(data, TextUtils.isEmpty(data.getImg()) ? newModel.getImg() : data.getImg(),
                        TextUtils.isEmpty(data.getTitle()) ? newModel.getName() : data.getTitle(), dialog);
            }
            break;
            case 1: {
                // Both send-1 options arrive here; the recorded clicked view separates saving the
                // image from the imageFriend share.
                if (mBottomClickView == textSaveAlbum) {
                    CommonUtils.requestPermissionToSaveAlbum(activity, data.getImg());
                } else {
                    CommonUtils.shareWeixinFriend(data);
                }
            }
            break;
        }
    }

    @Override
    public void createShareSuccess(BaseModel<Map<String, Object>> model) {
        // Receives the share text requested by the copy-word option.
        CommonUtils.shareWordSuccess(model.getData(), activity);
    }
}
