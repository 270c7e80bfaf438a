// Stand-in for YImagePicker's PLauncher (com.ypx.imagepicker, not served): starts an activity for a
// result and hands the result to a callback, through a view-less fragment added to the caller.
package com.ypx.imagepicker.helper.launcher;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class PLauncher {
    public interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }

    private static final String TAG = "PLauncher.router";
    private final RouterFragment router;

    private PLauncher(FragmentManager fm) {
        Fragment found = fm.findFragmentByTag(TAG);
        if (found instanceof RouterFragment) {
            router = (RouterFragment) found;
        } else {
            router = new RouterFragment();
            fm.beginTransaction().add(router, TAG).commitNowAllowingStateLoss();
        }
    }

    public static PLauncher init(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            throw new IllegalArgumentException("PLauncher needs a FragmentActivity");
        }
        return new PLauncher(((FragmentActivity) activity).getSupportFragmentManager());
    }

    public static PLauncher init(Fragment fragment) {
        return new PLauncher(fragment.getChildFragmentManager());
    }

    public void startActivityForResult(Intent intent, Callback callback) {
        router.start(intent, callback);
    }

    public static class RouterFragment extends Fragment {
        private final SparseArray<Callback> callbacks = new SparseArray<>();
        private int nextCode = 1;

        void start(Intent intent, Callback callback) {
            int code = nextCode;
            nextCode = nextCode % 0xFFFF + 1;
            callbacks.put(code, callback);
            startActivityForResult(intent, code);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            Callback callback = callbacks.get(requestCode);
            callbacks.remove(requestCode);
            if (callback != null) {
                callback.onActivityResult(resultCode, data);
            }
        }
    }
}
