/*
 * Shows a list of brands in a three-column grid and opens a brand's detail page when one is
 * tapped. The list travels through the fragment arguments from newInstance to onViewCreated, where
 * it feeds both the adapter and the click handler.
 */
package com.ixriria.aumall.modules.home.newhome.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home.newhome.adapter.BrandAdapter;
import com.ixriria.aumall.modules.home_brand.brand.m.BrandModel;
import com.ixriria.aumall.modules.home_brand.brand_type.BrandDetailIntroduceActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

public class BrandHomeFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    BrandAdapter brandAdapter;


    public static BrandHomeFragment newInstance(List<BrandModel> brandModels){
        BrandHomeFragment fragment = new BrandHomeFragment();
        Bundle bundle = new Bundle();
        // The cast requires the list's concrete class to be Serializable, as ArrayList is. Storing
        // the list in the arguments lets it survive the fragment being recreated.
        bundle.putSerializable("brandList", (Serializable) brandModels);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments =getArguments();
        // Without arguments no adapter is attached and the grid stays empty.
        if(arguments != null){
            List<BrandModel> data = (List<BrandModel>) arguments.getSerializable("brandList");

            brandAdapter =  new BrandAdapter(data);
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            recyclerView.setAdapter(brandAdapter);
            brandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // data is the same list the adapter shows, so the tapped position indexes the
                    // brand directly.
                    BrandDetailIntroduceActivity.launchActivity(activity,data.get(position).getId());
                }
            });
        }

    }
    /***
     * 初始化Presenter
     * @return
     */
    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this fragment loads nothing of its own.
        return  null;
    }

    /***
     * 获取布局id
     * @return
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brand_home;
    }
}
