/*
 * Drives a punch-in screen whose view is a ListDateCallBack of PunchDTO. It loads the punch dates,
 * checks whether a chosen punch can still be used, and loads a photo list. Each result goes to a
 * different view method. The limit check hands back the PunchDTO it was given, so the view knows
 * which item the answer belongs to.
 */
package com.ixriria.aumall.modules.home_found.new_find.presenter;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_found.new_find.callback.ListDateCallBack;
import com.ixriria.aumall.modules.home_found.new_find.model.PunchDTO;

import java.util.List;

public class PunchPresenter extends BasePresenter<ListDateCallBack<PunchDTO>> {

    public PunchPresenter(ListDateCallBack<PunchDTO> punchView) {
        super(punchView);
    }

    //获取打卡日期
    public void getPushDates() {

        // The empty onStart skips the base observer's start step, and the dates go to the view's
        // general list callback.
        addDisposable(apiService.getPunchDTOList(), new BaseObserver<BaseModel<List<PunchDTO>>>(baseView) {
            @Override
            protected void onStart() {
            }


            @Override
            public void onSuccess(BaseModel<List<PunchDTO>> listBaseModel) {

                baseView.onSuccessCallBack(listBaseModel.getData());
            }

        });
    }

    //点击打卡判断是否还有次数
    public void getPunchCheckLimit(PunchDTO punchDTO) {
        // The limit is checked by the DTO's grass mark id; JobFirstPresenter calls the same
        // endpoint with a task id.
        addDisposable(apiService.getPunchLimit(punchDTO.getGrassMarkId()), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                baseView.onCheckPunchLimitSuccess(baseModel, punchDTO);
            }
        });
    }

    //获取草地图片
    public void getPhotoList() {
        // The fixed argument 4 sets this photo request apart from the same call made with 2 and 3
        // in the sibling presenters.
        addDisposable(apiService.getPhotoListData(4), new BaseObserver<BaseModel<List<SysPhotoModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<SysPhotoModel>> result) {
                baseView.getJobFirstPhotoListSuccess(result.getData());
            }
        });
    }

}
