/*
 * Binds the detail screen's views to the activity's fields and routes clicks to it. The
 * constructor looks each id up under the given root, stores the view in the matching field of the
 * activity, and for the nine clickable views installs a debouncing listener that calls
 * target.clickView with the clicked view; those views are also kept here. unbind reverses this: it
 * nulls the activity's fields, detaches and drops the listeners, then calls the superclass; a
 * second call throws.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 种草详情
 */
public class SeedingFallsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private SeedingFallsDetailActivity target;

    /**
     * Clickable views are held only so unbind can remove their listeners.
     */
    private View imageHeadClick;

    private View textUserNameClick;

    private View textNotCareClick;

    private View textCareClick;

    private View maskBaseLayoutClick;

    private View imageShapeClick;

    private View backClick;

    private View extraClick;

    private View sayClick;

    @UiThread
    public SeedingFallsDetailActivity_ViewBinding(SeedingFallsDetailActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SeedingFallsDetailActivity_ViewBinding(final SeedingFallsDetailActivity target, View source) {
        // The superclass is given the same target and root first.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the root, and the description string
        // names the field and method in the error.
        view = Utils.findRequiredView(source, R.id.image_head, "field 'imageHead' and method 'clickView'");
        // castView checks that the view is an ImageView before it is stored in the field.
        target.imageHead = Utils.castView(view, R.id.image_head, "field 'imageHead'", ImageView.class);
        imageHeadClick = view;
        // The anonymous listener captures target, so it keeps the activity reachable until unbind
        // removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        // Views that take no clicks are found and cast in one step.
        target.imageHeadFlag = Utils.findRequiredViewAsType(source, R.id.image_head_flag, "field 'imageHeadFlag'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.text_username, "field 'textUserName' and method 'clickView'");
        target.textUserName = Utils.castView(view, R.id.text_username, "field 'textUserName'", TextView.class);
        textUserNameClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.textHeadFlag = Utils.findRequiredViewAsType(source, R.id.text_head_flag, "field 'textHeadFlag'", TextView.class);
        // textNotCare and textCare each get their own listener and their own held view for unbind.
        view = Utils.findRequiredView(source, R.id.text_not_care, "field 'textNotCare' and method 'clickView'");
        target.textNotCare = Utils.castView(view, R.id.text_not_care, "field 'textNotCare'", TextView.class);
        textNotCareClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_care, "field 'textCare' and method 'clickView'");
        target.textCare = Utils.castView(view, R.id.text_care, "field 'textCare'", TextView.class);
        textCareClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.sharelikeLinear = Utils.findRequiredViewAsType(source, R.id.sharelike_linear, "field 'sharelikeLinear'", LinearLayout.class);
        target.shareText = Utils.findRequiredViewAsType(source, R.id.sharetext, "field 'shareText'", TextView.class);
        target.likeText = Utils.findRequiredViewAsType(source, R.id.liketext, "field 'likeText'", TextView.class);
        target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
        target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
        // The mask layer is both stored in a field and clickable, so unbind clears both.
        view = Utils.findRequiredView(source, R.id.mask_base, "field 'maskBaseLayout' and method 'clickView'");
        target.maskBaseLayout = Utils.castView(view, R.id.mask_base, "field 'maskBaseLayout'", FrameLayout.class);
        maskBaseLayoutClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.golden_v = Utils.findRequiredViewAsType(source, R.id.golden_v, "field 'golden_v'", ImageView.class);
        // This and the next three views are bound only for clicks and have no field on the
        // activity.
        view = Utils.findRequiredView(source, R.id.image_shape, "method 'clickView'");
        imageShapeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'clickView'");
        backClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.send, "method 'clickView'");
        // The send button's view is held under the name extraClick.
        extraClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        // The say view follows the same pattern; all nine listeners call the same clickView.
        view = Utils.findRequiredView(source, R.id.say, "method 'clickView'");
        sayClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        SeedingFallsDetailActivity target = this.target;
        // A second unbind finds target null and throws instead of nulling views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the field before the rest so the guard above trips on any later call.
        this.target = null;

        // After this the activity holds no references to the bound views.
        target.imageHead = null;
        target.imageHeadFlag = null;
        target.textUserName = null;
        target.textHeadFlag = null;
        target.textNotCare = null;
        target.textCare = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.sharelikeLinear = null;
        target.shareText = null;
        target.likeText = null;
        target.editComment = null;
        target.editLayout = null;
        target.maskBaseLayout = null;
        target.golden_v = null;

        // Each listener is removed before its view is dropped, since the listener references the
        // activity.
        imageHeadClick.setOnClickListener(null);
        imageHeadClick = null;
        textUserNameClick.setOnClickListener(null);
        textUserNameClick = null;
        textNotCareClick.setOnClickListener(null);
        textNotCareClick = null;
        textCareClick.setOnClickListener(null);
        textCareClick = null;
        maskBaseLayoutClick.setOnClickListener(null);
        maskBaseLayoutClick = null;
        imageShapeClick.setOnClickListener(null);
        imageShapeClick = null;
        backClick.setOnClickListener(null);
        backClick = null;
        extraClick.setOnClickListener(null);
        extraClick = null;
        sayClick.setOnClickListener(null);
        sayClick = null;

        // The superclass unbinds last, after this class's own bindings are cleared.
        super.unbind();
    }
}
