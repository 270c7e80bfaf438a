package com.ixriria.aumall.modules.Live.model

import java.io.Serializable
import java.util.ArrayList

/**
 * 直播回放所需数据
 * @property area 地区
 * @property headIco 头像
 * @property liveId 直播间id
 * @property playbackPath 直播回放地址
 * @property totalSeconds 整个视频总时长
 * @property adminCommentInfoList 评论信息
 */
data class PlaybackModel(
    var area: String?,
    var chatServicePort: String?,
    var chatServiceUrl: String?,
    var endTimestamp: Int?,
    var headIco: String?,
    var likeNum: Int?,
    var liveId: Int?,
    var playbackPath: String?,
    var productNum: Int?,
    var startTimestamp: Int?,
    var title: String?,
    var userId: Int?,
    var username: String?,
    var visitorNum: Int?,
    var totalSeconds: Int?,
    var adminCommentInfoList: ArrayList<AdminCommentModel>?
) : Serializable
