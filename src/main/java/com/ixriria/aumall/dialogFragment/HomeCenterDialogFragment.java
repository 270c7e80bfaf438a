/*
 * Shows one image from the queue of home-page popups. When the image or the close button is
 * pressed, the dialog dismisses itself and asks HomeDialogManager to show the next entry in the
 * list. Before the dialog is shown, the caller supplies the current model, the full list and a
 * FragmentManager through the three setters; newInstance sets no arguments. onStart sizes the
 * window to 90% of the display width and wrap-content height, then loads the image and records it
 * in SPUtils as shown.
 */
package com.ixriria.aumall.dialogFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel;
import com.ixriria.aumall.modules.home.newhome.p.HomeDialogManager;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.view.MyDialogFragment;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 描述:首页推荐的中心弹框
 */
public class HomeCenterDialogFragment extends MyDialogFragment {


    @BindView(R.id.image_view)
    ImageView imageView;

    /**
     * The current entry is located in this list with indexOf, so model equality decides the
     * position, and duplicate entries resolve to the first occurrence.
     */
    private List<ImageUnifyModel> mImageUnifyModels;
    private FragmentManager mFragmentManager;

    private ImageUnifyModel imageUnifyModel;

    public HomeCenterDialogFragment() {
    }

    /**
     * 关闭或者图片点击
     */
    @OnClick({R.id.image_view, R.id.image_delete})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.image_view:
                if (getDialog().isShowing()) {
                    dismiss();
                }
                // 弹出下一个弹框
                HomeDialogManager homeDialogManager = new HomeDialogManager(mFragmentManager, mImageUnifyModels);
                // For example, index 2 leads to showDialog(3). If the model is not in the list,
                // indexOf returns -1 and showDialog(0) is asked for the first entry.
                int clickedIndex = mImageUnifyModels.indexOf(imageUnifyModel);
                homeDialogManager.showDialog(clickedIndex + 1);
                // Only a tap on the image also runs the banner's own action; the close button just
                // advances the queue.
                CommonUtils.clickBannerImage(getActivity(), imageUnifyModel);
                break;
            case R.id.image_delete:
                if (getDialog().isShowing()) {
                    dismiss();
                }
                // 弹出下一个弹框
                HomeDialogManager homeDialogManager1 = new HomeDialogManager(mFragmentManager, mImageUnifyModels);
                int closedIndex = mImageUnifyModels.indexOf(imageUnifyModel);
                homeDialogManager1.showDialog(closedIndex + 1);
                break;
        }
    }

    /**
     * 设置image内容
     */
    private void setImageShow() {
        if (imageUnifyModel == null) {
            return;
        }
        String image = imageUnifyModel.getPic();
        // 记录已经显示过的弹框
        SPUtils.getInstance(getActivity()).put(image, true);
        // Relative paths are prefixed with the static image host; absolute http or https addresses
        // are loaded as they are.
        if (!image.startsWith("http:") && !image.startsWith("https:")) {
            image = "https://static.shop.example/" + image;
        }
        Glide.with(getActivity())
                .load(image)
                .into(imageView);
    }

    public void setDataImage(ImageUnifyModel imageUnifyModel) {
        this.imageUnifyModel = imageUnifyModel;
    }

    public void setAllDatas(List<ImageUnifyModel> mImageUnifyModels) {
        this.mImageUnifyModels = mImageUnifyModels;
    }

    public void setmFragmentManager(FragmentManager mFragmentManager) {
        this.mFragmentManager = mFragmentManager;
    }

    /**
     * No arguments are stored, so the dialog's data exists only in the fields that the setters
     * fill.
     */
    public static HomeCenterDialogFragment newInstance() {
        return new HomeCenterDialogFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setLayout((int) (dm.widthPixels * 0.9), -2);
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // This runs on every onStart, so each time the dialog becomes visible again the image is
        // reloaded and the shown flag is written again.
        setImageShow();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_home_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
