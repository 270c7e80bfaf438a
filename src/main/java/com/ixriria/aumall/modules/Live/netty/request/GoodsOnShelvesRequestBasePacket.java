/*
 * Adds no fields to BasePacket; it differs from other packets only by returning
 * Command.ON_SHELVES_REQUEST from getCommand.
 */
package com.ixriria.aumall.modules.Live.netty.request;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

/**
 * 商品上架请求
 */
public class GoodsOnShelvesRequestBasePacket extends BasePacket {

    @Override
    public int getCommand() {
        return Command.ON_SHELVES_REQUEST;
    }
}
