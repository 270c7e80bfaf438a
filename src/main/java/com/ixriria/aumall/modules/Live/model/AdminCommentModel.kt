package com.ixriria.aumall.modules.Live.model

import java.io.Serializable

/**
 * 主播互相评价（ws）
 */
data class AdminCommentModel(
    var command: Int?,
    var liveId: Int?,
    var userId: Int?,
    var content: String?,
    var time: String?,
    var userName: String?


): Serializable
