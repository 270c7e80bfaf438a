/*
 * Acknowledgement packet for a received message, carrying its messageId, the sender id as an Int,
 * and optional text.
 */
package com.ixriria.aumall.modules.im.netty.packet.response

import com.ixriria.aumall.modules.im.netty.codec.Command
import com.ixriria.aumall.modules.im.netty.packet.Packet

class MessageRespReceipt : Packet() {
    var messageId: String? = null
    var fromUserId: Int? = null
    var content: String? = null

    override val command: Int
        get() = Command.MESSAGE_RECEIVE_RESPONSE
}
