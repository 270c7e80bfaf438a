/*
 * Only BasePacket's common fields travel in it; getCommand fixes its type to
 * Command.LOGIN_REQUEST.
 */
package com.ixriria.aumall.modules.Live.netty.request;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

/**
 * 登陆请求
 */
public class LoginRequestBasePacket extends BasePacket {

    @Override
    public int getCommand() {
        return Command.LOGIN_REQUEST;
    }
}
