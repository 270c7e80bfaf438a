/*
 * Loads phone area codes and turns the server's grouped lists into an expandable multi-item list
 * for the view. The presenter fetches through apiService and, on success, builds one title entry
 * per group before handing the flat list of headers to getPhoneListSuccess.
 */
package com.ixriria.aumall.modules.home_me.login.contract;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.model.MobileListModel;
import com.ixriria.aumall.model.MobileModel;
import com.ixriria.aumall.model.MobileTitleModel;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public interface PhoneAreaContract {

    interface View extends BaseView {

        void getPhoneListSuccess(List<MultiItemEntity> data);
    }

    class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public void getPhoneList() {
            addDisposable(apiService.getPhoneListNew(), new BaseObserver<BaseModel<List<MobileListModel>>>(baseView) {
                @Override
                public void onSuccess(BaseModel<List<MobileListModel>> baseModel) {
                    List<MobileListModel> data = baseModel.getData();
                    // Each group becomes one MobileTitleModel holding its entries as sub-items.
                    // For example, two groups of 3 and 5 codes give temp two items, with the 8
                    // codes nested under them rather than listed at top level.
                    List<MultiItemEntity> temp = new ArrayList<>();
                    for (MobileListModel mobileListModel : data) {
                        MobileTitleModel mobileTitleModel = new MobileTitleModel();
                        mobileTitleModel.setTitle(mobileListModel.getTitle());
                        for (MobileModel mobileModel : mobileListModel.getData()) {
                            mobileTitleModel.addSubItem(mobileModel);
                        }
                        temp.add(mobileTitleModel);
                    }
                    baseView.getPhoneListSuccess(temp);
                }
            });
        }
    }
}
