package com.ixriria.aumall.modules.home.goods_detail.model;

import java.io.Serializable;
import java.util.List;

/**
 * A product of the goods, shown as one page of the product dialog: its name and template rows.
 */
public class DialogProductModel implements Serializable {
    private String name;
    private List<KeyValueModel> templateInfo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<KeyValueModel> getTemplateInfo() {
        return templateInfo;
    }

    public void setTemplateInfo(List<KeyValueModel> templateInfo) {
        this.templateInfo = templateInfo;
    }
}
