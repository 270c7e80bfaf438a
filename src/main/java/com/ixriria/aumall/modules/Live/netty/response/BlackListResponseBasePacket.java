/*
 * Response packet naming a blacklisted user. BaseHandler casts to this class for
 * BLACK_LIST_RESPONSE and forwards the packet only when backListUserId is the current user.
 */
package com.ixriria.aumall.modules.Live.netty.response;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

public class BlackListResponseBasePacket extends BasePacket {

    /**
     * 拉黑用户id
     */
    private String backListUserId;

    public String getBackListUserId() {
        return backListUserId;
    }

    public void setBackListUserId(String backListUserId) {
        this.backListUserId = backListUserId;
    }


    @Override
    public int getCommand() {
        return Command.BLACK_LIST_RESPONSE;
    }
}
