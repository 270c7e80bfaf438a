/*
 * Holds the three images of one three-image block, leftShow, rightOnShow and rightUpShow, each an
 * ImageUnifyModel; AppHomeNewPhotoModel keeps these blocks in leftList. The getters return stored
 * values, null included.
 */
package com.ixriria.aumall.modules.home.newhome.m;

import java.io.Serializable;

public class HomeThreePhotoModel implements Serializable {

    private ImageUnifyModel leftShow;
    private ImageUnifyModel rightOnShow;
    private ImageUnifyModel rightUpShow;

    public ImageUnifyModel getLeftShow() {
        return leftShow;
    }

    public void setLeftShow(ImageUnifyModel leftShow) {
        this.leftShow = leftShow;
    }

    public ImageUnifyModel getRightOnShow() {
        return rightOnShow;
    }

    public void setRightOnShow(ImageUnifyModel rightOnShow) {
        this.rightOnShow = rightOnShow;
    }

    public ImageUnifyModel getRightUpShow() {
        return rightUpShow;
    }

    public void setRightUpShow(ImageUnifyModel rightUpShow) {
        this.rightUpShow = rightUpShow;
    }
}
