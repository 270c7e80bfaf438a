package com.ixriria.aumall.modules.im.netty.packet

/**
 * What every chat packet carries; the command number picks the packet class when a frame is decoded
 * (codec/PacketCodec).
 */
abstract class Packet {
    var userId: String? = null
    var version: Int = 1
    var sendTimestamp: Long = System.currentTimeMillis()

    abstract val command: Int
}
