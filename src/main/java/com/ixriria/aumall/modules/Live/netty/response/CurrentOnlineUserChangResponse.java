/*
 * Carries a user count and a list of online users, each reduced to a head icon string, under
 * Command.CURRENT_ONLINE_USER_CHANGE_RESPONSE.
 */
package com.ixriria.aumall.modules.Live.netty.response;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;
import java.util.List;

/**
 * 当前用户数变化
 */
public class CurrentOnlineUserChangResponse extends BasePacket {

    /**
     * Stored apart from userList and never derived from its size, so the two can differ.
     */
    private int count;
    private List<CurrentOnlineUser> userList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CurrentOnlineUser> getUserList() {
        return userList;
    }

    public void setUserList(List<CurrentOnlineUser> userList) {
        this.userList = userList;
    }

    /**
     * 在线用户
     */
    public static class CurrentOnlineUser {

        /**
         * The only field of a listed user; static nesting lets a user object be created without an
         * outer packet.
         */
        private String headIco;

        public String getHeadIco() {
            return headIco;
        }

        public void setHeadIco(String headIco) {
            this.headIco = headIco;
        }
    }

    @Override
    public int getCommand() {
        return Command.CURRENT_ONLINE_USER_CHANGE_RESPONSE;
    }
}
