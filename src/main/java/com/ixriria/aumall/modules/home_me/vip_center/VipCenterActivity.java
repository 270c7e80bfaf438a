/*
 * Shows a member-privileges screen: a fixed grid of privilege icons built locally, topped by a
 * header filled from the member profile that the presenter fetches. onCreate wires a four-column
 * grid to VipCenterAdapter over modelList, fills that list in setData, then asks the presenter for
 * the profile. The presenter answers through getVipCenterUserSuccess, which inflates the header,
 * fills its texts, avatar and level badges, and hands it to the adapter. The grid appears at once,
 * while the header appears only once that callback runs.
 */
package com.ixriria.aumall.modules.home_me.vip_center;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_me.vip_center.adapter.VipCenterAdapter;
import com.ixriria.aumall.modules.home_me.vip_center.m.VipCenterModel;
import com.ixriria.aumall.modules.home_me.vip_center.m.VipCenterUserModel;
import com.ixriria.aumall.modules.home_me.vip_center.p.VipCenterPresenter;
import com.ixriria.aumall.modules.home_me.vip_center.v.VipCenterView;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements VipCenterView so that the presenter can call back into getVipCenterUserSuccess with
 * the loaded profile.
 */
public class VipCenterActivity extends BaseActivity<VipCenterPresenter> implements VipCenterView {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * Backing list for the grid. The adapter is built on this list and setData appends to it, so
     * entries go in after the adapter exists and are followed by a notify.
     */
    List<VipCenterModel> modelList = new ArrayList<>();
    VipCenterAdapter adapter;

    /**
     * Starts this screen with no extras, since it needs nothing from the caller.
     */
    public static void launchActivity(Activity activity) {
        Intent intent = new Intent(activity, VipCenterActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected VipCenterPresenter createPresenter() {
        return new VipCenterPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseRightText.setVisibility(View.GONE);
        setBaseTitle("会员特权");

        // Four columns, so the ten privileges from setData lay out as rows of 4, 4 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        // The adapter must exist before setData runs, because setData ends by calling
        // adapter.notifyDataSetChanged.
        adapter = new VipCenterAdapter(modelList);
        recyclerView.setAdapter(adapter);
        setData();
        // Runs after the grid is filled, so the privilege list shows even before or without a
        // profile response.
        presenter.getVipCenterUser();
    }

    /**
     * Builds the ten privilege tiles in display order, each pairing a label with an icon resource.
     * The order of the add calls decides their positions, not the variable suffixes.
     */
    private void setData() {
        VipCenterModel model0 = new VipCenterModel();
        model0.setName("竹叶兑换");
        model0.setResId(R.mipmap.gift);
        modelList.add(model0);

        VipCenterModel model9 = new VipCenterModel();
        model9.setName("生日特权");
        model9.setResId(R.mipmap.birthday);
        modelList.add(model9);

        VipCenterModel model1 = new VipCenterModel();
        model1.setName("徽章特权");
        model1.setResId(R.mipmap.badge);
        modelList.add(model1);

        VipCenterModel model2 = new VipCenterModel();
        model2.setName("出行特权");
        model2.setResId(R.mipmap.trip);
        modelList.add(model2);

        VipCenterModel model3 = new VipCenterModel();
        model3.setName("专享折扣");
        model3.setResId(R.mipmap.discount);
        modelList.add(model3);

        VipCenterModel model4 = new VipCenterModel();
        model4.setName("专属礼品");
        model4.setResId(R.mipmap.present);
        modelList.add(model4);

        VipCenterModel model5 = new VipCenterModel();
        model5.setName("客服优先");
        model5.setResId(R.mipmap.service);
        modelList.add(model5);

        VipCenterModel model6 = new VipCenterModel();
        model6.setName("极速退款");
        model6.setResId(R.mipmap.refund_money);
        modelList.add(model6);

        VipCenterModel model7 = new VipCenterModel();
        model7.setName("提现特权");
        model7.setResId(R.mipmap.get_moeny);
        modelList.add(model7);

        VipCenterModel model8 = new VipCenterModel();
        model8.setName("优先体验");
        model8.setResId(R.mipmap.priority);
        modelList.add(model8);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getVipCenterUserSuccess(BaseModel<VipCenterUserModel> model) {
        VipCenterUserModel userModel = model.getData();
        // The view is inflated against the RecyclerView's parent only to get matching layout
        // params. attachToRoot is false because the adapter takes the header view and places it.
        View headView = LayoutInflater.from(activity).inflate(R.layout.vip_center_head, (ViewGroup) recyclerView.getParent(), false);

        TextView text0 = headView.findViewById(R.id.text0);
        TextView text1 = headView.findViewById(R.id.text1);
        TextView text2 = headView.findViewById(R.id.text2);
        TextView text_month_expend = headView.findViewById(R.id.text_month_expend);
        TextView text_now_class = headView.findViewById(R.id.text_now_class);
        text0.setText(userModel.getDirector());
        text1.setText(userModel.getManager());
        text2.setText(userModel.getAbm());
        text_month_expend.setText("消费:" + userModel.getSum());
        text_now_class.setText("等级:" + userModel.getMemberLevel());
        CircleImageView head = headView.findViewById(R.id.image_head);
        // With a null or empty avatar URL, the image defined in the layout stays in place.
        if (!TextUtils.isEmpty(userModel.getHead())) {
            ImageLoader.displayHeadImage(activity, userModel.getHead(), head);
        }

        // Selects which set of badge resources the four images get. Any value outside 0 to 3
        // matches no case and leaves the images the layout defines.
        int type = userModel.getMemberLevelType();
        ImageView image_head1 = headView.findViewById(R.id.image_head1);
        ImageView image_head2 = headView.findViewById(R.id.image_head2);
        ImageView image_head3 = headView.findViewById(R.id.image_head3);
        ImageView image_head0 = headView.findViewById(R.id.image_head0);
        // highlight the badge that matches the member level type
        switch (type) {
            case 0:
                image_head0.setImageResource(R.mipmap.attache_highlight);
                image_head1.setImageResource(R.mipmap.attache_common);
                image_head2.setImageResource(R.mipmap.manager_common);
                image_head3.setImageResource(R.mipmap.big_common);
                break;
            case 1:
                image_head0.setImageResource(R.mipmap.attache_common);
                image_head1.setImageResource(R.mipmap.attache_highlight);
                image_head2.setImageResource(R.mipmap.manager_common);
                image_head3.setImageResource(R.mipmap.big_common);
                break;
            case 2:
                image_head0.setImageResource(R.mipmap.attache_common);
                image_head1.setImageResource(R.mipmap.attache_common);
                image_head2.setImageResource(R.mipmap.big_highlight);
                image_head3.setImageResource(R.mipmap.big_common);
                break;
            case 3:
                image_head0.setImageResource(R.mipmap.attache_common);
                image_head1.setImageResource(R.mipmap.attache_common);
                image_head2.setImageResource(R.mipmap.manager_common);
                image_head3.setImageResource(R.mipmap.big_highlight);
                break;
        }
        // Places the header above the grid items, and the notify makes the list redraw with it.
        adapter.addHeaderView(headView);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout that BaseActivity inflates. It must contain the view with id
        // recycler that the binding looks up.
        return R.layout.activity_vip_center;
    }
}
