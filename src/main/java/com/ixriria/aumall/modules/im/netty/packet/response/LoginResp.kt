package com.ixriria.aumall.modules.im.netty.packet.response

import com.ixriria.aumall.modules.im.netty.packet.Packet

class LoginResp : Packet() {
    override val command: Int
        get() = 0x02 //2
}
