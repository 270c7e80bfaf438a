/*
 * Serializable holder of one third-level entry: a name, an image reference, a type string and a
 * pushId. Each field has a plain accessor and is null until set.
 */
package com.ixriria.aumall.modules.home_brand.brand_type.mode;

import java.io.Serializable;

/**
 * A third-level entry: type "cate" opens a category, "brand" a brand; pushId is its id.
 */
public class BrandThirdModel implements Serializable {
    private String name;
    private String img;
    /**
     * Kept as a free String. Nothing in this class limits it to the two values named above.
     */
    private String type;
    private Integer pushId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getPushId() {
        return pushId;
    }

    public void setPushId(Integer pushId) {
        this.pushId = pushId;
    }
}
