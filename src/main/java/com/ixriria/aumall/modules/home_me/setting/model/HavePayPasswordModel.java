/*
 * Holds the pay-security state returned by PayPasswrodPresenter.getIsHavePassword: flags for
 * payment code, fingerprint and face, plus a withdrawal message.
 */
package com.ixriria.aumall.modules.home_me.setting.model;

import java.io.Serializable;

public class HavePayPasswordModel implements Serializable {
    /**
     * These flags are nullable Integers with no default, so their getters return null when the
     * server sent no value and readers must check for it.
     */
    private Integer isPaymentCode;

    private Integer isFingerprint;

    private Integer isFace;

    private String withDrawMsg;

    public String getWithDrawMsg() {
        return withDrawMsg;
    }

    public void setWithDrawMsg(String withDrawMsg) {
        this.withDrawMsg = withDrawMsg;
    }

    public Integer getIsPaymentCode() {
        return isPaymentCode;
    }

    public void setIsPaymentCode(Integer isPaymentCode) {
        this.isPaymentCode = isPaymentCode;
    }

    public Integer getIsFingerprint() {
        return isFingerprint;
    }

    public void setIsFingerprint(Integer isFingerprint) {
        this.isFingerprint = isFingerprint;
    }

    public Integer getIsFace() {
        return isFace;
    }

    public void setIsFace(Integer isFace) {
        this.isFace = isFace;
    }
}
