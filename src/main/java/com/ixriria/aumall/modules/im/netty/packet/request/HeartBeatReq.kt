/*
 * Heartbeat request packet carrying the fixed text PING under the heart-request command code.
 */
package com.ixriria.aumall.modules.im.netty.packet.request

import com.ixriria.aumall.modules.im.netty.codec.Command
import com.ixriria.aumall.modules.im.netty.packet.Packet

class HeartBeatReq : Packet() {
    val content = "PING"
    override val command: Int
        get() = Command.HEART_REQUEST
}
