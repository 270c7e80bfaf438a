/*
 * Holds one sticker's id, name and list of URL strings, and is Serializable so it can be passed as
 * a whole object.
 */
package com.ixriria.aumall.modules.im.model

import java.io.Serializable

class ExpressionItemModel(
    val stickerId: Int,
    val stickerName: String,
    val url: ArrayList<String>
) : Serializable {
    override fun toString(): String {
        return "ExpressionItemModel(stickerId=$stickerId, stickerName='$stickerName', url=$url)"
    }
}
