/*
 * Holds one record as nullable properties, so any field may be absent; being a data class, it gets
 * equals, hashCode, toString and copy from every constructor property.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls.model

data class DynamicItemModel (
    val anchorHeadImg: String?,
    val anchorId: Int?,
    val certificationLevel: Int?,
    val coverType: Int?,
    val coverVideo: String?,
    val createTime: String?,
    val description: String?,
    val id: Int?,
    val image: String?,
    val isFeatured: Int?,
    var likeNum: Int?,
    var likeStatus: Int?,
    val liveId: Int?,
    val mediaType: Int?,
    val photo: String?,
    val picBaseList: List<String>?,
    val picGroup: String?,
    val share: Int?,
    val sort: Int?,
    val status: Int?,
    val statusString: String?,
    val title: String?,
    val top: Int?,
    val type: Int?,
    val userHeadIco: String?,
    val userId: Int?,
    val userName: String?,
    val viewNum: String?,
    val visitorNum: Int?
){
}
