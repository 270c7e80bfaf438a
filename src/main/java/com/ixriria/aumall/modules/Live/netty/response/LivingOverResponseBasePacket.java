/*
 * Response packet with no fields of its own; BaseHandler passes each LIVING_OVER_RESPONSE straight
 * to EventBus subscribers.
 */
package com.ixriria.aumall.modules.Live.netty.response;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

public class LivingOverResponseBasePacket extends BasePacket {

    @Override
    public int getCommand() {
        return Command.LIVING_OVER_RESPONSE;
    }
}
