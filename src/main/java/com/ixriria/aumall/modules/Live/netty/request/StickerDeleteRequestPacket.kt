/*
 * Request packet, command 32, naming the livePasterId of the sticker to delete.
 */
package com.ixriria.aumall.modules.Live.netty.request

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket

class StickerDeleteRequestPacket  : BasePacket(){

    var livePasterId : Int = -1

    override val command: Int
        get() = 32
}
