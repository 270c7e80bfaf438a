package com.ixriria.aumall.modules.home.goods_detail.v

import com.ixriria.aumall.base.view.BaseView

// 支付成功
interface PaySuccessView : BaseView
