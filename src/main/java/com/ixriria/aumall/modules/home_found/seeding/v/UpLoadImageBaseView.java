package com.ixriria.aumall.modules.home_found.seeding.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_found.seeding.m.STSTokenModel;

/**
 * Shared upload callbacks: upload result, STS token and completion.
 */
public interface UpLoadImageBaseView extends BaseView {

  /**
   * uuId is the uploaded note's uuid, which also keys its local draft.
   */
  void upLoadGrassSuccess(BaseModel<String> objectBaseModel,  String uuId);

  void getSTSToken(BaseModel<STSTokenModel> stsTokenModelBaseModel);
  void uploadFinish();
}
