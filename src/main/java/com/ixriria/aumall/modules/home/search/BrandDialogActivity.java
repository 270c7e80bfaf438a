/*
 * Shows all brands in a letter-indexed list inside a dialog-style activity. The user toggles
 * brands into a selection shown as a horizontal strip, and the chosen ids go back to the caller as
 * a comma-separated string under "selectBrand". The caller's earlier selection arrives as
 * "brandIdSelect". It can only be matched to brand objects once the brand list has loaded, so
 * getBrandList fills and sorts the list, builds the side-bar letters and then calls
 * handleSelectBrandData. mSelectBrandList is shared by both adapters, so each change to it is
 * followed by notifying them.
 */
package com.ixriria.aumall.modules.home.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.modules.home.search.adapter.ContactsSortSelectAdapter;
import com.ixriria.aumall.modules.home.search.adapter.SelectBrandAdapter;
import com.ixriria.aumall.modules.home_brand.brand.m.BrandModel;
import com.ixriria.aumall.modules.home_brand.brand.p.BrandPresenter;
import com.ixriria.aumall.modules.home_brand.brand.v.BrandView;
import com.ixriria.aumall.view.SideBar;
import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BrandDialogActivity extends BaseActivity<BrandPresenter> implements BrandView {

    @BindView(R.id.lv_contacts)
    ListView mListView;
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    @BindView(R.id.dialog)
    TextView textDialog;
    @BindView(R.id.recycler_select)
    RecyclerView recyclerViewSelect;

    private ContactsSortSelectAdapter adapter;
    //全部品牌
    private List<BrandModel> mAllContactsList;
    private SelectBrandAdapter selectBrandAdapter;
    /**
     * The same list instance is given to ContactsSortSelectAdapter and SelectBrandAdapter, so it
     * is only changed in place with clear, add and remove, and never reassigned.
     */
    private List<BrandModel> mSelectBrandList = new ArrayList<>();

    /**
     * Distinct upper-cased first letters of the brand names, sorted and fed to the side bar;
     * entries are only ever appended.
     */
    private List<String> letterList = new ArrayList<>();

    /**
     * Starts the picker for a result under request code 17; brandIds is the current selection, for
     * example "3,8", or empty for none.
     */
    public static void launchActivity(Activity context, String brandIds) {
        Intent intent = new Intent(context, BrandDialogActivity.class);
        intent.putExtra("brandIdSelect", brandIds);
        context.startActivityForResult(intent, 17);
    }

    @OnClick({R.id.layout_tran_dialog, R.id.text_cancel, R.id.text_confirm})
    public void clickView(View v) {
        // Cancel clears the selection and still returns RESULT_OK with an empty string. Tapping
        // the translucent backdrop finishes without setting any result.
        switch (v.getId()) {
            case R.id.text_cancel:
                mSelectBrandList.clear();
                handleSelectBrandId();
                break;
            case R.id.text_confirm:
                handleSelectBrandId();
                break;
            case R.id.layout_tran_dialog:
                finish();
                break;
        }
    }

    private void handleSelectBrandId() {
        // Ids 3 and 8 build "3,8," and the trailing comma is cut to give "3,8". An empty selection
        // leaves the result as "".
        StringBuffer brandIds = new StringBuffer();
        String selectBrandIds = "";
        if (mSelectBrandList != null && mSelectBrandList.size() > 0) {
            for (BrandModel brandModel : mSelectBrandList) {
                brandIds.append(brandModel.getId()).append(",");
            }
            selectBrandIds = brandIds.substring(0, brandIds.lastIndexOf(","));
        }
        Intent intent = new Intent();
        intent.putExtra("selectBrand", selectBrandIds);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_dialog;
    }

    @Override
    protected BrandPresenter createPresenter() {
        return new BrandPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before the request so the adapters and listeners exist when getBrandList
        // delivers data.
        initView();
        //请求全部品牌信息接口
        presenter.getBrandListSuccess();
    }

    private void initView() {
        /*
         * 设置中间的字母显示
         */
        sideBar.setTextView(textDialog);
        // This instance is handed to the adapter and later filled with addAll, so it must not be
        // replaced.
        mAllContactsList = new ArrayList<>();
        adapter = new ContactsSortSelectAdapter(activity, mAllContactsList, mSelectBrandList);
        mListView.setAdapter(adapter);
        // The empty view is added to the ListView's parent because setEmptyView only toggles the
        // visibility of a view already in the hierarchy.
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.view_empty_list,null);
        ViewGroup parent = (ViewGroup) mListView.getParent();
        parent.addView(emptyView);
        mListView.setEmptyView(emptyView);

        /*
         * 设置右边触摸监听
         */
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no brand starts with the touched letter, so the list stays where it is.
                if (position != -1) {
                    mListView.setSelection(position);
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A tap toggles membership; contains and remove go through BrandModel's equals.
                BrandModel brandModel = mAllContactsList.get(i);
                if (!mSelectBrandList.contains(brandModel)) {
                    mSelectBrandList.add(brandModel);
                } else {
                    mSelectBrandList.remove(brandModel);
                }
                adapter.notifyDataSetChanged();
                // Both adapters read mSelectBrandList, so both are refreshed.
                selectBrandAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });

        // Created before any row can be tapped, so the click listener above never sees a null
        // selectBrandAdapter.
        selectBrandAdapter = new SelectBrandAdapter(mSelectBrandList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewSelect.setLayoutManager(layoutManager);
        // The count check stops another 10dp transparent spacer from being stacked if this runs
        // again.
        if (recyclerViewSelect.getItemDecorationCount() == 0) {
            VerticalDividerItemDecoration itemDecoration = new VerticalDividerItemDecoration.Builder(activity).color(Color.TRANSPARENT).sizeResId(R.dimen.space_10).build();
            recyclerViewSelect.addItemDecoration(itemDecoration);
        }
        recyclerViewSelect.setAdapter(selectBrandAdapter);
    }

    private void handleSelectBrandData() {
        List<Integer> brandIds = new ArrayList<>();
        // Cleared first so the selection rebuilt from the extra replaces the current one instead
        // of adding to it.
        mSelectBrandList.clear();
        //获取传递过来的品牌Id
        String brandIdSelect = getIntent().getStringExtra("brandIdSelect");
        if (!TextUtils.isEmpty(brandIdSelect)) {
            // "3,8" gives [3, 8] and "5" gives [5]; a part that is not a number makes
            // Integer.valueOf throw NumberFormatException.
            if (brandIdSelect.contains(",")) {
                String[] split1 = brandIdSelect.split(",");
                for (String brandId : split1) {
                    int brandIds_id = Integer.valueOf(brandId);
                    brandIds.add(brandIds_id);
                }
            } else {
                brandIds.add(Integer.valueOf(brandIdSelect));
            }
        }
        // Only ids that match a loaded brand are kept. The selection follows the sorted brand
        // order, not the order of the extra.
        for (BrandModel brandModel : mAllContactsList) {
            for (Integer integer : brandIds) {
                if (brandModel.getId() == integer) {
                    mSelectBrandList.add(brandModel);
                }
            }
        }
        selectBrandAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBrandList(BaseModel<List<BrandModel>> data) {
        sideBar.setVisibility(View.VISIBLE);
        List<BrandModel> contactMobels = data.getData();
        for (BrandModel contactMobel : contactMobels) {
            contactMobel.setPinyin(contactMobel.getName());
            // charAt(0) needs getPinyin to return a non-empty string.
            if (!this.letterList.contains("" + contactMobel.getPinyin().toUpperCase().charAt(0))) {
                this.letterList.add("" +contactMobel.getPinyin().toUpperCase().charAt(0));
            }
        }
        // Brands sort by BrandModel's compareTo; letters sort as plain strings.
        Collections.sort(contactMobels);
        Collections.sort(this.letterList);
        sideBar.setLetterList(letterList);
        mAllContactsList.addAll(contactMobels);
        if (mAllContactsList.size() <= 0) {
            View emptyView = LayoutInflater.from(activity).inflate(R.layout.view_empty_list,null);
            mListView.setEmptyView(emptyView);
        }
        adapter.notifyDataSetChanged();
        // Runs last because the previous selection can only be matched once mAllContactsList holds
        // the brands.
        handleSelectBrandData();
    }

    /**
     * Brand search results are not used by this screen.
     */
    @Override
    public void searchBrandList(BaseModel<BasePageModel<BrandModel>> data) {

    }
}
