/*
 * An empty serializable class with no fields or methods.
 */
package com.ixriria.aumall.modules.home_me.me.m;

import java.io.Serializable;

public class MeLogisticsImagesModel implements Serializable {
}
