/*
 * Fragment that only inflates fragment_select; createPresenter returns null, so it is built
 * without a presenter.
 */
package com.ixriria.aumall.modules.home_brand.type.fragment;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.fragment.BaseFragment;

public class SelectFragment extends BaseFragment {

    public static SelectFragment newInstance() {
        return new SelectFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
