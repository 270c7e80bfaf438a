/*
 * Fragment lifecycle base. onAttach takes the host as a BaseActivity and creates the progress
 * dialog. onCreateView binds the views and recreates the presenter. Two flags, isViewCreated and
 * isDataLoaded, guard the one-time loadDataStart, which either onActivityCreated or
 * setUserVisibleHint triggers, whichever first finds the view created and the fragment visible.
 * onDestroyView resets both flags and cancels tracked timers, and onDestroy detaches the presenter
 * and EventBus.
 */
package com.ixriria.aumall.base.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.CountDownTimerTracker;
import com.ixriria.aumall.base.ITop;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.base.view.CustomProgressDialog;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's fragments, the counterpart of BaseActivity: it inflates getLayoutId(), binds
 * the views, creates the presenter and shows loading and errors for it. It must be hosted by a
 * BaseActivity.
 * loadDataStart runs once, the first time the fragment is visible with its view created (in a
 * ViewPager: when its page is selected). lazyInitData runs each time a hidden fragment is shown
 * again (the main tabs).
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView, ITop, CountDownTimerTracker {
    /**
     * Named after the concrete subclass, not BaseFragment.
     */
    protected String TAG = this.getClass().getSimpleName();

    /**
     * Replaced on each view creation, with the previous presenter detached first.
     */
    public P presenter;
    public BaseActivity activity;
    public Context context;
    public View rootView;
    protected CustomProgressDialog progressDialog;

    /**
     * The fragment's tab title in a pager.
     */
    private String title;
    private Unbinder unbinder;
    /**
     * Created on the first tracked timer and holds each timer once.
     */
    private List<CountDownTimer> timers;
    private boolean isViewCreated;
    /**
     * Reset in onDestroyView, so a page whose view is destroyed and recreated runs loadDataStart
     * again.
     */
    private boolean isDataLoaded;

    protected abstract int getLayoutId();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    protected abstract P createPresenter();

    //需要eventbus的页面让本函数返回true
    public boolean isEventBusEnabled() {
        return false;
    }

    public boolean isShowLoadingAnim() {
        return true;
    }

    /**
     * 首次可见时加载数据
     */
    public void loadDataStart() {
    }

    /**
     * 隐藏后再次显示时刷新数据
     */
    public void lazyInitData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity.
        this.activity = (BaseActivity) context;
        this.context = context;
        // One dialog per attach, shown and hidden by showLoading and hideLoading.
        progressDialog = CustomProgressDialog.newInstance(activity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Subclasses still use their views after super.onDestroyView() and super.onDestroy(), so a
        // binding is released only when a new view is bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this, rootView);
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = createPresenter();
        // The isRegistered check keeps a second view creation from registering twice, which
        // EventBus rejects.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getScrollTopRecyclerView() != null) {
            // The back-to-top button is laid out by RelativeLayout rules, so the root goes into a
            // RelativeLayout, as BaseActivity's layoutContent.
            RelativeLayout layoutContent = new RelativeLayout(context);
            layoutContent.addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return layoutContent;
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view here is the RelativeLayout wrapper that onCreateView returns in this case.
        if (getScrollTopRecyclerView() != null && view instanceof ViewGroup) {
            CommonUtils.addScrollTopFunction(activity, getScrollTopRecyclerView(), (ViewGroup) view);
        }
        // Set before onActivityCreated runs its load check.
        isViewCreated = true;
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the subclass's onViewCreated has set up its views.
        loadDataIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // In a ViewPager this can fire before the view exists. The flag check then leaves loading
        // to onActivityCreated.
        loadDataIfVisible();
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    private void loadDataIfVisible() {
        // For example, for page 2 of a pager, onActivityCreated with the hint false does nothing.
        // Selecting the page sets the hint and loads, and later selections find isDataLoaded true.
        if (isViewCreated && getUserVisibleHint() && !isDataLoaded) {
            isDataLoaded = true;
            loadDataStart();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Not called on the first display, only when a hidden fragment is shown again.
        if (!hidden) {
            lazyInitData();
        }
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every tracked timer, so none keeps ticking against the destroyed view; the
        // timers stay in the list.
        releaseCountDownTimer();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        isViewCreated = false;
        // Reset so the next created view loads once more.
        isDataLoaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void startActivity(Class<?> cls) {
        // Uses the host activity as the context, which is set only from onAttach on.
        startActivity(new android.content.Intent(activity, cls));
    }

    @Override
    public void showLoading() {
        // Shown only if the subclass allows the loading animation and the dialog is not already
        // up.
        if (isShowLoadingAnim() && progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showMsg(msg);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        // Code 100 shows nothing, as in BaseActivity.
        if (model.getCode() != 100) {
            ToastUtils.showMsg(model.getMsg());
        }
    }

    @Override
    public BaseActivity getBaseActivity() {
        return activity;
    }

    @Override
    public void trackCountDownTimer(CountDownTimer countDownTimer) {
        if (countDownTimer == null) {
            return;
        }
        if (timers == null) {
            timers = new ArrayList<>();
        }
        // Duplicates are skipped, so releaseCountDownTimer cancels each timer once.
        if (!timers.contains(countDownTimer)) {
            timers.add(countDownTimer);
        }
    }

    @Override
    public void releaseCountDownTimer() {
        if (timers != null) {
            for (CountDownTimer countDownTimer : timers) {
                countDownTimer.cancel();
            }
        }
    }

    /**
     * As BaseActivity.isPortrait, for the hosting activity.
     */
    public boolean isPortrait() {
        // Compares only the requested orientation, so a sensor-driven or unspecified orientation
        // counts as not portrait.
        return activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * As BaseActivity.showOrHideStatusBar: true shows the status bar, false hides it.
     */
    protected void showOrHideStatusBar(final boolean hide) {
        if (hide) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public AppCompatActivity getTrackerActivity() {
        return activity;
    }

    @Override
    public Context getTrackerContext() {
        return context;
    }
}
