/*
 * Shows every brand in an alphabetically indexed list with a touchable letter side bar, and opens
 * a brand's detail page on tap. On startup it binds the adapter to an empty list, wires the
 * listeners, then asks the presenter to fetch brands. The presenter calls back into getBrandList,
 * which fills the same list object the adapter holds. Because the list is shared, item clicks can
 * read mAllContactsList by position, and notifyDataSetChanged is enough to redraw.
 */
package com.ixriria.aumall.modules.home_brand.brand.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_brand.brand.adapter.ContactsSortAdapter;
import com.ixriria.aumall.modules.home_brand.brand.m.BrandModel;
import com.ixriria.aumall.modules.home_brand.brand.p.BrandPresenter;
import com.ixriria.aumall.modules.home_brand.brand.v.BrandView;
import com.ixriria.aumall.modules.home_brand.brand_type.BrandDetailIntroduceActivity;
import com.ixriria.aumall.view.SideBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TypeBrandFragment extends BaseFragment<BrandPresenter> implements BrandView {
    @BindView(R.id.lv_contacts)
    ListView mListView;
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    @BindView(R.id.dialog)
    TextView textDialog;
    private List<BrandModel> mAllContactsList;
    private ContactsSortAdapter adapter;
    /**
     * Holds the distinct upper-cased first letters seen so far, sorted and handed to the side bar;
     * it is never cleared, so later responses add to it.
     */
    private List<String> letterList = new ArrayList<>();

    public static TypeBrandFragment newInstance() {
        return new TypeBrandFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_type_brand;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before the fetch so the response has a list and an adapter to write
        // into.
        initView();
        initListener();
        getBrandList();
    }

    @Override
    public void loadDataStart() {
        super.loadDataStart();
    }

    private void getBrandList() {
        presenter.getBrandListSuccess();
    }

    private void initView() {
        sideBar.setTextView(textDialog);
        mAllContactsList = new ArrayList<>();
        adapter = new ContactsSortAdapter(getActivity(), mAllContactsList);
        mListView.setAdapter(adapter);
    }

    private void initListener() {
        //设置右侧[A-Z]快速导航栏触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mListView.setSelection(position);
                }

            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the adapter shows, so it maps to the tapped
                // brand's id.
                BrandDetailIntroduceActivity.launchActivity(activity, mAllContactsList.get(position).getId());
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    @Override
    protected BrandPresenter createPresenter() {
        return new BrandPresenter(this);
    }

    @Override
    public void getBrandList(BaseModel<List<BrandModel>> brandListModelBaseModel) {
        List<BrandModel> list = brandListModelBaseModel.getData();

        //A-Z排序,有序集合
        for (BrandModel model : list) {
            // The name is passed to setPinyin before any pinyin is read, because the letter set,
            // the sort and the adapter's headers all use getPinyin.
            model.setPinyin(model.getName());
            if (!letterList.contains(model.getPinyin().toUpperCase().charAt(0) + "")) {
                letterList.add(model.getPinyin().toUpperCase().charAt(0) + "");
            }
        }

        // Sorting follows BrandModel's own ordering, and the adapter's headers need rows that
        // share a first letter to end up next to each other.
        Collections.sort(list);
        Collections.sort(letterList);
        sideBar.setLetterList(letterList);
        // Appends instead of replacing, so a second response adds rows after the first.
        mAllContactsList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void searchBrandList(BaseModel<BasePageModel<BrandModel>> basePageModelBaseModel) {
    }
}
