/*
 * View contract that receives a red packet's amount and status as strings.
 */
package com.ixriria.aumall.modules.redpacket.v;

import com.ixriria.aumall.base.view.BaseView;

public interface RedPacketView extends BaseView {
    void showResult(String result, String status);
}
