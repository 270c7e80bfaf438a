/*
 * Paged model with one extra payload, data, of a second type F.
 */
package com.ixriria.aumall.base;

public class BasePageModelChild<T, F> extends BasePageModel<T> {
    private F data;

    public F getData() {
        return data;
    }

    public void setData(F data) {
        this.data = data;
    }
}
