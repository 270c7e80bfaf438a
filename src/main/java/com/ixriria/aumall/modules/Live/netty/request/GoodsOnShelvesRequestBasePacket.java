package com.ixriria.aumall.modules.Live.netty.request;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;

/**
 * 商品上架请求
 */
public class GoodsOnShelvesRequestBasePacket extends BasePacket {

    @Override
    public int getCommand() {
        return 16;
    }
}
