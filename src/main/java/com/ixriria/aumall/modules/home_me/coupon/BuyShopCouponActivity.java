/*
 * Screen for buying shopping vouchers, with one tab for electronic vouchers and one for physical
 * cards, each backed by a BuyShopCouponFragment. couponType holds the selected tab index (0 or 1),
 * and the server type is always sent as couponType + 1 (1 or 2). The bottom bar (select-all icon,
 * total, delivery address) is redrawn by setBottom from the current fragment's BuyShopCouponOut
 * whenever the page changes. Buy asks the presenter to create an order, and success opens the
 * payment screen with the order's amount and number.
 */
package com.ixriria.aumall.modules.home_me.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_brand.type.adapter.HomePagerAdapter;
import com.ixriria.aumall.modules.home_me.address.MyAddressActivity;
import com.ixriria.aumall.modules.home_me.address.m.AddressModel;
import com.ixriria.aumall.modules.home_me.coupon.m.BuyShopCouponModel;
import com.ixriria.aumall.modules.home_me.coupon.m.BuyShopCouponOut;
import com.ixriria.aumall.modules.home_me.coupon.m.ShopCouponOrderModel;
import com.ixriria.aumall.modules.home_me.coupon.p.BuyShopCouponPresenter;
import com.ixriria.aumall.modules.home_me.coupon.v.BuyShopCouponView;
import com.ixriria.aumall.modules.order.pay.ChoicePayWayActivity;
import com.ixriria.aumall.utils.DpUtils;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class BuyShopCouponActivity extends BaseActivity<BuyShopCouponPresenter> implements BuyShopCouponView {

    //标题
    public static final String[] titleCoupons = new String[2];
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_check_all)
    TextView tvCheckAll;
    @BindView(R.id.total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.address_rela)
    RelativeLayout addressRela;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    List<BaseFragment> couponFragments;
    private HomePagerAdapter pagerAdapter;

    /**
     * 0 means not all selected and 1 means all selected. It is set by the toggle and recomputed in
     * setBottom.
     */
    private Integer selectAllStatus = 0;//全选 默认未全选 0 未全选
    private int couponType = 0;//默认电子购物券

    /**
     * index picks the opening tab: 0 for electronic vouchers, 1 for physical cards.
     */
    public static void launchActivity(Context context, int index) {
        Intent intent = new Intent(context, BuyShopCouponActivity.class);
        intent.putExtra("current_index", index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView rightText = setBaseTitle("购买购物券", true);
        rightText.setText("购买记录");
        rightText.setOnClickListener(view -> {
            //skip购买记录
            ShopCouponBuyRecordActivity.launchActivity(activity);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        titleCoupons[0] = "电子购物券";
        titleCoupons[1] = "实体购物卡";
        couponFragments = new ArrayList<>();
        // Tab 0 gets voucher type 1 and tab 1 gets type 2, matching the couponType + 1 mapping
        // used for requests.
        for (int i = 0; i < titleCoupons.length; i++) {
            int voucherType = 0;
            if (i == 0) {
                voucherType = 1;//1 电子购物券 2实体购物卡
            } else if (i == 1) {
                voucherType = 2;//1 电子购物券 2实体购物卡
            }
            BuyShopCouponFragment buyShopCouponFragment = BuyShopCouponFragment.getInstance(voucherType);
            buyShopCouponFragment.setTitle(titleCoupons[i]);
            couponFragments.add(buyShopCouponFragment);
        }
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), couponFragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps both fragments in place, so refreshBottom can read
        // either page's data after a switch.
        viewPager.setOffscreenPageLimit(titleCoupons.length);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // The page index becomes couponType. The address row is shown only for physical
                // cards, and the bottom bar is redrawn for the new page.
                couponType = arg0;

                if (arg0 == 0) {//电子购物券
                    addressRela.setVisibility(View.GONE);
                } else if (arg0 == 1) {//实体购物卡
                    addressRela.setVisibility(View.VISIBLE);
                }
                refreshBottom();
            }
        });
        // The intent's index drives the tab, the page and the address row together, so all three
        // agree on first display. A missing extra falls back to 0.
        couponType = getIntent().getIntExtra("current_index", 0);
        if (couponType == 0) {//电子购物券
            addressRela.setVisibility(View.GONE);
        } else if (couponType == 1) {//实体购物卡
            addressRela.setVisibility(View.VISIBLE);
        }
        TabLayout.Tab tabAt = tabLayout.getTabAt(couponType);
        tabAt.select();
        viewPager.setCurrentItem(couponType);
        refreshBottom();

        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab 0 becomes type 1 and tab 1 becomes type 2. addressId is sent either way; 0
                // means no address is known.
                presenter.createOrder(couponType + 1, addressId);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon and state flip at once, before the presenter replies. A successful
                // reply calls checkShoppingVoucherSuccessAll, which reloads the current page.
                if (selectAllStatus == 0) {
                    selectAllStatus = 1;
                    tvCheckAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.check_icon, 0, 0, 0);
                } else {
                    selectAllStatus = 0;
                    tvCheckAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.uncheck_icon, 0, 0, 0);
                }
                tvCheckAll.setCompoundDrawablePadding(DpUtils.dp2px(8));
                presenter.selectAll(selectAllStatus, couponType + 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        addressRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择收货地址
                MyAddressActivity.launchActivityForResult(activity, "refond_commit_select");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Id of the delivery address, 0 when none is set. setBottom and the address picker both write
     * it, and the latest write is what createOrder sends.
     */
    int addressId;

    @Override
    public void checkShoppingVoucherSuccessAll(BaseModel<String> data) {
        refreshFragment();
    }

    /**
     * Reads the data held by the fragment on the current page. If that fragment has no data yet,
     * setBottom returns early and the bar stays as it was.
     */
    public void refreshBottom() {
        BuyShopCouponFragment fragment = (BuyShopCouponFragment) couponFragments.get(viewPager.getCurrentItem());
        setBottom(fragment.getBuyShopCouponOut());
    }

    /**
     * Asks the current page's fragment to load its data again; fragments of other types are
     * skipped.
     */
    private void refreshFragment() {
        BaseFragment fragment = couponFragments.get(viewPager.getCurrentItem());
        if (fragment instanceof BuyShopCouponFragment) {
            BuyShopCouponFragment buyShopCouponFragment = (BuyShopCouponFragment) fragment;
            buyShopCouponFragment.getData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Acts only on an OK result with request code 29 and a non-null intent. The label joins
        // name, mobile and address with full-width commas, for example "name，mobile，address".
        if (resultCode == RESULT_OK) {
            if (requestCode == 29) {
                if (null != intent) {
                    AddressModel addressModel = (AddressModel) intent.getSerializableExtra("addressModel");
                    addressId = addressModel.getId();
                    String acceptName = addressModel.getAcceptName();
                    String mobile = addressModel.getMobile();
                    String addressStr = addressModel.getAddressStr();
                    tvAddress.setText(acceptName + "，" + mobile + "，" + addressStr);
                    tvAddress.setTextColor(getResources().getColor(R.color.color333));
                }
            }
        }
    }

    /**
     * Recomputes the select-all state from the item statuses and shows useAmount as the total. A
     * non-empty server address replaces any address picked earlier, while an empty one resets
     * addressId to 0 and shows the prompt in the lighter color.
     */
    public void setBottom(BuyShopCouponOut out) {
        if (out == null) return;
        List<BuyShopCouponModel> list = out.getList();
        boolean isAllSelected = isAllSelect(list);
        if (isAllSelected) {
            selectAllStatus = 1;
            tvCheckAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.check_icon, 0, 0, 0);
        } else {
            selectAllStatus = 0;
            tvCheckAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.uncheck_icon, 0, 0, 0);
        }
        tvTotalCount.setText(out.getUseAmount().toString());
        if (!TextUtils.isEmpty(out.getAddressStr())) {
            addressId = out.getAddressId();
            tvAddress.setText(out.getAddressStr());
            tvAddress.setTextColor(getResources().getColor(R.color.color333));
        } else {
            addressId = 0;
            tvAddress.setText("请选择收货地址");
            tvAddress.setTextColor(getResources().getColor(R.color.colorddd));
        }
    }

    /**
     * A null or empty list counts as not all selected. Otherwise any item with status 0 gives
     * false, so statuses [1, 1, 0] give false and [1, 1] give true.
     */
    private boolean isAllSelect(List<BuyShopCouponModel> list) {
        if (list == null || list.size() == 0) {
            return false;
        }
        for (BuyShopCouponModel model : list) {
            if (model.getStatus() == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected BuyShopCouponPresenter createPresenter() {
        return new BuyShopCouponPresenter(this);
    }

    @Override
    public void createShoppingOrderSuccess(BaseModel<ShopCouponOrderModel> data) {
        ChoicePayWayActivity.launchActivity(activity,
                data.getData().getAmount(),
                data.getData().getOrderNo(),
                "shopping");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_shopcoupon;
    }
}
