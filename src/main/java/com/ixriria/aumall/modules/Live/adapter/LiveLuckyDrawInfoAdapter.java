/*
 * Lists lucky-draw winners with avatar, name and redemption code, plus one contact line. What that
 * line shows depends on cashType: the shipping address for 1 and the mobile number for 2.
 */
package com.ixriria.aumall.modules.Live.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.Live.model.LuckyDrawInfo;
import com.ixriria.aumall.modules.home_me.address.m.AddressModel;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LiveLuckyDrawInfoAdapter extends BaseQuickAdapter<LuckyDrawInfo.WinnerInfo, BaseViewHolder> {
    /**
     * The field starts at 0, which neither case handles, so it must be set before rows are bound.
     * A later change reaches only rows bound after it.
     */
    private int cashType;

    public LiveLuckyDrawInfoAdapter() {
        super(R.layout.item_live_lucky_draw_info);
    }

    public int getCashType() {
        return cashType;
    }

    public void setCashType(int cashType) {
        this.cashType = cashType;
    }

    @Override
    protected void convert(BaseViewHolder helper, LuckyDrawInfo.WinnerInfo item) {
        String img = item.getAvatarUrl();
        // The avatar URL gets the same fixed style query as in the online-user adapters.
        ImageLoader.displayImage(mContext, img + "?x-oss-process=style/goods-middle", (ImageView) helper.itemView.findViewById(R.id.iv_avatar));
        //用户名
        helper.setText(R.id.tv_nickname, item.getUsername());
        switch (cashType) {
            case 1://寄奖地址
                if (item.getAddress() == null) {
                    helper.setText(R.id.tv_phone_num, "未填写寄奖地址");
                } else {
                    AddressModel address = item.getAddress();
                    // Recipient name, mobile and address detail are joined with full-width commas,
                    // giving name，mobile，detail.
                    helper.setText(R.id.tv_phone_num, address.getAcceptName() + "，" + address.getMobile() + "，" + address.getAddressDetail());
                }
                break;
            case 2://手机号
                // A null and an empty mobile both show the not-filled prompt, since
                // TextUtils.isEmpty covers both.
                if (TextUtils.isEmpty(item.getMobile())) {
                    helper.setText(R.id.tv_phone_num, "未填写手机号");
                } else {
                    helper.setText(R.id.tv_phone_num, item.getMobile());
                }
                break;
        }
        //口令
        helper.setText(R.id.tv_command, item.getCode());
    }
}
