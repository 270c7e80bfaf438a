/*
 * Sends the logistics requests for one after-sales record and hands each successful response to
 * AlterPhysicalView. addPhysicalCompany uploads carrier entries, while getPhysicalCompanyList
 * fetches the saved ones. Both register their request with addDisposable and handle only the
 * success path, leaving every other outcome to BaseObserver.
 */
package com.ixriria.aumall.modules.order.a_refund_after_detail.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.order.a_refund_after_detail.m.AddPhysicalModel;
import com.ixriria.aumall.modules.order.a_refund_after_detail.v.AlterPhysicalView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 售后详情-物流
 */
public class AlterPhysicalPresenter extends BasePresenter<AlterPhysicalView> {

    public AlterPhysicalPresenter(AlterPhysicalView baseView) {
        super(baseView);
    }

    /**
     * 添加物流公司
     */
    public void addPhysicalCompany(String returnNo, List<AddPhysicalModel> logisticsList,Integer type) {
        // returnNo, the logistics list and type travel together as one map body rather than as
        // separate arguments, so the whole list goes up in a single request.
        Map<String, Object> params = new HashMap<>();
        params.put("returnNo", returnNo);
        params.put("logisticsList", logisticsList);
        params.put("type", type);
        addDisposable(apiService.addPhysicalCompany(params), new BaseObserver<BaseModel<String >>(baseView) {
            @Override
            public void onSuccess(BaseModel<String > addPhysicalBaseModel) {
                baseView.addPhysicalCompanySuccess(addPhysicalBaseModel);
            }
        });
    }

    /**
     * 获取物流公司列表
     */
    public void getPhysicalCompanyList(String returnNo,Integer type) {
        // Unlike the add call, the query passes returnNo and type straight through, and the view
        // receives the full BaseModel rather than just its data.
        addDisposable(apiService.getPhysicalCompanyList(returnNo, type), new BaseObserver<BaseModel<List<AddPhysicalModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AddPhysicalModel>> model) {
                baseView.getPhysicalCompanyListSuccess(model);
            }
        });
    }
}
