package com.ixriria.aumall.base;

import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The server's reply envelope. code 0 is success; BaseObserver acts on the other codes.
 * A non-empty customPushUrl opens a web page and a non-null streamAd shows an ad dialog.
 */
public class BaseModel<T> implements Serializable {
    private int code;
    private String msg;
    /**
     * Public as well: some callers read the field directly.
     */
    public T data;
    private String customPushUrl;
    private ImageUnifyModel streamAd;
    private BigDecimal giftAmount;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getCustomPushUrl() {
        return customPushUrl;
    }

    public void setCustomPushUrl(String customPushUrl) {
        this.customPushUrl = customPushUrl;
    }

    public ImageUnifyModel getStreamAd() {
        return streamAd;
    }

    public void setStreamAd(ImageUnifyModel streamAd) {
        this.streamAd = streamAd;
    }

    public BigDecimal getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(BigDecimal giftAmount) {
        this.giftAmount = giftAmount;
    }
}
