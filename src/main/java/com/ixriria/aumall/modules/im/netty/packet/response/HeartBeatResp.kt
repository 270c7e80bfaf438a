/*
 * Heartbeat reply packet whose command is Command.HEART_RESPONSE and whose content is the constant
 * text PONG.
 */
package com.ixriria.aumall.modules.im.netty.packet.response

import com.ixriria.aumall.modules.im.netty.codec.Command
import com.ixriria.aumall.modules.im.netty.packet.Packet

class HeartBeatResp : Packet() {
    val content = "PONG"
    override val command: Int
        get() = Command.HEART_RESPONSE
}
