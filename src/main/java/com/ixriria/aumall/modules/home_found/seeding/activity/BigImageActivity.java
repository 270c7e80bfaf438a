/*
 * Full-screen pager over a list of images, where the user marks or unmarks each one. A badge shows
 * the image's place in the selection. Both lists come from the intent. The page-selected callback
 * and the select button both redraw the badge through displaySelect. The selection list is edited
 * in place and posted on the event bus when the screen is destroyed, so listeners get the final
 * choice.
 */
package com.ixriria.aumall.modules.home_found.seeding.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_found.seeding.adapter.BigImageAdapter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.event.ChangeImageSelectedEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description :查看大图界面
 */
public class BigImageActivity extends BaseActivity {

    @BindView(R.id.vp_big_image)
    ViewPager vpBigImage;
    @BindView(R.id.tv_select)
    TextView tvSelect;

    private List<ImageItem> allImages;
    private List<ImageItem> selectedImages;

    public static final String POSITION = "position";
    public static final String ALL_IMAGES = "all_images";
    public static final String SELECTED_IMAGES = "selected_images";

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_image;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        int position = intent.getIntExtra(POSITION, 0);
        allImages = (List<ImageItem>)intent.getSerializableExtra(ALL_IMAGES);
        selectedImages = (List<ImageItem>)intent.getSerializableExtra(SELECTED_IMAGES);

        BigImageAdapter bigImageAdapter = new BigImageAdapter(BigImageActivity.this, allImages);
        vpBigImage.setAdapter(bigImageAdapter);

        vpBigImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                displaySelect(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // After setAdapter, page 0 is already current, so selecting it again would raise no page
        // event. The badge is therefore drawn directly.
        if (position == 0) {
            displaySelect(position);
        } else {
            vpBigImage.setCurrentItem(position);
        }
    }

    private void displaySelect(int position) {
        ImageItem imageItem = allImages.get(position);
        // The lookup uses the list's equality check, and the badge shows a 1-based position. An
        // image third in the selection reads 3; an unselected one gets an empty label and the
        // unchecked mark.
        int index = selectedImages.indexOf(imageItem);
        if (index > -1) {
            tvSelect.setText(index + 1 + "");
            tvSelect.setBackgroundResource(R.drawable.red_next_bg);
        } else {
            tvSelect.setText("");
            tvSelect.setBackgroundResource(R.mipmap.check_rt);
        }
    }

    @OnClick(R.id.iv_back)
    @Override
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.tv_select)
    public void select() {
        int currentItem = vpBigImage.getCurrentItem();
        ImageItem imageItem = allImages.get(currentItem);
        // An empty label means the image is not selected, so the label decides between adding and
        // removing. Removing shifts the positions of the images after it, and their badges update
        // when those pages are shown.
        if (TextUtils.isEmpty(tvSelect.getText())) {
            selectedImages.add(imageItem);
        } else {
            selectedImages.remove(imageItem);
        }
        displaySelect(currentItem);
    }

    @Override
    protected void onDestroy() {
        // 通知刷新页面
        EventBus.getDefault().post(new ChangeImageSelectedEvent(selectedImages));
        super.onDestroy();
    }
}
