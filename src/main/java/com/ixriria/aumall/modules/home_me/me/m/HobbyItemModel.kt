/*
 * Holds one hobby's display text and its changeable selected flag.
 */
package com.ixriria.aumall.modules.home_me.me.m

class HobbyItemModel(val hobbyItemValue: String, var isSelect: Boolean) {
}
