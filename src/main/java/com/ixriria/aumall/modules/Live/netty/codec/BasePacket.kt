package com.ixriria.aumall.modules.Live.netty.codec

import com.alibaba.fastjson.JSON

/**
 * What every live-room packet carries. The command number picks the packet class when a frame is decoded
 * (PacketCodec); two packets are equal when they are of one class with the same content.
 */
abstract class BasePacket {

    var version: Int = 1

    var liveId: String? = null

    var userId: String? = null

    @JvmField
    protected var userName: String? = null

    open var memberType: String? = null

    abstract val command: Int

    fun getUserName(): String? = userName

    fun setUserName(userName: String?) {
        this.userName = userName
    }

    override fun toString(): String = JSON.toJSONString(this)

    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && other.toString() == toString()

    override fun hashCode(): Int = toString().hashCode()
}
