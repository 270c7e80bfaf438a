package com.ixriria.aumall.modules.home_found.seeding.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_found.seeding.m.STSTokenModel;

/**
 * Shared upload callbacks: upload result, STS token and completion.
 */
public interface UpLoadImageBaseView extends BaseView {

  /**
   * isVideo is a String, not a boolean.
   */
  void upLoadGrassSuccess(BaseModel<String> objectBaseModel,  String isVideo);

  void getSTSToken(BaseModel<STSTokenModel> stsTokenModelBaseModel);
  void uploadFinish();
}
