package com.ixriria.aumall.modules.home_brand.type.m;

import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel;

/**
 * One picture of a photo list (getPhotoListData by place: splash, banners of the channel pages).
 * Banner loaders and CommonUtils.clickBannerImage read it as an ImageUnifyModel (pic, type, content).
 */
public class SysPhotoModel extends ImageUnifyModel {
}
