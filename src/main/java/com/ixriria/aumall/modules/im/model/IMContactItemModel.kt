/*
 * Describes one contact entry: the invited user's id, name, avatar, sex, member type and remark
 * name, plus the ids linking it to its owner.
 */
package com.ixriria.aumall.modules.im.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class IMContactItemModel(
    val code: String,
    @SerializedName("contactsId")
    val toContactsId: Int,
    val fromContactsId: String,
    val invitedHeadIco: String,
    val invitedInitial: String,
    val invitedMemberType: String,
    val invitedMemberTypeChs: String,
    var invitedRemarkName: String,
    val invitedSex: String,
    val invitedSexFlag: Int,
    val invitedUserId: Int,
    val invitedUserName: String,
    val userId: Int
) : Serializable {
    /**
     * fromContactsId and invitedSexFlag are left out of this text.
     */
    override fun toString(): String {
        return "IMContactItemModel(code='$code', toContactsId=$toContactsId, invitedHeadIco='$invitedHeadIco', invitedInitial='$invitedInitial', invitedMemberType='$invitedMemberType', invitedMemberTypeChs='$invitedMemberTypeChs', invitedRemarkName='$invitedRemarkName', invitedSex='$invitedSex', invitedUserId=$invitedUserId, invitedUserName='$invitedUserName', userId=$userId)"
    }
}
