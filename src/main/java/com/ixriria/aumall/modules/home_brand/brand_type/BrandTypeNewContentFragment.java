/*
 * newInstance builds the fragment and stores the given list of BrandTypeNewModelChild in its
 * arguments under "data". When the view is created, onViewCreated reads the list back and shows it
 * in a vertical RecyclerView through BrandTypeNewContentAdapter. createPresenter returns null, so
 * everything shown comes from the arguments.
 */
package com.ixriria.aumall.modules.home_brand.brand_type;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_brand.brand_type.adapter.BrandTypeNewContentAdapter;
import com.ixriria.aumall.modules.home_brand.brand_type.mode.BrandTypeNewModelChild;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the brand tab: the second-level categories of a first-level category, each with its
 * brands. It has no presenter and makes no requests.
 */
public class BrandTypeNewContentFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    public static BrandTypeNewContentFragment newInstance(List<BrandTypeNewModelChild> data) {
        BrandTypeNewContentFragment fragment = new BrandTypeNewContentFragment();
        Bundle bundle = new Bundle();
        // The cast needs the List passed in to be Serializable itself, such as an ArrayList. A
        // list type that is not Serializable throws ClassCastException here.
        bundle.putSerializable("data", (Serializable) data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_third_type_content;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments returns a bundle only when the fragment was made through newInstance. A
        // fragment created another way fails here with a NullPointerException. The unchecked cast
        // relies on newInstance having stored this list type.
        List<BrandTypeNewModelChild> data = (List<BrandTypeNewModelChild>) getArguments().getSerializable("data");
        // LinearLayoutManager built with only a context lays rows out vertically.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(new BrandTypeNewContentAdapter(data));
    }
}
