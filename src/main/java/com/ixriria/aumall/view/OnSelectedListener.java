/*
 * Callback that receives the list of selected BigClassification items.
 */
package com.ixriria.aumall.view;

import com.ixriria.aumall.modules.home.goods_detail.model.BigClassification;

import java.util.List;

public interface OnSelectedListener {
    void onSelected(List<BigClassification> picker);
}
