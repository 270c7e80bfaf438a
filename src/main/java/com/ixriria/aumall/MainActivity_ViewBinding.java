/*
 * Binds MainActivity's layout views into the activity's fields and routes clicks on four views to
 * the activity's clickView handler, then undoes all of it on unbind. The constructor looks up each
 * view by id under the given root. The four click views are kept in fields so that unbind can
 * detach their listeners. The base class binding runs first in the constructor and last in unbind.
 * unbind works once per binding; a second call throws.
 */
package com.ixriria.aumall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.ixriria.aumall.modules.home_found.new_find.view.PieProgressBar;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the activity so unbind can clear its fields; set to null by unbind, which marks this
     * binding as cleared.
     */
    private MainActivity target;

    /**
     * Kept only so unbind can remove this view's click listener; the next three fields serve the
     * same purpose for their views.
     */
    private View grassVideoCloseView;
    private View layoutPinpanView;
    private View layoutMeView;
    private View layoutShopCartView;

    public MainActivity_ViewBinding(MainActivity activity) {
        // Searches the whole window's decor view, so the activity's content must already be set,
        // or the required lookups below throw.
        this(activity, activity.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        // The base binding runs before this class binds its own fields.
        super(target, source);

        this.target = target;

        // The required lookup throws if no view with this id exists under source or if it has
        // another type; the quoted text names the field in that error message.
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'frameLayout'", FrameLayout.class);
        target.textBarHome = Utils.findRequiredViewAsType(source, R.id.foot_bar_home, "field 'textBarHome'", TextView.class);
        target.textBarType = Utils.findRequiredViewAsType(source, R.id.foot_bar_type, "field 'textBarType'", TextView.class);
        target.textBarTrolley = Utils.findRequiredViewAsType(source, R.id.foot_bar_trolley, "field 'textBarTrolley'", TextView.class);
        target.textBarMe = Utils.findRequiredViewAsType(source, R.id.foot_bar_me, "field 'textBarMe'", TextView.class);
        target.textBarSeeding = Utils.findRequiredViewAsType(source, R.id.foot_bar_seeding, "field 'textBarSeeding'", TextView.class);
        target.layoutFooter = Utils.findRequiredViewAsType(source, R.id.layout_footer, "field 'layoutFooter'", RelativeLayout.class);
        target.imageHome = Utils.findRequiredViewAsType(source, R.id.image_home, "field 'imageHome'", ImageView.class);
        target.imageFaxian = Utils.findRequiredViewAsType(source, R.id.image_faxian, "field 'imageFaxian'", ImageView.class);
        target.imagePanpin = Utils.findRequiredViewAsType(source, R.id.image_pinpan, "field 'imagePanpin'", ImageView.class);
        target.imageMeRed = Utils.findRequiredViewAsType(source, R.id.image_me_red, "field 'imageMeRed'", ImageView.class);
        target.imageMe = Utils.findRequiredViewAsType(source, R.id.image_me, "field 'imageMe'", ImageView.class);
        target.imageShopCart = Utils.findRequiredViewAsType(source, R.id.image_shop_cart, "field 'imageShopCart'", ImageView.class);
        target.mVideoProgressRela = Utils.findRequiredViewAsType(source, R.id.grass_video_result_ralative, "field 'mVideoProgressRela'", RelativeLayout.class);
        target.mPieProgressBar = Utils.findRequiredViewAsType(source, R.id.grass_video_progress, "field 'mPieProgressBar'", PieProgressBar.class);
        target.mGrassvideoText = Utils.findRequiredViewAsType(source, R.id.grass_video_text, "field 'mGrassvideoText'", TextView.class);
        // Looked up as a plain View first because the same view fills a field and takes a click
        // listener; castView then checks its type for the field.
        View view = Utils.findRequiredView(source, R.id.grass_video_close, "field 'mGrassVideoClose' and method 'clickView'");
        target.mGrassVideoClose = Utils.castView(view, R.id.grass_video_close, "field 'mGrassVideoClose'", ImageView.class);
        grassVideoCloseView = view;
        // The debouncing listener ignores a repeat click that arrives before an earlier one has
        // been let through, so fast double taps call clickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every click view in this class calls the same clickView method, which receives
                // the clicked view.
                target.clickView(clickedView);
            }
        });
        target.mLayoutHome = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'mLayoutHome'", LinearLayout.class);
        target.mLayoutFaXian = Utils.findRequiredViewAsType(source, R.id.layout_faxian, "field 'mLayoutFaXian'", LinearLayout.class);

        target.guide_view = Utils.findRequiredViewAsType(source, R.id.home_guide_view, "field 'guide_view'", ConstraintLayout.class);
        target.guideTitle = Utils.findRequiredViewAsType(source, R.id.guide_title, "field 'guideTitle'", TextView.class);
        target.guide_no = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'guide_no'", TextView.class);
        target.guide_complete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'guide_complete'", TextView.class);

        // These last three views get only a click listener and no field, so the lookup text
        // mentions just the method and the local variable is reused.
        view = Utils.findRequiredView(source, R.id.layout_pinpan, "method 'clickView'");
        layoutPinpanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_me, "method 'clickView'");
        layoutMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_shop_cart, "method 'clickView'");
        layoutShopCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickView(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Guards against a second unbind, since every field below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayout = null;
        target.textBarHome = null;
        target.textBarType = null;
        target.textBarTrolley = null;
        target.textBarMe = null;
        target.textBarSeeding = null;
        target.layoutFooter = null;
        target.imageHome = null;
        target.imageFaxian = null;
        target.imagePanpin = null;
        target.imageMeRed = null;
        target.imageMe = null;
        target.imageShopCart = null;
        target.mVideoProgressRela = null;
        target.mPieProgressBar = null;
        target.mGrassvideoText = null;
        target.mGrassVideoClose = null;
        target.mLayoutHome = null;
        target.mLayoutFaXian = null;

        target.guide_view = null;
        target.guideTitle = null;
        target.guide_no = null;
        target.guide_complete = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        grassVideoCloseView.setOnClickListener(null);
        grassVideoCloseView = null;

        layoutPinpanView.setOnClickListener(null);
        layoutPinpanView = null;
        layoutMeView.setOnClickListener(null);
        layoutMeView = null;
        layoutShopCartView.setOnClickListener(null);
        layoutShopCartView = null;

        // The base unbind runs last, which reverses the order used in the constructor.
        super.unbind();
    }
}
