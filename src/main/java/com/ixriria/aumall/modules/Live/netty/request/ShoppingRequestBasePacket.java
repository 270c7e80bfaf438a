/*
 * Adds one int productId to BasePacket and identifies itself with Command.GO_TO_BUY_REQUEST.
 */
package com.ixriria.aumall.modules.Live.netty.request;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

/**
 * 去购买请求
 */
public class ShoppingRequestBasePacket extends BasePacket {

    /**
     * An int, so an unset id is 0 rather than null.
     */
    private int productId;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    @Override
    public int getCommand() {
        return Command.GO_TO_BUY_REQUEST;
    }
}
