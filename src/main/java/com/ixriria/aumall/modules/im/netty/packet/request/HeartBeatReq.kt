package com.ixriria.aumall.modules.im.netty.packet.request

import com.ixriria.aumall.modules.im.netty.packet.Packet

class HeartBeatReq : Packet() {
    val content = "PING"
    override val command: Int
        get() = 0x65 // 101
}
