/*
 * Login reply packet with no fields of its own, identified only by Command.LOGIN_RESPONSE.
 */
package com.ixriria.aumall.modules.im.netty.packet.response

import com.ixriria.aumall.modules.im.netty.codec.Command
import com.ixriria.aumall.modules.im.netty.packet.Packet

class LoginResp : Packet() {
    override val command: Int
        get() = Command.LOGIN_RESPONSE
}
