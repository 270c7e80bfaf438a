/*
 * Links SearchCouponGoodsActivity's annotated fields to the views in its layout and sends five
 * views' taps to the activity's clickView. Thirteen fields are looked up by id with a type check.
 * Three of the tapped views, the search-text delete icon, the price layout and the brand text, are
 * also stored as fields; the back and go-to-cart views are kept only for their listeners. unbind
 * nulls every field, removes all five listeners and throws IllegalStateException if called twice.
 */
package com.ixriria.aumall.modules.home_me.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchCouponGoodsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchCouponGoodsActivity target;

  /**
   * Each of the five view fields holds a tapped view so unbind can remove its listener
   * independently of the activity's fields.
   */
  private View viewSearchTextDelete;

  private View viewLayoutPrice;

  private View viewTextBrand;

  private View viewBaseBackCoupon;

  private View viewTextGoShopcart;

  public SearchCouponGoodsActivity_ViewBinding(SearchCouponGoodsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public SearchCouponGoodsActivity_ViewBinding(final SearchCouponGoodsActivity target,
      View source) {
    // The base binding runs first so the inherited views are bound before this class's own.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not the given type, e.g. a
    // text_search_title that is not a TextView.
    target.textSearchTitle = Utils.findRequiredViewAsType(source, R.id.text_search_title, "field 'textSearchTitle'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditSearchName = Utils.findRequiredViewAsType(source, R.id.edit_search_name, "field 'mEditSearchName'", EditText.class);
    // The same view found here is stored as a field and given a click listener, matching the
    // description that names both.
    view = Utils.findRequiredView(source, R.id.ib_searchtext_delete, "field 'mSearchTextDelete' and method 'clickView'");
    target.mSearchTextDelete = Utils.castView(view, R.id.ib_searchtext_delete, "field 'mSearchTextDelete'", ImageView.class);
    viewSearchTextDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // The price layout is bound as a LinearLayout, so the layout file must keep that type for the
    // cast to pass.
    view = Utils.findRequiredView(source, R.id.layout_price, "field 'mLayoutPrice' and method 'clickView'");
    target.mLayoutPrice = Utils.castView(view, R.id.layout_price, "field 'mLayoutPrice'", LinearLayout.class);
    viewLayoutPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_brand, "field 'mTextBrand' and method 'clickView'");
    target.mTextBrand = Utils.castView(view, R.id.text_brand, "field 'mTextBrand'", TextView.class);
    viewTextBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // These six views are display-only and get no listener.
    target.imagePriceSearch = Utils.findRequiredViewAsType(source, R.id.image_price_search, "field 'imagePriceSearch'", ImageView.class);
    target.mTextTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_total_price, "field 'mTextTotalPrice'", TextView.class);
    target.mTextCouponTitle = Utils.findRequiredViewAsType(source, R.id.text_coupon_title, "field 'mTextCouponTitle'", TextView.class);
    // The coupon check view is bound as the background library's BLTextView rather than a plain
    // TextView.
    target.mCheckCoupon = Utils.findRequiredViewAsType(source, R.id.check_coupon, "field 'mCheckCoupon'", BLTextView.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
    target.textNoMail = Utils.findRequiredViewAsType(source, R.id.text_no_mail, "field 'textNoMail'", TextView.class);
    // Back and go-to-cart are tapped but not stored on the activity, so only the local view
    // references keep them for unbind.
    view = Utils.findRequiredView(source, R.id.base_back_coupon, "method 'clickView'");
    viewBaseBackCoupon = view;
    // All five listeners pass the tapped view to the same clickView, and each debounces rapid
    // repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_go_shopcart, "method 'clickView'");
    viewTextGoShopcart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchCouponGoodsActivity target = this.target;
    // The cleared target marks a binding that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSearchTitle = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEditSearchName = null;
    target.mSearchTextDelete = null;
    target.mLayoutPrice = null;
    target.mTextBrand = null;
    target.imagePriceSearch = null;
    target.mTextTotalPrice = null;
    target.mTextCouponTitle = null;
    target.mCheckCoupon = null;
    target.textNum = null;
    target.textNoMail = null;

    // Listeners are removed after the fields are nulled, using the saved view references rather
    // than the activity's fields.
    viewSearchTextDelete.setOnClickListener(null);
    viewSearchTextDelete = null;
    viewLayoutPrice.setOnClickListener(null);
    viewLayoutPrice = null;
    viewTextBrand.setOnClickListener(null);
    viewTextBrand = null;
    viewBaseBackCoupon.setOnClickListener(null);
    viewBaseBackCoupon = null;
    viewTextGoShopcart.setOnClickListener(null);
    viewTextGoShopcart = null;

    super.unbind();
  }
}
