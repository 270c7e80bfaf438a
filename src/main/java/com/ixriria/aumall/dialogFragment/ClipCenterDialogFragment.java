/*
 * Shows a dialog built from an AnalysisClipModel (image, title, type, value and, for some types,
 * an avatar and user name). When the detail button is pressed, the dialog opens the screen that
 * matches the model's type. newInstance puts the placement gravity and the serializable model into
 * the arguments. onCreateView inflates and binds the views, and onViewCreated restores the model
 * and fills them in, adding a header row only for "live" and "groupInfo". onStart sizes the window
 * either centered at 75% width or full width at the bottom. clickView depends on the clipModel
 * that onViewCreated sets.
 */
package com.ixriria.aumall.dialogFragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.model.AnalysisClipModel;
import com.ixriria.aumall.modules.Live.activity.GuestLivingActivity;
import com.ixriria.aumall.modules.Live.activity.PlaybackActivity;
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity;
import com.ixriria.aumall.modules.home.goods_detail.CollocationActivity;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home.goods_detail.GroupDetailActivity;
import com.ixriria.aumall.modules.home_brand.brand_type.BrandDetailIntroduceActivity;
import com.ixriria.aumall.modules.home_found.seeding.falls.activity.SeedingFallsDetailActivity;
import com.ixriria.aumall.modules.home_me.login.RegisterLoginActivity;
import com.ixriria.aumall.modules.time_goods.TimeGoodsActivity;
import com.ixriria.aumall.utils.H5PathUtil;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.SPUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ClipCenterDialogFragment extends DialogFragment {

    /**
     * Assigned from the arguments in onViewCreated; it stays null until then, which clickView
     * checks for.
     */
    AnalysisClipModel clipModel;

    @BindView(R.id.image_view)
    ImageView imageView;

    @BindView(R.id.text_goods_name)
    TextView textGoodsName;

    @BindView(R.id.layout_live)
    LinearLayout mLayoutLive;

    @BindView(R.id.image_live_head_logo)
    ImageView mImageLiveHeadLogo;

    @BindView(R.id.text_live_name)
    TextView mTextLiveTitleName;

    @BindView(R.id.button_look_detial)
    Button mButtonLookDetail;

    public ClipCenterDialogFragment() {
    }

    @OnClick({R.id.button_look_detial, R.id.red_close})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.button_look_detial:
                // A click that arrives before onViewCreated has restored the model does nothing.
                if (clipModel == null) {
                    return;
                }
                String clipType = clipModel.getType();
                // A null or empty type, or a type not listed below, opens nothing and falls
                // through to the dismiss after the switch.
                if (!TextUtils.isEmpty(clipType)) {
                    switch (clipType) {
                        case "product": // 商品
                            GoodsDetailNewsActivity.launchActivity(getActivity(), clipModel.getGoodsId(), clipModel.getProductId(),null, null);
                            break;
                        // Same target screen as "product"; only the extra "point" marker and the
                        // -1 argument differ.
                        case "pointActivity": // 积分换购
                            GoodsDetailNewsActivity.launchActivity(getActivity(), clipModel.getGoodsId(), clipModel.getProductId(), "point", -1);
                            break;
                        case "gambit":  // 话题
                            // Topic pages need a saved login token. Without one, the login screen
                            // opens and the early return keeps this dialog showing.
                            if (TextUtils.isEmpty(SPUtils.getToken())) {
                                RegisterLoginActivity.launchActivity(getActivity());
                                return;
                            } else {
                                // Integer.valueOf throws NumberFormatException unless value holds
                                // a decimal integer; for example "42" gives 42. The same holds for
                                // every case below that converts value.
                                String path = H5PathUtil.formatPathDetailPath(Integer.valueOf(clipModel.getValue()), getActivity());
                                CommonWebViewActivity.launchActivity(getActivity(), path, "share_web_url");
                            }
                            break;
                        case "live": // 直播
                            // The live and playback cases close the dialog before starting the
                            // player screen.
                            dismiss();
                            GuestLivingActivity.launchActivity(getActivity(), Integer.valueOf(clipModel.getValue()));
                            break;
                        case "playBack": // 回放
                            dismiss();
                            // Playback is started with an explicit Intent that carries the id as
                            // the int extra "liveId".
                            Intent intent = new Intent(getActivity(), PlaybackActivity.class);
                            intent.putExtra("liveId", Integer.valueOf(clipModel.getValue()));
                            getActivity().startActivity(intent);
                            break;
                        case "brand": // 品牌
                            BrandDetailIntroduceActivity.launchActivity(getActivity(), Integer.valueOf(clipModel.getValue()));
                            break;
                        case "match": // 搭配
                            // The cast requires the hosting activity to be a BaseActivity; any
                            // other host throws ClassCastException here.
                            CollocationActivity.launchActivity((BaseActivity) getActivity(), Integer.valueOf(clipModel.getValue()));
                            break;
                        case "times": // 限时折扣
                            TimeGoodsActivity.launchActivity(getActivity());
                            break;
                        case "web": // 网页
                            CommonWebViewActivity.launchActivity(getActivity(), clipModel.getValue(), "share_web_url");
                            break;
                        case "grass": // 种草
                            SeedingFallsDetailActivity.launchActivity(getActivity(), Integer.valueOf(clipModel.getValue()));
                            break;
                        case "groupInfo": // 参团
                            GroupDetailActivity.launchActivity(getActivity(), Integer.valueOf(clipModel.getValue()));
                            break;
                        case "pullNew": // 拉新
                            // Handled like "web": value is used directly as the page address.
                            CommonWebViewActivity.launchActivity(getActivity(), clipModel.getValue(), "share_web_url");
                            break;
                    }
                }
                // Every path that reaches here closes the dialog; only the not-logged-in topic
                // case returns before it.
                dismiss();
                break;
            case R.id.red_close:
                dismiss();
                break;
        }
    }


    /**
     * onStart only lays out the window for Gravity.CENTER or Gravity.BOTTOM. The model is
     * dereferenced in onViewCreated, so data must not be null.
     */
    public static ClipCenterDialogFragment newInstance(int showLocation, AnalysisClipModel data) {
        ClipCenterDialogFragment fragment = new ClipCenterDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("showLocation", showLocation);
        bundle.putSerializable("clipModel", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The model is used right away, so a bundle without "clipModel" fails on the next
            // line.
            clipModel = (AnalysisClipModel) bundle.getSerializable("clipModel");
            String url = clipModel.getImage();
            if (!TextUtils.isEmpty(url)) {
                ImageLoader.displayBannerImage(getActivity(), url, imageView);
            }
            String title = clipModel.getTitle();
            // An empty title hides the text view so it takes no space in the layout.
            if (!TextUtils.isEmpty(title)) {
                textGoodsName.setVisibility(View.VISIBLE);
                textGoodsName.setText(title);
            } else {
                textGoodsName.setVisibility(View.GONE);
            }
            String type = clipModel.getType();
            // The header row with avatar and "name + suffix" is shown only for live and groupInfo;
            // every other type hides it.
            if ("live".equals(type) || "groupInfo".equals(type)) {
                mLayoutLive.setVisibility(View.VISIBLE);
                String headIco = clipModel.getHeadIco();
                if (!TextUtils.isEmpty(headIco)) {
                    mImageLiveHeadLogo.setVisibility(View.VISIBLE);
                    ImageLoader.displayHeadImage(getActivity(), headIco, mImageLiveHeadLogo);
                } else {
                    mImageLiveHeadLogo.setVisibility(View.GONE);
                }
                String username = clipModel.getUsername();
                if (!TextUtils.isEmpty(username)) {
                    String str = null;
                    // The outer check limits the type to these two values, so str is always
                    // assigned. The suffix reads as a live room for "live" and as a group
                    // invitation for "groupInfo".
                    switch (clipModel.getType()) {
                        case "live":
                            str = "的直播间";
                            break;
                        case "groupInfo":
                            str = "邀你参团";
                            break;
                    }
                    // With an empty user name the header text is left as the layout defines it.
                    mTextLiveTitleName.setText(username + str);
                }
                // The live type labels the button as entering the live room, and groupInfo gets
                // the detail label. Other types keep the label set in the layout.
                if ("live".equals(clipModel.getType())) {
                    mButtonLookDetail.setText(R.string.in_live_house);
                } else {
                    mButtonLookDetail.setText(R.string.look_detail);
                }
            } else {
                mLayoutLive.setVisibility(View.GONE);
            }
        }
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getArguments() is assumed non-null here, as in onViewCreated.
        int showLocation = getArguments().getInt("showLocation");
        if (showLocation == Gravity.CENTER) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                Window dialogWindow = dialog.getWindow();
                // -2 is WRAP_CONTENT; on a 1080 px wide display the window is 810 px wide and as
                // tall as its content.
                dialogWindow.setLayout((int) (dm.widthPixels * 0.75), -2);
                getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        } else if (showLocation == Gravity.BOTTOM) {
            Window dialogWindow = getDialog().getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
            }
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            // showLocation equals Gravity.BOTTOM in this branch, so the full-width window is
            // pinned to the lower screen edge and uses the bottom slide animation style.
            params.gravity = showLocation;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(params);
            // getColor resolves the transparent resource to a color int, which the ColorDrawable
            // paints in place of the default dialog background.
            int colorRes = ContextCompat.getColor(getActivity(), android.R.color.transparent);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(colorRes));
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title must be removed before the content view is attached.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_clip_view, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
