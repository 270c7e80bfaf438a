package com.ixriria.aumall.modules.order.a_refund_after_detail.m;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A courier of a return: company and waybill number.
 */
public class AddPhysicalModel implements Serializable {

    private String company;
    private String companyNo;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    /**
     * True while the company or the waybill number is missing.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(company) || TextUtils.isEmpty(companyNo);
    }
}
