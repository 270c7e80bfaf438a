/*
 * Fragment that inflates the logistics banner layout and binds a logistics number text and two
 * recycler views; it supplies no presenter and fills none of these views itself.
 */
package com.ixriria.aumall.modules.home_me.me.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.fragment.BaseFragment;

public class MeLogisticsBannerFragment extends BaseFragment {
    @BindView(R.id.logistics_no_text)
    TextView mLogisticsNoText;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerViewLogistics;
    @BindView(R.id.recycler_goods)
    RecyclerView recyclerViewGoods;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected int getLayoutId() {
        // This layout must contain all three bound ids.
        return R.layout.fragment_me_logistics_banner;
    }
}
