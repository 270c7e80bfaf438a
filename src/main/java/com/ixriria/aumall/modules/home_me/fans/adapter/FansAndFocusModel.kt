/*
 * Holds one user row of the fans and following lists; followingStatus is mutable.
 */
package com.ixriria.aumall.modules.home_me.fans.adapter

data class FansAndFocusModel(
    val avatar: String,  // 头像
    var followingStatus: Int,
    val sex: String?,
    val userId: Int,
    val username: String, // 昵称
    val isLive: Int // 是否直播中
)
