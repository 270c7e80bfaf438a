/*
 * Request packet carrying the id of the user to blacklist; getCommand tags it with
 * BLACK_LIST_REQUEST so it is told apart from other packet types.
 */
package com.ixriria.aumall.modules.Live.netty.request;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

//拉黑某人请求
public class BlackListRequestBasePacket extends BasePacket {
    //被拉黑的用户id
    private String backListUserId;

    public String getBackListUserId() {
        return backListUserId;
    }

    public void setBackListUserId(String backListUserId) {
        this.backListUserId = backListUserId;
    }

    @Override
    public int getCommand() {
        return Command.BLACK_LIST_REQUEST;
    }
}
