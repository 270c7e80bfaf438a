/*
 * Shows the child categories of one parent category as swipeable tabs, each tab a goods list. The
 * parent id arrives in the launching Intent, and the presenter is asked for that parent's
 * categories. When they come back, getCategorySuccess builds one RecycleFragment per category and
 * wires them into the ViewPager and TabLayout. modelList keeps the same category order as the
 * pages, so the page-change listener can look up a category by page position and show its name as
 * the title.
 */
package com.ixriria.aumall.modules.home_brand.type;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home_brand.type.adapter.HomePagerAdapter;
import com.ixriria.aumall.modules.home_brand.type.fragment.RecycleFragment;
import com.ixriria.aumall.modules.home_brand.type.m.CategoryModel;
import com.ixriria.aumall.modules.home_brand.type.p.CategoryPresenter;
import com.ixriria.aumall.modules.home_brand.type.v.CategoryView;

import java.util.ArrayList;
import java.util.List;

public class HomeTypeActivity extends BaseActivity<CategoryPresenter> implements CategoryView {

    private static final String TAG = "HomeFragment";

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Puts the parent category id under "parentId", the key that getCategoryData and
     * getCategorySuccess read back.
     */
    public static void launchActivity(Activity activity,int pid){
        Intent intent = new Intent(activity,HomeTypeActivity.class);
        intent.putExtra("parentId",pid);
        activity.startActivity(intent);
    }

    /**
     * Categories from the last successful load, in page order; null until getCategorySuccess
     * stores them.
     */
    private List<CategoryModel> modelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // titleLayout and baseRightText are inherited from BaseActivity; the title bar stays
        // visible so the tab names can show there, and the right-hand text is hidden.
        titleLayout.setVisibility(View.VISIBLE);
        baseRightText.setVisibility(View.GONE);
        getCategoryData();
        setListener();
    }

    private void setListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The check protects against pages being selected before any categories have
                // loaded. Position n maps to modelList entry n because the fragments were built in
                // list order.
                if (modelList!=null&&modelList.size()>0){
                    String name = modelList.get(position).getName();
                    setBaseTitle(name);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void getCategoryData() {
        // Falls back to -1 when the Intent has no "parentId", and the presenter is still called
        // with that value.
        int pid = getIntent().getIntExtra("parentId", -1);
        presenter.getCateListData(pid);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_type;
    }

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter(this);
    }

    @Override
    public void getCategorySuccess(BaseModel<List<CategoryModel>> categoryModelList) {
        int pid = getIntent().getIntExtra("parentId", -1);
        // Code 0 is the only response treated as success; any other code leaves the pager
        // untouched.
        if (categoryModelList.getCode()==0){
            modelList = categoryModelList.getData();
            List<CategoryModel> categoryModels = categoryModelList.getData();
            ArrayList<BaseFragment> baseFragmentList = new ArrayList<>();
            for (int i = 0; i < categoryModels.size(); i++) {
                CategoryModel categoryModel = categoryModels.get(i);
                RecycleFragment recycleFragment = RecycleFragment.newInstance();
                recycleFragment.setTitle(categoryModel.getName());
                Bundle bundle = new Bundle();
                // The fragment reads "cid" to request its goods; "name" travels with it in the
                // same Bundle.
                bundle.putInt("cid",categoryModel.getId());
                bundle.putString("name",categoryModel.getName());
                recycleFragment.setArguments(bundle);
                baseFragmentList.add(recycleFragment);
            }
            try {
                HomePagerAdapter pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(),baseFragmentList);
                viewPager.setAdapter(pagerAdapter);
                // Keeps every category page alive off-screen, so a page's loaded list survives
                // swiping away and back, at the cost of holding all fragments at once.
                viewPager.setOffscreenPageLimit(baseFragmentList.size());
                tabLayout.setupWithViewPager(viewPager);
                // On a fresh adapter the current item is already 0, so this does not fire
                // onPageSelected. That is why the first category's title is set directly on the
                // next lines.
                viewPager.setCurrentItem(0);
                String name = categoryModels.get(0).getName();
                setBaseTitle(name);
            }catch (Exception e){
                Log.e(TAG,"eeee"+e.toString());
            }
        }
    }

    @Override
    public void getCateGoodsListSuccess(BaseModel<BasePageModel<GoodListInfo>> goodListInfoBasePageModel) {

    }
}
