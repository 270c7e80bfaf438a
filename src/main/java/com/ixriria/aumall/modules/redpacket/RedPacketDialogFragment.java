/*
 * Dialog that shows a red packet and lets the user open it. The image layout's tag holds the
 * current state. A tap on the background while the tag is "open" asks the presenter for the
 * amount. showResult then swaps the background image and sets the tag to "success", "over" or
 * "have", and that tag decides what the next tap does. Views are bound by ButterKnife in
 * onViewCreated and unbound in onDestroy, and the packet data arrives through the arguments
 * bundle.
 */
package com.ixriria.aumall.modules.redpacket;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.redpacket.m.RedPacketModel;
import com.ixriria.aumall.modules.redpacket.p.RedPacketPresenter;
import com.ixriria.aumall.modules.redpacket.v.RedPacketView;
import com.ixriria.aumall.utils.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;

public class RedPacketDialogFragment extends DialogFragment implements RedPacketView {


    /**
     * The background image doubles as the tap target that drives the open flow.
     */
    @BindView(R.id.backgroud)
    public ImageView backgroudView;
    @BindView(R.id.money)
    public TextView moneyView;

    @BindView(R.id.red_close)
    public ImageView closeView;

    @BindView(R.id.imageLayout)
    RelativeLayout imageLayout;


    /**
     * Captured in onViewCreated and used for every later image load.
     */
    private Context context;

    public Unbinder unbinder;

    private RedPacketModel model;

    protected RedPacketPresenter presenter;

    /**
     * The packet id is copied from the model in onCreate and sent with each amount request.
     */
    private String red_packet_id;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.UpdateAppDialog);
        presenter = new RedPacketPresenter(this);
        // The arguments must hold a RedPacketModel under this key; without arguments,
        // getArguments() returns null here.
        model = (RedPacketModel) getArguments().getSerializable("RedPacketModel");
        red_packet_id = model.getRedPacketId();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Taps outside the dialog are ignored, so it closes only through the back key, the close
        // button, or a tap after a successful claim.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key dismisses the dialog and consumes the event; other keys fall
                // through to default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The dialog's window exists by onStart, so it is sized here: full width, height wrapping
        // the content, and centred.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.red_packet, container, false);
    }

    @OnClick({R.id.backgroud, R.id.red_close})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.backgroud:
                // The tag must be non-null, because a switch on a null String throws a
                // NullPointerException. A tag outside the four cases does nothing.
                String tag = (String) imageLayout.getTag();
                switch (tag) {
                    case "open":
                        //忽略间隔内的重复点击
                        long now = System.currentTimeMillis();

                        // Example: last starts at 0, so the first tap always sends a request. A
                        // second tap 150 ms later is dropped, and one 250 ms later sends again.
                        // last moves only when a request is actually sent.
                        if ((now - last) > INTERVAL) {
                            presenter.getRedPacketAmount(red_packet_id);
                            last = now;
                        }
                        break;
                    case "success":
                        //跳转红包页面
                        getDialog().dismiss();
                        // Posts a plain String event on the default EventBus after closing the
                        // dialog.
                        EventBus.getDefault().post("tiaozhuan_person");

                        break;
                    case "over":
                        // For "over" and "have" the background stops taking clicks, so that state
                        // is final.
                        backgroudView.setClickable(false);

                        break;
                    case "have":
                        backgroudView.setClickable(false);

                        break;
                }
                break;
            case R.id.red_close:
                getDialog().dismiss();
                break;
        }
    }

    /**
     * Arguments are attached only when a bundle is given, yet onCreate needs them.
     */
    public static RedPacketDialogFragment newInstance(Bundle bundle) {
        RedPacketDialogFragment fragment = new RedPacketDialogFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }


    @Override
    public void showResult(String money, String result) {
        // Unknown result strings leave the dialog unchanged. Setting the tag is what advances the
        // click state for the next tap.
        switch (result) {
            case "success":
                ImageLoader.displayImage(context, model.getPhoto2(), backgroudView);
                // Example: a money value of "8.88" is shown as "¥ 8.88".
                moneyView.setText("¥ " + money);
                moneyView.setVisibility(View.VISIBLE);
                imageLayout.setTag("success");
                break;
            case "over":
                //已领完页面显示
                ImageLoader.displayImage(context, model.getPhoto3(), backgroudView);
                imageLayout.setTag("over");
                moneyView.setVisibility(View.GONE);
                break;
            case "have":
                //您已经领取过页面
                ImageLoader.displayImage(context, model.getPhoto4(), backgroudView);
                imageLayout.setTag("have");
                moneyView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public BaseActivity getBaseActivity() {
        FragmentActivity activity = getActivity();
        // Returns null when the host activity is not a BaseActivity.
        if (activity instanceof BaseActivity) return (BaseActivity) activity;
        else return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before the first image load, because backgroudView is null until
        // then.
        unbinder = ButterKnife.bind(this, view);
        context = view.getContext();

        // The unopened packet image is shown first.
        ImageLoader.displayImage(context, model.getPhoto1(), backgroudView);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Minimum gap, in milliseconds, between two amount requests; last holds the time the last
     * request was sent.
     */
    private final long INTERVAL = 200;
    private long last = 0;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null if the view was never created, and this check skips unbinding in that
        // case.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reports visibility changes to the analytics auto-track helper; the resume and
        // visible-hint overrides below do the same for their own events.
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
