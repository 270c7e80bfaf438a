/*
 * Binds the order-check screen's widgets to fields of an OrderCheckActivity by looking each one up
 * by resource id inside a source view, and releases them again on unbind. The one-argument
 * constructor uses the window's decor view as that source, so the activity's layout must already
 * be set when it runs. The two-argument constructor lets the base binding run first, then fills
 * twelve fields. unbind may run only once: it clears the stored target, nulls each field set here,
 * then lets the base class release its own bindings.
 */
package com.ixriria.aumall.modules.home_me.message_new;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class OrderCheckActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept so unbind can reach the activity; it becomes null after unbind, which marks the binding
     * as released.
     */
    private OrderCheckActivity target;

    public OrderCheckActivity_ViewBinding(OrderCheckActivity target) {
        // Every lookup then searches the whole window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public OrderCheckActivity_ViewBinding(OrderCheckActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required: Utils.findRequiredViewAsType throws if the id is absent from
        // source or the view is not of the given class, and the quoted field name goes into that
        // error message.
        target.goodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'goodsImage'", ImageView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.text_goods_name, "field 'goodsName'", TextView.class);
        target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.text_goods_price, "field 'goodsPrice'", TextView.class);
        target.orderName = Utils.findRequiredViewAsType(source, R.id.text_order_name, "field 'orderName'", TextView.class);
        target.orderPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'orderPhone'", TextView.class);
        target.orderAddress = Utils.findRequiredViewAsType(source, R.id.text_address_value, "field 'orderAddress'", TextView.class);
        target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
        target.buttonEdit = Utils.findRequiredViewAsType(source, R.id.button_edit, "field 'buttonEdit'", Button.class);
        target.buttonEdited = Utils.findRequiredViewAsType(source, R.id.button_edited, "field 'buttonEdited'", Button.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'timeText'", TextView.class);
        target.goodsRelative = Utils.findRequiredViewAsType(source, R.id.goods_rela, "field 'goodsRelative'", RelativeLayout.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.text_tips, "field 'tvTips'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and this.target nulled before the fields are cleared, so
        // a second call throws IllegalStateException instead of clearing again.
        OrderCheckActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.goodsImage = null;
        target.goodsName = null;
        target.goodsPrice = null;
        target.orderName = null;
        target.orderPhone = null;
        target.orderAddress = null;
        target.buttonConfirm = null;
        target.buttonEdit = null;
        target.buttonEdited = null;
        target.timeText = null;
        target.goodsRelative = null;
        target.tvTips = null;

        // The base class releases its bindings only after this class's fields are cleared.
        super.unbind();
    }
}
