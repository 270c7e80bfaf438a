/*
 * Pairs a message with a scroll offset; the offset is a primitive int, so it reads 0 until set and
 * can never be null.
 */
package com.ixriria.aumall.modules.home_found.new_find.model;

public class ScrollTabDTO {
    private String message;
    private int scrollOffset;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }
}
