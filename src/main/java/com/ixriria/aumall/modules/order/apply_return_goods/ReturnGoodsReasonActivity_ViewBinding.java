/*
 * Fills the view fields of ReturnGoodsReasonActivity from its layout. Taps on the submit button,
 * the goods_return_reasons row and the recyclerHuangouHeader row all go to that activity's
 * clickView. Each view that carries a listener is also kept in a field here, so unbind can detach
 * its listener after the activity's reference is dropped. The one-argument constructor binds
 * against the window's decor view, so the content view must already be set.
 */
package com.ixriria.aumall.modules.order.apply_return_goods;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class ReturnGoodsReasonActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ReturnGoodsReasonActivity target;

    /**
     * These fields exist only so unbind can remove the listeners set in the constructor.
     */
    private View buttonSubmitView;
    private View goodsReturnReasonsView;
    private View recyclerHuangouHeaderView;

    public ReturnGoodsReasonActivity_ViewBinding(ReturnGoodsReasonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReturnGoodsReasonActivity_ViewBinding(ReturnGoodsReasonActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.recyclerViewImage = Utils.findRequiredViewAsType(source, R.id.recycler_image, "field 'recyclerViewImage'", RecyclerView.class);
        target.editReturnReason = Utils.findRequiredViewAsType(source, R.id.edit_return_reason, "field 'editReturnReason'", EditText.class);
        // findRequiredView returns the plain View so a listener can be attached to it. castView
        // then checks that it is a Button; a view of the wrong type throws with the quoted
        // description.
        View buttonSubmitView = Utils.findRequiredView(source, R.id.button_submit, "field 'buttonSubmit' and method 'clickView'");
        target.buttonSubmit = Utils.castView(buttonSubmitView, R.id.button_submit, "field 'buttonSubmit'", Button.class);
        this.buttonSubmitView = buttonSubmitView;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // cleared, so a quick double tap calls clickView only once.
        buttonSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.textUploadImage = Utils.findRequiredViewAsType(source, R.id.upload_image, "field 'textUploadImage'", TextView.class);
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ViewGroup.class);
        target.textAfterDescTitle = Utils.findRequiredViewAsType(source, R.id.text_after_desc_title, "field 'textAfterDescTitle'", TextView.class);
        // Follows the same pattern as the submit button. All three listeners pass the tapped view
        // to the same clickView, so that view is the only sign of which one was tapped.
        View goodsReturnReasonsView = Utils.findRequiredView(source, R.id.goods_return_reasons, "field 'goodsReturnReasons' and method 'clickView'");
        target.goodsReturnReasons = Utils.castView(goodsReturnReasonsView, R.id.goods_return_reasons, "field 'goodsReturnReasons'", RelativeLayout.class);
        this.goodsReturnReasonsView = goodsReturnReasonsView;
        goodsReturnReasonsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.goodsReturnReasonsText = Utils.findRequiredViewAsType(source, R.id.goods_return_reasons_text, "field 'goodsReturnReasonsText'", TextView.class);
        View recyclerHuangouHeaderView = Utils.findRequiredView(source, R.id.recycler_huangou_header, "field 'recyclerHuangouHeader' and method 'clickView'");
        target.recyclerHuangouHeader = Utils.castView(recyclerHuangouHeaderView, R.id.recycler_huangou_header, "field 'recyclerHuangouHeader'", RelativeLayout.class);
        this.recyclerHuangouHeaderView = recyclerHuangouHeaderView;
        recyclerHuangouHeaderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.recyclerViewHuangou = Utils.findRequiredViewAsType(source, R.id.recycler_huangou, "field 'recyclerViewHuangou'", RecyclerView.class);
        // huangouLine is bound as a plain View with no cast, so a view of any type at that id is
        // accepted.
        target.huangouLine = Utils.findRequiredView(source, R.id.huangou_line, "field 'huangouLine'");
    }

    @Override
    public void unbind() {
        ReturnGoodsReasonActivity target = this.target;
        // A second call throws, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.recyclerViewImage = null;
        target.editReturnReason = null;
        target.buttonSubmit = null;
        target.textUploadImage = null;
        target.layoutRoot = null;
        target.textAfterDescTitle = null;
        target.goodsReturnReasons = null;
        target.goodsReturnReasonsText = null;
        target.recyclerHuangouHeader = null;
        target.recyclerViewHuangou = null;
        target.huangouLine = null;

        // Each listener captured target, so leaving it on its view after unbind would keep the
        // activity reachable through that view.
        buttonSubmitView.setOnClickListener(null);
        buttonSubmitView = null;
        goodsReturnReasonsView.setOnClickListener(null);
        goodsReturnReasonsView = null;
        recyclerHuangouHeaderView.setOnClickListener(null);
        recyclerHuangouHeaderView = null;

        super.unbind();
    }
}
