/*
 * Binds each winning record row with the prize name, a contact detail and an action button, all
 * chosen by cash type. Physical prizes show the mailing address and open the address picker.
 * Virtual prizes show the phone number and open the fragment's input dialog. Each change goes
 * through the presenter, and the record and row text update only when the presenter invokes the
 * completion callback. setAddress and setPhone both write into tv_address, so each row shows one
 * or the other.
 */
package com.ixriria.aumall.modules.Live.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.Live.contract.LiveContract;
import com.ixriria.aumall.modules.Live.fragment.GuestLivingMainFragment;
import com.ixriria.aumall.modules.Live.model.WinningRecord;
import com.ixriria.aumall.modules.home_me.address.MyAddressActivity;
import com.ixriria.aumall.modules.home_me.address.m.AddressModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ypx.imagepicker.helper.launcher.PLauncher;

public class LuckyDrawWinningRecordAdapter extends BaseQuickAdapter<WinningRecord, BaseViewHolder> {
    /**
     * Used to launch the address picker for a result and to show the phone input dialog.
     */
    private GuestLivingMainFragment fragment;
    private LiveContract.Presenter presenter;

    public LuckyDrawWinningRecordAdapter(GuestLivingMainFragment fragment, LiveContract.Presenter presenter) {
        super(R.layout.item_lucky_draw_winning_record);
        this.fragment = fragment;
        this.presenter = presenter;
    }

    /*
     * 中奖商品的方式：
     * 1 实物奖品
     * 2 虚拟奖品
     * */
    @Override
    protected void convert(BaseViewHolder helper, final WinningRecord winningRecord) {
        helper.setText(R.id.tv_prize_name, winningRecord.getPrizeName());
        TextView tvAction = helper.getView(R.id.tv_action);
        // Other cashType values set neither the action nor the detail text, so a recycled view
        // keeps what it last showed.
        switch (winningRecord.getCashType()) {
            case 1:
                setAddress(helper, winningRecord.getAddress());
                tvAction.setText("填写寄奖地址");
                tvAction.setOnClickListener(v -> {
                            // The address screen is started for a result, and the picked address
                            // is read from the result under the addressModel key.
                            PLauncher.init(fragment).startActivityForResult(new Intent(mContext, MyAddressActivity.class)
                                            .putExtra("msgFlag", "refond_commit_select"),
                                    (resultCode, data) -> {
                                        // When the result carries no data, no update is sent.
                                        if (data != null) {
                                            AddressModel addressModel = (AddressModel) data.getSerializableExtra("addressModel");
                                            // Only the prize id and the chosen address id are
                                            // sent; the row changes once the presenter reports
                                            // completion.
                                            presenter.updateWinnerAddress(
                                                    winningRecord.getLivePrizeId(),
                                                    addressModel.getId(),
                                                    () -> {
                                                        winningRecord.setAddress(addressModel);
                                                        setAddress(helper, addressModel);
                                                    });
                                        }
                                    });
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                );
                break;
            case 2:
                setPhone(helper, winningRecord.getMobile());
                tvAction.setText("修改手机号");
                tvAction.setOnClickListener(v -> {
                    // The dialog starts with the current number, or empty when none is stored.
                    fragment.showInputDialog(winningRecord.getMobile() == null ? "" : winningRecord.getMobile(), s -> {
                                presenter.updateWinnerPhoneNum(winningRecord.getLivePrizeId(), s, () -> {
                                    winningRecord.setMobile(s);
                                    setPhone(helper, s);
                                });
                            }
                    );
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
        }
    }

    private void setAddress(BaseViewHolder helper, AddressModel addressModel) {
        TextView tvAddress = helper.getView(R.id.tv_address);
        // A missing address prompts the user to add one; otherwise the receiver name, phone and
        // address detail are joined with full-width commas.
        if (addressModel == null) {
            tvAddress.setText("寄奖地址：" + "请添加");
        } else {
            tvAddress.setText("寄奖地址：" + addressModel.getAcceptName()
                    + "，" + addressModel.getMobile()
                    + "，" + addressModel.getAddressDetail());
        }

    }

    private void setPhone(BaseViewHolder helper, String phone) {
        TextView tvAddress = helper.getView(R.id.tv_address);
        // Both null and empty numbers show the prompt to fill one in.
        if (TextUtils.isEmpty(phone)) {
            tvAddress.setText("兑奖手机号：" + "请填写");
        } else {
            tvAddress.setText("兑奖手机号：" + phone);
        }
    }
}
