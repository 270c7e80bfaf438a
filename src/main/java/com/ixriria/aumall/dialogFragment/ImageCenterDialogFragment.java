/*
 * The ad model travels in the fragment arguments as a Serializable, and onCreateView reads it back
 * and loads its picture. onStart then sizes the window to 90% of the screen width over a
 * transparent background, so only the image layout shows. Both tap handlers dismiss with state
 * loss allowed, and the image tap dismisses before it opens the target.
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

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.view.MyDialogFragment;

/**
 * Ad image that a server reply asked to show (streamAd). Tapping the image opens its target;
 * the close button just dismisses.
 */
public class ImageCenterDialogFragment extends MyDialogFragment {
    /**
     * Arguments key under which newInstance stores the model and onCreateView reads it back.
     */
    private static final String KEY_MODEL = "image_unify_model";

    public static ImageCenterDialogFragment newInstance(ImageUnifyModel model) {
        ImageCenterDialogFragment fragment = new ImageCenterDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_MODEL, model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_home_fragment, container, false);
        // A fragment created without newInstance has no arguments, so model is null. The image
        // then stays empty and a tap only dismisses.
        ImageUnifyModel model = getArguments() == null ? null : (ImageUnifyModel) getArguments().getSerializable(KEY_MODEL);
        ImageView imageView = view.findViewById(R.id.image_view);
        if (model != null) {
            ImageLoader.displayImage(getActivity(), model.getPic(), imageView);
        }
        imageView.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (model != null) {
                CommonUtils.clickBannerImage(getActivity(), model);
            }
        });
        view.findViewById(R.id.image_delete).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // The width is 90% of the screen width in pixels: 1080 px gives 972 px, and the cast
            // truncates any fraction. The height follows the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
