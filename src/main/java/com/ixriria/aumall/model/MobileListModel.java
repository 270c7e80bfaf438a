package com.ixriria.aumall.model;

import java.io.Serializable;
import java.util.List;

/**
 * One group of the area-code list: its title (initial letter) and its entries.
 */
public class MobileListModel implements Serializable {

    private String title;
    private List<MobileModel> data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MobileModel> getData() {
        return data;
    }

    public void setData(List<MobileModel> data) {
        this.data = data;
    }
}
