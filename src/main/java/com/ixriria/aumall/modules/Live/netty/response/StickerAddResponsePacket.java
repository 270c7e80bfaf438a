/*
 * Carries one sticker's id, content string and placement under Command.ADD_STICKER_RESPONSE.
 */
package com.ixriria.aumall.modules.Live.netty.response;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

/**
 * 贴图增加: 位置和宽度是直播画面的比例
 */
public class StickerAddResponsePacket extends BasePacket {

    /**
     * An int id, 0 when absent.
     */
    private int livePasterId;
    private String content;
    /**
     * Fractions, not pixels: on a 1080 by 1920 view, left 0.25 and top 0.5 place the sticker at x
     * 270 and y 960.
     */
    private float left;
    private float top;
    /**
     * Also a fraction of the frame width, so 0.2 on a 1080 pixel wide view is 216 pixels.
     */
    private float width;

    public int getLivePasterId() {
        return livePasterId;
    }

    public void setLivePasterId(int livePasterId) {
        this.livePasterId = livePasterId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public float getTop() {
        return top;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    @Override
    public int getCommand() {
        return Command.ADD_STICKER_RESPONSE;
    }
}
