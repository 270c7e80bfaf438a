/*
 * Generic base presenter for address screens that loads the address list for one country. The type
 * parameter lets subclasses keep their own view type while sharing this request and its callback.
 */
package com.ixriria.aumall.modules.home_me.add_address.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.add_address.m.AddressBeanModel;

import java.util.List;

/**
 * V must extend AddressParentView, so baseView always has getAddressBeanModelList to receive the
 * reply.
 */
public class AddressParentPresenter<V extends AddressParentPresenter.AddressParentView> extends BasePresenter<V> {

    public AddressParentPresenter(V view) {
        super(view);
    }

    /**
     * country is passed to the API unchanged. The result goes to getAddressBeanModelList.
     */
    public void getAddressBeanModelList(int country) {

        addDisposable(apiService.getAddressBeanModelList(country), new BaseObserver<BaseModel<List<AddressBeanModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AddressBeanModel>> baseModel) {
                baseView.getAddressBeanModelList(baseModel);
            }
        });
    }

    /**
     * Minimal view contract; subclasses' views add their own callbacks on top of it.
     */
    public interface AddressParentView extends BaseView {

        void getAddressBeanModelList(BaseModel<List<AddressBeanModel>> baseModel);
    }
}
