/*
 * Response to a login, carrying the member type and the like and visitor counts. BaseHandler drops
 * one that equals the last forwarded packet within one second.
 */
package com.ixriria.aumall.modules.Live.netty.response;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

public class LoginResponseBasePacket extends BasePacket {
    private String memberType;
    /**
     * likeNum and visitorNum are boxed, so each is null rather than 0 when unset.
     */
    private Integer likeNum;
    private Integer visitorNum;

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public Integer getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public Integer getVisitorNum() {
        return visitorNum;
    }

    public void setVisitorNum(Integer visitorNum) {
        this.visitorNum = visitorNum;
    }

    @Override
    public String toString() {
        // Appends the inherited userName to the base class's description.
        return super.toString() + userName;
    }

    @Override
    public int getCommand() {
        return Command.LOGIN_RESPONSE;
    }
}
