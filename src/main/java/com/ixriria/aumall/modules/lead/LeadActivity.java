/*
 * First-launch guide screen that pages through five full-screen images and shows an enter button
 * only on the last page; on later runs it forwards straight to StartActivity. The "isFrist"
 * preference decides which path onCreate takes, and tapping the button sets it to false before
 * moving on, so the guide shows only until it is dismissed that way. Both paths finish this
 * activity after starting StartActivity.
 */
package com.ixriria.aumall.modules.lead;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.lead.adapter.MyAdapter;
import com.ixriria.aumall.utils.SPUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class LeadActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.button_now_in)
    Button buttonNowIn;

    /** 要显示的引导图片的资源id */
    private Integer[] leadImageResId = {
            R.mipmap.lead_01,
            R.mipmap.lead_02,
            R.mipmap.lead_03,
            R.mipmap.lead_04,
            R.mipmap.lead_05,
    };

    /**
     * Holds one ImageView per entry of leadImageResId, in the same order; the pager adapter pages
     * through this list.
     */
    List<ImageView> guids;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).reset().init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lead;
    }

    @OnClick({R.id.button_now_in})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.button_now_in:
                // Cleared before leaving so that later launches skip the guide in onCreate.
                SPUtils.getInstance(activity).put("isFrist", false);
                StartActivity.launchActivity(activity);
                finish();
                break;
        }
    }

    private void initData() {
        guids = new ArrayList<ImageView>();

        //初始化要显示的图片对象
        for (int i = 0; i < leadImageResId.length; i++) {
            // Each image is set as the view's background, so it is stretched to fill the whole
            // page.
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setBackgroundResource(leadImageResId[i]);
            guids.add(imageView);
        }
        //设置适配器显示和监听
        MyAdapter adapter = new MyAdapter(getApplicationContext(), guids);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {

                // With five images, only position 4, the last page, shows the button; swiping back
                // to any earlier page hides it again.
                if (position == guids.size() - 1) {
                    buttonNowIn.setVisibility(View.VISIBLE);
                } else {
                    buttonNowIn.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is only brought to the front of an existing task, it closes at once
        // instead of showing the guide or launching StartActivity again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        } else {
            // Reads "isFrist" with a default of true, so a fresh install with no stored value
            // shows the guide.
            if (SPUtils.getInstance(activity).getBoolean("isFrist", true)) {
                //显示引导页
                initData();
            } else {
                //显示开始启动页
                StartActivity.launchActivity(activity);
                finish();
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
