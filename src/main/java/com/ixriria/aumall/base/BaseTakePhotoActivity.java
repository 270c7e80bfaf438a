/*
 * Activity base that plugs a TakePhoto helper into the activity lifecycle by forwarding onCreate,
 * onSaveInstanceState and onActivityResult to it before the superclass. The helper is created
 * once, through TakePhotoInvocationHandler. invoke checks the permission a call needs and parks
 * the call's InvokeParam while the answer is WAIT, so onRequestPermissionsResult can hand it back
 * to PermissionManager. Separately, touch dispatch hides the soft keyboard when a press lands
 * outside the focused EditText. The photo result callbacks here only log, for subclasses to
 * override.
 */
package com.ixriria.aumall.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ixriria.aumall.R;
import com.ixriria.aumall.take_photo.app.TakePhoto;
import com.ixriria.aumall.take_photo.app.TakePhotoImpl;
import com.ixriria.aumall.take_photo.model.InvokeParam;
import com.ixriria.aumall.take_photo.model.TContextWrap;
import com.ixriria.aumall.take_photo.model.TResult;
import com.ixriria.aumall.take_photo.permission.InvokeListener;
import com.ixriria.aumall.take_photo.permission.PermissionManager;
import com.ixriria.aumall.take_photo.permission.TakePhotoInvocationHandler;

/**
 * 功能、上下文、主题 封装的基类
 *
 */

public abstract class BaseTakePhotoActivity<P extends BasePresenter> extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    private TakePhoto takePhoto;
    /**
     * Set only by invoke when a permission answer is pending; read when the permission result
     * arrives.
     */
    private InvokeParam invokeParam;
    private static final String TAG = BaseTakePhotoActivity.class.getName();

    @Override
    protected int getLayoutId() {
        return 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The helper restores its saved state before super.onCreate, so it is ready before
        // BaseActivity's setup, and any subclass code inside it, can reach getTakePhoto.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //如果压缩时，必须按照下面这个代码写
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper sees the result before BaseActivity does.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //以下代码为处理动态权限所需
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * BaseActivity是无P的，故此处区分开来，有需要自行调用此方法获取
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Built once and reused; the proxy is made from this activity, which is also the
            // InvokeListener whose invoke checks permissions.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    //实现成功
    @Override
    public void takeSuccess(TResult result) {
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }


    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    //隐藏键盘事件处理
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press (ACTION_DOWN) can hide the keyboard; the event is then dispatched normally
        // either way.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 非点击事件 : 保证设置事件能够继续传递给它的父容器
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    /**
     * Compares the touch with the focused EditText's bounds in window coordinates. For a field at
     * left 0, top 100, size 300x50, a touch at (150, 120) is inside and gives false, while (150,
     * 200) gives true. Edges are exclusive, so a touch exactly on a border counts as outside. A
     * null or non-EditText view gives false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    public void hideSoftInputView() {
        InputMethodManager manager = ((InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE));
        // Skipped when the window's soft input mode is STATE_HIDDEN; otherwise it hides only if
        // the IME is active and some view has focus.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (manager.isActive() && getCurrentFocus() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}
