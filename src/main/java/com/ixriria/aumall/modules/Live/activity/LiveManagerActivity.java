/*
 * Settings screen for live broadcasts with two rows, each opening LiveManagerUserListActivity in a
 * different mode. The mode string is the only thing that differs between the two launches: "black"
 * for the blacklist row and "manager" for the administrator row.
 */
package com.ixriria.aumall.modules.Live.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;

/**
 * @desc : 直播中心设置
 */
public class LiveManagerActivity extends BaseActivity {

    /**
     * Both rows share this handler, which picks the mode by view id; other ids do nothing.
     */
    @OnClick({R.id.layout_manager_user, R.id.layout_black_user})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.layout_black_user:
                //黑名单
               LiveManagerUserListActivity.launchActivity(LiveManagerActivity.this, "black");
                break;

            case R.id.layout_manager_user:
                //管理员
                LiveManagerUserListActivity.launchActivity(LiveManagerActivity.this, "manager");
                break;
            default:
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle(R.string.live_manager, false);
    }
}
