/*
 * Maps each top-level area record of the model into an AddressModel for the Australian area
 * selector and passes the list to the receiver. Both levels receive the same flat list. It is
 * built fresh on every call from the model's current data, so setModel changes what the next call
 * sends.
 */
package com.ixriria.aumall.modules.home_me.add_address;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_me.add_address.m.AddressBeanModel;
import com.ixriria.aumall.view.AreaSelectorAustralia.AddressProviderAustralia;
import com.ixriria.aumall.view.AreaSelectorAustralia.model.AddressModel;

import java.util.ArrayList;
import java.util.List;

/**
 *  description: 仿照MyAddressProvider，根据AddressProviderAustralia定义的接口来获取地址
 */
public class MyAddressProviderAustralia implements AddressProviderAustralia {
  /**
   * Replaced by setModel and read again on every provide call; nothing derived from it is cached.
   */
  BaseModel<List<AddressBeanModel>> model;

  public void setModel(BaseModel<List<AddressBeanModel>> model) {
    this.model = model;
  }

  public MyAddressProviderAustralia(BaseModel<List<AddressBeanModel>> model) {
    this.model = model;
  }

  //提供第一级地址信息
  @Override public void provideFirstData(final AddressReceiverAustralia<AddressModel> receiver) {
    receiver.send(getAddressModelData());
  }

  //提供第二级地址信息，与第一级数据相同，不依赖firstId
  @Override public void provideSecondData(int firstId,
      AddressReceiverAustralia<AddressModel> receiver) {
    receiver.send(getAddressModelData());
  }

  /**
   * Builds one AddressModel per element of data, in the same order; only the top level is read,
   * and nested city or area lists are ignored.
   */
  private List<AddressModel> getAddressModelData() {
    List<AddressBeanModel> data = model.getData();
    List<AddressModel> addressModels = new ArrayList<>();
    for (int i = 0; i < data.size(); i++) {
      final AddressModel addressModel = new AddressModel();
      AddressBeanModel beanModel = data.get(i);
      addressModel.setAreaId(beanModel.getAreaId());
      addressModel.setAreaName(beanModel.getAreaName());
      addressModel.setParentId(beanModel.getParentId());
      // Address and postcode are copied only when non-empty, so empty or null values leave the
      // AddressModel's own defaults in place.
      if (!TextUtils.isEmpty(beanModel.getFirstAddress())) {
        addressModel.setFirstAddress(beanModel.getFirstAddress());
      }
      if (!TextUtils.isEmpty(beanModel.getPostcode())) {
        addressModel.setPostCode(beanModel.getPostcode());
      }
      addressModels.add(addressModel);
    }
    return addressModels;
  }
}
