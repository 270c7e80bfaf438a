/*
 * Serializable comment record whose replys field nests further comments of the same type and may
 * be null. Only likeNum and likeStatus are var, so a like can be updated in place.
 */
package com.ixriria.aumall.modules.home_found.seeding.m

import java.io.Serializable

data class GrassCommentModel(
    val content: String,
    val createTime: String,
    val grassCommentId: Int?,
    val grassCommentRootId: Int,
    val grassCommentUserId: Int,
    val grassCommentUsername: String?,
    val headIco: String,
    val grassId: Int,
    val grassUserId: Int,
    val id: Int,
    var likeNum: Int,
    var likeStatus: Int,//是否点赞
    val replys: ArrayList<GrassCommentModel>?,
    val userId: Int,
    val username: String,
) : Serializable
