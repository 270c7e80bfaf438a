/*
 * Carries five string fields for an explanation item and answers Command.REQUEST_EXPLAIN from
 * getCommand.
 */
package com.ixriria.aumall.modules.Live.netty.response;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

/**
 * 请求解说
 */
public class ExplainBasePacket extends BasePacket {

    /**
     * Although showTime and requestTime look like times and sort like an order, all are Strings,
     * and nothing in this class parses them, so callers must convert them and handle null.
     */
    private String showTime;
    private String imgPath;
    /**
     * content and imgPath are null until set or decoded.
     */
    private String content;
    private String requestTime;
    private String sort;

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    @Override
    public int getCommand() {
        return Command.REQUEST_EXPLAIN;
    }
}
