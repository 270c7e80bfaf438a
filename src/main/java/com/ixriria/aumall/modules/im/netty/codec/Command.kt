/*
 * Integer command codes that tag each packet kind; requests pair with responses, and heartbeat
 * codes sit apart at 101–102.
 */
package com.ixriria.aumall.modules.im.netty.codec

object Command {
    // 登录
    const val LOGIN_REQUEST = 1
    const val LOGIN_RESPONSE = 2
    // 发消息
    const val MESSAGE_SEND_REQUEST = 3
    const val MESSAGE_SEND_RESPONSE = 4
    // 接收消息
    const val MESSAGE_RECEIVE = 5
    const val MESSAGE_RECEIVE_RESPONSE = 6
    // 心跳
    const val HEART_REQUEST = 101
    const val HEART_RESPONSE = 102
}
