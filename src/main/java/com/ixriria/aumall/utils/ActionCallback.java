/*
 * Declares a callback with no arguments and no result, which callers implement to run one action.
 */
package com.ixriria.aumall.utils;

public interface ActionCallback {
    void action();
}
