package com.ixriria.aumall.modules.home.goods_detail.model;

import java.io.Serializable;

/**
 * Reply of getPushType (productlimit/pushType). The goods detail ignores its content.
 */
public class PushTypeModel implements Serializable {
}
