/*
 * Has no content of its own beyond BasePacket; getCommand returning Command.CANCEL_MAIN_PUSH is
 * its whole definition.
 */
package com.ixriria.aumall.modules.Live.netty.response;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

/**
 * 撤销推片
 */
public class CancelPushResponsePacket extends BasePacket {

    @Override
    public int getCommand() {
        return Command.CANCEL_MAIN_PUSH;
    }
}
