/*
 * Serializable, read-only like result for one comment: its count and like status.
 */
package com.ixriria.aumall.modules.home_found.seeding.m

import java.io.Serializable

data class LikesModel(
    val grassCommentId: Int,
    val likeNum: Int,
    val likeStatus: Int //是否点赞
) : Serializable
