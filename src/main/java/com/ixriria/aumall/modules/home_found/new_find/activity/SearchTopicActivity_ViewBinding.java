/*
 * Binds six views of a SearchTopicActivity into its fields and connects the action button, the
 * clear icon and the back arrow to its clickView method. Each of these three clicks goes through a
 * debouncing listener, so repeated taps close together reach clickView once. The clickable views
 * are kept in separate fields so that unbind can remove their listeners after clearing the
 * activity's fields. The one-argument constructor searches from the window's decor view.
 */
package com.ixriria.aumall.modules.home_found.new_find.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class SearchTopicActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SearchTopicActivity target;

    /**
     * Kept only so unbind can detach the click listeners. The fields on the activity are nulled
     * first.
     */
    private View tvActionView;
    private View ivClearInputView;
    private View ivBackView;

    public SearchTopicActivity_ViewBinding(SearchTopicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchTopicActivity_ViewBinding(SearchTopicActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search_detail, "field 'mRecyclerView'", RecyclerView.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvAction' and method 'clickView'");
        target.tvAction = Utils.castView(view, R.id.tv_search, "field 'tvAction'", Button.class);
        tvActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_searchtext_delete, "field 'ivClearInput' and method 'clickView'");
        target.ivClearInput = Utils.castView(view, R.id.ib_searchtext_delete, "field 'ivClearInput'", ImageView.class);
        ivClearInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'clickView'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.editRelative = Utils.findRequiredViewAsType(source, R.id.tv_edit_topic, "field 'editRelative'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SearchTopicActivity target = this.target;
        // A second unbind throws, because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.searchEdit = null;
        target.tvAction = null;
        target.ivClearInput = null;
        target.iv_back = null;
        target.editRelative = null;

        tvActionView.setOnClickListener(null);
        tvActionView = null;
        ivClearInputView.setOnClickListener(null);
        ivClearInputView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        super.unbind();
    }
}
