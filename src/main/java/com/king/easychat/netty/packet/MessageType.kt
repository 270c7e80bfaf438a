package com.king.easychat.netty.packet

/**
 * @Description: 通信包消息类型
 */

object MessageType {
    /**
     * Integer codes that tell which payload kind a chat packet carries.
     */
    const val TEXT = 1 //消息类型 文本
    const val IMAGE = 2 //消息类型 图片
    const val EXPRESSION = 3 //消息类型 表情
    const val SHARE_GOODS = 4 //消息类型 商品分享
}
