/*
 * Fragment with no presenter whose only role is to supply the guest living setting layout id; no
 * views or handlers are bound here.
 */
package com.ixriria.aumall.modules.Live.fragment;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.fragment.BaseFragment;

public class GuestLivingSettingFragment extends BaseFragment {

    public static GuestLivingSettingFragment newInstance() {
        GuestLivingSettingFragment fragment = new GuestLivingSettingFragment();
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null: no presenter is created for this screen.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.guest_living_setting_fragment;
    }
}
