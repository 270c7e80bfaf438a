/*
 * Serializable holder for one entry of the app's bottom configuration: a colour and an image for
 * the gray state, a colour and an image for the selected state, and a numeric image type.
 * SplachPresenter.getAppBottomImg receives a list of these and passes it to
 * SplachView.getAppBottomImgSuccess.
 */
package com.ixriria.aumall.modules.splach.model;

import java.io.Serializable;

public class BottomAppImgDTO implements Serializable {

    private String grayColour;
    private String selectColour;
    private String grayImg;
    private Integer imgType;
    private String selectImg;

    public String getGrayColour() {
        return grayColour;
    }

    public void setGrayColour(String grayColour) {
        this.grayColour = grayColour;
    }

    public String getSelectColour() {
        return selectColour;
    }

    public void setSelectColour(String selectColour) {
        this.selectColour = selectColour;
    }

    public String getGrayImg() {
        return grayImg;
    }

    public void setGrayImg(String grayImg) {
        this.grayImg = grayImg;
    }

    // -1 when the type is not set
    public Integer getImgType() {
        // Callers can compare or unbox the result without a null check, and passing null to
        // setImgType puts the getter back on this -1 path.
        if (imgType == null) {
            return -1;
        }
        return imgType;
    }

    public void setImgType(Integer imgType) {
        this.imgType = imgType;
    }

    public String getSelectImg() {
        return selectImg;
    }

    public void setSelectImg(String selectImg) {
        this.selectImg = selectImg;
    }
}
