/*
 * Manager's view of a live room, built on the guest live screen. When the room info arrives, it
 * stores the room and its id, shows the tips bar, hides the close button and builds a two-page
 * pager with settings on the left and the main live page on the right, opening on the main page.
 * It also replaces the network-change handler for mobile data with an empty one.
 */
package com.ixriria.aumall.modules.Live.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.Live.fragment.ManagerLivingMainFragment;
import com.ixriria.aumall.modules.Live.fragment.ManagerLivingSettingFragment;
import com.ixriria.aumall.modules.Live.model.LivingRoomModel;
import com.ixriria.aumall.utils.netbus.annotation.NetSubscribe;
import com.ixriria.aumall.utils.netbus.type.Mode;
import com.ixriria.aumall.utils.netbus.type.NetType;

import java.util.ArrayList;
import java.util.List;

import sticker.StickerView;

/**
 * @desc 管理员 直播页
 */
public class ManagerLivingActivity extends GuestLivingActivity {
    public static void launchActivity(Activity context, int liveId) {
        Intent intent = new Intent(context, ManagerLivingActivity.class);
        intent.putExtra("liveId", liveId);
        context.startActivity(intent);
    }

    /**
     * Page 0 is the settings fragment and page 1 is the main fragment, which is also stored in the
     * inherited fragment field.
     */
    @Override
    protected void initFragment(LivingRoomModel model) {
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(ManagerLivingSettingFragment.newInstance());
        fragment = ManagerLivingMainFragment.newInstance(model);
        fragmentList.add((BaseFragment) fragment);

        horizontalViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            // Removes the fragment from its manager instead of the adapter's default handling. The
            // instance stays in fragmentList, so getItem later returns that same object.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                Fragment fragment = (Fragment) object;
                FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
                fragmentTransaction.remove(fragment);
                fragmentTransaction.commit();
            }
        });
        // Opens on the main page, with settings one swipe to the left.
        horizontalViewPager.setCurrentItem(1);
    }

    @Override
    public void getRoomInfoSuccess(BaseModel<LivingRoomModel> response) {
        // Stores the room and its id before building the pages, so that state is set first.
        livingRoomModel = response.getData();
        liveId = livingRoomModel.getLiveId();
        rlTips.setVisibility(View.VISIBLE);
        ivClose.setVisibility(View.GONE);
        initFragment(response.getData());
    }

    /**
     * The empty override means a switch to mobile data triggers nothing on this screen.
     */
    @Override
    @NetSubscribe(mode = Mode.MOBILE)
    public void currentMobile(NetType netType) {
        // 管理的不管网络如何
    }

    /**
     * Stores the sticker view in the field inherited from the guest screen.
     */
    public void setStickerView(StickerView stickerView) {
        this.stickerView = stickerView;
    }
}
