/*
 * Has no fields beyond BasePacket's; it is known only by Command.GO_TO_BUY_RESPONSE from
 * getCommand.
 */
package com.ixriria.aumall.modules.Live.netty.response;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

/**
 * 去购买
 */
public class ShoppingResponseBasePacket extends BasePacket {

    @Override
    public int getCommand() {
        return Command.GO_TO_BUY_RESPONSE;
    }
}
