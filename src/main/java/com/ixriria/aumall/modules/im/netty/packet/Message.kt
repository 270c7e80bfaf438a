/*
 * Common contract for chat message packets: the sender role, conversion to a stored MessageDbo,
 * and picking the body text by message type.
 */
package com.ixriria.aumall.modules.im.netty.packet

import com.ixriria.aumall.modules.im.bean.MessageDbo

interface Message {
    fun isSender(): Boolean
    fun toMessageDbo(): MessageDbo
    /**
     * Types 1 to 4 read content, imgPath, imgPath and title; a null detail gives null, and any
     * other type gives an empty string.
     */
    fun message(messageType: Int, messageDetail: MessageDetail?): String? {
        return when (messageType) {
            Left -> messageDetail?.content
            Right -> messageDetail?.imgPath
            3 -> messageDetail?.imgPath
            4 -> messageDetail?.title
            else -> ""
        }
    }

    companion object {
        const val Left = 1
        const val Right = 2
    }
}
