/*
 * Provides a fragment with no presenter whose only behavior is naming its layout,
 * guest_living_setting_fragment. newInstance just constructs it, and createPresenter returns null.
 */
package com.ixriria.aumall.modules.Live.fragment;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.fragment.BaseFragment;

public class ManagerLivingSettingFragment extends BaseFragment {

    public static ManagerLivingSettingFragment newInstance() {
        return new ManagerLivingSettingFragment();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.guest_living_setting_fragment;
    }
}
