package com.ixriria.aumall.modules.home_me.coupon.m

/**
 * 邮寄信息
 */
data class MailNoModel(
    val title: String,
    val addressStrList: List<String>
)
