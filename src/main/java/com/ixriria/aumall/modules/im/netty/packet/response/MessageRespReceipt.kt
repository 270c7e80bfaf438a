package com.ixriria.aumall.modules.im.netty.packet.response

import com.ixriria.aumall.modules.im.netty.packet.Packet

class MessageRespReceipt : Packet() {
    var messageId: String? = null
    var fromUserId: Int? = null
    var content: String? = null

    override val command: Int
        get() = 0x06 //6
}
