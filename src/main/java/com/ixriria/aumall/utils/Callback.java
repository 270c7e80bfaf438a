/*
 * Declares a generic single-method callback that receives one value of type T.
 */
package com.ixriria.aumall.utils;

public interface Callback<T> {
    void onCallBack(T t);
}
