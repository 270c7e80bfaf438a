/*
 * Receives a result code, a message and an optional typed payload.
 */
package com.ixriria.aumall.modules.Live.netty;

public interface Callback<T> {
    void onEvent(int code, String msg, T entity);
}
