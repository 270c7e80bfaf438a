package com.ixriria.aumall.modules.order.a_refund_after_detail.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.order.a_refund_after_detail.m.AddPhysicalModel;

import java.util.List;

/**
 * 售后详情-物流接口
 */

public interface AlterPhysicalView extends BaseView {
    /**
     * 添加物流公司数据
     */
    void addPhysicalCompanySuccess(BaseModel<String> model);

    /**
     * 物流公司列表数据
     */
    void getPhysicalCompanyListSuccess(BaseModel<List<AddPhysicalModel>> model);

}
