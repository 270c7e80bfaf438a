/*
 * Login request packet with the user's name and icon, sent under the login-request command.
 */
package com.ixriria.aumall.modules.im.netty.packet.request

import com.ixriria.aumall.modules.im.netty.codec.Command
import com.ixriria.aumall.modules.im.netty.packet.Packet

class LoginReq : Packet() {
    var userName: String? = null
    var userIco: String? = null

    override fun toString(): String {
        super.toString()
        // Appends the base Packet's own description after the login fields.
        return "LoginReq(userName=$userName, userIco=$userIco) ${super.toString()}"
    }

    override val command: Int
        get() = Command.LOGIN_REQUEST
}
