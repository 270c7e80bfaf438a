package com.ixriria.aumall.modules.im.netty.packet

/**
 * 消息内容: 文本的 content，图片和表情的 imgPath，分享商品的 title、url 和 imgPath
 */
class MessageDetail {
    var content: String? = null
    var title: String? = null
    var url: String? = null
    var imgPath: String? = null
}
