/*
 * Shows the subcategories of one parent category as a three-column grid and opens SubTypeActivity
 * when one is tapped. newInstance stores the parent id in the arguments. onViewCreated builds the
 * adapter and then asks CategoryPresenter for that id's children. getCategorySuccess replaces the
 * grid's data with the reply. The goods-list callback of CategoryView is left empty here.
 */
package com.ixriria.aumall.modules.home_brand.brand.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home_brand.brand.adapter.TypeRightAdapter;
import com.ixriria.aumall.modules.home_brand.subtype.SubTypeActivity;
import com.ixriria.aumall.modules.home_brand.type.m.CategoryModel;
import com.ixriria.aumall.modules.home_brand.type.p.CategoryPresenter;
import com.ixriria.aumall.modules.home_brand.type.v.CategoryView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class TypeGoodsContentFragment extends BaseFragment<CategoryPresenter> implements CategoryView {
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    private TypeRightAdapter typeRightAdapter;

    /**
     * The title is set on the fragment directly and is also stored in the arguments. The "name"
     * argument is not read back anywhere in this class.
     */
    public static TypeGoodsContentFragment newInstance(int cid, String name) {
        TypeGoodsContentFragment fragment = new TypeGoodsContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cid", cid);
        bundle.putString("name", name);
        fragment.setTitle(name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_type_goods_content;
    }

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts with no data, so the empty view shows until getCategorySuccess
        // supplies a list.
        typeRightAdapter = new TypeRightAdapter(null);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(typeRightAdapter);
        // setEmptyView with a layout id needs the adapter already bound to a RecyclerView, hence
        // this order.
        typeRightAdapter.bindToRecyclerView(recyclerView);
        typeRightAdapter.setEmptyView(R.layout.view_empty_list);

        typeRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item's name and id are passed to the subcategory screen.
                SubTypeActivity.launchActivity(activity,typeRightAdapter.getItem(position).getName(),typeRightAdapter.getItem(position).getId());
            }
        });

        getCateListData();
    }

    private void getCateListData() {
        Bundle arguments = getArguments();
        // A fragment created without arguments, that is not through newInstance, sends no request,
        // and its grid stays empty.
        if (arguments != null) {
            // getInt returns 0 if "cid" is absent, so that id would be requested.
            int cid = arguments.getInt("cid");
            presenter.getCateListData(cid);
        }
    }

    @Override
    public void getCategorySuccess(BaseModel<List<CategoryModel>> baseModel) {

        // setNewData replaces any previous list as a whole rather than appending to it.
        typeRightAdapter.setNewData(baseModel.getData());
        typeRightAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCateGoodsListSuccess(BaseModel<BasePageModel<GoodListInfo>> baseModel) {

    }
}
