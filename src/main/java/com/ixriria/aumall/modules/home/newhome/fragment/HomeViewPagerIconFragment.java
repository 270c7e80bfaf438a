/*
 * Shows one page of icon images in a grid of up to five columns and opens each icon's target
 * through CommonUtils.clickBannerImage when it is tapped. The icons are handed over through
 * newInstance, and loadDataStart builds the grid from that copied list.
 */
package com.ixriria.aumall.modules.home.newhome.fragment;

import android.annotation.SuppressLint;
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
import com.ixriria.aumall.modules.home.newhome.adapter.HomeTypeAdapter;
import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class HomeViewPagerIconFragment extends BaseFragment  {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    List<ImageUnifyModel> imageUnifyModelList ;

    /**
     * Copies the given list, so later changes to the caller's list do not reach the grid. A null
     * argument makes addAll throw.
     */
    public void setImageUnifyModelList(List<ImageUnifyModel> imageUnifyModelList) {
        this.imageUnifyModelList = new ArrayList<>();
        this.imageUnifyModelList.addAll(imageUnifyModelList);
    }

    public static HomeViewPagerIconFragment newInstance(List<ImageUnifyModel> modelList){
        HomeViewPagerIconFragment fragment = new HomeViewPagerIconFragment();
        fragment.setImageUnifyModelList(modelList);
        return fragment;
    }

    @Override
    public void loadDataStart() {
        super.loadDataStart();
        // Views may not be bound yet, or the list may be missing after the system recreates
        // the fragment, and then nothing is built.
        if(mRecyclerView == null || this.imageUnifyModelList == null){
            return;
        }
        HomeTypeAdapter adapter =  new HomeTypeAdapter(this.imageUnifyModelList);
        GridLayoutManager gridLayoutManager;
        // More than five icons wrap onto further rows of five; for example, 8 icons give 5 columns
        // in two rows. Five or fewer fill a single row, and Math.max keeps an empty list from
        // asking for zero columns, which GridLayoutManager rejects.
        if(this.imageUnifyModelList.size() > 5){
            gridLayoutManager = new GridLayoutManager(activity, 5);
        }else {
            gridLayoutManager = new GridLayoutManager(activity, Math.max(1, this.imageUnifyModelList.size()));
        }
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions index the same copied list the adapter was built from.
                ImageUnifyModel imageUnifyModel = imageUnifyModelList.get(position);
                CommonUtils.clickBannerImage(activity, imageUnifyModel);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(mRecyclerView == null){

        }
    }
    /***
     * 初始化Presenter
     *
     * @return
     */
    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the icons come only from newInstance.
        return null;
    }

    /***
     * 获取布局id
     *
     * @return
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_viewpager_icon;
    }
}
