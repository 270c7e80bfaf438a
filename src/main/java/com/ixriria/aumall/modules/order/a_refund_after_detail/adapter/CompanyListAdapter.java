/*
 * List adapter for the freight companies of a return: each row uses item_company_child_list and
 * shows only the company's freight name.
 */
package com.ixriria.aumall.modules.order.a_refund_after_detail.adapter;

import androidx.annotation.Nullable;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.order.a_refund_after_detail.m.ReturnAfterDetailModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CompanyListAdapter extends BaseQuickAdapter<ReturnAfterDetailModel.FreightCompany, BaseViewHolder> {

    public CompanyListAdapter(@Nullable List<ReturnAfterDetailModel.FreightCompany> data) {
        // Each FreightCompany in data becomes one row; the annotation allows the list to be null.
        super(R.layout.item_company_child_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnAfterDetailModel.FreightCompany item) {
        TextView textCompanyName = helper.getView(R.id.text_company_name);
        textCompanyName.setText(item.getFreightName());
    }
}
