/*
 * Request packet with no fields of its own, identified only by its LIVING_OVER_REQUEST command.
 */
package com.ixriria.aumall.modules.Live.netty.request;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

public class LivingOverRequestBasePacket extends BasePacket {

    @Override
    public int getCommand() {
        return Command.LIVING_OVER_REQUEST;
    }
}
