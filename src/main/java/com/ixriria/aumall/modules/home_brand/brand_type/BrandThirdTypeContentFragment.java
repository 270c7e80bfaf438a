/*
 * Shows a list of BrandSecondModel items in a vertical RecyclerView. newInstance places the list
 * in the fragment's arguments. onViewCreated reads it back and hands it to
 * BrandThirdTypeContentAdapter. There is no presenter and no later update, so the list is fixed
 * once the view is created.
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
import com.ixriria.aumall.modules.home_brand.brand_type.adapter.BrandThirdTypeContentAdapter;
import com.ixriria.aumall.modules.home_brand.brand_type.mode.BrandSecondModel;

import java.io.Serializable;
import java.util.List;

public class BrandThirdTypeContentFragment extends BaseFragment {
    /**
     * Bound from the fragment_third_type_content layout and used only in onViewCreated.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * The list travels through the arguments Bundle as a Serializable. The cast succeeds only for
     * list types that implement Serializable, such as ArrayList.
     */
    public static BrandThirdTypeContentFragment newInstance(List<BrandSecondModel> data) {
        BrandThirdTypeContentFragment fragment = new BrandThirdTypeContentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed because the content comes only from the arguments.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_third_type_content;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is read from the arguments on every view creation, so it survives a re-created
        // view without another call to newInstance.
        List<BrandSecondModel> data = (List<BrandSecondModel>) getArguments().getSerializable("data");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        BrandThirdTypeContentAdapter adapter = new BrandThirdTypeContentAdapter(data);
        mRecyclerView.setAdapter(adapter);
    }
}
