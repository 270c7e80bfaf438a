/*
 * Response packet, command 33, carrying a sticker's livePasterId; it defaults to -1 until set.
 */
package com.ixriria.aumall.modules.Live.netty.response

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket

class StickerDeleteResponsePacket  : BasePacket() {

    var livePasterId : Int = -1

    override val command: Int
        get() = 33
}
